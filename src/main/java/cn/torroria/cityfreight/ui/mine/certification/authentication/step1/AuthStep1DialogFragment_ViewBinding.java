/*
 * Connects AuthStep1DialogFragment's view fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor fills the four view fields by id. It wires the next
 * button to onSubmitClick and the agency-area row to onAgentCityPick through debouncing listeners,
 * which ignore rapid repeat taps. It keeps both clicked views so unbind can detach their
 * listeners. unbind works once, and later calls throw because target is already null.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step1;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AuthStep1DialogFragment_ViewBinding implements Unbinder {
  private AuthStep1DialogFragment target;

  private View btNextView;

  private View llAgencyAreaView;

  public AuthStep1DialogFragment_ViewBinding(final AuthStep1DialogFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // hold every view bound here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mTvAgentCity = Utils.findRequiredViewAsType(source, R.id.tv_agent_city, "field 'mTvAgentCity'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onSubmitClick'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
    // The area row has no field in the fragment. Only this binding keeps it, so it can clear the
    // row's listener later.
    view = Utils.findRequiredView(source, R.id.ll_agency_area, "method 'onAgentCityPick'");
    llAgencyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgentCityPick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthStep1DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvAgentCity = null;
    target.mBtNext = null;
    target.mStateLayout = null;

    // Listeners are removed so the views no longer call into a fragment whose fields were cleared.
    btNextView.setOnClickListener(null);
    btNextView = null;
    llAgencyAreaView.setOnClickListener(null);
    llAgencyAreaView = null;
  }
}
