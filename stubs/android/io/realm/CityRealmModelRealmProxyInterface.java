// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The accessors that Realm's generated proxy of CityRealmModel overrides.
package io.realm;

public interface CityRealmModelRealmProxyInterface {
    Integer realmGet$cityId();
    String realmGet$cityNameAr();
    String realmGet$cityNameEn();
    Integer realmGet$stateId();
    Integer realmGet$statusId();
    void realmSet$cityNameAr(String value);
    void realmSet$cityNameEn(String value);
    void realmSet$stateId(Integer value);
    void realmSet$statusId(Integer value);
}
