/*
 * Wires PermissionManageActivity's toolbar and its twelve clickable views by resource id and
 * undoes that on unbind. Each of the six permissions gets a status TextView and a row
 * LinearLayout, and every one of the twelve receives a click listener forwarding to the activity's
 * single onViewClicked, which tells them apart by id. The view fields keep each clickable view so
 * unbind can detach its listener after the target's fields are nulled.
 */
package cn.torroria.cityfreight.ui_r;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PermissionManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PermissionManageActivity target;

  /**
   * Set once in the constructor and nulled in unbind, one field per clickable view.
   */
  private View view7f0802b2;

  private View view7f0800a8;

  private View view7f0802b1;

  private View view7f080193;

  private View view7f0802b6;

  private View view7f08019c;

  private View view7f0802b5;

  private View view7f0801a1;

  private View view7f0802b4;

  private View view7f08019f;

  private View view7f0802b3;

  private View view7f0801a2;

  public PermissionManageActivity_ViewBinding(PermissionManageActivity target) {
    // The decor view serves as the search root when no view is passed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public PermissionManageActivity_ViewBinding(final PermissionManageActivity target,
      View source) {
    this.target = target;

    // The toolbar only gets its field; it has no click listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names both
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.save_status, "field 'saveStatus' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the label field is never assigned a
    // view of the wrong type.
    target.saveStatus = Utils.castView(view, R.id.save_status, "field 'saveStatus'", TextView.class);
    view7f0802b2 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any debounced
    // view is still pending, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The storage row reuses the same pattern with a LinearLayout cast.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Camera label and row follow, bound identically.
    view = Utils.findRequiredView(source, R.id.carmera_status, "field 'carmeraStatus' and method 'onViewClicked'");
    target.carmeraStatus = Utils.castView(view, R.id.carmera_status, "field 'carmeraStatus'", TextView.class);
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carmera, "field 'llCarmera' and method 'onViewClicked'");
    target.llCarmera = Utils.castView(view, R.id.ll_carmera, "field 'llCarmera'", LinearLayout.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Location label and row; binding order has no effect on which handler branch runs, as
    // dispatch is by id.
    view = Utils.findRequiredView(source, R.id.pos_status, "field 'posStatus' and method 'onViewClicked'");
    target.posStatus = Utils.castView(view, R.id.pos_status, "field 'posStatus'", TextView.class);
    view7f0802b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pos, "field 'llPos' and method 'onViewClicked'");
    target.llPos = Utils.castView(view, R.id.ll_pos, "field 'llPos'", LinearLayout.class);
    view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Contacts label and row.
    view = Utils.findRequiredView(source, R.id.contruct_status, "field 'contructStatus' and method 'onViewClicked'");
    target.contructStatus = Utils.castView(view, R.id.contruct_status, "field 'contructStatus'", TextView.class);
    view7f0802b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contruct, "field 'llContruct' and method 'onViewClicked'");
    target.llContruct = Utils.castView(view, R.id.ll_contruct, "field 'llContruct'", LinearLayout.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Microphone label and row.
    view = Utils.findRequiredView(source, R.id.mic_status, "field 'micStatus' and method 'onViewClicked'");
    target.micStatus = Utils.castView(view, R.id.mic_status, "field 'micStatus'", TextView.class);
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mic, "field 'llMic' and method 'onViewClicked'");
    target.llMic = Utils.castView(view, R.id.ll_mic, "field 'llMic'", LinearLayout.class);
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Phone-state label and row close the list.
    view = Utils.findRequiredView(source, R.id.imei_status, "field 'imeiStatus' and method 'onViewClicked'");
    target.imeiStatus = Utils.castView(view, R.id.imei_status, "field 'imeiStatus'", TextView.class);
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_imei, "field 'llImei' and method 'onViewClicked'");
    target.llImei = Utils.castView(view, R.id.ll_imei, "field 'llImei'", LinearLayout.class);
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of unbind still reaches the
    // activity.
    PermissionManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the finished layout.
    target.toolbar = null;
    target.saveStatus = null;
    target.llSave = null;
    target.carmeraStatus = null;
    target.llCarmera = null;
    target.posStatus = null;
    target.llPos = null;
    target.contructStatus = null;
    target.llContruct = null;
    target.micStatus = null;
    target.llMic = null;
    target.imeiStatus = null;
    target.llImei = null;

    // Each listener is removed before the stored view is released, in the order the constructor
    // added them.
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f0802b5.setOnClickListener(null);
    view7f0802b5 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
  }
}
