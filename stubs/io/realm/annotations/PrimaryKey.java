// Stand-in for Realm's annotation io.realm.annotations.PrimaryKey, written for this project (not
// Realm's code): the annotated field's value is unique among the stored objects of its class.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
