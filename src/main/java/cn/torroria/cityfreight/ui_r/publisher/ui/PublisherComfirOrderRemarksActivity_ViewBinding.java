/*
 * Binds the remarks screen's views into the fields of a PublisherComfirOrderRemarksActivity and
 * sends clicks on back and comfir to its onViewClicked. The constructor finds each view by id
 * under the source view and fails if one is missing. unbind undoes all of it. unbind works only
 * once, because it clears target and a second call throws IllegalStateException.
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

public class PublisherComfirOrderRemarksActivity_ViewBinding implements Unbinder {
  private PublisherComfirOrderRemarksActivity target;

  private View backView;

  private View comfirView;

  public PublisherComfirOrderRemarksActivity_ViewBinding(PublisherComfirOrderRemarksActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's layout must
    // already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PublisherComfirOrderRemarksActivity_ViewBinding(final PublisherComfirOrderRemarksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
    target.tvLengthcount = Utils.findRequiredViewAsType(source, R.id.tv_lengthcount, "field 'tvLengthcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", TextView.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublisherComfirOrderRemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edNote = null;
    target.tvLengthcount = null;
    target.comfir = null;

    // The clickable views are kept in their own fields because the target's fields were just
    // nulled. Removing the listeners drops the anonymous classes that still hold the target.
    backView.setOnClickListener(null);
    backView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
