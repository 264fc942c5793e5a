/*
 * Binds the certification screen's views into the fields of a PublisherCompanyRenzheng. Clicks on
 * back, img_license and tv_combit go to its onViewClicked through debouncing listeners. The
 * constructor finds each view by id under the source view and fails if one is missing. unbind
 * clears the fields and listeners and works only once; a second call throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PublisherCompanyRenzheng_ViewBinding implements Unbinder {
  private PublisherCompanyRenzheng target;

  private View backView;

  private View imgLicenseView;

  private View tvCombitView;

  public PublisherCompanyRenzheng_ViewBinding(PublisherCompanyRenzheng target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PublisherCompanyRenzheng_ViewBinding(final PublisherCompanyRenzheng target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The license image is both a field and a click source. The click opens the photo dialog, so
    // this listener must stay in place for a picture to be chosen.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onViewClicked'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    imgLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three text fields and the status label are looked up only, with no listeners, so unbind
    // just nulls them.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_company_no, "field 'etCompanyNo'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_combit, "field 'tvCombit' and method 'onViewClicked'");
    target.tvCombit = Utils.castView(view, R.id.tv_combit, "field 'tvCombit'", TextView.class);
    tvCombitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PublisherCompanyRenzheng target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imgLicense = null;
    target.etCompanyName = null;
    target.etCompanyNo = null;
    target.etCompanyAddress = null;
    target.tvCombit = null;
    target.status = null;

    // These views were kept separately because the target fields are already nulled. Removing the
    // listeners drops the anonymous classes that still reference the target.
    backView.setOnClickListener(null);
    backView = null;
    imgLicenseView.setOnClickListener(null);
    imgLicenseView = null;
    tvCombitView.setOnClickListener(null);
    tvCombitView = null;
  }
}
