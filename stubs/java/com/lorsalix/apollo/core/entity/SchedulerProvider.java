// Stand-in for the Apollo event bus (com.lorsalix.apollo): the schedulers receivers subscribe and
// are called on.
package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;

public class SchedulerProvider {
    public enum Tag {
        MAIN, IO
    }

    private final Scheduler main;
    private final Scheduler io;

    public SchedulerProvider(Scheduler main, Scheduler io) {
        this.main = main;
        this.io = io;
    }

    public Scheduler get(Tag tag) {
        return tag == Tag.MAIN ? main : io;
    }
}
