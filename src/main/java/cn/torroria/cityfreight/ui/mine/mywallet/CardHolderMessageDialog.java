/*
 * Shows a full-screen notice about the bank card holder, with its text and extra controls set by a
 * mode string passed to newInstance. initDate reads that mode and uses the view fields filled in
 * by the companion binding class. In the GET mode a change-name action and its separator are
 * shown, and tapping the action opens the purse cancellation dialog. In the NOT mode both are
 * hidden. Tapping the button, the action or the backdrop closes the dialog.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

public class CardHolderMessageDialog extends BaseFullScreenDialogFragment {
    /**
     * These are the mode values for newInstance; initDate compares the stored argument against
     * each of them.
     */
    public final static String CARD_HOLDER_MESSAGE_GET = "card_holder_message_get";// 提示修改实名认证页面
    public final static String CARD_HOLDER_MESSAGE_NOT = "card_holder_message_not";//提示用实名码认证页面
    TextView tvKonw;
    View views;
    TextView tvChangeName;
    TextView tvMessage;
    RelativeLayout rlBackgroud;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cardholder_information_get;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initDate();
    }

    /**
     * The mode is stored under the key "isGetCard", and initDate reads that same key, so the two
     * must stay in step.
     */
    public static CardHolderMessageDialog newInstance(String isGetCard) {
        final Bundle args = new Bundle();
        args.putString("isGetCard", isGetCard);
        final CardHolderMessageDialog fragment = new CardHolderMessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_konw:
                dismiss();
                break;
            case R.id.tv_change_name:// 修改实名认证
                // The cancellation dialog is shown before dismiss, while this dialog's fragment
                // manager is still available.
                new CancellationPurseDialogFragment().show(getFragmentManager(), null);
                dismiss();
                break;
            case R.id.rl_backgroud:
                dismiss();
                break;
        }
    }

    private void initDate() {
        // An alpha of 200 out of 255 leaves the backdrop about 78% opaque.
        rlBackgroud.getBackground().setAlpha(200);
        String type = getArguments().getString("isGetCard");
        // If the argument matches neither mode, the text and visibility from the layout stay
        // unchanged.
        if (CARD_HOLDER_MESSAGE_GET.equals(type)) {
            tvMessage.setText("为了您的资金安全，只能绑定当前持卡人的银行卡，如需绑定其他人的银行卡，请更换实名信息");
            tvChangeName.setVisibility(View.VISIBLE);
            views.setVisibility(View.VISIBLE);
        }
        if (CARD_HOLDER_MESSAGE_NOT.equals(type)) {
            tvMessage.setText("为了您的资金安全，在绑定银行卡时，持卡人信息最好与认证时身份信息一致");
            tvChangeName.setVisibility(View.GONE);
            views.setVisibility(View.GONE);
        }
    }
}
