// Stand-in for the Apollo event bus (com.lorsalix.apollo): builds the subscriptions of a bound
// object (the generated ApolloBinderGeneratorImpl is the implementation).
package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

public interface ApolloBinderGenerator {
    /**
     * Subscribes the object's receivers and returns their binder.
     */
    ApolloBinder generate(Object bindObject);

    /**
     * Sends the event to other processes.
     */
    void broadcastEvent(Event event);
}
