/*
 * Scans QR codes from the camera preview. The camera opens when a surface exists and permission is
 * granted, from surfaceCreated, onResume or the permission result, and closes in onPause or when
 * the surface goes. Frames arrive through a one-shot preview callback; each is decoded on a
 * background thread, then the main thread either handles the text or asks for the next frame, so
 * at most one frame is in work. A read code opens a web page or shows a toast, and the screen
 * closes.
 */
package com.altato.user.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.activity.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR scan screen: the camera preview under the scan frame (ViewfinderView); preview frames are
 * decoded one at a time until a QR code is read. A web address is opened in the app's web page,
 * any other text is shown; the screen then closes.
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * True while a frame is being decoded; cleared on the main thread when that decode reports
     * back.
     */
    private boolean decoding;

    @Override
    protected void refreshMet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.imgLeftByLineTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SurfaceView previewView = findViewById(R.id.preview_view);
        previewView.getHolder().addCallback(this);
    }

    /**
     * Reads a QR code from a camera frame (its first width*height bytes are the luminance plane);
     * null when the frame holds none.
     */
    public static String decode(byte[] data, int width, int height) {
        // The crop is the full frame, not mirrored; HybridBinarizer turns it into black and white
        // before QRCodeReader searches it, reading text as UTF-8.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** What a read code does: a web address opens in the app's web page, other text is shown. */
    void handleDecode(String text) {
        // Any text starting with http, https included, counts as a web address.
        if (text.startsWith("http")) {
            AppUtils.openWebPage(mContext, text);
        } else {
            ToastUtils.showShortToast(mContext, text);
        }
        finish();
    }

    private void openCamera() {
        // Calls while a camera is already open, or before the surface exists, do nothing;
        // surfaceCreated calls again once it does.
        if (camera != null || surfaceHolder == null)
            return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            // One-shot delivers only the next frame; the decode result re-arms it when no code was
            // found.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // On failure a partly opened camera is released, so a later openCamera can try again.
            closeCamera();
            ToastUtils.showShortToast(mContext, "无法打开相机");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames that come while one is decoding, or after the camera closed, are dropped.
        if (decoding || camera == null)
            return;
        decoding = true;
        // The size is read now, while the camera is open, since it may be released before the
        // background task runs.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() {
                final String text = decode(data, size.width, size.height);
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // If the camera closed meanwhile nothing is re-armed; the next openCamera
                        // arms the callback again.
                        decoding = false;
                        if (text != null)
                            handleDecode(text);
                        else if (camera != null)
                            camera.setOneShotPreviewCallback(MipcaActivityCapture.this);
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA)
            return;
        // An empty result counts as refused, closing the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtils.showShortToast(mContext, "请在设置中允许使用相机");
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
        closeCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }
}
