/*
 * Builds the mall home screen: a toolbar with a popup navigation menu and a message badge, an
 * advert carousel, shortcut entries, a coupon entrance and a three-column grid of goods.
 * afterCreate runs init, which binds and wires the views and then calls fetch; that issues four
 * requests only when a network check passes, and both pull-to-refresh and the error view call
 * fetch again. The responses set the flags mPhoneCardIsExist, isCarEntry and mIsContentInit, which
 * click handlers and the state-layout logic read later, so until a response arrives they keep
 * their defaults. Message counts arrive through an ApolloBus event registered in initEvent and
 * unregistered in onDestroy.
 */
package cn.torroria.mall.library.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.Advert;
import cn.torroria.mall.library.bean.DiscountEntranceResult;
import cn.torroria.mall.library.bean.HomePageResult;
import cn.torroria.mall.library.bean.ProductDetailWrapperResult;
import cn.torroria.mall.library.ui.base.BaseFragment;
import cn.torroria.mall.library.ui.car.MallBuyNewCarDialogFragment;
import cn.torroria.mall.library.ui.job.JobListDialogFragment;
import cn.torroria.mall.library.ui.order.revised.NavigationMenuHelper;
import cn.torroria.mall.library.ui.product.ProductListDialogFragment;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.ui.truck.TruckListDialogFragment;
import cn.torroria.mall.library.util.ApolloBus;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.DefaultAddressHelper;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.IsNetwork;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.mall.library.util.ViewUtils;
import cn.torroria.mall.library.view.CustomCompatScrollView;
import cn.torroria.mall.library.view.WebViewDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商城 Fragment
 */
