/*
 * Connects the set-location screen's layout to the fields of PublishSetLocationActivity and sends
 * its clickable views to that activity's single onViewClicked handler. The two-argument
 * constructor looks up each view under a root and casts it to the field's declared type. For six
 * of those views it also keeps the view and attaches a debounced click listener. unbind reverses
 * this: it clears every activity field, then detaches and drops each kept view. The expected order
 * is one construction followed by at most one unbind, because a second unbind throws.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublishSetLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private PublishSetLocationActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the other
   * view fields below.
   */
  private View view2131297122;

  private View view2131296522;

  private View view2131296555;

  private View view2131296381;

  private View view2131296537;

  private View view2131297580;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must be set before
   * this runs or the lookups fail.
   */
  public PublishSetLocationActivity_ViewBinding(PublishSetLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishSetLocationActivity_ViewBinding(final PublishSetLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent under the root, and
    // the description string names the field and method in that error. castView on the next line
    // fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.loc_details_text, "field 'locDetailsText' and method 'onViewClicked'");
    target.locDetailsText = Utils.castView(view, R.id.loc_details_text, "field 'locDetailsText'", TextView.class);
    view2131297122 = view;
    // Every listener here forwards to the same onViewClicked, so that method must tell the six
    // views apart by id. DebouncingOnClickListener drops a further click that arrives before the
    // main thread re-enables clicks, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only fields use findRequiredViewAsType, which does the lookup and cast in one call
    // and attaches no listener.
    target.locationDowntownText = Utils.findRequiredViewAsType(source, R.id.location_downtown_text, "field 'locationDowntownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_loacation_panel, "field 'choiceLoacationPanel' and method 'onViewClicked'");
    target.choiceLoacationPanel = Utils.castView(view, R.id.choice_loacation_panel, "field 'choiceLoacationPanel'", LinearLayout.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "field 'contract' and method 'onViewClicked'");
    target.contract = Utils.castView(view, R.id.contract, "field 'contract'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneNumer = Utils.findRequiredViewAsType(source, R.id.phone_numer, "field 'phoneNumer'", EditText.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'phoneName'", EditText.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressType = Utils.findRequiredViewAsType(source, R.id.address_type, "field 'addressType'", TextView.class);
    target.markerIcon = Utils.findRequiredViewAsType(source, R.id.marker_icon, "field 'markerIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_location, "field 'setLocation' and method 'onViewClicked'");
    target.setLocation = Utils.castView(view, R.id.set_location, "field 'setLocation'", ImageView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishSetLocationActivity target = this.target;
    // Fails fast on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object stays reachable
    // after its window is gone.
    target.locDetailsText = null;
    target.locationDowntownText = null;
    target.choiceLoacationPanel = null;
    target.contract = null;
    target.back = null;
    target.phoneNumer = null;
    target.phoneName = null;
    target.addressDetails = null;
    target.comfir = null;
    target.addressType = null;
    target.markerIcon = null;
    target.setLocation = null;

    // The listeners capture target, so detaching them removes each view's reference back to the
    // activity.
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
  }
}
