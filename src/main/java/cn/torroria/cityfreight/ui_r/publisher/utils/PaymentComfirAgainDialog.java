/*
 * A payment confirmation dialog with buttons for confirm, cancel, calling customer service,
 * viewing fee details, and paying with Alipay or WeChat. Confirm only calls ComfirClickListener.
 * Details and the two payment choices call the listener and then dismiss. Cancel only dismisses.
 * The constructor builds the views and then sets the window to full width, content height and
 * centre gravity. setPayNumber fills in the amount shown.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;

public class PaymentComfirAgainDialog extends MyDialog {
    Context context;

    TextView comfir;
    ImageView call;
    TextView cancel;
    TextView amount;
    TextView checkDetails;
    LinearLayout alipay;
    LinearLayout wxpay;

    ComfirClickListener listener;


    public PaymentComfirAgainDialog(final Context context, ComfirClickListener listener) {
        super(context);
        this.listener = listener;
        // initView runs before this.context is assigned. The call button reads that field only
        // when clicked, which is after the constructor has finished.
        initView();
        this.context = context;

        // Alpha 1 is applied through setAttributes, and the same params object then gets full
        // width, wrap-content height and centre gravity.
        final Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1f;
        window.setAttributes(mLayoutParams);

        if (mLayoutParams != null) {
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutParams.gravity = Gravity.CENTER;
        }

    }

    private void initView() {
        // Inflation uses mContext, which comes from MyDialog and not from the context field of
        // this class.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_paymentcomfir_again, null);

        comfir = (TextView) view.findViewById(R.id.comfir);
        // The confirm button does not dismiss; the listener decides what happens next. Every
        // handler calls listener without a null check, so a listener must be supplied.
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.comfirClicked();
            }
        });
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        call = (ImageView) view.findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Casts the context field, so this dialog must be created with an Activity.
                CallServiceMaterialDialogUtil.show((Activity) context);
            }
        });

        amount = (TextView) view.findViewById(R.id.amount);

        checkDetails = (TextView) view.findViewById(R.id.check_details);
        // The HTML u tag underlines the link text.
        checkDetails.setText(Html.fromHtml("<u>查看支付费用明细</u>"));
        checkDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.checkDetails();
                dismiss();
            }
        });
        alipay = (LinearLayout) view.findViewById(R.id.alipay);
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.alipay();
                dismiss();
            }
        });

        wxpay = (LinearLayout) view.findViewById(R.id.wxpay);
        wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.wxpay();
                dismiss();
            }
        });

        setContentView(view);
    }


    public interface ComfirClickListener {
        void comfirClicked();

        void checkDetails();

        void alipay();

        void wxpay();
    }

    /**
     * Prefixes the yuan sign and a space to payNumber; amount exists once the constructor has run.
     */
    public void setPayNumber(String payNumber) {
        amount.setText("¥ " + payNumber);
    }
}
