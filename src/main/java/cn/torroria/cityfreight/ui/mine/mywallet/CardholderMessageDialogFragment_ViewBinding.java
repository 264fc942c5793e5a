/*
 * Binds CardholderMessageDialogFragment's ten view fields to the views in its layout using
 * ButterKnife helpers. Clicks on the finish text and the change-name icon are forwarded to its
 * onViewClicked. Every lookup is required, so a missing id or a mismatched type fails in the
 * constructor. The two clickable views are kept so unbind can remove their listeners. unbind also
 * nulls every field and throws if it is called twice.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class CardholderMessageDialogFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what the double-unbind check relies on.
   */
  private CardholderMessageDialogFragment target;

  private View view2131298549;

  private View view2131297039;

  /**
   * Until this constructor runs, every view field of the fragment is null, so the fragment's setup
   * code depends on it having run.
   */
  public CardholderMessageDialogFragment_ViewBinding(final CardholderMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131298549 = view;
    // The debouncing listener ignores a click that follows right after another, which lowers the
    // chance that a double tap on finish sends two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, R.id.img_change_name, "field 'imgChangeName' and method 'onViewClicked'");
    target.imgChangeName = Utils.castView(view, R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    view2131297039 = view;
    // The change-name icon shares the same onViewClicked, which uses the view id to tell it apart
    // from finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the label of the ID row; initData shows or hides it together with the ID field.
    target.identityCard = Utils.findRequiredViewAsType(source, R.id.identityCard, "field 'identityCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    CardholderMessageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvFinish = null;
    target.stateLayout = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.tvPhone = null;
    target.etPhone = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous listener classes.
    view2131298549.setOnClickListener(null);
    view2131298549 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}
