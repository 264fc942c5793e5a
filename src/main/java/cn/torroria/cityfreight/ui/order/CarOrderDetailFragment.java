/*
 * Shows one carrier-side order as a full-screen dialog. It fetches the order for the id given to
 * newInstance, then fills the progress steps, contacts, price, volume and drop-off list from the
 * result, and chooses the bottom buttons from the order state. The right button confirms the next
 * order step through a dialog. Each confirmed step calls the data source, broadcasts a
 * list-refresh tag through Apollo and reloads the detail, so initData redraws the whole screen.
 * The left button starts route navigation with the drop-off points gathered in latLngList. View
 * fields are assigned by CarOrderDetailFragment_ViewBinding, which also sends clicks on the three
 * clickable views to onViewClicked.
 */
package cn.torroria.cityfreight.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CarArrivedResult;
import cn.torroria.cityfreight.bean.response.LoadedResult;
import cn.torroria.cityfreight.bean.response.OrderArrivedResult;
import cn.torroria.cityfreight.bean.response.OrderDetailResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.navigation.RouteNavigationActivity;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.model.LatLng;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarOrderDetailFragment extends BaseFullScreenDialogFragment {
    /**
     * Package-private rather than private so CarOrderDetailFragment_ViewBinding can assign and
     * clear these view fields directly; all of them are null again after its unbind.
     */
    SimpleToolBar mToolBar;
    TextView orderoutstate1;
    TextView tvOrderoutstate1;
    View lineOrderoutstate1;
    TextView orderoutstate2;
    TextView tvOrderoutstate2;
    View lineOrderoutstate2;
    TextView tvOrderoutstate3;
    View lineOrderoutstate3;
    TextView tvOrderoutstate4;
    TextView tvOrderId;
    TextView tvTime;
    TextView tvType;
    TextView tvStartAdress;
    TextView tvPeople;
    TextView tvPeopleTel;
    ListView lvDetaolAddress;
    TextView tvStartAdresss;
    TextView tvPeoples;
    TextView tvPeopleTels;
    ImageView ivUp;
    LinearLayout llDetailEndaddress;
    TextView tvDemand;
    TextView tvOrderType;
    TextView tvRemark;
    TextView tvPrice;
    TextView tvVolume;
    TextView btLeft;
    TextView btRight;
    LinearLayout llTop;
    TextView orderoutstate3;
    TextView orderoutstate4;
    /**
     * Rebuilt on every initData call over the current goods list; each row repeats the address,
     * contact and extra-needs text that the collapsed summary shows only for the first entry.
     */
    private BaseCommonAdapter<OrderDetailResult.DataBean.GoodsInfoListBean> mAdapter;
    /**
     * Drop-off coordinates in goods-list order, read by the left button; navigation needs at least
     * two entries.
     */
    private ArrayList<LatLng> latLngList = new ArrayList<>();
    /**
     * Order id read from the arguments in afterCreate and passed to the detail request.
     */
    private String id;
    /**
     * Latest detail response; it stays null until the first onNext, so the button handlers and the
     * three step actions expect a load to have succeeded first.
     */
    private OrderDetailResult orderDetailResult;
    /**
     * One builder reused by every confirmation; each bt_right branch sets the message and both
     * buttons again before show, so a positive listener from an earlier state never carries over.
     */
    private AlertDialog.Builder dialog;
    /**
     * false shows only the first drop-off summary and true shows the full list; taps on iv_up flip
     * it.
     */
    private boolean isUp = false;

    /**
     * This is the way the order id reaches the fragment: afterCreate reads
     * getArguments().getString("id"), so a fragment built with the bare constructor has no
     * arguments and fails there.
     */
    public static CarOrderDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CarOrderDetailFragment fragment = new CarOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        id = getArguments().getString("id");
        init();
    }

    /**
     * Order matters: the builder must exist before any button can open a confirmation, and
     * loadData comes last so the request starts after the toolbar is set.
     */
    private void init() {
        initToolbar();
        dialog = new AlertDialog.Builder(getActivity());
        loadData();
    }

    private void initToolbar() {
        mToolBar.backMode(this, "车主订单详情");
    }

    /**
     * Fetches the detail for id and renders it; also called after each successful step action to
     * refresh the screen. A null response, or one without data, closes the fragment, while an
     * error only hides the loading dialog and leaves the current content on screen.
     */
    private void loadData() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().carOwnerOderDetall(id))
                .subscribe(new Observer<OrderDetailResult>() {
                    @Override
                    public void onNext(OrderDetailResult orderDetailResult) {
                        hideLoadingDialog();
                        CarOrderDetailFragment.this.orderDetailResult = orderDetailResult;

                        if (CarOrderDetailFragment.this.orderDetailResult != null && CarOrderDetailFragment.this.orderDetailResult.getData() != null) {
                            initData();
                        } else {
                            // dismissAllowingStateLoss lets the close go through even when the
                            // host has already saved its state.
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Redraws everything from orderDetailResult. orderOutState lights the step indicators
     * cumulatively, and orderState picks the buttons. Example: orderOutState 3 passes the > 1 and
     * > 2 checks, so steps 2 and 3 get the highlighted image, line and text colour, and step 4
     * keeps its default look. Step 1 is never changed here.
     */
    private void initData() {
        if (orderDetailResult.getData().getOrderOutState() > 1) {
            orderoutstate2.setBackgroundResource(R.mipmap.order_intransit_image);
            lineOrderoutstate2.setBackgroundResource(R.color.theme_blue);
            tvOrderoutstate2.setTextColor(getResources().getColor(R.color.text_balck));
        }
        if (orderDetailResult.getData().getOrderOutState() > 2) {
            orderoutstate3.setBackgroundResource(R.mipmap.order_intransit_image);
            lineOrderoutstate3.setBackgroundResource(R.color.theme_blue);
            tvOrderoutstate3.setTextColor(getResources().getColor(R.color.text_balck));
        }
        if (orderDetailResult.getData().getOrderOutState() > 3) {
            orderoutstate4.setBackgroundResource(R.mipmap.order_intransit_image);
            tvOrderoutstate4.setTextColor(getResources().getColor(R.color.text_balck));
        }
        String name = orderDetailResult.getData().getName();
        String tel = orderDetailResult.getData().getTel();
        tvPeople.setText(name);
        tvPeopleTel.setText(tel);
        tvOrderId.setText(orderDetailResult.getData().getId());
        tvType.setText(orderDetailResult.getData().getOrderTypeString());
        tvTime.setText(orderDetailResult.getData().getStartTime());
        tvStartAdress.setText(orderDetailResult.getData().getStartAdress());
        // "#0.00" always prints two decimals and at least one integer digit: 12.5 becomes ¥12.50
        // and 0.456 becomes ¥0.46.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        tvPrice.setText("¥" + decimalFormat.format((orderDetailResult.getData().getPayTotal())));
        // A volume of exactly 0.0 hides the field; any other value gets the m³ unit appended, so
        // 2.5 shows as 2.5m³.
        if (orderDetailResult.getData().getVolume() == 0.0) {
            tvVolume.setVisibility(View.GONE);
        } else {
            tvVolume.setText(orderDetailResult.getData().getVolume() + "m³");
        }
        // initData runs again after every reload, so drop the previous route points
        latLngList.clear();
        // A null or empty goods list hides the expand arrow and leaves latLngList empty, so the
        // left button then shows an error toast instead of navigating.
        if (null != orderDetailResult.getData().getGoodsInfoList() && orderDetailResult.getData().getGoodsInfoList().size() > 0) {
            ivUp.setVisibility(View.VISIBLE);
            // The collapsed summary shows the first goods entry only; the expanded ListView shows
            // all of them.
            tvStartAdresss.setText(orderDetailResult.getData().getGoodsInfoList().get(0).getEndAdress());
            tvPeoples.setText(orderDetailResult.getData().getGoodsInfoList().get(0).getAdressee());
            tvPeopleTels.setText(orderDetailResult.getData().getGoodsInfoList().get(0).getAdresseeTel());

            String str3 = "其他需求:";
            // An upload or receipt value of 1 selects the first label of each pair; any other
            // value, including 0, selects the second. The adapter below applies the same rule per
            // row.
            if (orderDetailResult.getData().getGoodsInfoList().get(0).getUpload() == 1) {
                str3 = str3 + " 不需要装卸";
            } else {
                str3 = str3 + " 需要装卸";
            }

            if (orderDetailResult.getData().getGoodsInfoList().get(0).getReceipt() == 1) {
                str3 = str3 + "  不需要回单";
            } else {
                str3 = str3 + "  需要回单";
            }
            tvDemand.setText(str3);
            mAdapter = new BaseCommonAdapter<OrderDetailResult.DataBean.GoodsInfoListBean>(getActivity(), orderDetailResult.getData().getGoodsInfoList(), R.layout.item_carorderdetail) {
                @Override
                public void convert(ViewHolder holder, OrderDetailResult.DataBean.GoodsInfoListBean goodsInfoListBean, int position) {
                    holder.setText(R.id.tv_start_adress, goodsInfoListBean.getEndAdress());
                    holder.setText(R.id.tv_people, goodsInfoListBean.getAdressee());
                    holder.setText(R.id.tv_people_tel, goodsInfoListBean.getAdresseeTel());
                    String str3 = "其他需求:";
                    if (goodsInfoListBean.getUpload() == 1) {
                        str3 = str3 + " 不需要装卸";
                    } else {
                        str3 = str3 + " 需要装卸";
                    }

                    if (goodsInfoListBean.getReceipt() == 1) {
                        str3 = str3 + "  不需要回单";
                    } else {
                        str3 = str3 + "  需要回单";
                    }
                    holder.setText(R.id.tv_demand, str3);
                }
            };
            lvDetaolAddress.setAdapter(mAdapter);
            ViewUtils.setListViewHeight(lvDetaolAddress);
            LatLng latLng;
            // One LatLng per goods entry, built from its end latitude and longitude, so two
            // entries give two points, which is the minimum the left button accepts.
            for (int i = 0; i < orderDetailResult.getData().getGoodsInfoList().size(); i++) {
                latLng = new LatLng(Double.valueOf(orderDetailResult.getData().getGoodsInfoList().get(i).getEndLat()), Double.valueOf(orderDetailResult.getData().getGoodsInfoList().get(i).getEndLon()));
                latLngList.add(latLng);
            }
        } else {
            ivUp.setVisibility(View.GONE);
        }

        // Buttons by orderState: 3 and 10 show both buttons, with the right one leading to arrived
        // or loadedOrder. 4 shows only the right one, for orderArrived. 6 shows only the right one
        // for evaluation while fbzComment is 0. Every other state hides both. onViewClicked must
        // use the same codes.
        llTop.setVisibility(View.VISIBLE);
        if (orderDetailResult.getData().getOrderState() == 3) {
            btLeft.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText("我已到达");
        } else if (orderDetailResult.getData().getOrderState() == 10) {
            btLeft.setVisibility(View.VISIBLE);
            btRight.setVisibility(View.VISIBLE);
            btRight.setText("我已装货");
        } else if (orderDetailResult.getData().getOrderState() == 4) {
            btRight.setText("货已送达");
            btLeft.setVisibility(View.GONE);
            btRight.setVisibility(View.VISIBLE);
        } else if (orderDetailResult.getData().getOrderState() == 6) {
            if (orderDetailResult.getData().getFbzComment() == 0) {
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.VISIBLE);
                btRight.setText("评价");
            } else {
                btLeft.setVisibility(View.GONE);
                btRight.setVisibility(View.GONE);
            }
        } else {
            btLeft.setVisibility(View.GONE);
            btRight.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the step for orderState 3 with the order id and cyzId. onNext broadcasts
     * car_details_list_refresh through Apollo, and onComplete shows a toast and calls loadData,
     * which draws the buttons for the new state. On error only the loading dialog is hidden and no
     * reload runs.
     */
    private void arrived() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().orderArrived(orderDetailResult.getData().getId(), orderDetailResult.getData().getCyzId()))
                .subscribe(new Observer<CarArrivedResult>() {

                    @Override
                    public void onNext(CarArrivedResult carArrivedResult) {
                        Apollo.emit("car_details_list_refresh");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete does not hide the loading dialog itself; the loadData that
                        // follows hides it when its own result or error arrives.
                        showToast(getString(R.string.operation_is_successful));
                        loadData();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Same flow as arrived, sending the step for orderState 10 through orderLoaded.
     */
    private void loadedOrder() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().orderLoaded(orderDetailResult.getData().getId(), orderDetailResult.getData().getCyzId()))
                .subscribe(new Observer<LoadedResult>() {

                    @Override
                    public void onNext(LoadedResult loadedResult) {
                        Apollo.emit("car_details_list_refresh");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        showToast(getString(R.string.operation_is_successful));
                        loadData();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Same flow as arrived, sending the step for orderState 4 through orderArriveds.
     */
    private void orderArrived() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().orderArriveds(orderDetailResult.getData().getId(), orderDetailResult.getData().getCyzId()))
                .subscribe(new Observer<OrderArrivedResult>() {

                    @Override
                    public void onNext(OrderArrivedResult orderArrivedResult) {
                        Apollo.emit("car_details_list_refresh");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        showToast(getString(R.string.operation_is_successful));
                        loadData();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * 点击事件
     */

    public void onViewClicked(View view) {
        // The binder's listeners send all three clickable views here, and the view id selects the
        // branch.
        switch (view.getId()) {
            case R.id.iv_up:
                // Switches between the first-entry summary and the full list, and swaps the arrow
                // icon to match.
                if (isUp) {
                    isUp = false;
                    llDetailEndaddress.setVisibility(View.VISIBLE);
                    lvDetaolAddress.setVisibility(View.GONE);
                    ivUp.setImageResource(R.mipmap.ico_black_down);
                } else {
                    isUp = true;
                    llDetailEndaddress.setVisibility(View.GONE);
                    lvDetaolAddress.setVisibility(View.VISIBLE);
                    ivUp.setImageResource(R.mipmap.ico_black_up);
                }
                break;
            case R.id.bt_left:
                // Fewer than two points, for example a single drop-off, shows an error toast
                // instead of starting navigation.
                if (latLngList.size() >= 2) {
                    RouteNavigationActivity.startAction(getActivity(), latLngList);
                } else {
                    showToast("送货地点异常，无法导航");
                }
                break;
            case R.id.bt_right:
                // These codes must match initData's button rules. States 3, 10 and 4 ask for
                // confirmation and run their step only on the positive button, while 6 opens
                // ProceedEvaluation directly with fbzId, the order id and "1".
                if (orderDetailResult.getData().getOrderState() == 3) {
                    dialog.setMessage(R.string.car_arrive_message);
                    // A null listener on the negative button just closes the dialog.
                    dialog.setNegativeButton(getString(R.string.cancel), null);
                    dialog.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            arrived();
                        }
                    });
                    dialog.show();
                } else if (orderDetailResult.getData().getOrderState() == 10) {
                    dialog.setMessage(R.string.has_loading_message);
                    dialog.setNegativeButton(getString(R.string.cancel), null);
                    dialog.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            loadedOrder();
                        }
                    });
                    dialog.show();
                } else if (orderDetailResult.getData().getOrderState() == 4) {
                    dialog.setMessage(R.string.goods_delivered_message);
                    dialog.setNegativeButton(getString(R.string.cancel), null);
                    dialog.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            orderArrived();
                        }
                    });
                    dialog.show();
                } else if (orderDetailResult.getData().getOrderState() == 6) {
                    ProceedEvaluation.newInstance(orderDetailResult.getData().getFbzId(), orderDetailResult.getData().getId(),"1").show(getActivity().getSupportFragmentManager(), null);
                }
                break;

        }
    }

    /**
     * This layout must contain every id the view binder looks up, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragement_car_order_detail;
    }
}
