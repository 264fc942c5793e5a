/*
 * Binds CardHolderMessageDialog's five view fields to views in the given root using ButterKnife
 * helpers. Clicks on the button, the change-name action and the backdrop are routed to its
 * onViewClicked. Each lookup is required, so a missing id or a wrong view type fails in the
 * constructor. The three clickable views are kept so unbind can detach their listeners. unbind
 * then nulls the target's fields and throws if it is called a second time.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class CardHolderMessageDialog_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private CardHolderMessageDialog target;

  private View view2131298620;

  private View view2131298452;

  private View view2131298008;

  public CardHolderMessageDialog_ViewBinding(final CardHolderMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_konw, "field 'tvKonw' and method 'onViewClicked'");
    target.tvKonw = Utils.castView(view, R.id.tv_konw, "field 'tvKonw'", TextView.class);
    view2131298620 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap is less likely to act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The separator only has its visibility toggled, so a plain View lookup with no cast or
    // listener is enough.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName' and method 'onViewClicked'");
    target.tvChangeName = Utils.castView(view, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_backgroud, "field 'rlBackgroud' and method 'onViewClicked'");
    target.rlBackgroud = Utils.castView(view, R.id.rl_backgroud, "field 'rlBackgroud'", RelativeLayout.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardHolderMessageDialog target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKonw = null;
    target.views = null;
    target.tvChangeName = null;
    target.tvMessage = null;
    target.rlBackgroud = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // listener classes.
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
  }
}
