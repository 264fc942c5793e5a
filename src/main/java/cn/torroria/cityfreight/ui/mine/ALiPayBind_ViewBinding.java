/*
 * Connects an ALiPayBind dialog to its inflated views. The constructor looks up the toolbar, both
 * edit texts and the save button by id, failing if any is missing, and routes save clicks to
 * onViewClicked through a debouncing listener that ignores rapid repeat taps. unbind reverses this
 * by nulling the fields and the listener.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ALiPayBind_ViewBinding implements Unbinder {
  private ALiPayBind target;

  private View btSaveView;

  public ALiPayBind_ViewBinding(final ALiPayBind target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAliId = Utils.findRequiredViewAsType(source, R.id.et_ali_id, "field 'etAliId'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    // Kept so unbind can detach the click listener.
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ALiPayBind target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etAliId = null;
    target.btSave = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
