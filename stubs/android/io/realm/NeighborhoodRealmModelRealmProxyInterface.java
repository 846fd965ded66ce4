// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The accessors that Realm's generated proxy of NeighborhoodRealmModel overrides.
package io.realm;

public interface NeighborhoodRealmModelRealmProxyInterface {
    Integer realmGet$neighborhoodId();
    String realmGet$neighborhoodNameAr();
    String realmGet$neighborhoodNameEn();
    Integer realmGet$statusId();
    Integer realmGet$cityId();
    void realmSet$neighborhoodNameAr(String neighborhoodNameAr);
    void realmSet$neighborhoodNameEn(String neighborhoodNameEn);
    void realmSet$statusId(Integer statusId);
    void realmSet$cityId(Integer cityId);
}
