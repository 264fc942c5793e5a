// Stand-in for the Apollo event bus (com.lorsalix.apollo): turns an event into the text that goes
// out in a broadcast.
package com.lorsalix.apollo.core.contract;

import com.lorsalix.apollo.core.entity.Event;

public interface Serializer {
    String serialize(Event event);
}
