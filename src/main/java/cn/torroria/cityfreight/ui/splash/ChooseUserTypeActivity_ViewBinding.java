/*
 * Connects ChooseUserTypeActivity to its layout: it finds both role images, stores them in the
 * activity's fields and routes their clicks to onViewClicked. unbind undoes all of this.
 */
package cn.torroria.cityfreight.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class ChooseUserTypeActivity_ViewBinding implements Unbinder {
  private ChooseUserTypeActivity target;

  private View viewPublisher;

  private View viewDriver;

  @UiThread
  public ChooseUserTypeActivity_ViewBinding(ChooseUserTypeActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUserTypeActivity_ViewBinding(final ChooseUserTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_choice_publisher, "field 'imgChoicePublisher' and method 'onViewClicked'");
    target.imgChoicePublisher = Utils.castView(view, R.id.img_choice_publisher, "field 'imgChoicePublisher'", ImageView.class);
    // The views are kept here so that unbind can remove their listeners later.
    viewPublisher = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not start two
    // activities; both images share the one onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_choice_driver, "field 'imgChoiceDriver' and method 'onViewClicked'");
    target.imgChoiceDriver = Utils.castView(view, R.id.img_choice_driver, "field 'imgChoiceDriver'", ImageView.class);
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseUserTypeActivity target = this.target;
    // Calling unbind twice throws. Removing the listeners drops their reference to the activity
    // along with the field references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgChoicePublisher = null;
    target.imgChoiceDriver = null;

    viewPublisher.setOnClickListener(null);
    viewPublisher = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
  }
}
