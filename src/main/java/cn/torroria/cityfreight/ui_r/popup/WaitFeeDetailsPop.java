/*
 * Shows a popup that breaks down waiting charges by address, with a summary line and a list, plus
 * a button that closes the popup and then notifies the caller. The constructor attaches both
 * button handlers and finds the summary and list views. setWaitFeeDetailsResult must be called
 * afterwards to fill them in, and it closes the popup instead when the result is unusable.
 */
package cn.torroria.cityfreight.ui_r.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WaitFeeDetailsResult;
import cn.torroria.cityfreight.ui.view.MListView;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import com.chad.library.adapter.base.BaseViewHolder;

import razerdp.basepopup.BasePopupWindow;

public class WaitFeeDetailsPop extends BasePopupWindow {
    private final Context context;
    private WaitFeeDetailsResult waitFeeDetailsResult;
    private OnFeeClickListener onFeeClickListener;
    TextView total;
    MListView list;
    CommonAdapter<WaitFeeDetailsResult.DataDTO.ListDTO, BaseViewHolder> adapter;


    public WaitFeeDetailsPop(Context context, OnFeeClickListener onFeeClickListener) {
        super(context);
        this.context = context;
        this.onFeeClickListener = onFeeClickListener;

        bindEvent();
    }

    private void bindEvent() {
        // Closes first, then calls the listener passed to the constructor directly, so that
        // listener must be non-null.
        findViewById(R.id.tv_fee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View que) {
                dismiss();
                onFeeClickListener.onFeeClicked();
            }
        });
        findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View que) {
                dismiss();
            }
        });
        total = findViewById(R.id.tv_total_des);
        list = findViewById(R.id.list);
        list.setDivider(context.getResources().getDrawable(R.drawable.shape_white_divier_dp10));
    }


    public void setWaitFeeDetailsResult(WaitFeeDetailsResult waitFeeDetailsResult) {
        this.waitFeeDetailsResult = waitFeeDetailsResult;
        // Content is filled only when the result is non-null, its state is 0 and it has data; any
        // other result just dismisses the popup.
        if (waitFeeDetailsResult != null && waitFeeDetailsResult.getState() == 0 && waitFeeDetailsResult.getData() != null) {
            // For waitTime 25, overTime 5 and totalPrice 10, the first line carries 25 and 5
            // minutes and the second line carries the fee of 10.
            String s = "总计等候时长" + waitFeeDetailsResult.getData().getWaitTime() + "分钟（" + "超出" + waitFeeDetailsResult.getData().getOverTime() + "分钟）\n等候费" + waitFeeDetailsResult.getData().getTotalPrice() + "元";
            total.setText(s);
            // A new adapter is built on each call, so the list shows rows from the latest result
            // only.
            adapter = new CommonAdapter<WaitFeeDetailsResult.DataDTO.ListDTO, BaseViewHolder>(context, waitFeeDetailsResult.getData().getList(), R.layout.item_wait_fee_details) {
                @Override
                public void convert(ViewHolder holder, WaitFeeDetailsResult.DataDTO.ListDTO listDTO, int position) {
                    final View view = holder.getView(R.id.type_circle);
                    final TextView add = holder.getView(R.id.add);
                    final TextView timestr = holder.getView(R.id.timestr);
                    final TextView time = holder.getView(R.id.time);

                    // The first row gets a distinct marker drawable, and every later row shares
                    // the other one.
                    if (position == 0) {
                        view.setBackgroundResource(R.drawable.shape_ovey_order_address_item_balck);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_ovel_mainsolid);
                    }

                    if (!TextUtils.isEmpty(listDTO.getAddress())) {
                        add.setText(listDTO.getAddress());
                    }

                    // A zero wait shows only the fixed no-timing message and leaves the minutes
                    // view unset. A nonzero wait with a missing start or end time sets neither
                    // text. With start 10:00, end 10:15 and wait 15, timestr shows the range
                    // followed by a label, and time shows 15 with the minute unit.
                    if(listDTO.getWaitTime() == 0){
                        timestr.setText("此地址未进行等候计时");
                    }else if (!TextUtils.isEmpty(listDTO.getStartTime()) && !TextUtils.isEmpty(listDTO.getEndTime())) {
                        timestr.setText(listDTO.getStartTime() + "-" + listDTO.getEndTime()+" 等候约 ");
                        time.setText(listDTO.getWaitTime() + "分钟");
                    }
                }
            };
            list.setAdapter(adapter);
            adapter.setmDatas(waitFeeDetailsResult.getData().getList());
        } else {
            dismiss();
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wait_fee_details);
    }

    public interface OnFeeClickListener {
        void onFeeClicked();
    }

}
