/*
 * Binds SettingFragment's views and clicks to the inflated layout. The constructor finds each
 * required view by id, casts it into the target's fields, and gives clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls the
 * fields, detaches every listener, and refuses to run twice. It must be constructed after the
 * layout exists and before the fragment reads any field.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SettingFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View tvInvitationCodeView;
  private View tvModifyPasswordView;
  private View tvFeedbackView;
  private View tvShareView;
  private View tvUpdateView;
  private View tvAboutUsView;
  private View btnExitView;
  private View tvContentMeView;
  private View tvPrivacyPolicyView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'mTvInvitationCode' and method 'onClick'");
    target.mTvInvitationCode = Utils.castView(view, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before clicks are re-enabled on
    // the next frame, so a double tap opens only one sub-dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "field 'mTvModifyPassword' and method 'onClick'");
    target.mTvModifyPassword = Utils.castView(view, R.id.tv_modify_password, "field 'mTvModifyPassword'", TextView.class);
    tvModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onClick'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = Utils.castView(view, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'mTvAboutUs' and method 'onClick'");
    target.mTvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'mTvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onClick'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The build-time text has no click handler, so no view reference is kept for it.
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content_me, "field 'tvContentMe' and method 'onClick'");
    target.tvContentMe = Utils.castView(view, R.id.tv_content_me, "field 'tvContentMe'", TextView.class);
    tvContentMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The privacy row is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the destroyed layout.
    target.mToolbar = null;
    target.mImageView = null;
    target.mTvVersionName = null;
    target.mTvInvitationCode = null;
    target.mTvModifyPassword = null;
    target.mTvFeedback = null;
    target.mTvShare = null;
    target.mTvUpdate = null;
    target.mTvAboutUs = null;
    target.mBtnExit = null;
    target.tvBuildTime = null;
    target.tvContentMe = null;

    // Removing each listener drops the closure that holds the fragment, so the views no longer
    // reference it.
    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;
    tvModifyPasswordView.setOnClickListener(null);
    tvModifyPasswordView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    tvContentMeView.setOnClickListener(null);
    tvContentMeView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
