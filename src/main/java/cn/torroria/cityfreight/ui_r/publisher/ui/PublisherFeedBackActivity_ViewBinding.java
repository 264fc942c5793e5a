/*
 * Connects the activity's fields to views from its layout and routes their clicks. The
 * two-argument constructor looks up each required view by id under the given root and casts it
 * into the matching field of the target. For clickable views it also installs a debouncing
 * listener that calls target.onViewClicked; the one-argument form uses the window's decor view as
 * the root. Each clickable view is kept in its own field so unbind can remove its listener later.
 * unbind works once: it nulls the target's fields, clears the listeners and drops the views, and a
 * second call throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublisherFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PublisherFeedBackActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View view2131296381;

  private View view2131297947;

  private View view2131297420;

  private View view2131297419;

  private View view2131297417;

  private View view2131297437;

  private View view2131296927;

  private View view2131297861;

  private View view2131296928;

  private View view2131296929;

  private View view2131296930;

  @UiThread
  public PublisherFeedBackActivity_ViewBinding(PublisherFeedBackActivity target) {
    // Binding from the decor view requires the content view to be set already, since the lookups
    // search the installed layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisherFeedBackActivity_ViewBinding(final PublisherFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is missing
    // from the layout, so a layout change fails at bind time rather than on a later click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296381 = view;
    // Debouncing ignores further clicks until the reset posted after the first one runs, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHistory is also routed to onViewClicked, which has no case for its id, so a tap there
    // changes nothing.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_function_type, "field 'rbFunctionType' and method 'onViewClicked'");
    target.rbFunctionType = Utils.castView(view, R.id.rb_function_type, "field 'rbFunctionType'", RadioButton.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_expreience_type, "field 'rbExpreienceType' and method 'onViewClicked'");
    target.rbExpreienceType = Utils.castView(view, R.id.rb_expreience_type, "field 'rbExpreienceType'", RadioButton.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_complaint_type, "field 'rbComplaintType' and method 'onViewClicked'");
    target.rbComplaintType = Utils.castView(view, R.id.rb_complaint_type, "field 'rbComplaintType'", RadioButton.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // feedkindRg1 gets no listener; the activity only clears it when the other category is chosen.
    target.feedkindRg1 = Utils.findRequiredViewAsType(source, R.id.feedkind_rg1, "field 'feedkindRg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_other_type, "field 'rbOtherType' and method 'onViewClicked'");
    target.rbOtherType = Utils.castView(view, R.id.rb_other_type, "field 'rbOtherType'", RadioButton.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The advice box and the upload counter need no click handling, so each is looked up and cast
    // in one step.
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    target.tvUploadNumbers = Utils.findRequiredViewAsType(source, R.id.tv_upload_numbers, "field 'tvUploadNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pickphoto, "field 'ivPickphoto' and method 'onViewClicked'");
    target.ivPickphoto = Utils.castView(view, R.id.iv_pickphoto, "field 'ivPickphoto'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit button; debouncing matters most here, because each accepted click restarts the upload
    // chain.
    view = Utils.findRequiredView(source, R.id.tv_combit, "field 'tvCombit' and method 'onViewClicked'");
    target.tvCombit = Utils.castView(view, R.id.tv_combit, "field 'tvCombit'", TextView.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each thumbnail is clickable so that a filled slot can be replaced: onViewClicked sets
    // currentIcon to the thumbnail's number before the dialog opens.
    view = Utils.findRequiredView(source, R.id.iv_pickphoto_1, "field 'ivPickphoto1' and method 'onViewClicked'");
    target.ivPickphoto1 = Utils.castView(view, R.id.iv_pickphoto_1, "field 'ivPickphoto1'", ImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pickphoto_2, "field 'ivPickphoto2' and method 'onViewClicked'");
    target.ivPickphoto2 = Utils.castView(view, R.id.iv_pickphoto_2, "field 'ivPickphoto2'", ImageView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pickphoto_3, "field 'ivPickphoto3' and method 'onViewClicked'");
    target.ivPickphoto3 = Utils.castView(view, R.id.iv_pickphoto_3, "field 'ivPickphoto3'", ImageView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherFeedBackActivity target = this.target;
    // A second unbind throws here instead of failing later on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the unbound layout.
    target.back = null;
    target.tvHistory = null;
    target.rbFunctionType = null;
    target.rbExpreienceType = null;
    target.rbComplaintType = null;
    target.feedkindRg1 = null;
    target.rbOtherType = null;
    target.etAdvice = null;
    target.tvUploadNumbers = null;
    target.ivPickphoto = null;
    target.tvCombit = null;
    target.ivPickphoto1 = null;
    target.ivPickphoto2 = null;
    target.ivPickphoto3 = null;

    // Removing each listener releases that anonymous listener's reference to the target.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
