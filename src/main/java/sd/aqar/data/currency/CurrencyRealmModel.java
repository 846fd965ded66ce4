/*
 * Holds one price currency as a Realm row keyed by currencyId, for CurrencyDao and
 * CurrencyRealmObjectMapper. Every public getter and setter goes through a realmGet$ or realmSet$
 * method instead of the field. A RealmObjectProxy subclass overriding them can therefore use the
 * database, while a plain instance uses its own fields. Both constructors inject the object
 * context into a proxy before setting values.
 */
package sd.aqar.data.currency;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.CurrencyRealmModelRealmProxyInterface;

public class CurrencyRealmModel
        extends
        RealmObject
        implements
        CurrencyRealmModelRealmProxyInterface {

    public CurrencyRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Values go through realmSet$ so a proxy instance writes them to its row; the four arguments
     * must follow this order, as the mapper passes them.
     */
    public CurrencyRealmModel(Integer currencyId,
                              String currencyCode,
                              String currencyNameAr,
                              String currencyNameEn) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$currencyId(currencyId);
        realmSet$currencyCode(currencyCode);
        realmSet$currencyNameAr(currencyNameAr);
        realmSet$currencyNameEn(currencyNameEn);
    }

    /**
     * As primary key, currencyId decides whether copyToRealmOrUpdate in CurrencyDao.addAll updates
     * an existing row or inserts a new one.
     */
    @PrimaryKey
    private Integer currencyId;
    private String currencyCode;
    private String currencyNameAr;
    private String currencyNameEn;

    public Integer getCurrencyId() {
        return realmGet$currencyId();
    }

    public void setCurrencyId(Integer currencyId) {
        realmSet$currencyId(currencyId);
    }

    public String getCurrencyCode() {
        return realmGet$currencyCode();
    }

    public void setCurrencyCode(String currencyCode) {
        realmSet$currencyCode(currencyCode);
    }

    public String getCurrencyNameAr() {
        return realmGet$currencyNameAr();
    }

    public void setCurrencyNameAr(String currencyNameAr) {
        realmSet$currencyNameAr(currencyNameAr);
    }

    public String getCurrencyNameEn() {
        return realmGet$currencyNameEn();
    }

    public void setCurrencyNameEn(String currencyNameEn) {
        realmSet$currencyNameEn(currencyNameEn);
    }

    /**
     * These read and write the plain fields; a proxy subclass overrides them to use the database
     * instead.
     */
    @Override
    public String realmGet$currencyCode() {
        return currencyCode;
    }

    @Override
    public Integer realmGet$currencyId() {
        return currencyId;
    }

    @Override
    public String realmGet$currencyNameAr() {
        return currencyNameAr;
    }

    @Override
    public String realmGet$currencyNameEn() {
        return currencyNameEn;
    }

    @Override
    public void realmSet$currencyCode(String value) {
        currencyCode = value;
    }

    public void realmSet$currencyId(Integer value) {
        currencyId = value;
    }

    @Override
    public void realmSet$currencyNameAr(String value) {
        currencyNameAr = value;
    }

    @Override
    public void realmSet$currencyNameEn(String value) {
        currencyNameEn = value;
    }
}
