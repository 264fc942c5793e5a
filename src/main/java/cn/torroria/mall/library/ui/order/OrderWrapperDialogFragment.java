/*
 * Shows the user's orders in tabs, with one server list per tab, pull-to-refresh, and pay and
 * cancel buttons on unpaid rows. The starting tab comes from the arguments and is clamped;
 * selecting a tab stores its index in mOrderState and reloads. fetch first checks sign-in through
 * AuthUtil's provider, then requests the list for the current state and discards any answer whose
 * state no longer matches. Paying asks the server for WeChat Pay data and hands it to the
 * provider; cancelling calls the server and then reloads the current tab.
 */
package cn.torroria.mall.library.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.ui.order.revised.MyOrderDelegateActivity;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's mall orders, one tab per order state (全部, 待付款, 待发货, 待收货, 已完成). An unpaid order
 * can be paid (WeChat Pay through the host app) or cancelled. Shown as a full-screen dialog, or
 * embedded as a page (the mall's order tab, MyOrderDelegateActivity).
 */
public class OrderWrapperDialogFragment extends BaseFullDialogFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = OrderWrapperDialogFragment.class.getSimpleName();
    /**
     * Bundle key for the first tab index, read back in afterCreate.
     */
    private static final String ARG_INDEX = "arg_index";

    /**
     * Tab titles; a tab's index is the orderState the server filters on (0 = every state).
     */
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * The order state of unpaid orders and also the index of the 待付款 tab, which is how
     * SubmitOilOrderActivity opens that tab.
     */
    public static final int STATE_UNPAID = 1;

    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    private final OrderAdapter mAdapter = new OrderAdapter(new ArrayList<Order>());
    /**
     * The selected tab, which is also the state sent to the server; fetch takes a copy of it so
     * that late answers can be recognised.
     */
    private int mOrderState;

    public static OrderWrapperDialogFragment newInstance() {
        // Opens on the 全部 tab (state 0).
        return newInstance(0);
    }

    /**
     * @param index the tab shown first, 0 to 4 (see TABS)
     */
    public static OrderWrapperDialogFragment newInstance(int index) {
        Bundle args = new Bundle();
        // Kept in the arguments so the starting tab survives when the system re-creates the
        // fragment.
        args.putInt(ARG_INDEX, index);
        OrderWrapperDialogFragment fragment = new OrderWrapperDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_order_wrapper;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        // As a dialog or in its own activity the arrow closes the page; as a tab there is none.
        if (getShowsDialog() || getActivity() instanceof MyOrderDelegateActivity) {
            toolBar.backMode(this, "我的订单");
        } else {
            toolBar.getTvCenter().setText("我的订单");
        }

        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) bindView(R.id.swipe_refresh_layout);
        RefreshLayoutUtil.setUp(mRefreshLayout, this);

        RecyclerView recyclerView = (RecyclerView) bindView(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Only tv_pay and tv_cancel reach this listener, because OrderAdapter.convert registers
        // just those two as child click targets.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Order order = mAdapter.getItem(position);
                if (order == null) {
                    return;
                }
                if (view.getId() == R.id.tv_pay) {
                    pay(order);
                } else if (view.getId() == R.id.tv_cancel) {
                    cancel(order);
                }
            }
        });

        // A missing argument gives 0, and out-of-range indexes are clamped: 7 becomes 4 (已完成) and
        // -2 becomes 0 (全部).
        int index = getArguments() == null ? 0 : getArguments().getInt(ARG_INDEX, 0);
        mOrderState = Math.max(0, Math.min(index, TABS.length - 1));
        TabLayout tabLayout = (TabLayout) bindView(R.id.tab_order);
        for (int i = 0; i < TABS.length; i++) {
            // The starting tab is selected while it is added, before the listener is attached, so
            // it does not trigger a fetch of its own; the explicit fetch at the end loads it.
            tabLayout.addTab(tabLayout.newTab().setText(TABS[i]), i == mOrderState);
        }
        // Reselecting the current tab does nothing, so only a pull or a tap on the hint reloads
        // it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mOrderState = tab.getPosition();
                fetch();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        fetch();
    }

    @Override
    public void onRefresh() {
        fetch();
    }

    /**
     * Without a provider, or when signed out, it clears the list, shows the sign-in hint and opens
     * the host's login page when a provider exists; no request is made.
     */
    private void fetch() {
        AuthProvider auth = AuthUtil.getAuthProvider();
        if (auth == null || !Boolean.TRUE.equals(auth.isLogin())) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            showHint("请先登录");
            if (auth != null) {
                auth.showLoginPage();
            }
            return;
        }
        // Copy of the tab at request time. If the user is on 待付款 (1) and switches to 全部 (0) before
        // the reply arrives, the reply for state 1 no longer matches mOrderState and is dropped.
        final int requestedState = mOrderState;
        mRefreshLayout.setRefreshing(true);
        bind(getMallService().getOrderList(auth.getUserId(), requestedState))
                .subscribe(new Consumer<BaseResp<List<Order>>>() {
                    @Override
                    public void accept(BaseResp<List<Order>> result) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        // An answer for a tab the user has already left is dropped.
                        if (requestedState != mOrderState) {
                            return;
                        }
                        if (result.getState() != 0) {
                            mAdapter.setNewData(null);
                            showHint(result.getMessage() == null ? "加载失败，点击重试" : result.getMessage());
                            return;
                        }
                        // In this adapter library, setNewData treats null as an empty list, so a
                        // null data list leads to the 暂无订单 hint.
                        mAdapter.setNewData(result.getData());
                        showHint(mAdapter.getData().isEmpty() ? "暂无订单" : null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        if (requestedState == mOrderState) {
                            mAdapter.setNewData(null);
                            showHint("加载失败，点击重试");
                        }
                    }
                });
    }

    /**
     * A null hint hides the view and any other text shows it; tapping the shown hint runs fetch
     * again.
     */
    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks the mall server for the signed WeChat Pay fields of the order, then lets the host pay.
     * The host reports success through its own pay-success event.
     */
    private void pay(Order order) {
        final AuthProvider auth = AuthUtil.getAuthProvider();
        bind(getMallService().getWeChatPayData(order.getOrderNo(), auth.getUserId()))
                .subscribe(new Consumer<BaseResp<WechatPayData>>() {
                    @Override
                    public void accept(BaseResp<WechatPayData> result) throws Exception {
                        if (result.getState() == 0 && result.getData() != null) {
                            // The provider carries out the payment and the list is not reloaded
                            // here, so the row stays unpaid until the next fetch.
                            auth.weChatPay(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage() == null ? "获取支付信息失败" : result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("获取支付信息失败");
                    }
                });
    }

    private void cancel(Order order) {
        bind(getMallService().cancelOrder(order.getOrderNo(), AuthUtil.getAuthProvider().getUserId()))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        ToastUtils.show(result.getState() == 0 ? "订单已取消"
                                : (result.getMessage() == null ? "取消失败" : result.getMessage()));
                        // Reloads even when the server refused the cancel, so the row shows
                        // whatever state the server now holds; a network error does not reload.
                        fetch();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("取消失败");
                    }
                });
    }

    /**
     * Maps a server order state to a row label; 0 and unknown states give empty text. Unlike TABS
     * it includes 已取消 (5), which has no tab.
     */
    private static String stateName(int orderState) {
        switch (orderState) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            default:
                return "";
        }
    }

    private static class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

        OrderAdapter(List<Order> data) {
            super(R.layout.torroria_item_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Order item) {
            helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderNo());
            helper.setText(R.id.tv_order_state, stateName(item.getOrderState()));
            helper.setText(R.id.tv_goods_name, item.getGoodsName() == null ? "" : item.getGoodsName());
            // The quantity is shown after an x, so 2 becomes x2.
            helper.setText(R.id.tv_goods_num, "x" + item.getGoodsNum());
            helper.setText(R.id.tv_total_price, "合计：¥" + item.getTotalPrice());
            ImageView ivGoods = helper.getView(R.id.iv_goods);
            ImageUtil.load(ivGoods, item.getGoodsImg());
            // Pay and cancel appear only on unpaid rows and are hidden for every other state.
            boolean unpaid = item.getOrderState() == STATE_UNPAID;
            helper.setVisible(R.id.tv_pay, unpaid);
            helper.setVisible(R.id.tv_cancel, unpaid);
            // Registers both buttons so their taps reach the fragment's child click listener
            // instead of counting as a row click.
            helper.addOnClickListener(R.id.tv_pay, R.id.tv_cancel);
        }
    }

    /**
     * One mall order. orderState: 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已取消.
     */
    public static class Order {
        private String orderNo;
        private String goodsName;
        private String goodsImg;
        private int goodsNum;
        /**
         * Yuan as text, e.g. "198.00".
         */
        private String totalPrice;
        /**
         * Compared with STATE_UNPAID to decide whether the pay buttons show, and turned into a
         * label by stateName.
         */
        private int orderState;

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getOrderState() {
            return orderState;
        }
    }
}
