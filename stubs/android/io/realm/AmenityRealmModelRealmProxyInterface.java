// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The accessors that Realm's generated proxy of AmenityRealmModel overrides.
package io.realm;

public interface AmenityRealmModelRealmProxyInterface {
    Integer realmGet$amenityId();
    String realmGet$amenityNameAr();
    String realmGet$amenityNameEn();
    void realmSet$amenityNameAr(String amenityNameAr);
    void realmSet$amenityNameEn(String amenityNameEn);
}
