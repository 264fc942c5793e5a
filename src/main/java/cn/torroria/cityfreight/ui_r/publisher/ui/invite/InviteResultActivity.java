/*
 * Shows the publisher's invite results in a WebView. afterCreate builds a link from the invite
 * code, choosing the host by VersionUtil.isDev, and initWebView configures the view and loads that
 * link. mWebview is filled by InviteResultActivity_ViewBinding, so it has to be bound before
 * initWebView runs.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.VersionUtil;

import static cn.torroria.cityfreight.ui_r.MallMainActivity.onThisMachine;

public class InviteResultActivity extends BaseActivity {
    /**
     * Package-private so InviteResultActivity_ViewBinding can assign it; unbind sets it back to
     * null.
     */
    WebView mWebview;
    private String mUrl;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (VersionUtil.isDev()) {
            // appType=2 and the invite code go to the page as query parameters; only the host
            // differs between dev and production.
            mUrl = onThisMachine("http://203.0.113.10:8081/app-api/page/ewmlist.html?appType=2&inviteCode=" + AuthUtil.getPublisherInfo().getInviteCode());
        } else {
            mUrl = onThisMachine("https://www.freight-invite.example/app-api/page/ewmlist.html?appType=2&inviteCode=" + AuthUtil.getPublisherInfo().getInviteCode());
        }
        initWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initWebView() {
        getResources();
        //设置WebView属性，能够执行JavaScript脚本
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.requestFocusFromTouch();
        WebSettings setting = mWebview.getSettings();
        setting.setSupportZoom(false);
        setting.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        mWebview.getSettings().setBuiltInZoomControls(true);
        // 去除缩放按钮
        mWebview.getSettings().setDisplayZoomControls(false);
        //加载路劲
        mWebview.loadUrl(mUrl);
    }
}
