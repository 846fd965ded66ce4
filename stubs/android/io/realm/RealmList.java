// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// An unmanaged list of models, handed to Realm as an Iterable.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
