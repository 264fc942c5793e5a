/*
 * Butterknife-style binder that finds the refresh layout and the list by id in a source view and
 * writes them into the activity's package fields. unbind clears both fields and the stored target.
 */
package cn.torroria.cityfreight.goods.ui.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.goods.R;

import com.scx.base.widget.SRefreshLayout;

public class PublishGoodsHistoryActivity_ViewBinding implements Unbinder {
  private PublishGoodsHistoryActivity target;

  public PublishGoodsHistoryActivity_ViewBinding(PublishGoodsHistoryActivity target) {
    // The one-argument constructor searches the whole window's decor view for the two views.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGoodsHistoryActivity_ViewBinding(PublishGoodsHistoryActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishGoodsHistoryActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call nulls the
    // stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRv = null;
  }
}
