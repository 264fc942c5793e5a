// Stand-in for the Apollo event bus (com.lorsalix.apollo): holds the subscriptions made for one
// bound object.
package com.lorsalix.apollo.core.entity;

import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApolloBinderImpl implements ApolloBinder {
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The bound object is reached only through the subscriptions added to this binder.
     */
    public ApolloBinderImpl(Object bindObject) {
    }

    public void add(Disposable subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void unbind() {
        subscriptions.dispose();
    }

    @Override
    public boolean isUnbind() {
        return subscriptions.isDisposed();
    }
}
