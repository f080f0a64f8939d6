// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): marks a model field as part of its
// table's primary key. The app's adapters (*_Table) are hand-written, so nothing reads it.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
