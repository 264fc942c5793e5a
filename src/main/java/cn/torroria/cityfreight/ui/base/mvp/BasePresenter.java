/*
 * Base for presenters that hold a view, the shared DataLayer and a lifecycle signal. Subclasses
 * route their Observables through bind, which ties them to the behavior processor. onDestroy
 * pushes RxLife.ON_DISMISS into that processor and releases the Apollo binding made in onCreate.
 * It also nulls the view and the data layer, so getView and getDataLayer return null afterwards.
 */
package cn.torroria.cityfreight.ui.base.mvp;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui.base.mvp.contract.IPresenter;
import cn.torroria.cityfreight.ui.base.mvp.contract.IView;
import cn.torroria.mall.library.util.rx.RxErrorHandler;
import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.mall.library.util.rx.RxSchedulers;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

public class BasePresenter<V extends IView> implements IPresenter {

    public static final String TAG = BasePresenter.class.getSimpleName();
    protected DataLayer mDataLayer;
    private V mView;
    private ApolloBinder apolloBinder;
    /**
     * A BehaviorProcessor replays its latest value to each new subscriber, so ON_DISMISS stays
     * visible to anything that subscribes after onDestroy.
     */
    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();

    public BasePresenter(V view) {
        this.mDataLayer = ApplicationComponent.Instance.get().getDataLayer();
        this.mView = view;
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * The transformers apply in a fixed order: the lifecycle transformer on the behavior processor
     * first, then the schedulers, then error handling.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable.compose(RxLife.dismiss(behavior))
                .compose(RxSchedulers.ioMain())
                .compose(RxErrorHandler.handle());
    }

    public V getView() {
        return mView;
    }

    @Override
    public void onCreate() {
        apolloBinder = Apollo.bind(this);
    }

    @Override
    public void onDestroy() {
        behavior.onNext(RxLife.ON_DISMISS);
        // The null check covers a presenter that is destroyed without onCreate having run.
        if (apolloBinder != null && !apolloBinder.isUnbind()) apolloBinder.unbind();
        mView = null;
        mDataLayer = null;
        apolloBinder = null;
    }

}
