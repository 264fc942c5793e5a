/*
 * Connects ReportAbnormalFragment to its layout through ButterKnife. The constructor looks up the
 * two lists and the remark field, and routes clicks on the submit and cancel buttons to
 * onClickView. unbind reverses this and may run only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class ReportAbnormalFragment_ViewBinding implements Unbinder {
  private ReportAbnormalFragment target;

  private View view2131296444;

  private View view2131296428;

  public ReportAbnormalFragment_ViewBinding(final ReportAbnormalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type; the quoted text names the
    // field or method in that failure.
    target.mRvAbnormal = Utils.findRequiredViewAsType(source, R.id.rv_abnormal, "field 'mRvAbnormal'", RecyclerView.class);
    target.mRvIamge = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvIamge'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    view2131296444 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before they
    // reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAbnormalFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAbnormal = null;
    target.mRvIamge = null;
    target.mEtRemark = null;

    // Removing the listeners and dropping the view references stops the views from reaching the
    // fragment.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
