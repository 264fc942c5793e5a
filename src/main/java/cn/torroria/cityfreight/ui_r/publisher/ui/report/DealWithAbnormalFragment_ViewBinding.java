/*
 * Looks up the fragment's description text view in the inflated layout by id and clears the field
 * again on unbind.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class DealWithAbnormalFragment_ViewBinding implements Unbinder {
  private DealWithAbnormalFragment target;

  public DealWithAbnormalFragment_ViewBinding(DealWithAbnormalFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a TextView.
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    DealWithAbnormalFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescribe = null;
  }
}
