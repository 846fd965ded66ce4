// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
