/*
 * Connects EnterADescriptionFragment to its layout. The constructor finds the toolbar, the
 * description field and the confirm button in source, stores them in the fragment's fields and
 * sends confirm clicks to onViewClicked. unbind undoes all of it.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class EnterADescriptionFragment_ViewBinding implements Unbinder {
  private EnterADescriptionFragment target;

  private View tvMakeSureView;

  @UiThread
  public EnterADescriptionFragment_ViewBinding(final EnterADescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // Kept as a plain View so it can be cast for the field and also carry the click listener.
    view = Utils.findRequiredView(source, R.id.tv_make_sure, "field 'tvMakeSure' and method 'onViewClicked'");
    target.tvMakeSure = Utils.castView(view, R.id.tv_make_sure, "field 'tvMakeSure'", TextView.class);
    tvMakeSureView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before an earlier click has been
    // handled.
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
    EnterADescriptionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etDescribe = null;
    target.tvMakeSure = null;

    tvMakeSureView.setOnClickListener(null);
    tvMakeSureView = null;
  }
}
