/*
 * Shows either a web page or an HTML string in an NWebView under a QMUI top bar, using the title,
 * URL, content and fixed-title values injected from the route. initView closes the screen when
 * there is nothing to show; otherwise it sets the title and calls initWebView, which wires the
 * page callbacks and starts loading. The back button and key events go through the web history
 * first. A separate close button, shown after a finished page leaves back history, finishes the
 * screen at once.
 */
package com.torroria.common.ui.broswer;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.MVPActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.WebView.NWebView;
import com.scx.base.widget.WebView.SimpleNWebViewClientListener;
import com.scx.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.R;
import com.torroria.common.R2;
import com.torroria.common.router.PathConstants;

import butterknife.BindView;

public class SimpleWebViewActivity extends MVPActivity implements PathConstants {

    /**
     * Route extras bound by ARouter under the names given; FIXED_TITLE stops page titles from
     * replacing the toolbar title.
     */
    @Autowired(name = "TITLE")
    String mTitle;

    @Autowired(name = "URL")
    String mUrl;

    @Autowired(name = "CONTENT")
    String mContent;
    @Autowired(name = "FIXED_TITLE")
    boolean mFixedTitle;




    @BindView(R2.id.tb)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.web_view)
    NWebView mWebView;
    @BindView(R2.id.web_view_progress_bar)
    ProgressBar mProBar;



    /**
     * Holds the last mail, map or phone link handed to another app; it is cleared in onDestroy.
     */
    private Uri telUri;
    private ImageView ivClose;
    private View closeParentView;

    @Override
    protected int setLayoutResId() {
        return R.layout.common_activity_simple_web_view;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back steps through web history first, so a page reached by a link
                        // returns to the previous page instead of closing the screen.
                        if (mWebView != null && mWebView.canGoBack()){
                            mWebView.goBack();
                        }else{
                            finish();
                        }
                    }
                });



        // attachToRoot is false because the top bar adds the view itself through addLeftView
        // below, under its own id.
        closeParentView = LayoutInflater.from(this).inflate(R.layout.common_child_simple_web_view_close_layout, toolbar,false);
        ivClose = (ImageView) closeParentView.findViewById(R.id.topbar_close_iv);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleWebViewActivity.this.finish();
            }
        });
        toolbar.addLeftView(closeParentView, R.id.topbar_web_close_parent_id);
    }

    @Override
    protected void initView() {
        // With neither a URL nor content there is nothing to load, so the screen closes, and the
        // return keeps initWebView from running.
        if (StringUtil.isEmpty(mUrl) && StringUtil.isEmpty(mContent)){
            finish();
            return;
        }

        // An empty title leaves the toolbar as it is; a later page title can still replace it
        // unless FIXED_TITLE is true.
        if(!StringUtil.isEmpty(mTitle)){
            toolbar.setTitle(mTitle);
        }

        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume are passed on to the web view along with the activity's; the null check
        // covers calls after onDestroy cleared it.
        if (mWebView != null){
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null){
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy and then nulled, so later key events, back
        // clicks or page-finished calls hit their null checks instead of a destroyed view.
        if (mWebView != null){
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        mContent= null;
        mUrl=null;
        telUri=null;
        ivClose=null;
        closeParentView= null;
    }

    private void initWebView() {
        mWebView.setWebViewClientListener(new SimpleNWebViewClientListener(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button is rechecked after every finished page, because the back
                // history reflects the new page only then.
                addWebViewGoBackListener();
            }



            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 显示进度条

                super.onProgressChanged(view, newProgress);
                // If the bound field is null, the bar is looked up again; the update is skipped if
                // it still cannot be found.
                if (mProBar == null) {
                    mProBar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
                }
                if (mProBar == null) {
                    return;
                }
                // Example: progress 40 makes a hidden bar visible and sets it to 40; progress 100
                // hides it with GONE until the next load reports less than 100.
                if (newProgress == 100) {
                    mProBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mProBar.getVisibility() || View.GONE == mProBar.getVisibility()) {
                        mProBar.setVisibility(View.VISIBLE);
                    }
                    mProBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // mailto, geo and tel links open in other apps: tel uses ACTION_DIAL, which fills
                // the dialer without calling, and the other two use ACTION_VIEW. Returning true
                // stops the web view from loading them itself.
                if (url.startsWith("mailto:") ||
                        url.startsWith("geo:") || url.startsWith("tel:")) {
                    telUri = Uri.parse(url);
                    startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, telUri));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedTitle(WebView view, String titleStr) {
                super.onReceivedTitle(view, titleStr);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Handled here, so the alert must be answered or the page waits for it.
                result.confirm();
                return true;
            }
        });


        mWebView.setWebViewListener(new SimpleWebViewListener(){
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                // When FIXED_TITLE is false, each page title replaces the one set from TITLE in
                // initView.
                if (!mFixedTitle){
                    toolbar.setTitle(title);
                }
            }
        });

        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(getHostActivity());

        // If both are given, the URL wins; content is loaded only when the URL is empty.
        if (!StringUtil.isEmpty(mUrl)){
            mWebView.setLoadUrl(mUrl);
        }else if (!StringUtil.isEmpty(mContent)){
            mWebView.loadData(mContent);
        }
    }

    private void addWebViewGoBackListener() {

        boolean isVisible = false;
        if (mWebView != null){
            isVisible = mWebView.canGoBack();
        }

        ViewUtil.setVisibility(closeParentView,isVisible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the web view first. When its onKeyDown returns true, the activity's
        // default handling, such as finishing on back, is skipped.
        if (mWebView != null && mWebView.onKeyDown(keyCode,event)){
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
