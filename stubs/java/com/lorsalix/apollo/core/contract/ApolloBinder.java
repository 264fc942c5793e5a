// Stand-in for the Apollo event bus (com.lorsalix.apollo): the subscriptions Apollo.bind made for
// one object, ended together by unbind().
package com.lorsalix.apollo.core.contract;

public interface ApolloBinder {
    /**
     * Ends every subscription of the bound object; no more events reach it.
     */
    void unbind();

    /**
     * Whether unbind() has run.
     */
    boolean isUnbind();
}
