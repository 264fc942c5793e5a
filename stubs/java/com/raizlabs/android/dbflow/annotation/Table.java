// Stand-in for DBFlow (com.raizlabs.android.dbflow): @Table marks a model class and names the database
// class it lives in. Kept at run time so FlowManager can find the model's database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();
}
