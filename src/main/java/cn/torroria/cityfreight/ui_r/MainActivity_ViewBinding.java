/*
 * Wires MainActivity's container, three tab radio buttons and radio group from a root view. Each
 * tab's click goes through a debouncing listener to target.onViewClicked. unbind reverses the
 * constructor: it clears the target's fields, then detaches the listeners from the views kept in
 * this object.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target also marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The raw views are kept here, not read back from target, because unbind nulls the target fields
   * before it detaches the listeners.
   */
  private View rbHomeView;
  private View rbOrderView;
  private View rbMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The single-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    View view;
    // A required lookup fails at bind time when the id is absent from source, so a layout change
    // shows up at once and not as a later null.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    rbHomeView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_order, "field 'rbOrder' and method 'onViewClicked'");
    target.rbOrder = Utils.castView(view, R.id.rb_order, "field 'rbOrder'", RadioButton.class);
    rbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.rbHome = null;
    target.rbOrder = null;
    target.rbMine = null;
    target.rg = null;

    // Clearing the listeners drops the anonymous classes, which capture target.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbOrderView.setOnClickListener(null);
    rbOrderView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
  }
}
