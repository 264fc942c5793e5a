/*
 * Edits the cargo owner's name, split into a view and a presenter. The activity checks the input
 * and disables the save button, and the nested EditNamePresenter sends the change and answers with
 * showSuccess or showFail. Success closes the screen, while failure enables the button again so
 * the user can retry. The current name is prefilled from the profile stored by AuthUtil.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.ModifyCarrierInfoResult;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPActivity;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseView;
import cn.torroria.cityfreight.ui_r.mvp.base.IBasePresenter;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.torroria.common.model.tcps.PublisherInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改姓名 of the cargo owner's profile: the current name is filled in, and saving sends the new
 * one (user/modifyBaseInfo/fbz) and closes the screen on success; the profile screen reloads the
 * profile when it shows again.
 */
public class UserinfomationEditNameMVPActivity extends BaseMVPActivity<UserinfomationEditNameMVPActivity.EditNamePresenter>
        implements BaseView {

    private EditText etName;
    private View tvSave;

    @Override
    protected EditNamePresenter setPresenter() {
        return new EditNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfomation_edit_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etName = findViewById(R.id.et_name);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of spaces count as empty; in that case the button stays
                // enabled because nothing was sent.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                // Disabled before the request so repeated taps cannot send the name twice; only
                // showFail enables it again.
                tvSave.setEnabled(false);
                mPresenter.saveName(name);
            }
        });
    }

    @Override
    protected void initData() {
        PublisherInfo info = AuthUtil.getPublisherInfo();
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            etName.setText(info.getName());
            // Puts the cursor at the end of the prefilled name.
            etName.setSelection(etName.getText().length());
        }
    }

    @Override
    public void showSuccess(String data) {
        // The base showSuccess receives the server's message first, then the screen closes.
        super.showSuccess(data);
        finish();
    }

    @Override
    public void showFail(String message) {
        super.showFail(message);
        // Enabling the button here is what allows a retry after any failure, including the
        // not-logged-in case.
        if (tvSave != null) {
            tvSave.setEnabled(true);
        }
    }

    /**
     * Saves the name for the logged-in cargo owner and reports to the view: showSuccess with the
     * server's message, or showFail.
     */
    static class EditNamePresenter extends IBasePresenter<BaseView> {

        void saveName(String name) {
            // Without a login no request is sent, but showFail still enables the save button
            // again.
            if (!AuthUtil.check()) {
                getView().showFail("请先登录");
                return;
            }
            // Only the name is passed, with null for the two trailing arguments. The request runs
            // on an IO thread and its results come back on the main thread, where the view
            // callbacks touch widgets.
            ApplicationComponent.Instance.get().getDataLayer().getUserDataSource()
                    .modifyPublisherBaseInfo(AuthUtil.get().getId(), name, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ModifyCarrierInfoResult>() {
                        @Override
                        public void doSubscribe(Disposable d) {
                        }

                        @Override
                        public void doNext(ModifyCarrierInfoResult result) {
                            // state is compared as the string "0", so any other value, including
                            // null, is a failure. An empty server message falls back to fixed
                            // text; for example, state "1" with no message shows 修改失败.
                            if ("0".equals(result.getState())) {
                                getView().showSuccess(TextUtils.isEmpty(result.getMessage()) ? "修改成功" : result.getMessage());
                            } else {
                                getView().showFail(TextUtils.isEmpty(result.getMessage()) ? "修改失败" : result.getMessage());
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            // A transport error gives a fixed network message, whatever the cause.
                            getView().showFail("修改失败，请检查您的网络");
                        }

                        // Nothing happens on completion, because doNext has already reported the
                        // result.
                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }
}
