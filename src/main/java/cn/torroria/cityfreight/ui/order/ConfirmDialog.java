/*
 * Full-screen dialog that confirms a driver's answer to a cancellation request. The
 * OrderAgreedInfo comes in through the arguments bundle. When getArgee() is 1, the dialog shows
 * the agree text and a retry checkbox. For any other value it shows the disagree text and hides
 * the checkbox. The consent button sends oid, fbzId, argee and retry to getConsentCancel. Every
 * other click dismisses the dialog. The view fields and click wiring are filled in by
 * ConfirmDialog_ViewBinding.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.OrderAgreedInfo;
import cn.torroria.cityfreight.bean.response.GetConsentCancelResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConfirmDialog extends BaseFullScreenDialogFragment {
    /**
     * Left package-visible because the binding class assigns these fields directly.
     */
    TextView tvMessageContent;
    Button btConsent;
    Button btCancel;
    CheckBox cbRetry;
    private OrderAgreedInfo orderAgreedInfo;

    public static ConfirmDialog newInstance(OrderAgreedInfo orderAgreedInfo) {
        Bundle args = new Bundle();
        // The key must match the one read in afterCreate. Because the object travels in the
        // arguments bundle, it survives fragment recreation.
        args.putParcelable("orderAgreedInfo", orderAgreedInfo);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // There is no null check, so the dialog must be created through newInstance().
        orderAgreedInfo = getArguments().getParcelable("orderAgreedInfo");
        if (orderAgreedInfo.getArgee() == 1) {
            tvMessageContent.setText("执行此操作代表您同意取消订单,是否继续?");
            cbRetry.setVisibility(View.VISIBLE);
        } else {
            tvMessageContent.setText("执行此操作代表您不同意取消订单,车主可能会申请客服介入,是否继续?");
            cbRetry.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_dialog;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_consent:
                submit();
                break;
            case R.id.bt_cancel:
            // The cancel button and any unrecognised id both just close the dialog.
            default:
                dismissAllowingStateLoss();
                break;
        }
    }

    private void submit() {
        // Retry is read from the checkbox only when agreeing, which is the only case where the
        // checkbox is visible. Otherwise retry is forced to 0.
        if (orderAgreedInfo.getArgee() == 1) {
            if (cbRetry.isChecked()) {
                orderAgreedInfo.setRetry(1);
            } else {
                orderAgreedInfo.setRetry(0);
            }
        } else {
            orderAgreedInfo.setRetry(0);
        }
        bind(getDataLayer().getUserDataSource().getConsentCancel(orderAgreedInfo.getOid(), orderAgreedInfo.getFbzId(), orderAgreedInfo.getArgee(), orderAgreedInfo.getRetry())).subscribe(new Observer<GetConsentCancelResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetConsentCancelResult value) {
                // Tells subscribers of "goods_allorder_cancel" to react, then closes. On error the
                // dialog stays open and a short message is shown.
                Apollo.emit("goods_allorder_cancel");
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {
                showToast("提交失败,请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
