/*
 * Looks up three views by id in the activity's view tree and writes them into its fields. unbind
 * later sets those fields to null, and it can run only once per binding.
 */
package com.torroria.common.ui.broswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.WebView.NWebView;

/**
 * Binds the top bar, web view and progress bar of a SimpleWebViewActivity, and clears them in
 * unbind.
 */
public class SimpleWebViewActivity_ViewBinding implements Unbinder {
  private SimpleWebViewActivity target;

  @UiThread
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'toolbar'", QMUITopBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NWebView.class);
    target.mProBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'mProBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.mProBar = null;
  }
}
