/*
 * Hosts the scanner viewfinder and passes any decoded text to the activity that holds the
 * fragment, through the OnScanListener interface.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.view.SurfaceView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFragment;

import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * Plain stand-in for the QR code scanner (the camera is a device and is not rebuilt): the
 * viewfinder over a preview that shows nothing. What the camera reads is handed over with
 * onScanned, which gives the text to the host activity (an OnScanListener).
 */
public class ScanQRcodeFragment extends BaseFragment {

    SurfaceView previewView;
    ViewfinderView viewfinderView;

    /** The host of the scanner, told the text of the code read. */
    public interface OnScanListener {
        void onScanResult(String text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_qrcode;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /** The camera read a code: its text goes to the host. */
    public void onScanned(String text) {
        // The text is dropped without notice when the host does not implement OnScanListener, or
        // when the fragment is detached and getActivity is null.
        if (getActivity() instanceof OnScanListener) {
            ((OnScanListener) getActivity()).onScanResult(text);
        }
    }
}
