/*
 * Full-screen dialog that takes a phone number and submits it as an add-collected-driver request.
 * Taps on the blank area, cancel and confirm all reach onViewClicked: the first two dismiss, and
 * confirm calls addDriver. addDriver rejects empty input, shows a loading dialog and posts the
 * number. The server's message is toasted on every response, and only state "0" emits
 * "add_collect_driver" and closes the dialog.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.AddCollectDriverBody;
import cn.torroria.cityfreight.bean.response.AddCollectDriverResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddCollectDriverDialogFragment extends BaseFullScreenDialogFragment {

    LinearLayout llVacancy;
    Button btCancel;
    EditText etTel;
    Button btConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_add_collect_driver;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The blank area and the cancel button fall through to the same dismiss.
            case R.id.ll_vacancy:
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                addDriver();
                break;
        }
    }

    private void addDriver() {
        // The number is not trimmed, so input made only of spaces passes the empty check and is
        // sent.
        String tel = etTel.getText().toString();

        if (TextUtils.isEmpty(tel)) {
            showToast("请输入电话号码");
            return;
        }

        showLoadingDialog();
        AddCollectDriverBody body = new AddCollectDriverBody();
        body.setCyzTel(tel);
        bind(getDataLayer().getUserDataSource()
                .addCollectDriver(body)
        ).subscribe(new Observer<AddCollectDriverResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddCollectDriverResult addCollectDriverResult) {
                // The message is toasted whatever the state; any state other than "0" keeps the
                // dialog open so the number can be corrected.
                String state = addCollectDriverResult.getState();
                showToast(addCollectDriverResult.getMessage());

                if ("0".equals(state)) {
                    Apollo.emit("add_collect_driver");
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is hidden here and in onComplete, because onNext leaves it
                // shown.
                hideLoadingDialog();
                showToast("请检查您的网络");
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });

    }
}
