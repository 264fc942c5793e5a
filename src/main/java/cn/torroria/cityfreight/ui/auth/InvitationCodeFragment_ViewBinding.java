/*
 * Binds the invitation-code fragment's toolbar from its layout, and clears it on unbind. A second
 * unbind throws.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class InvitationCodeFragment_ViewBinding implements Unbinder {
  private InvitationCodeFragment target;

  public InvitationCodeFragment_ViewBinding(InvitationCodeFragment target, View source) {
    this.target = target;

    // This throws if the layout has no toolbar id, naming the field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    InvitationCodeFragment target = this.target;
    // target is set to null after the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
