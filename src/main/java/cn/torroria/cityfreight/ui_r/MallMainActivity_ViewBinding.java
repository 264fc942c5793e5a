/*
 * Binds MallMainActivity's top bar, web view, progress bar and container fields to their layout
 * ids with ButterKnife. By default it searches the window's decor view. Each lookup throws if the
 * id is missing or has another type. unbind nulls the four fields once and throws on a second
 * call.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.WebView.NWebView;

public class MallMainActivity_ViewBinding implements Unbinder {
  private MallMainActivity target;

  public MallMainActivity_ViewBinding(MallMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * These fields must be set before MallMainActivity's setup runs. initToolbar and the web view
   * setup use topBar, webViewContainerLl and mWebView without null checks.
   */
  public MallMainActivity_ViewBinding(MallMainActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NWebView.class);
    target.mProBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'mProBar'", ProgressBar.class);
    target.webViewContainerLl = Utils.findRequiredViewAsType(source, R.id.web_view_container_ll, "field 'webViewContainerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mWebView = null;
    target.mProBar = null;
    target.webViewContainerLl = null;
  }
}
