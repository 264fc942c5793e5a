/*
 * Connects PickUpGoodsDialog to its inflated layout. The constructor looks up the recycler view,
 * the text field and both button views by id and stores them in the dialog's fields. It also
 * routes clicks on the two buttons to onViewClicked, and unbind reverses all of this. Every lookup
 * is required, so a layout lacking one of these ids fails at bind time rather than later with a
 * null field.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PickUpGoodsDialog_ViewBinding implements Unbinder {
  private PickUpGoodsDialog target;

  /**
   * Kept so unbind can detach the click listeners after the dialog's own fields are cleared.
   */
  private View cancelView;

  private View sureView;

  public PickUpGoodsDialog_ViewBinding(PickUpGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_dialog_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditMsg = Utils.findRequiredViewAsType(source, R.id.pick_up_goods_dialog_editmsg, "field 'mEditMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pick_up_goods_dialog_cancel, "field 'pickUpGoodsDialogCancel' and method 'onViewClicked'");
    target.pickUpGoodsDialogCancel = Utils.castView(view, R.id.pick_up_goods_dialog_cancel, "field 'pickUpGoodsDialogCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on sure does not
    // run SubmitData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_up_goods_dialog_sure, "field 'pickUpGoodsDialogSure' and method 'onViewClicked'");
    target.pickUpGoodsDialogSure = Utils.castView(view, R.id.pick_up_goods_dialog_sure, "field 'pickUpGoodsDialogSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PickUpGoodsDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditMsg = null;
    target.pickUpGoodsDialogCancel = null;
    target.pickUpGoodsDialogSure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
