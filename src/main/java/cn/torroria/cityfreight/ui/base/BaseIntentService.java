/*
 * Subclasses get the shared data layer and a bind that ends a stream when the service is
 * destroyed. onDestroy emits on a subject, and every bound stream stops when it fires.
 */
package cn.torroria.cityfreight.ui.base;

import android.app.IntentService;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's background jobs (TaskService): each intent is handled on the service's own
 * worker thread. Requests from getDataLayer passed through bind run right there, on that worker
 * thread, so they finish before onHandleIntent returns and the service stops; a stream still
 * running when the service is destroyed is cut off.
 */
public abstract class BaseIntentService extends IntentService {

    /**
     * A PublishSubject keeps no past value, so a stream bound after onDestroy has emitted is not
     * cut off by it.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so bound streams stop while the service is still being
        // torn down.
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }

    protected DataLayer getDataLayer() {
        return ApplicationComponent.Instance.get().getDataLayer();
    }

    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable.takeUntil(destroyed);
    }
}
