/*
 * Converts between PriceCurrency domain objects and CurrencyRealmModel rows, field by field, for
 * CurrencyDao. Reading produces detached PriceCurrency objects from Realm results. Writing builds
 * unmanaged models that CurrencyDao then copies into Realm within a transaction.
 */
package sd.aqar.data.currency;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.PriceCurrency;

public class CurrencyRealmObjectMapper {

    public PriceCurrency realmObjectToObject(
            CurrencyRealmModel currencyRealm) {
        // A missing Realm row maps to null rather than throwing, which is what getCurrency returns
        // when no id matches.
        if (currencyRealm == null) {
            return null;
        }
        PriceCurrency priceCurrency = new PriceCurrency(
                currencyRealm.getCurrencyId(),
                currencyRealm.getCurrencyCode(),
                currencyRealm.getCurrencyNameAr(),
                currencyRealm.getCurrencyNameEn()
        );

        return priceCurrency;
    }

    public List<PriceCurrency> realmListObjectToListObject(
            RealmResults<CurrencyRealmModel> realmList
    ) {
        List<PriceCurrency> list = new ArrayList<PriceCurrency>();
        // Each managed row is read into a new PriceCurrency, so the resulting list no longer
        // depends on the RealmResults.
        for (CurrencyRealmModel rm : realmList) {
            list.add(realmObjectToObject(rm));
        }
        return list;
    }

    /**
     * A null priceCurrency throws NullPointerException here, so the input list must not contain
     * nulls.
     */
    public CurrencyRealmModel objectToRealmObject(PriceCurrency priceCurrency) {
        Integer currencyId = priceCurrency.getCurrencyId();
        String currencyCode = priceCurrency.getCurrencyCode();
        String currencyNameAr = priceCurrency.getCurrencyNameAr();
        String currencyNameEn = priceCurrency.getCurrencyNameEn();
        return new CurrencyRealmModel(currencyId, currencyCode, currencyNameAr, currencyNameEn);
    }

    public RealmList<CurrencyRealmModel> listObjectToRealmListObject(List<PriceCurrency> priceCurrencies) {
        // The RealmList built here stays unmanaged until copyToRealmOrUpdate copies its elements
        // into Realm.
        RealmList<CurrencyRealmModel> list = new RealmList<CurrencyRealmModel>();
        for (int i = 0; i < priceCurrencies.size(); i++) {
            list.add(objectToRealmObject(priceCurrencies.get(i)));
        }
        return list;
    }

}
