/*
 * Full-screen dialog for picking a region, which it hands back through Apollo.emit under the tag
 * given to newInstance. Toolbar input text passes through a 600 ms debounce into
 * fetchCityListByQuery. That method loads the top-level list for empty text or search results
 * otherwise. Both kinds of result go through handleSectionList into renderRegionList, which fills
 * the adapter and switches the CapaLayout states. Tapping a type 1 entry swaps in the list from
 * getCityListOfProvince and sets mIsCityChooseState, so back then returns to the top-level list
 * instead of closing. Tapping a type 2 entry emits it and dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.region;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RegionPickDialogFragment extends BaseFullScreenDialogFragment {
    public static final String TAG = RegionPickDialogFragment.class.getSimpleName();

    /**
     * Bundle key for the callback tag; newInstance writes it and receiveParams reads it back.
     */
    public static final String ARG_CALLBACK_EVENT_TAG = "event_tag";

    /**
     * True while the list shows the entries under one tapped type 1 region; handleBackClick reads
     * it to step back instead of closing.
     */
    private boolean mIsCityChooseState = false;
    /**
     * Last debounced toolbar text, reused by the error view's retry. It stays null until the first
     * debounced value arrives, and a null retry loads the top-level list because
     * TextUtils.isEmpty(null) is true.
     */
    private String mKeyword;
    /**
     * Tag that Apollo.emit publishes the picked Region under, so the result reaches only listeners
     * registered for that tag.
     */
    private String mCallbackEventTag;

    @BindView(R.id.toolbar) SimpleToolBar mToolBar;
    @BindView(R.id.rcv_region) RecyclerView mRcvRegion;
    @BindView(R.id.state_layout) CapaLayout mStateLayout;
    @BindView(R.id.tv_city_picked_summary) TextView mTvCityPickedSummary;

    /**
     * Holds header and item sections; renderRegionList replaces its whole data set on each
     * non-empty result.
     */
    RegionAdapter mRegionAdapter;

    /**
     * @param tag 回调事件 tag, 用于定向回调
     */
    public static RegionPickDialogFragment newInstance(@NonNull String tag) {
        // Null and empty tags are rejected here because the picked region is delivered only under
        // this tag.
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("the tag can not be null or empty");
        }
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CALLBACK_EVENT_TAG, tag);
        RegionPickDialogFragment fragment = new RegionPickDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_dialog_region_pick;
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Order matters: receiveParams runs first so the callback tag is set before any click can
     * emit. initRecyclerView creates mRegionAdapter before initSearch starts the stream whose
     * results render into it.
     */
    private void init() {
        receiveParams();
        iniToolbar();
        initStateLayout();
        initRecyclerView();
        initSearch();
    }

    private void iniToolbar() {
        // 设置返回按钮样式
        mToolBar.getTvLeft().setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_arrow_back_white_24dp, 0, 0, 0);
        // 监听返回点击事件
        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            // The toolbar's back arrow behaves like the system back key: it first tries to leave
            // the drill-down list and dismisses only when there is nothing to step back from.
            @Override public void onTvLeftClick(TextView view) {
                boolean consumed = handleBackClick();
                if (!consumed) {
                    dismiss();
                }
            }
        });
        // 调整成输入框模式
        mToolBar.inputMode();
        // 设置输入框提示文本
        mToolBar.getEtCenter().setHint("请输入如 北京 或者 beijing");
    }

    /**
     * Requires the arguments Bundle set by newInstance; a fragment created any other way has no
     * Bundle here.
     */
    private void receiveParams() {
        Bundle args = getArguments();
        String eventTage = args.getString(ARG_CALLBACK_EVENT_TAG);
        mCallbackEventTag = eventTage;
    }

    /**
     * Returns true when it consumed the back action. In the drill-down list it restores the
     * summary text, reloads the top-level list with an empty query and clears the flag. The search
     * text and mKeyword are left unchanged.
     */
    private boolean handleBackClick() {
        if (mIsCityChooseState) {
            resetTvCityPickedSummary();
            fetchCityListByQuery("");
            mIsCityChooseState = false;
            return true;
        }
        return false;
    }

    /**
     * The || short-circuits, so super.onBackPressed runs only when handleBackClick did not consume
     * the press.
     */
    @Override public boolean onBackPressed() {
        return handleBackClick()
                || super.onBackPressed();
    }

    private void initRecyclerView() {
        // 初始化 RecyclerView
        mRegionAdapter = new RegionAdapter(R.layout.item_region, R.layout
                .item_region_header, new ArrayList<RegionSection>());
        // 事件分发
        mRcvRegion.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int
                    position) {
                // position indexes the adapter's current data, which includes header rows; headers
                // and items without a Region are ignored.
                RegionSection regionSection = (RegionSection) baseQuickAdapter.getData().get(position);
                if (regionSection.isHeader || regionSection.t == null) {
                    return;
                }
                final Region region = regionSection.t;
                // Only types 1 and 2 react; any other type does nothing.
                if (region.getType() == 2) {
                    broadcastCityPickEventsAndDismiss(region);
                    return;
                }
                // A type 1 entry shows its name after the choose_city text and drills down into
                // the list fetched for its id; back leaves this state.
                if (region.getType() == 1) {
                    // 切换状态显示
                    mTvCityPickedSummary.setText(AppContext.get().getResources().getText(R.string
                            .choose_city) + " " + region
                            .getName());
                    mIsCityChooseState = true;
                    // 获取相关城市列表
                    fetchCityListOfProvince(region.getId());
                }
            }
        });
        // 设置数据列表
        mRcvRegion.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRcvRegion.setAdapter(mRegionAdapter);
    }

    private void resetTvCityPickedSummary() {
        mTvCityPickedSummary.setText(AppContext.get().getResources().getText(R.string.choose_city));
    }

    private void broadcastCityPickEvents(Region region) {
        Apollo.emit(mCallbackEventTag, region);
    }

    private void broadcastCityPickEventsAndDismiss(Region region) {
        broadcastCityPickEvents(region);
        dismiss();
    }

    private void initStateLayout() {
        // 网络异常重试事件
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Retry repeats the last keyword query, and it does so even while the drill-down
                // list is shown.
                fetchCityListByQuery(mKeyword);
            }
        });
    }

    /**
     * textChanges emits the current text as soon as it is subscribed, so the initial empty text
     * loads the top-level list once the debounce elapses. doOnEach sits before debounce, so the
     * loading view appears on every keystroke. debounce passes a value on only after 600 ms
     * without a newer one: typing "bei" quickly yields one query, "bei". onError and onComplete do
     * nothing.
     */
    private void initSearch() {
        // 输入框, 实时搜索
        bind(RxTextView.textChanges(mToolBar.getEtCenter())
                .doOnEach(new Consumer<Notification<CharSequence>>() {
                    @Override public void accept
                            (Notification<CharSequence> charSequenceNotification) throws
                            Exception {
                        mStateLayout.toLoad();
                    }
                })
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                }))
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(String s) {
                        mKeyword = s;
                        fetchCityListByQuery(s);
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * Loads the entries under one tapped region. singleOrError requires exactly one emitted list:
     * an empty source or a second list ends in onError, which shows the error view. doOnSubscribe
     * shows the loading view before the request starts.
     */
    private void fetchCityListOfProvince(int id) {
        bind(getDataLayer().getRegionDataSource().getCityListOfProvince(id)
                .map(new Function<List<Region>, List<RegionSection>>() {
                    @Override public List<RegionSection> apply(List<Region> regionList) throws
                            Exception {
                        return handleSectionList(regionList);
                    }
                }))
                .singleOrError()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) throws Exception {
                        mStateLayout.toLoad();
                    }
                })
                .subscribe(new SingleObserver<List<RegionSection>>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onSuccess(List<RegionSection> data) {
                        renderRegionList(data);
                    }

                    @Override public void onError(Throwable e) {
                        mStateLayout.toError();
                    }
                });
    }

    /**
     * The query is wrapped in Observable.just so the data source is chosen inside the chain. Empty
     * text loads getMunicipalityAndProvinceList and anything else loads getSearchCityList. Every
     * list the source emits is sectioned and rendered, and an error switches to the error view.
     */
    private void fetchCityListByQuery(final String query) {
        bind(Observable.just(query)
                .flatMap(new Function<String, ObservableSource<List<Region>>>() {
                    @Override public ObservableSource<List<Region>> apply(String s) throws
                            Exception {
                        if (TextUtils.isEmpty(s)) {
                            return getDataLayer().getRegionDataSource()
                                    .getMunicipalityAndProvinceList();
                        } else {
                            return getDataLayer().getRegionDataSource().getSearchCityList(s);
                        }
                    }
                })
                .map(new Function<List<Region>, List<RegionSection>>() {
                    @Override public List<RegionSection> apply(List<Region> regionList) throws
                            Exception {
                        return handleSectionList(regionList);
                    }
                }))
                .subscribe(new Observer<List<RegionSection>>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(List<RegionSection> data) {
                        renderRegionList(data);
                    }

                    @Override public void onError(Throwable e) {
                        mStateLayout.toError();
                    }

                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * Turns regions into adapter rows. Null or empty input gives an empty list. Otherwise the
     * result is one header labelled all_country_province_city followed by one item per region, so
     * three regions yield four sections.
     */
    private List<RegionSection> handleSectionList(List<Region> data) {
        List<RegionSection> sections = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return sections;
        }
        RegionSection header = new RegionSection(true, getString(R.string.all_country_province_city));
        sections.add(header);
        for (Region region : data) {
            RegionSection section = new RegionSection(false, "");
            section.t = region;
            sections.add(section);
        }
        return sections;
    }

    private void renderRegionList(List<RegionSection> data) {
        // An empty list shows the empty view without touching the adapter, so the earlier rows
        // stay behind it.
        if (data.isEmpty()) {
            mStateLayout.toEmpty();
        } else {
            mRegionAdapter.setNewData(data);
            mStateLayout.toContent();
        }
    }
}
