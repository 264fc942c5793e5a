/*
 * Edits the cargo owner's real name. The stored profile prefills the field, and save checks the
 * trimmed input, then sends a DTO carrying only realName. Success is judged by the request
 * completing, not by its value, and only then does the screen close.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.postbean.FbzPerInfoDTO;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.torroria.common.model.tcps.PublisherInfo;

import io.reactivex.disposables.Disposable;

/**
 * 实名信息 of the cargo owner's profile: the real name already set is filled in, and saving sends
 * the new one as a partial profile update (saveFbzForPer, realName) and closes the screen once it
 * is stored; the profile screen then shows "已设置".
 */
public class UserInformationRealNameActivity extends BaseActivity {

    private EditText etRealName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinformation_real_name;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        etRealName = findViewById(R.id.et_real_name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        PublisherInfo info = AuthUtil.getPublisherInfo();
        if (info != null && !TextUtils.isEmpty(info.getRealName())) {
            etRealName.setText(info.getRealName());
            // Puts the cursor after the prefilled name, so typing continues it.
            etRealName.setSelection(etRealName.getText().length());
        }
    }

    private void save() {
        // Trimming makes a name made only of spaces count as empty.
        String realName = etRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入真实姓名");
            return;
        }
        FbzPerInfoDTO perInfo = new FbzPerInfoDTO();
        // Only realName is set; the DTO's other fields keep their defaults.
        perInfo.realName = realName;
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().saveFbzPerInfo(perInfo)).subscribe(new BaseObserver<Object>() {
            @Override
            public void doSubscribe(Disposable d) {
            }

            // The response body is not inspected; doComplete decides success.
            @Override
            public void doNext(Object o) {
            }

            @Override
            public void doError(Throwable e) {
                // The screen stays open with the typed name, so the user can try again.
                hideLoadingDialog();
                showToast("保存失败，请检查您的网络");
            }

            @Override
            public void doComplete() {
                // Runs only for a stream that completed without error; this screen does not write
                // the new name into the stored profile.
                hideLoadingDialog();
                showToast("保存成功");
                finish();
            }
        });
    }
}