public class MallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = MallFragment.class.getSimpleName();
    SimpleToolBar mToolBar;

    private TextView mTvSecondTitle;
    ImageView mIvDiscount;
    ImageView mIvDiscountClosure;
    private RelativeLayout mRlDiscount;

    RecyclerView mRcvProduct;
    CapaLayout mStateLayout;
    SwipeRefreshLayout mRefreshLayout;
    ConvenientBanner mCarouselView;
    private CustomCompatScrollView mSlMain;

    /**
     * Starts with an empty list, so the grid stays empty until fetch(false) replaces its data
     * through setNewData.
     */
    private HotAdapter mHotAdapter = new HotAdapter(new ArrayList<>());

    // 内容是否已加载成功，未加载时请求会显示加载状态
    private boolean mIsContentInit = false;

    private NavigationMenuHelper mNavigationMenuHelper;

    private TextView tvRightChild;
    private QBadgeView mBadgeView;

    /**
     * Becomes true only when getGoodsDetail("522") returns state 1. Any other state or a failed
     * request sets it to false, and the phone-card shortcut reads it on each tap.
     */
    private boolean mPhoneCardIsExist = false;


    /**
     * Set by setTextCarTitle from the discount-entrance response and read by nav2TruckListPage. It
     * stays false if that request fails or the app type is not 1, 2 or 3.
     */
    private boolean isCarEntry = false;

    public static MallFragment newInstance() {
        Bundle args = new Bundle();
        MallFragment fragment = new MallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_mall;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * The order matters: bindView fills the view fields that the later steps dereference.
     * initToolbar sets tvRightChild and mNavigationMenuHelper before initEvent's consumer can use
     * them. fetch comes last because it touches the state layout, the refresh layout and the
     * adapter prepared above.
     */
    private void init() {
        Utils.init(getContext());
        bindView();
        initToolbar();
        initEvent();
        setUpView();
        initStateLayout();
        initRefreshLayout();
        initCarousel();
        initRecyclerView();
        init4Items();
        forceFocusTop();
        fetch();
        hideCarouselIfPadFromALPS();
        queryDefaultAddress();
    }

    private void queryDefaultAddress() {
        // The return value is not used here; the call only starts the address lookup in the
        // helper.
        DefaultAddressHelper.get().with(getContext()).getGlobalAddress();
    }

    private void hideCarouselIfPadFromALPS() {
        if (isPadFromALPS()) {
            mCarouselView.setVisibility(View.GONE);
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * The comparison with lowercase "alps" is exact and case-sensitive, so any other manufacturer
     * string keeps the carousel visible.
     */
    public static boolean isPadFromALPS() {
        return "alps".equals(getManufacturer());
    }

    private void forceFocusTop() {
        // Posting the scroll to the current thread's looper defers it until after the pending
        // layout pass, so the scroll view has measured children when it jumps to the top.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mSlMain.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void initCarousel() {
        ViewUtils.resizeByRatio(mCarouselView, 16.0F, 9.0F);
    }

    /**
     * Only the phone-card entry can open a page. The other three always show the same placeholder
     * toast.
     */
    private void init4Items() {
        bindView(R.id.tv_phone_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before fetchPhoneCard's response arrives the flag is still false, so an early
                // tap shows the toast even if the product exists.
                if (mPhoneCardIsExist) {
                    ProductWrapperDialogFragment.newInstance("522").show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
                } else {
                    ToastUtils.show("敬请期待");
                }
            }
        });

        bindView(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });

        bindView(R.id.tv_fix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });

        bindView(R.id.tv_oil_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("敬请期待");
            }
        });
    }


    private void fetchPhoneCard() {
        // Throwing inside doOnNext turns a response whose state is not 1 into an error. That error
        // reaches the second consumer, so both "missing" outcomes end in the same branch that
        // clears the flag.
        bind(getMallService().getGoodsDetail("522"))
                .doOnNext(new Consumer<ProductDetailWrapperResult>() {
                    @Override
                    public void accept(ProductDetailWrapperResult result) throws Exception {
                        if (result.getState() != 1) {
                            throw new IllegalArgumentException("找不到商品");
                        }
                    }
                })
                .subscribe(new Consumer<ProductDetailWrapperResult>() {
                    @Override
                    public void accept(ProductDetailWrapperResult result) throws Exception {
                        mPhoneCardIsExist = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mPhoneCardIsExist = false;
                    }
                });
    }

    private void handleCarousel(final List<Advert> adverts) {
        // Each successful advert fetch replaces the banner pages. The click listener captures this
        // same list, so the clicked position indexes the advert that is shown.
        mCarouselView.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, adverts).setPageIndicator(new int[]{R.drawable.torroria_ic_page_indicator, R.drawable.torroria_ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A page transition takes 1200 ms. The auto-turn interval is set separately in onResume.
        mCarouselView.setScrollDuration(1200);
        mCarouselView.setManualPageable(true);

        mCarouselView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String webUrl = adverts.get(position).getWebUrl();
                // isNetworkUrl accepts only http and https URLs and returns false for null or
                // empty strings, so any other link is ignored.
                if (URLUtil.isNetworkUrl(webUrl)) {
                    WebViewDialogFragment.newInstance(webUrl, "详情")
                            .show(getChildFragmentManager(), null);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn automatically every 5000 ms once the fragment resumes.
        mCarouselView.startTurning(5000L);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so this path does not turn it on again.
        // fetch(false)'s doFinally clears it.
        fetch();
    }

    private void bindView() {
        mToolBar = (SimpleToolBar) bindView(R.id.toolbar);
        mRcvProduct = (RecyclerView) bindView(R.id.rv_product);
        mStateLayout = (CapaLayout) bindView(R.id.state_layout);
        mRefreshLayout = (SwipeRefreshLayout) bindView(R.id.swipe_refresh_layout);
        mCarouselView = (ConvenientBanner) bindView(R.id.carousel);
        mSlMain = (CustomCompatScrollView) bindView(R.id.sl_main);
        mTvSecondTitle = (TextView) bindView(R.id.tv_second_title);
        mIvDiscount = (ImageView) bindView(R.id.iv_discount);
        mIvDiscountClosure = (ImageView) bindView(R.id.iv_coupon_closure);
        mRlDiscount = (RelativeLayout) bindView(R.id.rl_discount);

        // A user who is not logged in is sent to the login page. The coupon centre opens only for
        // logged-in users.
        mIvDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AuthUtil.getAuthProvider().isLogin()) {
                    AuthUtil.getAuthProvider().showLoginPage();
                } else {
                    DiscountGainCentreDialogFragment
                            .newInstance()
                            .show(getChildFragmentManager(), null);
                }
            }
        });
        mIvDiscountClosure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole container. fetchDiscountEntrance only toggles the two image
                // views and never this container, so a refresh does not bring it back.
                mRlDiscount.setVisibility(View.GONE);
            }
        });

        // onScrollTop slides the coupon container 200 px to the left over 500 ms, and onScrollStop
        // slides it from -200 back to 0. Both translationY animators run from 0 to 0, so the
        // vertical position never changes. Each callback builds new animators and does not cancel
        // earlier ones.
        mSlMain.setScrollListener(new CustomCompatScrollView.ScrollListener() {
            @Override
            public void onScrollTop(ScrollView scrollView) {
                ObjectAnimator animatorX = new ObjectAnimator();
                animatorX = ObjectAnimator.ofFloat(mRlDiscount, "translationX", 0.0f, -200.0f);
                ObjectAnimator animatorY = new ObjectAnimator();
                animatorY = ObjectAnimator.ofFloat(mRlDiscount, "translationY", 0.0f, 0.0f);

                //同时执行
                AnimatorSet atp = new AnimatorSet();
                atp.playTogether(animatorX, animatorY);
                atp.setDuration(500L);
                atp.start();
            }

            @Override
            public void onScrollBottom(ScrollView scrollView) {

            }

            @Override
            public void onScrollStop(ScrollView scrollView) {
                ObjectAnimator animatorX = new ObjectAnimator();
                animatorX = ObjectAnimator.ofFloat(mRlDiscount, "translationX", -200.0f, 0.0f);
                ObjectAnimator animatorY = new ObjectAnimator();
                animatorY = ObjectAnimator.ofFloat(mRlDiscount, "translationY", 0.0f, 0.0f);

                //同时执行
                AnimatorSet atp = new AnimatorSet();
                atp.playTogether(animatorX, animatorY);
                atp.setDuration(500L);
                atp.start();
            }

            @Override
            public void onScrollChanged(ScrollView scrollView, int scrollY, int oldX, int oldY, int newY) {

            }
        });
    }

    private void setUpView() {
        // These three entries open the product list, the truck or buy-car page, and the job list.
        getView().findViewById(R.id.tv_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav2ProductListPage();
            }
        });

        getView().findViewById(R.id.ll_second_truck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav2TruckListPage();
            }
        });

        getView().findViewById(R.id.ll_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav2JobListPage();
            }
        });
    }


    private void initToolbar() {

        // The menu is built with the message and my-order entries enabled before the toolbar
        // listener can show it.
        mNavigationMenuHelper = NavigationMenuHelper.create(getContext(), getChildFragmentManager());
        mNavigationMenuHelper.setMsgVisibility(true);
        mNavigationMenuHelper.setMyOrderVisibility(true);
        mNavigationMenuHelper.build();

        mBadgeView = new QBadgeView(getContext());

        ToolbarUtil.setTheme(mToolBar);
        mToolBar.getTvCenter().setText("商城");
        tvRightChild = mToolBar.getTvRightChild();

        // The MallConfig flag picks the black icon when it is true and the white one otherwise.
        if (MallConfig.get().getToolMallBackButton()) {
            mToolBar.rightChildIcon(R.drawable.ic_more_vert_black_24dp);
        } else {
            mToolBar.rightChildIcon(R.drawable.ic_more_vert_white_24dp);
        }
        mToolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvRightChildClick(TextView tvRightChild) {
                super.onTvRightChildClick(tvRightChild);

                // Centres the popup anchor on the icon. For example, at density 3, 20 dp is 60 px;
                // with a 48 px icon, xOff = 60 - 24 = 36. With a 168 px toolbar, yOff = (168 - 48)
                // / 2 = 60.
                int xOff = SizeUtils.dp2px(20.0F) - tvRightChild.getWidth() / 2;
                int yOff = (mToolBar.getHeight() - tvRightChild.getHeight()) / 2;
                mNavigationMenuHelper.show(tvRightChild, xOff, yOff);

            }

            @Override
            public void onTvLeftClick(TextView tvLeft) {
                super.onTvLeftClick(tvLeft);

            }
        });
    }

    private void setMessageCount(TextView textView, int count) {
        // The same QBadgeView instance is rebound to the target on every call, so only one badge
        // exists and its number is overwritten each time.
        mBadgeView.bindTarget(textView).setBadgeTextSize(8.0F, true).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeNumber(count);
    }

    private void initEvent() {
        // Each Integer posted on "event_msg_count" updates both the toolbar badge and the count
        // inside the popup menu.
        ApolloBus.getDefault().register("event_msg_count", Integer.class, new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                setMessageCount(tvRightChild, integer);
                mNavigationMenuHelper.setMsgCount(integer);
            }
        });
    }

    private void initStateLayout() {
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the whole fetch, including the network check and all four
                // requests.
                MallFragment.this.fetch();
            }
        });
    }

    private void initRefreshLayout() {
        RefreshLayoutUtil.setUp(mRefreshLayout, this);
    }

    // =================================== mRcvProduct =============================================

    private void initRecyclerView() {
        // The grid shows three items per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRcvProduct.setLayoutManager(manager);
        mRcvProduct.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because setNewData in fetch(boolean) only supplies GoodsDataBean
                // items. The numeric id is passed on as a string goods id.
                HomePageResult.DataBean.GoodsDataBean goodsDataBean = (HomePageResult.DataBean.GoodsDataBean) adapter.getData().get(position);
                nav2ProductDetailPage(String.valueOf(goodsDataBean.getId()));
            }

        });
        mRcvProduct.setAdapter(mHotAdapter);
    }

    // =============================================================================================

    private void nav2JobListPage() {
        JobListDialogFragment.newInstance().show(getFragmentManager(), JobListDialogFragment.TAG);
    }

    private void nav2TruckListPage() {
        // When the server flag enabled the car entry, the truck list opens. Otherwise, including
        // before any response, the buy-new-car dialog opens.
        if (isCarEntry) {
            TruckListDialogFragment.newInstance().show(getFragmentManager(), TruckListDialogFragment.TAG);
        } else {
            new MallBuyNewCarDialogFragment().show(getChildFragmentManager(), null);
        }
    }

    private void nav2ProductListPage() {
        // "common_type" is passed as the list type.
        ProductListDialogFragment.newInstance("common_type").show(getFragmentManager(), ProductListDialogFragment.TAG);
    }

    public void nav2ProductDetailPage(String goodsId) {
        ProductWrapperDialogFragment.newInstance(goodsId).show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
    }

    private void fetch() {
        // With neither check passing, none of the four requests run, the refresh spinner is
        // cleared and every other view keeps its current state.
        if (IsNetwork.isNetwork(getActivity()) || IsNetwork.isWIFINetwork(getActivity())) {

            fetchPhoneCard();
            // Only this request touches the refresh spinner and the state layout. The other three
            // update their own views or flags independently.
            fetch(false);
            fetchAdverts();
            fetchDiscountEntrance();
        } else {
            mRefreshLayout.setRefreshing(false);
        }

    }

    private void fetchDiscountEntrance() {
        // Subscribes with a full Observer. The disposable is not kept, and errors are ignored, so
        // a failed request leaves the previous title, flag and coupon visibility in place.
        bind(getMallService().getDiscountEntrance())
                .subscribe(new Observer<DiscountEntranceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DiscountEntranceResult discountEntranceResult) {
                        String couponsShow = discountEntranceResult.getCouponsShow();
                        // App types 1, 2 and 3 each read a different car-entry field. Any other
                        // type leaves the title and isCarEntry unchanged.
                        switch (MallConfig.get().getAppType()) {
                            case 1:
                                setTextCarTitle(discountEntranceResult.getCarEntryForSsd());
                                break;

                            case 2:
                                setTextCarTitle(discountEntranceResult.getCarEntryForYlgj());
                                break;

                            case 3:
                                setTextCarTitle(discountEntranceResult.getCarEntryForCity());
                                break;
                        }
                        // Only the exact string "0" hides the coupon images. Null or any other
                        // value shows them.
                        if ("0".equals(couponsShow)) {
                            mIvDiscount.setVisibility(View.GONE);
                            mIvDiscountClosure.setVisibility(View.GONE);
                        } else {
                            mIvDiscount.setVisibility(View.VISIBLE);
                            mIvDiscountClosure.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setTextCarTitle(String carEntry) {
        // A null or non-"0" value falls into the else branch, which shows the buy-car title and
        // routes taps to the new-car dialog.
        if ("0".equals(carEntry)) {
            isCarEntry = true;
            mTvSecondTitle.setText("二手货车");
        } else {
            isCarEntry = false;
            mTvSecondTitle.setText("购车");
        }
    }

    private void fetchAdverts() {
        // Errors are swallowed, so the carousel keeps its previous pages, or stays empty on the
        // first load.
        bind(getMallService().getMallAdvertList())
                .subscribe(new Consumer<List<Advert>>() {
                    @Override
                    public void accept(List<Advert> adverts) throws Exception {
                        handleCarousel(adverts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * showTopProgress is false at the only call site shown, so the spinner only appears when the
     * user pulls to refresh.
     */
    private void fetch(final boolean showTopProgress) {
        bind(getMallService().getMallIndex())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The full-screen loading view appears only before the first successful
                        // load, so a refresh does not hide content already on screen.
                        if (!mIsContentInit) {
                            mStateLayout.toLoad();
                        }
                        if (showTopProgress) {
                            mRefreshLayout.setRefreshing(true);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after completion, error or disposal, so the spinner is
                        // cleared however the request ends.
                        mRefreshLayout.setRefreshing(false);
                    }
                })
                .filter(new Predicate<HomePageResult>() {
                    @Override
                    public boolean test(HomePageResult homePageResult) throws Exception {
                        // A response without data or without a goods list is dropped here and
                        // reaches neither consumer. Before any content has loaded the error view
                        // is shown; otherwise the existing content stays.
                        boolean valid = homePageResult.getData() != null && homePageResult.getData().getGoodsData() != null;
                        if (!valid && !mIsContentInit) {
                            mStateLayout.toError();
                        }
                        return valid;
                    }
                })
                .subscribe(new Consumer<HomePageResult>() {
                    @Override
                    public void accept(HomePageResult result) throws Exception {
                        // A valid response replaces the whole grid and marks the content as
                        // loaded, which stops later fetches from showing the loading view.
                        mStateLayout.toContent();
                        mHotAdapter.setNewData(result.getData().getGoodsData());
                        mIsContentInit = true;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error shows the error view even over loaded content and resets
                        // the flag. The next fetch therefore shows the loading view again.
                        mStateLayout.toError();
                        mIsContentInit = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration made in initEvent during init.
        ApolloBus.getDefault().unregister();
    }

    /**
     * Creates one page of the carousel. createView makes the ImageView, and UpdateUI later loads
     * the advert's image into it, so UpdateUI depends on createView having run first for this
     * holder.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<Advert> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each advert image to the full page size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Advert data) {
            ImageUtil.load(imageView, data.getImageUrl());
        }
    }
}
