package sd.aqar.data.category;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.properties.models.Category;

public class CategoryDao implements CategoryRepository {

    private final Realm realm;
    private final CategoryRealmObjectMapper mMapper;
    /**
     * Static and shared by every instance. While it is non-empty, getAll serves from it and skips
     * Realm.
     */
    private static HashMap<Integer, Category> cacheMap = new LinkedHashMap<>();

    public CategoryDao(Realm realm, CategoryRealmObjectMapper categoryRealmObjectMapper){
        this.realm = realm;
        this.mMapper = categoryRealmObjectMapper;
    }

    @Override
    public Category getCategory(Integer categoryId) {

        // A category read from Realm here is not added to the cache.
        if(cacheMap.containsKey(categoryId)){
            return cacheMap.get(categoryId);
        }else {
            CategoryRealmModel realmModel = realm.where(CategoryRealmModel.class)
                    .equalTo("categoryId", categoryId)
                    .findFirst();
            return mMapper.realmObjectToObject(realmModel);
        }
    }

    public Observable<List<Category>> getAll() {

        // LinkedHashMap keeps insertion order, so this list follows the order of the last load or
        // save.
        if(!cacheMap.isEmpty()){
            return Observable.just((List<Category>) new ArrayList<>(cacheMap.values()));
        }else{
            RealmResults<CategoryRealmModel> categoryRealmModels = realm.where(CategoryRealmModel.class).findAll();
            List<Category> categoryList = mMapper.realmListObjectToListObject(categoryRealmModels);
            // Fills the cache from this full read so later calls skip the query.
            cacheList(categoryList);
            return Observable.just(categoryList);
        }
    }

    @Override
    public Observable<Void> addAll(final List<Category> categories) {
        // The transaction is synchronous, so the cache is cleared only after the write commits and
        // the next getAll reloads every category from Realm.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(categories));
            }
        });
        cacheMap.clear();
        return Observable.just(null);
    }

    private void cacheList(List<Category> categories) {
        // Replaces rather than merges, so it is filled only from a full read of Realm. An empty
        // list empties it and sends the next getAll back to Realm.
        cacheMap.clear();
        for (Category category: categories){
            cacheMap.put(category.getCategoryId(), category);
        }
    }
}
