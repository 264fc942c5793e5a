/*
 * Shows one page of a publisher's orders in a view pager tab, filtered by the "state" argument,
 * with pull-to-refresh and load-more paging of 20 items. Becoming visible calls autoRefresh, whose
 * onRefresh resets pageNumber to 1 and replaces the rows; onLoadMore advances the page and appends
 * rows. Becoming hidden empties the list. Row buttons branch on the order state to pay, call
 * service, confirm receipt, comment or cancel. Server actions and event-bus messages end by
 * calling autoRefresh again. Each request first checks the login and otherwise opens
 * LoginDialogFragment.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.GetOwnerCancelOrderResult;
import cn.torroria.cityfreight.bean.response.GetOwnerConfirmReceiptResult;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseViewPagerLazyFragment;
import cn.torroria.cityfreight.ui.main.revision.DispatchingDetailDialogActivity;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.PublisherOrderAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.common.utils.SweetDailogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PublisherOrderListFragment extends BaseViewPagerLazyFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Passed to initData as isLoadState: REFRESH replaces the adapter data and MORE appends to it.
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;
    PublisherOrderAdapter adapter;
    {
        adapter = new PublisherOrderAdapter(new ArrayList<>());
    }

    /**
     * Page size. pageNumber is 1-based; onRefresh resets it and onLoadMore increments it, so two
     * load-mores after a refresh request page 3.
     */
    private int size = 20;
    private int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRefreshLayout();
        initRecyclerView();
        initStateLayout();
    }

    private void initData(boolean isLoadState) {
        // Without a login no request is made and the login dialog is shown instead.
        if (AuthUtil.check()) {
            String id = AuthUtil.get().getId();
            Observer<PublisherOrderListModel> observer = new Observer<PublisherOrderListModel>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(PublisherOrderListModel orderList) {
                    // Any reply switches to content. A null list on a refresh shows the empty
                    // view, while a null list on load-more leaves the current rows untouched.
                    stateLayout.toContent();
                    List<PublisherOrderListModel.DateBean> date = orderList.getDate();
                    if (date != null) {
                        if (isLoadState) {
                            adapter.setNewData(date);
                        } else {
                            adapter.addData(date);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        if (isLoadState)
                            // 没有数据，空布局
                            stateLayout.toEmpty();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    close();
                    stateLayout.toError();
                }

                @Override
                public void onComplete() {
                    close();
                }

                // Finishes whichever gesture started this load; the null check covers replies that
                // arrive after the views were unbound.
                private void close() {
                    if (refreshLayout == null) return;
                    if (isLoadState)
                        refreshLayout.finishRefresh(true);
                    else
                        refreshLayout.finishLoadmore(true);
                }
            };
            // The state filter comes from the fragment arguments; Bundle.getInt yields 0 when
            // "state" is absent.
            int state = getArguments().getInt("state");
            bind(getDataLayer().getUserDataSource().getWaybillList(id, pageNumber, size, state)).subscribe(observer);
        } else {
            new LoginDialogFragment().show(getFragmentManager(), null);
        }
    }

    private void initStateLayout() {
        // Tapping the error view retries through onVisible, which goes back to content and
        // triggers a refresh.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVisible();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // orderId is held in a local so the confirmation callbacks below can still use it
                // after the click returns.
                List<PublisherOrderListModel.DateBean> data = adapter.getData();
                PublisherOrderListModel.DateBean info = data.get(position);
                if (info == null) return;
                String orderId = info.getOrderId();
                int orderState = info.getOrderState();
                // For tv_operation, state 1 opens payment, 5 calls service and 6 asks to confirm
                // receipt. States 7 and 9 both open the comment dialog with the current user's id
                // and the item's getCyzId(). Any other state does nothing.
                switch (view.getId()) {
                    case R.id.tv_operation:
                        switch (orderState) {
                            case 1://未付款状态，跳转支付界面
                                payment(info.getOrderId(), info.getPayTotal());
                                break;
                            case 5://联系客服
                                showServiceDialog();
                                break;
                            case 6://待收货
                                SweetDailogUtil.showWarning(getHostActivity(), "确定收到该订单的货物？", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        ownerConfirmReceipt(orderId);
                                    }
                                });
                                break;
                            case 7://待评论
                                OrderCommentDialogFragment newInstance = OrderCommentDialogFragment.newInstance(info.getOrderId(), AuthUtil.get().getId(),info.getCyzId());
                                newInstance.show(getChildFragmentManager(), null);
                                //评论的话弹出评价Dialog
                                break;
                            case 9://待评论
                                OrderCommentDialogFragment newInstances = OrderCommentDialogFragment.newInstance(info.getOrderId(), AuthUtil.get().getId(),info.getCyzId());
                                newInstances.show(getChildFragmentManager(), null);
                                //评论的话弹出评价Dialog
                                break;
                        }
                        break;
                    case R.id.tv_cancel:
                        switch (orderState) {
                            // State 6 offers no cancel; every other state asks for confirmation
                            // before calling cancelOrder.
                            case 6:

                                break;
                            default:
                                SweetDailogUtil.showWarning(getHostActivity(), "确定取消该订单？", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        cancelOrder(orderId);
                                    }
                                });
                                break;
                        }
                        break;
                    // A tap on the row itself opens the order detail screen for that order id.
                    case R.id.ll_item:
                        //工单详情
                        DispatchingDetailDialogActivity.start(getHostActivity(), info.getOrderId());
                        break;
                }
            }
        });
    }

    /**
     * 显示电话选择界面
     */
    private void showServiceDialog() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }

    /**
     * 确认收货要调用收货完成
     *
     * @param orderId
     */
    private void ownerConfirmReceipt(String orderId) {
        // onNext shows the server's message whatever it says. The list reloads only in onComplete,
        // so an error leaves the rows as they were.
        if (AuthUtil.check()) {
            Observer<GetOwnerConfirmReceiptResult> observer = new Observer<GetOwnerConfirmReceiptResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GetOwnerConfirmReceiptResult result) {
                    hideLoadingDialog();
                    showToast(result.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    showToast("数据异常");
                }

                @Override
                public void onComplete() {
                    refreshLayout.autoRefresh();

                }
            };
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().getOwnerConfirmReceipt(orderId)).subscribe(observer);
        } else {
            new LoginDialogFragment().show(getFragmentManager(), null);
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(String orderId) {
        // Same flow as ownerConfirmReceipt, except the error toast asks the user to check the
        // network.
        if (AuthUtil.check()) {
            Observer<GetOwnerCancelOrderResult> observer = new Observer<GetOwnerCancelOrderResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GetOwnerCancelOrderResult result) {
                    hideLoadingDialog();
                    showToast(result.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    showToast("请检查您的网络");
                }

                @Override
                public void onComplete() {
                    refreshLayout.autoRefresh();
                }
            };
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().getOwnerCancelOrder(orderId)).subscribe(observer);
        } else {
            new LoginDialogFragment().show(getFragmentManager(), null);
        }
    }

    //支付方式
    private void payment(String orderId, double money) {
        // The pay picker gets the order id, the row's payTotal and entry type 1; this method does
        // not refresh the list itself.
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setOrderId(orderId);
        orderPayBean.setPayMoney(money);
        orderPayBean.setEntryType(1);
        PayWayPickerDialogFragment newInstance = PayWayPickerDialogFragment.newInstance(orderPayBean);
        newInstance.show(getChildFragmentManager(), null);

    }

    /**
     * Registers this fragment for both gestures, so onRefresh and onLoadMore are what drive
     * initData.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
    }

    @Override
    public void onVisible() {
        // Switches back to content before autoRefresh, which runs onRefresh and loads page 1.
        stateLayout.toContent();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onHidden() {
        // Clears the rows and shows the loading state so the tab does not show stale orders when
        // it returns; onVisible reloads them.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
        stateLayout.toLoad();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNumber ++;
        initData(MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        initData(REFRESH);
    }

    /**
     * On "ali_pay_accomplish", opens the detail of the paid order only when this tab's "title"
     * argument equals the in_service string; the list reloads in every case.
     */
    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish(String orderId) {//支付成功
        if (getString(R.string.in_service).equals(getArguments().getString("title"))) {
            DispatchingDetailDialogActivity.start(getHostActivity(), orderId);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads the list when a "non_payment" event arrives.
     */
    @Receive("non_payment")
    public void nonPayment() {
        refreshLayout.autoRefresh();
    }

    /**
     * Same handling as aliPayAccomplish, for the "wx_pay_accomplish" event.
     */
    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish(String orderId) {//支付成功
        if (getString(R.string.in_service).equals(getArguments().getString("title"))) {
            DispatchingDetailDialogActivity.start(getHostActivity(), orderId);
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads after "order_evaluate_accomplish" so a commented order shows its new state.
     */
    @Receive("order_evaluate_accomplish")
    public void evaluateSucceed() {//评论成功
        refreshLayout.autoRefresh();
    }


}
