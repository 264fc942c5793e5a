/*
 * Binds the feedback fragment's view fields from its layout and routes clicks on the add-photo
 * image and the submit button to the fragment's onClick. The two clickable views are kept so
 * unbind can detach their listeners. unbind clears every field and may be called only once.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View ivAddView;

  private View btSubmitView;

  /**
   * Each findRequiredView lookup throws if the id is missing from the layout, naming the field in
   * the message. That means a layout change that drops one of these ids fails at bind time.
   */
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvNumberWords = Utils.findRequiredViewAsType(source, R.id.tv_number_words, "field 'tvNumberWords'", TextView.class);
    // The view is looked up once and used both for the typed field and for the click listener. The
    // reference is saved in ivAddView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which limits
    // duplicate uploads or submits from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddOpinion = Utils.findRequiredViewAsType(source, R.id.et_add_opinion, "field 'etAddOpinion'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etDetailedAddress = null;
    target.tvNumberWords = null;
    target.ivAdd = null;
    target.etAddOpinion = null;
    target.etContactWay = null;
    target.btSubmit = null;

    // The listeners are detached so the views no longer hold the anonymous listener that
    // references the fragment.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
