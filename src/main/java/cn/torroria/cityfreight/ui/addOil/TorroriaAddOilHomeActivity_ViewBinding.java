/*
 * Fills the oil-station home activity's fields with the views found under a root view by id,
 * covering the toolbar, the three filter radio buttons and their group, the three labelled
 * oil-type sections, the distance and price sort options, the station list, the scroll view and
 * the state layout. The target is held between construction and unbind, and unbind nulls each
 * assigned field once.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

/**
 * Binds the views of TorroriaAddOilHomeActivity by id; there are no click handlers, so unbind only
 * clears fields.
 */
public class TorroriaAddOilHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used up.
   */
  private TorroriaAddOilHomeActivity target;

  public TorroriaAddOilHomeActivity_ViewBinding(TorroriaAddOilHomeActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public TorroriaAddOilHomeActivity_ViewBinding(TorroriaAddOilHomeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, with the
    // quoted field name in the message, so a layout change that drops any of these views fails
    // here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // The field is bound as a LinearLayout, so the layout element with this id must be a
    // LinearLayout or the cast check throws.
    target.ivAddOilDes = Utils.findRequiredViewAsType(source, R.id.iv_add_oil_des, "field 'ivAddOilDes'", LinearLayout.class);
    target.rbOilModel = Utils.findRequiredViewAsType(source, R.id.rb_oil_model, "field 'rbOilModel'", RadioButton.class);
    target.rbOilType = Utils.findRequiredViewAsType(source, R.id.rb_oil_type, "field 'rbOilType'", RadioButton.class);
    target.rbOilDistance = Utils.findRequiredViewAsType(source, R.id.rb_oil_distance, "field 'rbOilDistance'", RadioButton.class);
    target.rgChoose = Utils.findRequiredViewAsType(source, R.id.rg_choose, "field 'rgChoose'", RadioGroup.class);
    // The three type sections follow the same pattern of title text, label list and containing
    // layout, numbered 1 to 3.
    target.oilItemType1Title = Utils.findRequiredViewAsType(source, R.id.oil_item_type1_title, "field 'oilItemType1Title'", TextView.class);
    target.itemOil1Labels = Utils.findRequiredViewAsType(source, R.id.item_oil1_labels, "field 'itemOil1Labels'", MLabelLisView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", LinearLayout.class);
    target.oilItemType2Title = Utils.findRequiredViewAsType(source, R.id.oil_item_type2_title, "field 'oilItemType2Title'", TextView.class);
    target.itemOil2Labels = Utils.findRequiredViewAsType(source, R.id.item_oil2_labels, "field 'itemOil2Labels'", MLabelLisView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", LinearLayout.class);
    target.oilItemType3Title = Utils.findRequiredViewAsType(source, R.id.oil_item_type3_title, "field 'oilItemType3Title'", TextView.class);
    target.itemOil3Labels = Utils.findRequiredViewAsType(source, R.id.item_oil3_labels, "field 'itemOil3Labels'", MLabelLisView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", LinearLayout.class);
    // This field is filled from the id lv_oil_type_content, whose name differs from the field's; a
    // renamed id must be changed here, not derived from the field.
    target.lvOilContent = Utils.findRequiredViewAsType(source, R.id.lv_oil_type_content, "field 'lvOilContent'", LinearLayout.class);
    target.itemOilNameType = Utils.findRequiredViewAsType(source, R.id.item_oil_name_type, "field 'itemOilNameType'", MLabelLisView.class);
    target.oilTypeNameContent = Utils.findRequiredViewAsType(source, R.id.oil_type_name_content, "field 'oilTypeNameContent'", LinearLayout.class);
    // These two radio buttons sit inside the group bound just after them.
    target.oilNearly = Utils.findRequiredViewAsType(source, R.id.oil_nearly, "field 'oilNearly'", RadioButton.class);
    target.oilRateLow = Utils.findRequiredViewAsType(source, R.id.oil_rate_low, "field 'oilRateLow'", RadioButton.class);
    target.oilTypeDisContent = Utils.findRequiredViewAsType(source, R.id.oil_type_dis_content, "field 'oilTypeDisContent'", RadioGroup.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
    // The state layout is looked up last, but order does not matter since each lookup is
    // independent.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled.
    TorroriaAddOilHomeActivity target = this.target;
    // Calling unbind twice throws because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be collected even if the activity object outlives its
    // layout.
    target.toolbar = null;
    target.ivAddOilDes = null;
    target.rbOilModel = null;
    target.rbOilType = null;
    target.rbOilDistance = null;
    target.rgChoose = null;
    target.oilItemType1Title = null;
    target.itemOil1Labels = null;
    target.type1 = null;
    target.oilItemType2Title = null;
    target.itemOil2Labels = null;
    target.type2 = null;
    target.oilItemType3Title = null;
    target.itemOil3Labels = null;
    target.type3 = null;
    target.lvOilContent = null;
    target.itemOilNameType = null;
    target.oilTypeNameContent = null;
    target.oilNearly = null;
    target.oilRateLow = null;
    target.oilTypeDisContent = null;
    target.rcyList = null;
    target.ssView = null;
    target.stateLayout = null;
  }
}
