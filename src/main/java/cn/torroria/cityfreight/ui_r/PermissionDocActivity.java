/*
 * Shows a back-navigation toolbar above a web view that loads one fixed remote address, and ties
 * the web view's pause and teardown to the activity lifecycle. ButterKnife.bind in onCreate
 * assigns both view fields, which afterCreate then configures.
 */
package cn.torroria.cityfreight.ui_r;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.util.StringUtil;
import com.scx.base.widget.WebView.NWebView;

public class PermissionDocActivity extends BaseActivity {
    SimpleToolBar toolbar;
    NWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_permission_doc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this,"应用权限说明");
        // Hides the on-screen zoom buttons before any page is loaded.
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(getHostActivity());
        // The address is loaded into the web view only when the string is non-empty.
        if (!StringUtil.isEmpty("https://storage.example/cargo-owner/app-banner/9EE7FCE0-B4AE-44ba-9D78-5F3E114B806C.png")) {
            mWebView.setLoadUrl("https://storage.example/cargo-owner/app-banner/9EE7FCE0-B4AE-44ba-9D78-5F3E114B806C.png");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared after destroy so the onPause null check treats the view as gone and the
            // destroyed web view is not referenced again.
            mWebView = null;
        }
    }
}
