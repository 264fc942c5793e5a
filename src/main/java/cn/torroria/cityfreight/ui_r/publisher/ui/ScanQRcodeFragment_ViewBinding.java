/*
 * Looks up a scan fragment's preview surface and viewfinder overlay by id in the given root view,
 * stores them in the fragment's fields, and clears both fields in unbind.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.uuzuche.lib_zxing.view.ViewfinderView;

public class ScanQRcodeFragment_ViewBinding implements Unbinder {
  private ScanQRcodeFragment target;

  /**
   * The caller supplies the root view, so both views must already be inflated under it, or the
   * required lookups throw.
   */
  public ScanQRcodeFragment_ViewBinding(ScanQRcodeFragment target, View source) {
    this.target = target;

    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    ScanQRcodeFragment target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.viewfinderView = null;
  }
}
