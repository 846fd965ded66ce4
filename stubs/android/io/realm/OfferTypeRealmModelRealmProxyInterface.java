// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The accessors that Realm's generated proxy of OfferTypeRealmModel overrides.
package io.realm;

public interface OfferTypeRealmModelRealmProxyInterface {
    Integer realmGet$offerTypeId();
    String realmGet$offerTypeNameAr();
    String realmGet$offerTypeNameEn();
    void realmSet$offerTypeNameAr(String value);
    void realmSet$offerTypeNameEn(String value);
}
