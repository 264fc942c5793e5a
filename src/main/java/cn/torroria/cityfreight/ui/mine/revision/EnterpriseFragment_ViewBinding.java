/*
 * ButterKnife view binding for EnterpriseFragment. The constructor looks up every bound view in
 * the inflated layout and stores it in the fragment's fields. It attaches debounced click
 * listeners to the four clickable views, each forwarding to onViewClicked. unbind reverses all of
 * this once: it clears the fragment's view fields and detaches those listeners.
 */
package cn.torroria.cityfreight.ui.mine.revision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class EnterpriseFragment_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and nulled by unbind; a null value marks the bindings as
     * already cleared.
     */
    private EnterpriseFragment target;

    /**
     * Each of these four fields keeps one clickable view so that unbind can remove its listener.
     */
    private View view2131297141;
    private View view2131297441;
    private View view2131297355;
    private View view2131296486;

    /**
     * A missing view or a view of the wrong type makes the lookup fail with the quoted field
     * description. The four clickable views are looked up and cast in two steps, because the same
     * view object is also stored for its listener.
     */
    public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewClicked'");
        target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
        view2131297141 = view;
        // DebouncingOnClickListener drops clicks that come too quickly after an accepted one, so a
        // fast double tap does not open a picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_operating_license, "field 'llOperatingLicense' and method 'onViewClicked'");
        target.llOperatingLicense = Utils.castView(view, R.id.ll_operating_license, "field 'llOperatingLicense'", LinearLayout.class);
        view2131297441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agency_area, "field 'llAgencyArea' and method 'onViewClicked'");
        target.llAgencyArea = Utils.castView(view, R.id.ll_agency_area, "field 'llAgencyArea'", LinearLayout.class);
        view2131297355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAgencyArea = Utils.findRequiredViewAsType(source, R.id.tv_agency_area, "field 'tvAgencyArea'", TextView.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.ivEnterpriseCamera = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_camera, "field 'ivEnterpriseCamera'", ImageView.class);
    }

    /**
     * A second call throws, because target was nulled on the first call. The target is cleared
     * before the fragment's fields, so a failure partway through still marks the bindings as gone.
     */
    @Override
    public void unbind() {
        EnterpriseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.etCompanyName = null;
        target.etCompanyAddress = null;
        target.etName = null;
        target.ivContacts = null;
        target.etTel = null;
        target.llOperatingLicense = null;
        target.llAgencyArea = null;
        target.btSubmit = null;
        target.tvAgencyArea = null;
        target.ivPicture = null;
        target.ivEnterpriseCamera = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment once
        // the views are released.
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297441.setOnClickListener(null);
        view2131297441 = null;
        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
    }
}
