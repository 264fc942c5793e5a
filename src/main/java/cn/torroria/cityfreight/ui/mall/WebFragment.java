/*
 * Full-screen dialog that shows a goods detail page in a WebView placed inside a ScrollView.
 * afterCreate turns on JavaScript, keeps link navigation inside the WebView, calls a page function
 * after each load and coordinates touch scrolling with the ScrollView. receiveEvent loads the page
 * for a product delivered as an event. Both view fields must be set before afterCreate, which
 * dereferences them.
 */
package cn.torroria.cityfreight.ui.mall;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.ProductResult;
import cn.torroria.cityfreight.config.CommonConfig;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.annotations.Sticky;

@Deprecated
public class WebFragment extends BaseFullScreenDialogFragment {
    WebView webView;
    ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        webView.setFocusable(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Returning true after loading the URL here keeps navigation in this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish, including pages reached by links, and calls the
                // page's addtext function.
                webView.loadUrl("javascript:addtext('49489496')");
                super.onPageFinished(view, url);
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger is down or moving the ScrollView may not intercept, so the
                // WebView scrolls its own content; ACTION_UP hands scrolling back.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the WebView still handle the touch itself.
                return false;
            }
        });
    }

    /** 控制网页在WebView中打开 */
    public void loadurl(final WebView view, final String url) {
        view.loadUrl(url);// 载入网页
    }

    @Receive("mall_goods_detail")
    @Sticky(remove = false)
    public void receiveEvent(ProductResult productResult) {
        // Example: a product with id 42 loads CommonConfig.STORE_GET_GOODS_INFO + "?id=42".
        loadurl(webView, CommonConfig.STORE_GET_GOODS_INFO + "?id=" + productResult.getId());
    }
}
