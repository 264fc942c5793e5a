/*
 * Wraps Apollo's flowables so code can subscribe to a tag with a plain Consumer and receive events
 * on the main thread. Every subscription goes through add into one CompositeDisposable owned by
 * the instance. unregister disposes that container and swaps in a new one.
 */
package cn.torroria.mall.library.util;

import android.util.Log;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The mall's door to the Apollo event bus for code that does not bind @Receive methods: register
 * a consumer for one tag, send an event. Consumers are called on the main thread. unregister ends
 * every registration made through the shared instance.
 */
public class ApolloBus {

    private static final ApolloBus DEFAULT = new ApolloBus();

    /**
     * A consumer that throws ends its registration; the error is only logged.
     */
    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Log.w("ApolloBus", "event consumer failed", throwable);
        }
    };

    /**
     * Replaced rather than just cleared in unregister, because a disposed CompositeDisposable
     * immediately disposes anything added to it afterwards.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public static ApolloBus getDefault() {
        return DEFAULT;
    }

    /**
     * Delivers the payloads of tag that are of type (events of other payload types are skipped).
     */
    public <T> void register(String tag, Class<T> type, Consumer<T> onNext) {
        // ofType filters before observeOn, so events with other payload types never reach the main
        // thread.
        add(Apollo.toFlowable(new String[]{tag})
                .ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, LOG_ERROR));
    }

    /**
     * Delivers every event of tag; an event sent without payload arrives as a plain Object.
     */
    public void register(String tag, Consumer<Object> onNext, Consumer<Throwable> onError) {
        add(Apollo.toFlowable(new String[]{tag})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void send(String tag, Object data) {
        Apollo.emit(tag, data);
    }

    /**
     * Ends all registrations made so far; later register calls work again.
     */
    public synchronized void unregister() {
        // Both methods synchronize on this instance, so an add cannot land in a container that is
        // being disposed.
        mDisposables.dispose();
        mDisposables = new CompositeDisposable();
    }

    private synchronized void add(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
