/*
 * Assigns AMapActivity's map and back fields from views found by id in a source view, which is the
 * activity's decor view by default, and sets both to null on unbind. target is cleared on the
 * first unbind, so a second call throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui.order.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.amap.api.maps2d.MapView;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  public AMapActivity_ViewBinding(AMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AMapActivity_ViewBinding(AMapActivity target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    AMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.back = null;
  }
}
