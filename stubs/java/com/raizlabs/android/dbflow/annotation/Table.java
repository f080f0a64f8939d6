// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow): marks a model class and names the
// database it lives in. Written for the app's models in pktest/ai/db, whose adapters
// (*_Table) are hand-written, so no annotation processor reads it: FlowManager reads it at run time.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@code database} is a class holding the constants {@code public static final String NAME} and
 * {@code public static final int VERSION} (as pktest/ai/db/AppDatabase does).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();
}
