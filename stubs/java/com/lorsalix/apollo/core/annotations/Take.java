// Stand-in for the Apollo event bus (com.lorsalix.apollo): marks a receiver that takes only the
// first given number of events.
package com.lorsalix.apollo.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Take {
    /**
     * How many events the receiver takes.
     */
    int value();
}
