// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Marker of the classes that Realm stores.
package io.realm;

public interface RealmModel {
}
