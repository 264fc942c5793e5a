package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.view.ViewfinderView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR code scanner: the back camera's preview under the viewfinder frame. Preview frames are read
 * one at a time on a worker thread; the first QR code found ends the scan, and the host activity
 * finishes with RESULT_OK and the code's text in the extra "result". Without a usable camera
 * (no permission, no device) a message says so.
 */
public class ScanQRcodeFragment extends BaseFragment implements SurfaceHolder.Callback {

    private static final String EXTRA_RESULT = "result";

    SurfaceView previewView;
    ViewfinderView viewfinderView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    private ExecutorService decodeExecutor;
    private Camera camera;
    private boolean hasSurface;
    private volatile boolean finished;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_qrcode;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        previewView.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeExecutor = Executors.newSingleThreadExecutor();
        if (hasSurface) {
            openCamera(previewView.getHolder());
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        decodeExecutor.shutdownNow();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (isResumed()) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null || finished) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                showToast("未找到可用的相机");
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            closeCamera();
            showToast("无法打开相机，请检查相机权限");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void requestFrame() {
        if (camera == null || finished) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                if (data == null || camera == null) {
                    return;
                }
                final Camera.Size size = camera.getParameters().getPreviewSize();
                final int width = size.width;
                final int height = size.height;
                decodeExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final String text = decode(data, width, height);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (text != null) {
                                    deliver(text);
                                } else {
                                    requestFrame();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The QR code in a YUV preview frame, or null when the frame holds none.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(String text) {
        if (finished) {
            return;
        }
        finished = true;
        closeCamera();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
            activity.finish();
        }
    }
}
