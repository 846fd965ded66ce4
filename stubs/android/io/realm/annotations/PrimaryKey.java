// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Marks the field by which copyToRealmOrUpdate finds the row to replace.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
