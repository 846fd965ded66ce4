// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Real Realm subclasses each model with a proxy; this in-memory stand-in makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
