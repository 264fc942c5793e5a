// Stand-in for the Apollo event bus (com.lorsalix.apollo): one emitted event, a tag with an
// optional payload.
package com.lorsalix.apollo.core.entity;

public class Event {
    private final String tag;
    private final Object data;
    private final boolean sticky;

    public Event(String tag, Object data, boolean sticky) {
        this.tag = tag;
        this.data = data;
        this.sticky = sticky;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The payload, or null when the event was emitted without one.
     */
    public Object getData() {
        return data;
    }

    /**
     * Whether later subscribers of the tag still get this event.
     */
    public boolean isSticky() {
        return sticky;
    }
}
