/*
 * Displays an invoice page and falls back to an outside PDF viewer. afterCreate reads the two
 * extras, sets the title (a fixed default when the extra is empty) and the back button, then sets
 * up the WebView, and loads the URL only at the end, so the download listener is already in place
 * before any download can start. openWithViewer is the only hand-off to another app, and a missing
 * viewer is caught and logged, with nothing shown to the user.
 */
package cn.torroria.cityfreight.ui_r.publisher.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;

/**
 * Shows an electronic invoice given by the "url" extra, under the "title" extra. The page is
 * loaded in a WebView; when the WebView gets the file as a download (a PDF it cannot render), the
 * file is handed to an app that views PDFs.
 */
public class PdfDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(title) ? "查看电子发票" : title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is turned on before loading, so pages that build their content with scripts
        // can render.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String fileUrl, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Only the URL is used; user agent, content disposition, mimetype and length are
                // ignored.
                openWithViewer(fileUrl);
            }
        });
        // A missing or empty url leaves the WebView blank, with no message shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void openWithViewer(String fileUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is always application/pdf, whatever mimetype the download reported, so only
        // apps that view PDFs are offered.
        intent.setDataAndType(Uri.parse(fileUrl), "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No PDF viewer: the page stays as it is.
            e.printStackTrace();
        }
    }
}
