/*
 * Connects ProfileDialogFragment's fields to views in its layout and routes the avatar and save
 * clicks to onAvatarClick and onViewClicked. The constructor looks up each required view by id,
 * fails if one is absent, and attaches debouncing listeners that ignore rapid repeat taps. unbind
 * reverses this once, and a second call throws.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ProfileDialogFragment_ViewBinding implements Unbinder {
  private ProfileDialogFragment target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View ivAvatarClickView;

  private View btSaveClickView;

  public ProfileDialogFragment_ViewBinding(final ProfileDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", TextView.class);
    target.mSexSpinner = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'mSexSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ProfileDialogFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.btSave = null;
    target.mEtNickname = null;
    target.mSexSpinner = null;

    // The listeners capture the fragment through target, so removing them drops those references.
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
  }
}
