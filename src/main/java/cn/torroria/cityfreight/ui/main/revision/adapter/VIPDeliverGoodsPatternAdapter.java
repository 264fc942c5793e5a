/*
 * Renders VIP delivery mode options as rows, each with two labels, a checkbox and a number field,
 * and copies edits in the number field back into that row's data item. Rows are recycled, so
 * convert removes the previous watcher before it sets the new text. The current watcher is kept in
 * the EditText's tag under the et_number id, which lets the next bind find and detach it.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.util.MoneyEditTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class VIPDeliverGoodsPatternAdapter extends BaseQuickAdapter<VipDeliveryModeResult.DataBean, BaseViewHolder> {

    public VIPDeliverGoodsPatternAdapter(ArrayList<VipDeliveryModeResult.DataBean> orderFromCars) {
        super(R.layout.item_vip_delivery_mode, orderFromCars);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDeliveryModeResult.DataBean item) {
        helper.setText(R.id.tv_option_name, item.getUnitName());
        helper.setText(R.id.tv_option_unit, item.getName());
        // Checkbox taps go to the adapter's child-click listener; the checked state comes from the
        // item and is not toggled here.
        helper.addOnClickListener(R.id.cb_option);
        helper.setChecked(R.id.cb_option, item.getIsUse());

        EditText editText = helper.getView(R.id.et_number);
        // The old watcher must be removed before setText, or setting this item's number would fire
        // it and write the value into the previously bound item.
        Object oldWatcher = editText.getTag(R.id.et_number);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(item.getNumber());
        MoneyEditTextUtils.confineMoneyEditText(editText, 10);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("99999999999999999", s + "");
                // While the item's refresh flag is true, text changes are not stored into the
                // item.
                if (!item.isRefresh()) {
                    item.setNumber(s + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editText.addTextChangedListener(watcher);
        // Keyed by the et_number id, so the next convert on this recycled view can find and remove
        // this watcher.
        editText.setTag(R.id.et_number, watcher);
    }
}
