/*
 * Binds the doc activity's toolbar and web view by resource id and clears both fields again on
 * unbind.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.widget.WebView.NWebView;

public class PermissionDocActivity_ViewBinding implements Unbinder {
  private PermissionDocActivity target;

  public PermissionDocActivity_ViewBinding(PermissionDocActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionDocActivity_ViewBinding(PermissionDocActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NWebView.class);
  }

  @Override
  public void unbind() {
    PermissionDocActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
  }
}
