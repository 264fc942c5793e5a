/*
 * Binds SelectIdentityDialogFragment's toolbar and two role text views by id. Taps on either role
 * view go to onViewClicked with the tapped view, which switches on its id. Debouncing listeners
 * drop rapid repeat taps. unbind clears the fields and listeners, and throws if called again.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SelectIdentityDialogFragment_ViewBinding implements Unbinder {
  private SelectIdentityDialogFragment target;

  /**
   * Kept so unbind can remove the listeners set in the constructor.
   */
  private View tvOwnerOfCargoClickView;

  private View tvCarOwnerClickView;

  public SelectIdentityDialogFragment_ViewBinding(final SelectIdentityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_of_cargo, "field 'tvOwnerOfCargo' and method 'onViewClicked'");
    target.tvOwnerOfCargo = Utils.castView(view, R.id.tv_owner_of_cargo, "field 'tvOwnerOfCargo'", TextView.class);
    tvOwnerOfCargoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler tell the two views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_owner, "field 'tvCarOwner' and method 'onViewClicked'");
    target.tvCarOwner = Utils.castView(view, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    tvCarOwnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectIdentityDialogFragment target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOwnerOfCargo = null;
    target.tvCarOwner = null;

    tvOwnerOfCargoClickView.setOnClickListener(null);
    tvOwnerOfCargoClickView = null;
    tvCarOwnerClickView.setOnClickListener(null);
    tvCarOwnerClickView = null;
  }
}
