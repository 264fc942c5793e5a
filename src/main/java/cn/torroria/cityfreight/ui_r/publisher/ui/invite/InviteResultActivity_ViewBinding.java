/*
 * Binds the results screen: assigns the WebView field and forwards back clicks to onClickView
 * through a debouncing listener. unbind clears both and throws if called twice.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class InviteResultActivity_ViewBinding implements Unbinder {
  private InviteResultActivity target;

  private View view7f090066;

  public InviteResultActivity_ViewBinding(InviteResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteResultActivity_ViewBinding(final InviteResultActivity target, View source) {
    this.target = target;

    View view;
    // Type-checked lookup: a missing or non-WebView view fails here rather than later in
    // initWebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's WebView field is
    // still cleared.
    InviteResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;

    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
