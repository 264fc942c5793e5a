/*
 * Shows a full-screen dialog where the user reports an order's remaining vehicle capacity, either
 * by picking one server-supplied option in a three-column grid or by typing an amount. newInstance
 * puts the order id in the arguments bundle. afterCreate then sets up the grid, loads the options
 * with getResidualCapacity and attaches the text watcher. Grid taps and the watcher keep the two
 * inputs apart: picking an option clears the text, and typing unchecks every option. The sure
 * button sends one LoadingCompletedBody through saveCapacity. On a "0" state the dialog closes and
 * emits "refresh_order_details".
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.CapacityBody;
import cn.torroria.cityfreight.bean.body.LoadingCompletedBody;
import cn.torroria.cityfreight.bean.response.GetLoadingCompletedResult;
import cn.torroria.cityfreight.bean.response.PickUpGoodsPayloadResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.order.addpter.PickUpGoodsAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.torroria.common.utils.filter.MoneyDecimalFilter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PickUpGoodsDialog extends BaseFullScreenDialogFragment {
    RecyclerView mRecyclerView;
    EditText mEditMsg;
    /**
     * 可提货物bean
     */
    PickUpGoodsPayloadResult pickUpGoodsPayload;
    /**
     * 可提取货物项目
     */
    List<CapacityBody> capacityBeanList = new ArrayList<>();
    TextView pickUpGoodsDialogCancel;
    TextView pickUpGoodsDialogSure;
    /**
     * Built in the instance initializer over capacityBeanList, so the grid, the click handler's
     * adapter.getData() and SubmitData all read the same check flags; the list is only ever filled
     * in place.
     */
    PickUpGoodsAdapter adapter;
    //订单id
    String orderId;

    {
        adapter = new PickUpGoodsAdapter(capacityBeanList);
    }

    /**
     * The dialog must be created through this factory, because initData reads the order id back
     * from the "orderId" argument.
     */
    public static PickUpGoodsDialog newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        PickUpGoodsDialog fragment = new PickUpGoodsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pick_up_goods_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Loading is asynchronous, so the list is filled later in onNext; the click handler and
        // watcher set up here act on whatever the list holds when they fire.
        initRecyclerView();
        initData();
        initListening();
        //限制输入框的金额格式
        mEditMsg.setFilters(new InputFilter[]{new MoneyDecimalFilter()});
    }

    private void initListening() {
        mEditMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text deselects every option, so a typed value and a picked option
                // are never both active; clearing the text, including the setText("") from a grid
                // tap, leaves the selection alone.
                if (!TextUtils.isEmpty(mEditMsg.getText())) {
                    for (int i = 0; i < capacityBeanList.size(); i++) {
                        capacityBeanList.get(i).setCheck(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void initRecyclerView() {
        //表格布局,三列
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Reacts only to taps on the item's parent layout and makes the grid a single-choice
        // toggle.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CapacityBody> list = adapter.getData();
                if (view.getId() == R.id.item_pick_up_goods_parentll) {
                    // Unchecks every other option first so at most one stays checked, which
                    // SubmitData relies on when it takes the checked index.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setCheck(false);
                        }
                    }
                    // Drops any typed capacity so the picked option is what gets submitted; the
                    // watcher sees empty text and so does not undo the selection.
                    mEditMsg.setText("");
                    // Toggles the tapped item: with A checked, tapping A leaves nothing checked,
                    // while tapping B clears A and checks B.
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                    } else {
                        list.get(position).setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initData() {
        // The loader is hidden in onComplete or onError; a non-"0" state in onNext only adds a
        // toast.
        showLoadingDialog();
        // Kept in a field because SubmitData also sends this id.
        orderId = getArguments().getString("orderId");
        Observer<PickUpGoodsPayloadResult> itemObserver = new Observer<PickUpGoodsPayloadResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PickUpGoodsPayloadResult result) {
                // Only a "0" state counts as success: the raw result is kept in pickUpGoodsPayload
                // and each DataBean is copied into a CapacityBody with its check flag cleared.
                if ("0".equals(result.getState())) {
                    pickUpGoodsPayload = result;
                    List<PickUpGoodsPayloadResult.DataBean> dataBeanList = result.getData();
                    if (dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            PickUpGoodsPayloadResult.DataBean bean = dataBeanList.get(i);
                            CapacityBody capacityBody = new CapacityBody();
                            capacityBody.setId(bean.getId());
                            capacityBody.setDescription(bean.getDescription());
                            capacityBody.setUnit(bean.getUnit());
                            capacityBody.setLoadingCapacity(bean.getLoadingCapacity());
                            capacityBody.setCheck(false);
                            capacityBeanList.add(capacityBody);
                        }
                    }
                    // The adapter is attached only after a successful load, so the grid stays
                    // empty until then.
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast("请检查您的网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                showToast("请检查您的网络");
                // A failed request closes the dialog instead of leaving an empty grid.
                dismiss();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        };
        // Requests the capacity options for orderId; the reply is handled by itemObserver above.
        bind(getDataLayer().getUserDataSource().getResidualCapacity(orderId)).subscribe(itemObserver);
    }

    //提交数据
    private void SubmitData() {
        // isEmpty becomes true once any option is checked, and posttion records that option's
        // index.
        boolean isEmpty = false;
        int posttion = 0;
        for (int i = 0; i < capacityBeanList.size(); i++) {
            if (capacityBeanList.get(i).isCheck()) {
                isEmpty = true;
                posttion = i;
            }
        }
        String edtitext = mEditMsg.getText().toString().trim();
        // Nothing picked and nothing typed: only a toast is shown and no request is made.
        if (!isEmpty && TextUtils.isEmpty(edtitext)) {
            showToast("请选择或填写车辆剩余容量");
        } else {
            LoadingCompletedBody loadingCompletedBody = new LoadingCompletedBody();
            loadingCompletedBody.setOrderId(orderId);
            // Typed text wins. It is sent with id -1, a fixed description and no unit. Otherwise
            // the text is empty, so isEmpty was true and posttion points at the checked option.
            if (!TextUtils.isEmpty(edtitext)) {
                loadingCompletedBody.setId(-1);
                loadingCompletedBody.setDescription("用户输入内容");
                loadingCompletedBody.setLoadingCapacity(edtitext);
            } else {
                loadingCompletedBody.setId(capacityBeanList.get(posttion).getId());
                loadingCompletedBody.setDescription(capacityBeanList.get(posttion).getDescription());
                loadingCompletedBody.setLoadingCapacity(capacityBeanList.get(posttion).getLoadingCapacity());
                loadingCompletedBody.setUnit(capacityBeanList.get(posttion).getUnit());
            }
            Observer<GetLoadingCompletedResult> itemObserver = new Observer<GetLoadingCompletedResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GetLoadingCompletedResult result) {
                    // Only a "0" state closes the dialog and emits "refresh_order_details"; any
                    // other state just hides the loader and leaves the dialog open for another
                    // try.
                    hideLoadingDialog();
                    if ("0".equals(result.getState())) {
                        dismiss();
                        Apollo.emit("refresh_order_details");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    showToast("请检查您的网络");
                    dismiss();
                }

                @Override
                public void onComplete() {
                }
            };
            // Shown before subscribing and hidden again in onNext or onError.
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().saveCapacity(loadingCompletedBody)).subscribe(itemObserver);
        }
    }

    public void onViewClicked(View view) {
        // Cancel only closes the dialog; sure validates the input and submits it through
        // SubmitData.
        switch (view.getId()) {
            case R.id.pick_up_goods_dialog_cancel:
                dismiss();
                break;
            case R.id.pick_up_goods_dialog_sure:
                SubmitData();
                break;
        }
    }
}
