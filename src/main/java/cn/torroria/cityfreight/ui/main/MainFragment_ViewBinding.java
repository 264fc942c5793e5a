/*
 * Connects MainFragment's six view fields to the views with matching ids in the source view when
 * constructed, and clears them again in unbind. ButterKnife's required lookups throw if a view is
 * missing or has the wrong type, so the layout must contain all six ids.
 */
package cn.torroria.cityfreight.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlMain'", FrameLayout.class);
    target.mRbDeliverGoods = Utils.findRequiredViewAsType(source, R.id.rb_deliver_goods, "field 'mRbDeliverGoods'", RadioButton.class);
    target.mRbOrderForm = Utils.findRequiredViewAsType(source, R.id.rb_order_form, "field 'mRbOrderForm'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mLlTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'mLlTabs'", LinearLayout.class);
    target.mRbMall = Utils.findRequiredViewAsType(source, R.id.rb_mall, "field 'mRbMall'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // unbind may run only once; a second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMain = null;
    target.mRbDeliverGoods = null;
    target.mRbOrderForm = null;
    target.mRbMine = null;
    target.mLlTabs = null;
    target.mRbMall = null;
  }
}
