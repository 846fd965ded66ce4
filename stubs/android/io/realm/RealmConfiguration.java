// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Stands for one in-memory store: every Realm opened with this configuration shares it, and a
// new configuration starts empty.
package io.realm;

public class RealmConfiguration {

    final Realm.Store store = new Realm.Store();

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
