/*
 * Opens UWebActivity as AppUtils.openWebPage does for the signed-in seeker, waits for the
 * WebView's first load and then calls the page's "JKAPP" JavaScript bridge and its WebViewClient
 * directly. It checks the token and account query added to the URL, the image viewer and job
 * detail intents the bridge starts, and the routing of in-app, job and outside links. It also
 * covers the video picker's format check and transcoder failure, and a QR round trip through
 * AppUtils.createQrCode and UWebActivity.decodeQrCode. Each test launches from a plain Activity
 * built for that purpose.
 */
package com.altato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.altato.AppUtils;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UWebActivityTest {

    /**
     * One server serves the whole class; openPage signs in again in every test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /** Opens the app's web page as AppUtils does, for a signed-in seeker; it loads once checkUserLogin passed. */
    private UWebActivity openPage(Activity from, String page) throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "pass1234");
        AppUtils.openWebPage(from, page);
        // openWebPage starts the web screen from the given activity, so its intent is taken from
        // that activity's queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        UWebActivity web = Robolectric.buildActivity(UWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webBrowser);
        // A load URL only appears once the activity's login check has passed, so any page the
        // caller gets has already been loaded.
        StandIn.await(() -> shadowOf(view).getLastLoadedUrl() != null);
        return web;
    }

    private static UWebActivity.JKAPPClass bridge(UWebActivity web) {
        // The JavaScript interface is registered under the name "JKAPP", and the test calls its
        // methods as the page's script would.
        return (UWebActivity.JKAPPClass) shadowOf((WebView) web.findViewById(R.id.webBrowser)).getJavascriptInterface("JKAPP");
    }

    /** A page opens with the user's token and city; its "JKAPP" calls open the image viewer and a job. */
    @Test
    public void pageOpensSignedInAndItsBridgeOpensImagesAndJobs() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String page = StandIn.server().baseUrl() + "/m/task/t1.html";
        UWebActivity web = openPage(from, page);
        String loaded = shadowOf((WebView) web.findViewById(R.id.webBrowser)).getLastLoadedUrl();
        // The loaded URL is the page with app_user_token appended first, followed by
        // account_type=2 and is_from_app=1.
        assertTrue(loaded, loaded.startsWith(page + "?app_user_token=") && loaded.contains("&account_type=2&is_from_app=1"));

        String a = StandIn.server().baseUrl() + "/files/public/a.jpg";
        String b = StandIn.server().baseUrl() + "/files/public/b.jpg";
        // Method code "12" with an img_list array asks the app to show those images.
        bridge(web).triggerAppMethod("12", "{\"param\":{\"img_list\":[\"" + a + "\",\"" + b + "\"]}}");
        Intent view = shadowOf(web).getNextStartedActivity();
        // The list reaches the viewer as one comma-joined string: "a,b".
        assertEquals(a + "," + b, view.getStringExtra("imgUrl"));
        UViewImgActivity viewer = Robolectric.buildActivity(UViewImgActivity.class, view).setup().get();
        // The viewer starts at the first of the two images, so its index label reads "< 1 of 2 >".
        assertEquals("< 1 of 2 >", ((TextView) viewer.findViewById(R.id.txtNewsIndex)).getText().toString());

        // OpenJobDetail returns true and starts the job detail with the id in the job_uuid extra.
        assertTrue(bridge(web).OpenJobDetail("job-9001"));
        Intent job = shadowOf(web).getNextStartedActivity();
        assertEquals(PJobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("job-9001", job.getStringExtra("job_uuid"));

        // A link to a job whose address has no ".html" tail opens that job too.
        WebView browser = web.findViewById(R.id.webBrowser);
        // Returning true means the client handled the link itself instead of loading it, by
        // starting the job detail with job-9002.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, "https://jobapp.example/job/job-9002"));
        assertEquals("job-9002", shadowOf(web).getNextStartedActivity().getStringExtra("job_uuid"));
    }

    /** A link to another site opens outside the app, away from the page's bridge; the app's own pages stay in place. */
    @Test
    public void linkToAnotherSiteOpensOutsideTheApp() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UWebActivity web = openPage(from, StandIn.server().baseUrl() + "/m/task/t1.html");
        WebView browser = web.findViewById(R.id.webBrowser);
        String own = StandIn.server().baseUrl() + "/m/task/t3.html";
        // The app's own page is handled by the client and loaded into the same WebView, as the
        // last loaded URL shows.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, own));
        assertEquals(own, shadowOf(browser).getLastLoadedUrl());

        String other = "https://elsewhere.example/page.html";
        // The outside link is also handled, but the WebView keeps the page it had; an ACTION_VIEW
        // intent carries the link out of the app.
        assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, other));
        assertEquals(own, shadowOf(browser).getLastLoadedUrl());
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(other, outside.getDataString());
    }

    /** A page asks for a video; a picked file that is no mp4/3gp is refused, an mp4 fails in the transcoder. */
    @Test
    public void videoUploadRefusesOtherFormatsAndReportsTranscoderFailure() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UWebActivity web = openPage(from, StandIn.server().baseUrl() + "/m/task/t2.html");
        // Method code "8" with a callback name asks for a video, which starts a GET_CONTENT picker
        // for a result.
        bridge(web).triggerAppMethod("8", "{\"param\":{\"callback_met\":\"onVideo\"}}");
        Intent picker = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File doc = new File(web.getCacheDir(), "clip.avi");
        // An empty file is enough here, because the .avi name alone is refused before any
        // decoding.
        new FileOutputStream(doc).close();
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        StandIn.await(() -> "视频格式必须是mp4或者3gp".equals(ShadowToast.getTextOfLatestToast()));

        File mp4 = new File(web.getCacheDir(), "clip.mp4");
        new FileOutputStream(mp4).close();
        // Every pick consumes its started intent, so the second file needs a new request from the
        // page.
        bridge(web).triggerAppMethod("8", "{\"param\":{\"callback_met\":\"onVideo\"}}");
        picker = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        // The empty .mp4 passes the format check and is then reported as a failure by the
        // transcoder step.
        StandIn.await(() -> "视频转码不可用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A QR code the app draws (AppUtils.createQrCode) is read back by the page's image recognition. */
    @Test
    public void createdQrCodeDecodesToItsText() {
        Application app = RuntimeEnvironment.getApplication();
        String url = StandIn.server().baseUrl() + "/m/invite/10001.html";
        // 300 is the size passed for the drawn code.
        Bitmap qr = AppUtils.createQrCode(app, url, 300);
        // Decoding the drawn bitmap must give back the exact URL text.
        assertEquals(url, UWebActivity.decodeQrCode(qr).getText());
        // Empty text yields null and a toast in place of a bitmap.
        assertNull(AppUtils.createQrCode(app, "", 300));
        assertEquals("Text can not be empty", ShadowToast.getTextOfLatestToast());
    }
}
