/*
 * Connects the collected-driver screen's layout to its fields. It looks up the toolbar, the add
 * row, the list, the refresh layout and the remove button in the source view and stores them on
 * the target fragment. Clicks on the add row and on the remove button both go to the fragment's
 * onViewClicked, which branches on view id. Each lookup fails if its id is absent or has the wrong
 * type, so construction needs the full layout. unbind nulls every field, detaches both listeners,
 * and throws if called a second time.
 */
package cn.torroria.cityfreight.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectDriverDialogFragment_ViewBinding implements Unbinder {
  private CollectDriverDialogFragment target;

  /**
   * These references are kept so that unbind can remove the listeners after the fragment's fields
   * have been nulled.
   */
  private View llAddCollectDriverView;
  private View btRemoveView;

  public CollectDriverDialogFragment_ViewBinding(
      final CollectDriverDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'",
        SimpleToolBar.class
    );
    view = Utils.findRequiredView(source,
        R.id.ll_add_collect_driver, "field 'llAddCollectDriver' and method 'onViewClicked'");
    target.llAddCollectDriver = Utils.castView(view,
        R.id.ll_add_collect_driver, "field 'llAddCollectDriver'",
        LinearLayout.class
    );
    llAddCollectDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are only stored here; the fragment sets their listeners
    // itself.
    target.recyclerview = Utils.findRequiredViewAsType(source,
        R.id.recyclerview, "field 'recyclerview'",
        RecyclerView.class
    );
    target.refreshLayout = Utils.findRequiredViewAsType(source,
        R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class
    );
    view = Utils.findRequiredView(source,
        R.id.bt_remove, "field 'btRemove' and method 'onViewClicked'");
    target.btRemove = Utils.castView(view,
        R.id.bt_remove, "field 'btRemove'",
        Button.class
    );
    btRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectDriverDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llAddCollectDriver = null;
    target.recyclerview = null;
    // After this line, the fragment's load callbacks see a null refreshLayout and skip finishing
    // load-more.
    target.refreshLayout = null;
    target.btRemove = null;

    llAddCollectDriverView.setOnClickListener(null);
    llAddCollectDriverView = null;
    btRemoveView.setOnClickListener(null);
    btRemoveView = null;
  }
}
