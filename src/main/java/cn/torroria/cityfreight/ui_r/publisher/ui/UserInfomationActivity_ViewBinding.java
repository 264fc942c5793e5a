/*
 * Binds the activity's eleven view fields by id and sends clicks on seven of them (back, portrait,
 * name, sex, phone, real-name and head-icon rows) to onViewClicked through debouncing listeners.
 * The one-argument constructor searches the window's decor view, the two-argument one any given
 * root. unbind may be called once: it clears every bound field and detaches the seven listeners,
 * and a second call throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the start of unbind relies on that.
   */
  private UserInfomationActivity target;

  /**
   * Each of these seven fields keeps a clickable view so unbind can remove its listener.
   */
  private View view7f090070;

  private View view7f090292;

  private View view7f0902e1;

  private View view7f090echo6;

  private View view7f090echo8;

  private View view7f0902fb;

  private View view7f0902e0;

  @UiThread
  public UserInfomationActivity_ViewBinding(UserInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfomationActivity_ViewBinding(final UserInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, using the description in its
    // message; castView throws when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090070 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, then calls onViewClicked with
    // the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only field: found and cast in one step, with no listener attached.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_panel, "field 'namePanel' and method 'onViewClicked'");
    target.namePanel = Utils.castView(view, R.id.name_panel, "field 'namePanel'", LinearLayout.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_panel, "field 'sexPanel' and method 'onViewClicked'");
    target.sexPanel = Utils.castView(view, R.id.sex_panel, "field 'sexPanel'", LinearLayout.class);
    view7f090echo6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_panel, "field 'phonePanel' and method 'onViewClicked'");
    target.phonePanel = Utils.castView(view, R.id.phone_panel, "field 'phonePanel'", LinearLayout.class);
    view7f090echo8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_panel, "field 'realnamePanel' and method 'onViewClicked'");
    target.realnamePanel = Utils.castView(view, R.id.realname_panel, "field 'realnamePanel'", LinearLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headicon, "field 'llHeadicon' and method 'onViewClicked'");
    target.llHeadicon = Utils.castView(view, R.id.ll_headicon, "field 'llHeadicon'", LinearLayout.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.renzhengText = Utils.findRequiredViewAsType(source, R.id.renzheng_text, "field 'renzhengText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so a second unbind fails at the guard above.
    this.target = null;

    target.back = null;
    target.userIcon = null;
    target.nameText = null;
    target.namePanel = null;
    target.sexText = null;
    target.sexPanel = null;
    target.phoneText = null;
    target.phonePanel = null;
    target.realnamePanel = null;
    target.llHeadicon = null;
    target.renzhengText = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f090echo6.setOnClickListener(null);
    view7f090echo6 = null;
    view7f090echo8.setOnClickListener(null);
    view7f090echo8 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
  }
}
