// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The accessors that Realm's generated proxy of CurrencyRealmModel overrides.
package io.realm;

public interface CurrencyRealmModelRealmProxyInterface {
    String realmGet$currencyCode();
    Integer realmGet$currencyId();
    String realmGet$currencyNameAr();
    String realmGet$currencyNameEn();
    void realmSet$currencyCode(String value);
    void realmSet$currencyNameAr(String value);
    void realmSet$currencyNameEn(String value);
}
