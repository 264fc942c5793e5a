/*
 * Butter Knife view binding for OrderGrabDialog. The constructor finds the content text and the
 * confirm button under the given root view and sends button clicks to the dialog's onClick; unbind
 * reverses this. unbind may run only once after construction, because a second call finds the
 * target already cleared and throws.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class OrderGrabDialog_ViewBinding implements Unbinder {
  private OrderGrabDialog target;

  /**
   * Keeps the confirm button so unbind can remove its click listener after the dialog's fields are
   * cleared.
   */
  private View view2131296487;

  public OrderGrabDialog_ViewBinding(final OrderGrabDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    view2131296487 = view;
    // Butter Knife's debouncing listener, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderGrabDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvContent = null;
    target.btSure = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
