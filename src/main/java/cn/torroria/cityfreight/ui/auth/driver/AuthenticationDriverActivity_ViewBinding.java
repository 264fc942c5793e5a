/*
 * Connects AuthenticationDriverActivity's view fields and click handling to the views under a root
 * view. Each lookup is required and fails with the quoted field description when the view is
 * missing or has the wrong type. Four clickable views forward to onViewClicked through
 * DebouncingOnClickListener. They are remembered so that unbind can detach their listeners and
 * null every field it set.
 */
package cn.torroria.cityfreight.ui.auth.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.widget.edittext.CustomEditText;

public class AuthenticationDriverActivity_ViewBinding implements Unbinder {
  private AuthenticationDriverActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View ivPortraitClickable;
  private View idCardZClickable;
  private View ivFirstAuthClickable;
  private View btnMainClickable;

  public AuthenticationDriverActivity_ViewBinding(AuthenticationDriverActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationDriverActivity_ViewBinding(final AuthenticationDriverActivity target,
      View source) {
    this.target = target;

    target.tvPortraitPictureGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_picture_group_title, "field 'tvPortraitPictureGroupTitle'", TextView.class);
    target.reminderTextParent = Utils.findRequiredViewAsType(source, R.id.reminder_text_parent, "field 'reminderTextParent'", LinearLayout.class);
    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    ivPortraitClickable = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_z, "field 'idCardZ' and method 'onViewClicked'");
    target.idCardZ = Utils.castView(view, R.id.id_card_z, "field 'idCardZ'", ImageView.class);
    idCardZClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_auth_driver_license, "field 'ivFirstAuthDriverLicense' and method 'onViewClicked'");
    target.ivFirstAuthDriverLicense = Utils.castView(view, R.id.iv_first_auth_driver_license, "field 'ivFirstAuthDriverLicense'", ImageView.class);
    ivFirstAuthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserRealName = Utils.findRequiredViewAsType(source, R.id.ed_user_real_name, "field 'edUserRealName'", CustomEditText.class);
    target.edUserCardId = Utils.findRequiredViewAsType(source, R.id.ed_user_card_id, "field 'edUserCardId'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    AuthenticationDriverActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPortraitPictureGroupTitle = null;
    target.reminderTextParent = null;
    target.ivPortrait = null;
    target.idCardZ = null;
    target.ivFirstAuthDriverLicense = null;
    target.edUserRealName = null;
    target.edUserCardId = null;
    target.btnMain = null;
    target.toolbar = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    ivPortraitClickable.setOnClickListener(null);
    ivPortraitClickable = null;
    idCardZClickable.setOnClickListener(null);
    idCardZClickable = null;
    ivFirstAuthClickable.setOnClickListener(null);
    ivFirstAuthClickable = null;
    btnMainClickable.setOnClickListener(null);
    btnMainClickable = null;
  }
}
