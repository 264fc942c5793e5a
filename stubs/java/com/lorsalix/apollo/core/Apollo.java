// Stand-in for the Apollo event bus (com.lorsalix.apollo, a renamed RxJava event bus): events
// are a tag plus an optional payload, delivered to every subscriber of that tag; a sticky event is
// also delivered to later subscribers of its tag.
package com.lorsalix.apollo.core;

import android.content.Context;

import com.google.gson.Gson;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.contract.Serializer;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Apollo {
    /**
     * The payload delivered for an event emitted without data (RxJava carries no nulls). It is of
     * no receiver's parameter type, so only receivers without a parameter act on it.
     */
    private static final Object NO_DATA = new Object();

    private static final FlowableProcessor<Event> BUS = PublishProcessor.<Event>create().toSerialized();
    /** The last sticky event of each tag. */
    private static final Map<String, Event> STICKY = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    private static final Serializer SERIALIZER = event -> GSON.toJson(event);

    private static ApolloBinderGenerator sGenerator;
    private static SchedulerProvider sSchedulerProvider;
    private static Context sContext;

    /**
     * Called once by the application before anything binds: the generator that wires receivers,
     * the main-thread scheduler receivers are called on (work is subscribed on Schedulers.io())
     * and the application context.
     */
    public static void init(ApolloBinderGenerator generator, Scheduler mainThread, Context context) {
        sGenerator = generator;
        sSchedulerProvider = new SchedulerProvider(mainThread, Schedulers.io());
        sContext = context;
    }

    /**
     * Subscribes the object's receivers; the returned binder ends them.
     */
    public static ApolloBinder bind(Object object) {
        if (sGenerator == null) {
            throw new IllegalStateException("Apollo.init has not been called");
        }
        return sGenerator.generate(object);
    }

    public static Context getContext() {
        return sContext;
    }

    public static SchedulerProvider getSchedulerProvider() {
        return sSchedulerProvider;
    }

    public static Serializer getSerializer() {
        return SERIALIZER;
    }

    public static void emit(String tag) {
        emit(tag, null);
    }

    public static void emit(String tag, Object data) {
        emit(tag, data, false);
    }

    public static void emit(String tag, Object data, boolean sticky) {
        Event event = new Event(tag, data, sticky);
        if (sticky) {
            STICKY.put(tag, event);
        }
        BUS.onNext(event);
    }

    /**
     * The payloads of the events whose tag is one of the given tags: first the last sticky event
     * of each of those tags, then every event emitted from now on.
     */
    public static Flowable<Object> toFlowable(String[] tags) {
        List<String> wanted = Arrays.asList(tags);
        // Buffered, so a receiver whose thread is busy loses no event.
        return BUS.filter(event -> wanted.contains(event.getTag()))
                .onBackpressureBuffer()
                .startWith(Flowable.defer(() -> Flowable.fromIterable(stickyEvents(wanted))))
                .map(event -> event.getData() != null ? event.getData() : NO_DATA);
    }

    private static List<Event> stickyEvents(List<String> tags) {
        List<Event> events = new ArrayList<>();
        for (String tag : tags) {
            Event event = STICKY.get(tag);
            if (event != null) {
                events.add(event);
            }
        }
        return events;
    }
}
