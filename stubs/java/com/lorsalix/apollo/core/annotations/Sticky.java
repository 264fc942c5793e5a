// Stand-in for the Apollo event bus (com.lorsalix.apollo): marks a receiver that also gets the last
// sticky event of its tag when it subscribes.
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Sticky {
    /**
     * Whether the sticky event is dropped once received.
     */
    boolean remove() default true;
}
