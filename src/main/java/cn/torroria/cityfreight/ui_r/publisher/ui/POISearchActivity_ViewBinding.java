/*
 * Binds POISearchActivity's layout to its fields. The constructor looks up each required view by
 * id, casts it and stores it in the activity's field, and attaches click listeners to the back
 * icon, the city panel and the add-address row that forward to onViewClicked(View); the city panel
 * also calls the no-argument onViewClicked. With only the activity given, views are searched in
 * its window's decor view. unbind clears every field and the three listeners, and fails if called
 * twice.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class POISearchActivity_ViewBinding implements Unbinder {
  private POISearchActivity target;

  /**
   * Kept only for the three clickable views, so unbind can detach their listeners.
   */
  private View view2131230820;

  private View view2131230883;

  private View view2131230884;

  public POISearchActivity_ViewBinding(POISearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public POISearchActivity_ViewBinding(final POISearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the text as its message; castView then
    // checks the class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step
    // and throws if either fails.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.locationDowntownText = Utils.findRequiredViewAsType(source, R.id.location_downtown_text, "field 'locationDowntownText'", TextView.class);
    // The description names the method twice because two handlers are bound to this one view.
    view = Utils.findRequiredView(source, R.id.choice_loacation_panel, "field 'choiceLoacationPanel', method 'onViewClicked', and method 'onViewClicked'");
    target.choiceLoacationPanel = Utils.castView(view, R.id.choice_loacation_panel, "field 'choiceLoacationPanel'", LinearLayout.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each click in this order; the no-argument one has an empty body.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.rbNormalList = Utils.findRequiredViewAsType(source, R.id.rb_normal_list, "field 'rbNormalList'", RadioButton.class);
    target.rbHistroyList = Utils.findRequiredViewAsType(source, R.id.rb_histroy_list, "field 'rbHistroyList'", RadioButton.class);
    target.normalList = Utils.findRequiredViewAsType(source, R.id.normal_list, "field 'normalList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_normal, "field 'addNormal' and method 'onViewClicked'");
    target.addNormal = Utils.castView(view, R.id.add_normal, "field 'addNormal'", LinearLayout.class);
    view2131230884 = view;
    // Clicking the add row opens the add-address screen through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normalListPanel = Utils.findRequiredViewAsType(source, R.id.normal_list_panel, "field 'normalListPanel'", LinearLayout.class);
    target.histroyList = Utils.findRequiredViewAsType(source, R.id.histroy_list, "field 'histroyList'", RecyclerView.class);
    target.tabPanel = Utils.findRequiredViewAsType(source, R.id.tab_panel, "field 'tabPanel'", LinearLayout.class);
    // divideLine is stored as a plain View, so no cast is needed.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.histroyNodata = Utils.findRequiredViewAsType(source, R.id.histroy_nodata, "field 'histroyNodata'", LinearLayout.class);
    target.histroyPanel = Utils.findRequiredViewAsType(source, R.id.histroy_panel, "field 'histroyPanel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    POISearchActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etContent = null;
    target.list = null;
    target.locationDowntownText = null;
    target.choiceLoacationPanel = null;
    target.rbNormalList = null;
    target.rbHistroyList = null;
    target.normalList = null;
    target.addNormal = null;
    target.normalListPanel = null;
    target.histroyList = null;
    target.tabPanel = null;
    target.divideLine = null;
    target.histroyNodata = null;
    target.histroyPanel = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
