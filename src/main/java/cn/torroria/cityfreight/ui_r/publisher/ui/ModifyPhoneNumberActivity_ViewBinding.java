/*
 * Binds ModifyPhoneNumberActivity's sixteen view fields to views looked up by id under a root
 * view. Clicks from six of those views (back, the two send buttons, the two confirm buttons and
 * back_1) go to the activity's onViewClicked(View), and each listener passes the clicked view
 * through unchanged so the activity can switch on its id. Every lookup is required, so the layout
 * must contain all these ids with matching types before the constructor runs. unbind() clears the
 * fields and the listeners, and it may be called once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null here marks the binding as already released.
   */
  private ModifyPhoneNumberActivity target;

  /**
   * Each clickable view is kept so unbind() can detach its listener. The field names follow the
   * activity's field names.
   */
  private View backClickView;

  private View currentSendClickView;

  private View currentSureClickView;

  private View newSendClickView;

  private View newSureClickView;

  private View back1ClickView;

  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    // The decor view is the root, so the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing back view
    // reports both in the exception.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // A second click that arrives before the first has been dispatched is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentNumber = Utils.findRequiredViewAsType(source, R.id.current_number, "field 'currentNumber'", TextView.class);
    // current_code must be an EditText, because the activity reads and trims its text. The typed
    // lookup throws if the layout uses another class.
    target.currentCode = Utils.findRequiredViewAsType(source, R.id.current_code, "field 'currentCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.current_send, "field 'currentSend' and method 'onViewClicked'");
    target.currentSend = Utils.castView(view, R.id.current_send, "field 'currentSend'", TextView.class);
    currentSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentCodeStatus = Utils.findRequiredViewAsType(source, R.id.current_code_status, "field 'currentCodeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_sure, "field 'currentSure' and method 'onViewClicked'");
    target.currentSure = Utils.castView(view, R.id.current_sure, "field 'currentSure'", TextView.class);
    currentSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentPanel = Utils.findRequiredViewAsType(source, R.id.current_panel, "field 'currentPanel'", LinearLayout.class);
    // The new number and its code are both editable fields, which the activity reads when sending
    // and when confirming.
    target.newNumber = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'newNumber'", EditText.class);
    target.newCode = Utils.findRequiredViewAsType(source, R.id.new_code, "field 'newCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_send, "field 'newSend' and method 'onViewClicked'");
    target.newSend = Utils.castView(view, R.id.new_send, "field 'newSend'", TextView.class);
    newSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newCodeStatus = Utils.findRequiredViewAsType(source, R.id.new_code_status, "field 'newCodeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_sure, "field 'newSure' and method 'onViewClicked'");
    target.newSure = Utils.castView(view, R.id.new_sure, "field 'newSure'", TextView.class);
    newSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPanel = Utils.findRequiredViewAsType(source, R.id.new_panel, "field 'newPanel'", LinearLayout.class);
    target.successNumber = Utils.findRequiredViewAsType(source, R.id.success_number, "field 'successNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_1, "field 'back1' and method 'onViewClicked'");
    // back_1 is bound as a TextView even though it acts as a button; onViewClicked only looks at
    // its id.
    target.back1 = Utils.castView(view, R.id.back_1, "field 'back1'", TextView.class);
    back1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.successPanel = Utils.findRequiredViewAsType(source, R.id.success_panel, "field 'successPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneNumberActivity target = this.target;
    // Calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so the activity must not touch these
    // views once unbind() has run.
    target.back = null;
    target.currentNumber = null;
    target.currentCode = null;
    target.currentSend = null;
    target.currentCodeStatus = null;
    target.currentSure = null;
    target.currentPanel = null;
    target.newNumber = null;
    target.newCode = null;
    target.newSend = null;
    target.newCodeStatus = null;
    target.newSure = null;
    target.newPanel = null;
    target.successNumber = null;
    target.back1 = null;
    target.successPanel = null;

    // Listeners are removed through the saved views, because the activity's fields above are
    // already null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    currentSendClickView.setOnClickListener(null);
    currentSendClickView = null;
    currentSureClickView.setOnClickListener(null);
    currentSureClickView = null;
    newSendClickView.setOnClickListener(null);
    newSendClickView = null;
    newSureClickView.setOnClickListener(null);
    newSureClickView = null;
    back1ClickView.setOnClickListener(null);
    back1ClickView = null;
  }
}
