/*
 * Binds the activity's views into its fields, looking each one up by id in a root view, and sends
 * clicks on fourteen of those views to the activity's single onViewClicked method. The
 * one-argument constructor passes the window's decor view as that root, and the two-argument
 * constructor does all the lookups and listener wiring. The instance keeps the target and each
 * clickable view so that unbind can later clear the sixteen target fields and detach every
 * listener. Construction must come before unbind, and unbind works only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublisherUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark that the bindings are
   * already cleared.
   */
  private PublisherUserInfoActivity target;

  /**
   * Each of these fourteen fields holds one clickable view so that unbind can remove its listener;
   * the my_comment view is kept only here because the activity has no field for it.
   */
  private View view7f09007d;

  private View view7f09052d;

  private View view7f090777;

  private View view7f0901df;

  private View view7f090415;

  private View view7f090414;

  private View view7f090413;

  private View view7f090412;

  private View view7f09011e;

  private View view7f0903db;

  private View view7f0903dd;

  private View view7f0901d8;

  private View view7f0903de;

  private View view7f0903dc;

  public PublisherUserInfoActivity_ViewBinding(PublisherUserInfoActivity target) {
    // Using the decor view as the root lets lookups reach every view in the window, so the layout
    // must already be inflated into it or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PublisherUserInfoActivity_ViewBinding(final PublisherUserInfoActivity target,
      View source) {
    this.target = target;

    // A scratch reference reused for each clickable view: it is found, cast into the target's
    // field, stored in its own field and then given a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string if the id is
    // absent, and castView throws if the view is not an ImageView, so a layout change fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09007d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view passed on is the clicked one, so the one shared handler can tell all fourteen
        // sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f09052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    view7f090777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // userName and userType are display-only: findRequiredViewAsType does the find and the cast in
    // one step, and no listener or kept view is needed.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fill_information, "field 'fillInformation' and method 'onViewClicked'");
    target.fillInformation = Utils.castView(view, R.id.fill_information, "field 'fillInformation'", TextView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_isdoing, "field 'orderIsdoing' and method 'onViewClicked'");
    target.orderIsdoing = Utils.castView(view, R.id.order_isdoing, "field 'orderIsdoing'", LinearLayout.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_done, "field 'orderDone' and method 'onViewClicked'");
    target.orderDone = Utils.castView(view, R.id.order_done, "field 'orderDone'", LinearLayout.class);
    view7f090414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel, "field 'orderCancel' and method 'onViewClicked'");
    target.orderCancel = Utils.castView(view, R.id.order_cancel, "field 'orderCancel'", LinearLayout.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_all, "field 'orderAll' and method 'onViewClicked'");
    target.orderAll = Utils.castView(view, R.id.order_all, "field 'orderAll'", LinearLayout.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_renzheng, "field 'companyRenzheng' and method 'onViewClicked'");
    target.companyRenzheng = Utils.castView(view, R.id.company_renzheng, "field 'companyRenzheng'", LinearLayout.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_balance, "field 'myBalance' and method 'onViewClicked'");
    target.myBalance = Utils.castView(view, R.id.my_balance, "field 'myBalance'", LinearLayout.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_familiar_car, "field 'myFamiliarCar' and method 'onViewClicked'");
    target.myFamiliarCar = Utils.castView(view, R.id.my_familiar_car, "field 'myFamiliarCar'", LinearLayout.class);
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_standard, "field 'feeStandard' and method 'onViewClicked'");
    target.feeStandard = Utils.castView(view, R.id.fee_standard, "field 'feeStandard'", LinearLayout.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The status text is bound without a listener, so unbind only nulls its field.
    target.tvRenzhengStatus = Utils.findRequiredViewAsType(source, R.id.tv_renzheng_status, "field 'tvRenzhengStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_invoce_manager, "field 'myInvoceManager' and method 'onViewClicked'");
    target.myInvoceManager = Utils.castView(view, R.id.my_invoce_manager, "field 'myInvoceManager'", LinearLayout.class);
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_comment is bound for its click alone; with no matching target field, the description
    // names only the method, and the view lives only in view7f0903dc.
    view = Utils.findRequiredView(source, R.id.my_comment, "method 'onViewClicked'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublisherUserInfoActivity target = this.target;
    // Clearing target before the field resets makes a second unbind throw instead of silently
    // doing the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding; all sixteen
    // fields assigned in the constructor are reset here.
    target.back = null;
    target.setting = null;
    target.userIcon = null;
    target.userName = null;
    target.userType = null;
    target.fillInformation = null;
    target.orderIsdoing = null;
    target.orderDone = null;
    target.orderCancel = null;
    target.orderAll = null;
    target.companyRenzheng = null;
    target.myBalance = null;
    target.myFamiliarCar = null;
    target.feeStandard = null;
    target.tvRenzhengStatus = null;
    target.myInvoceManager = null;

    // Each listener captures the target, so removing it from its view breaks that reference; the
    // view fields are then nulled so this binding object holds nothing either.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f09052d.setOnClickListener(null);
    view7f09052d = null;
    view7f090777.setOnClickListener(null);
    view7f090777 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
  }
}
