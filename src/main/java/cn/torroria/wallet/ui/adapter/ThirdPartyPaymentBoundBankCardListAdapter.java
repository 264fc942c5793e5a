/*
 * Binds each bound bank card into a selectable row showing a check icon and the bank name with the
 * account's last four characters. An item whose account number is the literal "newBankCard" is a
 * "use a new card" entry: its check icon is hidden and its label is forced to black. Row views are
 * recycled, so the label's original colors are saved in the view's tag the first time it shows
 * that entry and restored when it later shows a real card. Taps on ll_item go to the host's
 * child-click listener.
 */
package cn.torroria.wallet.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ThirdPartyPaymentBoundBankCardListAdapter extends BaseQuickAdapter<BindBankCardModel.CpcnBankMessageBean, BaseViewHolder> {
    public ThirdPartyPaymentBoundBankCardListAdapter(ArrayList<BindBankCardModel.CpcnBankMessageBean> data) {
        super(R.layout.w_item_third_party_payment_bound_bank_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardModel.CpcnBankMessageBean item) {
        // Registers the row container as a child-click target, so the host's item-child-click
        // listener receives row taps.
        helper.addOnClickListener(R.id.ll_item);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (item.isCheck()) {
            ivSelect.setBackgroundResource(R.drawable.ic_bank_card_check);
        } else {
            ivSelect.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        if ("newBankCard".equals(item.getAccountNumber())) {
            helper.setText(R.id.tv_bank_name, "使用新的银行卡");
            TextView tv = helper.getView(R.id.tv_bank_name);
            ivSelect.setVisibility(View.INVISIBLE);
            // The default colors are saved only once, so a later bind can't overwrite them with
            // the black set below.
            if (tv.getTag() == null) {
                tv.setTag(tv.getTextColors());
            }
            tv.setTextColor(Color.parseColor("#000000"));
        } else {
            ivSelect.setVisibility(View.VISIBLE);
            TextView tvName = helper.getView(R.id.tv_bank_name);
            // Restores the saved colors if this recycled view once showed the new-card entry;
            // without a tag the color was never changed.
            if (tvName.getTag() instanceof ColorStateList) {
                tvName.setTextColor((ColorStateList) tvName.getTag());
            }
            String accountNumber1 = item.getAccountNumber();
            if (!TextUtils.isEmpty(accountNumber1)) {
                // For example, account "6222001234567890" shows as bank name + "(7890)"; a number
                // of four characters or fewer is shown whole.
                if (accountNumber1.length() > 4) {
                    String lastCard = accountNumber1.substring(accountNumber1.length() - 4);
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + lastCard + ")");
                } else {
                    helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + accountNumber1 + ")");
                }

            } else {
                helper.setText(R.id.tv_bank_name, item.getBankName());
            }
        }
    }
}
