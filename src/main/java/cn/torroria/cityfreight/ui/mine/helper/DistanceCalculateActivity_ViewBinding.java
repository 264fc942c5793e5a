/*
 * Binds DistanceCalculateActivity's view fields and click handlers by resource id, and undoes this
 * in unbind. The constructor looks each view up under the given root and fails if a required view
 * is missing or has the wrong type. It stores each view in the activity's package-private field
 * and, for five of the views, attaches a debounced click listener that calls the matching activity
 * method. Those clickable views are kept so unbind can detach their listeners.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class DistanceCalculateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  private DistanceCalculateActivity target;

  /**
   * Views that hold a click listener, kept only so unbind can remove the listeners.
   */
  private View view2131298834;

  private View view2131298840;

  private View view2131298536;

  private View view2131298538;

  private View view2131296498;

  public DistanceCalculateActivity_ViewBinding(DistanceCalculateActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DistanceCalculateActivity_ViewBinding(final DistanceCalculateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_start_city, "field 'mTvStartCity' and method 'onTvStartCityClick'");
    target.mTvStartCity = Utils.castView(view, R.id.tv_start_city, "field 'mTvStartCity'", TextView.class);
    view2131298834 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStartCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_poi, "field 'mTvStartPoi' and method 'startPoiClick'");
    target.mTvStartPoi = Utils.castView(view, R.id.tv_start_poi, "field 'mTvStartPoi'", MarqueeTextView.class);
    view2131298840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPoiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_city, "field 'mTvEndCity' and method 'onTvEndCityClick'");
    target.mTvEndCity = Utils.castView(view, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    view2131298536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEndCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_poi, "field 'mTvEndPoi' and method 'endPoiClick'");
    target.mTvEndPoi = Utils.castView(view, R.id.tv_end_poi, "field 'mTvEndPoi'", MarqueeTextView.class);
    view2131298538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endPoiClick();
      }
    });
    // The bottom sheet is only stored here; the activity wraps it in a BottomSheetBehavior.
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mBottomSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'mBtnCalculate' and method 'onCalculateBtnClick'");
    target.mBtnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'mBtnCalculate'", Button.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculateBtnClick();
      }
    });
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mLlSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'mLlSummary'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistanceCalculateActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views.
    target.mToolBar = null;
    target.mTvStartCity = null;
    target.mTvStartPoi = null;
    target.mTvEndCity = null;
    target.mTvEndPoi = null;
    target.mBottomSheet = null;
    target.mBtnCalculate = null;
    target.mTvDistance = null;
    target.mTvCost = null;
    target.mLlSummary = null;

    // Listeners are detached so the views no longer call into the activity.
    view2131298834.setOnClickListener(null);
    view2131298834 = null;
    view2131298840.setOnClickListener(null);
    view2131298840 = null;
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131298538.setOnClickListener(null);
    view2131298538 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
