/*
 * Stores price currencies in Realm and keeps a static in-memory map from currency id to
 * PriceCurrency that every CurrencyDao instance shares. getAll loads all rows and replaces the
 * map's contents when the map is empty. addAll writes rows and then empties the map. getCurrency
 * checks the map before querying Realm by id.
 */
package sd.aqar.data.currency;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.properties.models.PriceCurrency;

public class CurrencyDao implements CurrencyRepository {

    public CurrencyDao(Realm realm, CurrencyRealmObjectMapper mMapper) {
        this.realm = realm;
        this.mMapper = mMapper;
    }

    private final Realm realm;
    private final CurrencyRealmObjectMapper mMapper;
    private final static HashMap<Integer, PriceCurrency> cacheMap = new LinkedHashMap<Integer, PriceCurrency>();

    @Override
    public PriceCurrency getCurrency(final Integer currencyId) {
        // A miss goes to Realm and is not put in the cache; when no row matches, the mapper
        // returns null.
        if (cacheMap.containsKey(currencyId))
            return cacheMap.get(currencyId);
        CurrencyRealmModel currencyRealmModel =
                realm.where(CurrencyRealmModel.class)
                        .equalTo("currencyId", currencyId)
                        .findFirst();
        return mMapper.realmObjectToObject(currencyRealmModel);
    }

    public Observable<List<PriceCurrency>> getAll() {
        if (!cacheMap.isEmpty())
            return Observable.just(new ArrayList(cacheMap.values()));
        RealmResults<CurrencyRealmModel> realmModels =
                realm.where(CurrencyRealmModel.class).findAll();
        List<PriceCurrency> list = mMapper.realmListObjectToListObject(realmModels);
        cacheList(list);
        return Observable.just(list);
    }

    @Override
    public Observable<Void> addAll(final List<PriceCurrency> priceCurrencies) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // currencyId is the primary key, so a row whose id is already stored is
                // overwritten rather than duplicated.
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(priceCurrencies));
            }
        });
        // The cache is cleared, so the next getAll reads every currency from Realm.
        cacheMap.clear();
        return Observable.just(null);
    }
    private void cacheList(List<PriceCurrency> priceCurrencies) {
        // Clearing first makes the map hold exactly the given list; with duplicate ids the later
        // currency wins.
        cacheMap.clear();
        for (PriceCurrency currency : priceCurrencies) {
            cacheMap.put(currency.getCurrencyId(), currency);
        }

    }

}
