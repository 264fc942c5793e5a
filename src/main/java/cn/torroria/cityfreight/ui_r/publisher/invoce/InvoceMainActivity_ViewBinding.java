/*
 * ButterKnife binding for InvoceMainActivity. The constructor looks up each layout view by id
 * under source and stores it in the matching package-visible activity field.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and the message
 * names the field. unbind clears target and every view field, so views can no longer be reached
 * through the activity.
 */
package cn.torroria.cityfreight.ui_r.publisher.invoce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoceMainActivity_ViewBinding implements Unbinder {
  private InvoceMainActivity target;

  @UiThread
  public InvoceMainActivity_ViewBinding(InvoceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceMainActivity_ViewBinding(InvoceMainActivity target, View source) {
    this.target = target;

    target.rbInvocePre = Utils.findRequiredViewAsType(source, R.id.rb_invoce_pre, "field 'rbInvocePre'", RadioButton.class);
    target.rbInvoceIng = Utils.findRequiredViewAsType(source, R.id.rb_invoce_ing, "field 'rbInvoceIng'", RadioButton.class);
    target.rbInvoceHas = Utils.findRequiredViewAsType(source, R.id.rb_invoce_has, "field 'rbInvoceHas'", RadioButton.class);
    target.rgInvoceAll = Utils.findRequiredViewAsType(source, R.id.rg_invoce_all, "field 'rgInvoceAll'", RadioGroup.class);
    target.tvInvocePreLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_pre_line, "field 'tvInvocePreLine'", TextView.class);
    target.tvInvoceIngLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_ing_line, "field 'tvInvoceIngLine'", TextView.class);
    target.tvInvoceHasLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_has_line, "field 'tvInvoceHasLine'", TextView.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source, R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.chBx = Utils.findRequiredViewAsType(source, R.id.ch_bx, "field 'chBx'", CheckBox.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rlBottomContent'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleToolBar.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInvocePre = null;
    target.rbInvoceIng = null;
    target.rbInvoceHas = null;
    target.rgInvoceAll = null;
    target.tvInvocePreLine = null;
    target.tvInvoceIngLine = null;
    target.tvInvoceHasLine = null;
    target.rvDriveList = null;
    target.srlFragmentHomeNewList = null;
    target.chBx = null;
    target.tvNext = null;
    target.rlBottomContent = null;
    target.topBar = null;
    target.nodata = null;
  }
}
