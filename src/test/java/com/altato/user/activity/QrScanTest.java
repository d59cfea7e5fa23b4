/*
 * Drives the QR scan screen under Robolectric. openScan signs in, opens the enroll list, clicks
 * its top bar's right text, builds the scan screen that click started, and fires the preview
 * surface's callbacks. With the camera granted, a QR code is painted into a preview frame and
 * given to the camera's preview callback, and the test checks that a web page carrying the encoded
 * page is started. With the camera refused, the permission request is answered as denied.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.altato.activity.UWebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineTop;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR scan, from the enroll list's top bar: a code with a web address opens the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /** The scan screen as the enroll list's right top button opens it, its preview surface ready. */
    private static MipcaActivityCapture openScan() throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "pass1234");
        UserEnrollMainActivity enroll = Robolectric.buildActivity(UserEnrollMainActivity.class).setup().get();
        // LineTop keeps its right text view in a private field, so reflection is the only way to
        // reach and click the button that starts the scan.
        Field right = LineTop.class.getDeclaredField("rightText");
        right.setAccessible(true);
        ((View) right.get(enroll.findViewById(R.id.lib_top))).performClick();
        MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class, StandIn.next(MipcaActivityCapture.class)).setup().get();
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        // Each callback registered on the fake holder is called by hand so that code waiting for
        // the preview surface runs.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        return scan;
    }

    @Test
    public void scannedAddressOpensWebPage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Granted before the screen opens, so the screen finds the permission already held.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.CAMERA);
        MipcaActivityCapture scan = openScan();
        // The screen's private camera field gives the preview size that the frame must match.
        Field f = MipcaActivityCapture.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();

        // a frame's luminance plane showing the code on white
        String url = "http://127.0.0.1/m/sign.html?job_id=9002";
        // The code is square and must fit inside the frame: a 640 by 480 preview gives a side of
        // 480.
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, side, side);
        // A luminance plane of width times height bytes, followed by half as many chroma bytes, as
        // in the NV21 preview layout: 640 by 480 gives 460800 bytes. Filling every byte with 255
        // makes the luminance white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Rows step by the preview width, not by side, so the code sits in the frame's
                // top-left corner, and only its dark modules become 0.
                if (code.get(x, y)) frame[y * size.width + x] = 0;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Reading the started intent before the screen finishes could miss the web page.
        StandIn.await(scan::isFinishing);
        Intent web = StandIn.next(UWebActivity.class);
        assertTrue(web.toUri(0), web.toUri(0).contains("sign.html"));
    }

    /** The user refuses the camera: the screen says where to allow it and closes. */
    @Test
    public void cameraRefusedClosesScan() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf((Application) ctx).denyPermissions(Manifest.permission.CAMERA);
        MipcaActivityCapture scan = openScan();
        // The request code read here is passed back below, so the denial reaches the request the
        // screen made.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        scan.onRequestPermissionsResult(shadowOf(scan).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在设置中允许使用相机", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }
}
