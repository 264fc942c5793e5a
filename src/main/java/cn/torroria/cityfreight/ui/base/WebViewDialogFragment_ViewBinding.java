/*
 * Fills and clears the two view fields of WebViewDialogFragment from a view tree. The constructor
 * looks up each field by id and requires it to exist with the stated type. unbind later nulls both
 * fields and forgets the target, so it can run only once.
 */
package cn.torroria.cityfreight.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private cn.torroria.cityfreight.ui.base.WebViewDialogFragment target;

  @UiThread
  public WebViewDialogFragment_ViewBinding(cn.torroria.cityfreight.ui.base.WebViewDialogFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    cn.torroria.cityfreight.ui.base.WebViewDialogFragment target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mWv = null;
  }
}
