/*
 * Connects UsualAddressDialogFragment to its inflated layout by looking up the toolbar, list,
 * refresh layout, state layout and add button by id, and sends add-button clicks to
 * onAddAddressClick. unbind reverses this: it clears the fragment's view fields and the button's
 * listener, and it may be called only once.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class UsualAddressDialogFragment_ViewBinding implements Unbinder {
  private UsualAddressDialogFragment target;

  private View btnAddAddressView;

  public UsualAddressDialogFragment_ViewBinding(final UsualAddressDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SwipeRefreshLayout.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, R.id.capa_layout, "field 'mCapaLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'mBtnAddAddress' and method 'onAddAddressClick'");
    target.mBtnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'mBtnAddAddress'", Button.class);
    btnAddAddressView = view;
    // Debounced, so a quick double tap opens one editor rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
  }

  @Override
  public void unbind() {
    UsualAddressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcvContent = null;
    target.mSrlContent = null;
    target.mCapaLayout = null;
    target.mBtnAddAddress = null;

    // Clearing the listener releases the anonymous class that holds the fragment.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
