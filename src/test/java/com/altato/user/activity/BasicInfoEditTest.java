/*
 * Drives the basic info edit screen under Robolectric and reads the server's state back directly
 * to check what was saved. open signs a user in, builds the page and waits until the top bar's
 * right text reads 保存. save clicks that text view through reflection. The main test runs the
 * avatar pick-and-crop-and-upload flow, then the contact phone dialog with its SMS code, then the
 * city search and district choice, and finally saves and checks the stored resume row. Two shorter
 * tests check that an empty name and a seven-digit phone are refused before any of their data
 * reaches the server.
 */
package com.altato.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.altato.ImageCaptureHelper;
import com.google.gson.JsonObject;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;
import com.ralvonia.widgetlibrary.widget.LineEditView;
import com.ralvonia.widgetlibrary.widget.LineTextlayout;
import com.ralvonia.widgetlibrary.widget.LineTop;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On the basic info screen: a new avatar (upload), the contact phone checked by SMS code (ContactInfoDialog),
 * the place found by the city search and its district (UserSelAreaActivity), all saved to the resume.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoEditTest {

    @BeforeClass
    public static void start() throws Exception {
        // The server is started once for the whole class, so every test shares one server state
        // and sees rows left by the tests that ran before it.
        StandIn.start();
    }

    @AfterClass
    public static void stop() {
        StandIn.stop();
    }

    /**
     * Signing in comes before the activity is built, so the page starts as that user. The wait on
     * the 保存 text is how the test decides the page has finished loading and offers its save
     * action.
     */
    private static UserBasicInfoEditActivity open(String phone, String password) throws Exception {
        StandIn.signIn(RuntimeEnvironment.getApplication(), phone, password);
        UserBasicInfoEditActivity page = Robolectric.buildActivity(UserBasicInfoEditActivity.class).setup().get();
        LineTop top = page.findViewById(R.id.lib_top);
        StandIn.await(() -> "保存".equals(top.getRtxt()));
        return page;
    }

    private static void save(Activity page) throws Exception {
        // rightText is not reachable from outside LineTop, so setAccessible is needed. The click
        // then goes through the same listener a real tap on the top bar would use.
        Field f = LineTop.class.getDeclaredField("rightText");
        f.setAccessible(true);
        ((View) f.get(page.findViewById(R.id.lib_top))).performClick();
    }

    private static Uri picture(String name) throws Exception {
        // Writes a 40x40 JPEG filled with one colour into the app's cache dir and returns its file
        // Uri, which is handed to the page as the album's picked image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xffcc6633);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void avatarPhoneAndPlaceSaved() throws Exception {
        UserBasicInfoEditActivity page = open("13800000001", "pass1234");
        ShadowActivity shadow = shadowOf(page);

        // avatar from the album, cropped, uploaded
        page.findViewById(R.id.imgUserPhoto).performClick();
        // The source chooser is the latest dialog shown. Item 1 is clicked, and the assertion
        // below confirms that it starts the album pick with REQUEST_PICK_IMAGE.
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.lv_deal);
        sources.performItemClick(sources.getAdapter().getView(1, null, sources), 1, 1);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(ImageCaptureHelper.REQUEST_PICK_IMAGE, pick.requestCode);
        // Delivering the picked file makes the page start a crop activity for result. That
        // intent's EXTRA_OUTPUT names the file the page expects the cropped image to be written
        // to.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture("avatar.jpg")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // No crop app runs here, so the test writes a 30x30 JPEG to the expected output path
        // itself. The OK result that follows then lets the page upload that file.
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload counts as done once avatarUrl contains /files/. The saved profile_url is
        // checked for the same marker at the end.
        StandIn.await(() -> page.avatarUrl != null && page.avatarUrl.contains("/files/"));

        // the contact phone, checked with the code the server sent to it
        page.findViewById(R.id.txtContactTel).performClick();
        // The dialog lives in a DialogFragment, so the test waits for the fragment by its tag
        // before taking its Dialog.
        StandIn.await(() -> page.getSupportFragmentManager().findFragmentByTag("contact_info_dialog") != null);
        Dialog d = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("contact_info_dialog")).requireDialog();
        LineEditView phone = d.findViewById(R.id.edt_phone_number);
        phone.setText("13700000009");
        // The code is requested through another test's helper, working on the dialog's window.
        // Afterwards the server holds an sms_codes row for 13700000009, and the code from that row
        // is typed into the dialog.
        com.altato.activity.CLoginActivityTest.requestCode(d.getWindow());
        ((LineEditView) d.findViewById(R.id.edt_ver_code)).setText(
                StandIn.server().state.find("sms_codes", "phone_num", "13700000009").get("code").getAsString());
        d.findViewById(R.id.btnOk).performClick();
        LineTextlayout tel = page.findViewById(R.id.txtContactTel);
        // Confirming closes the dialog asynchronously, so the test waits for the number to appear
        // in the page's contact field.
        StandIn.await(() -> "13700000009".equals(tel.getText()));

        // the place: the city found by its spelling, then its district
        page.findViewById(R.id.txtSelCity).performClick();
        // Tapping the city field starts UserSelAreaActivity for result. The test builds that
        // activity itself from the started intent.
        ShadowActivity.IntentForResult area = shadow.getNextStartedActivityForResult();
        UserSelAreaActivity cities = Robolectric.buildActivity(UserSelAreaActivity.class, area.intent).setup().get();
        ListView cityList = cities.findViewById(R.id.lvArea);
        // The wait ends once the adapter holds more than the header rows, meaning the city list
        // has loaded.
        StandIn.await(() -> cityList.getAdapter().getCount() > cityList.getHeaderViewsCount());
        cities.findViewById(R.id.lineToSearch).performClick();
        ShadowActivity.IntentForResult search = shadowOf(cities).getNextStartedActivityForResult();
        UserSelAreaSearchActivity finder = Robolectric.buildActivity(UserSelAreaSearchActivity.class, search.intent).setup().get();
        ((EditText) finder.findViewById(R.id.editSearch)).setText("hang");
        ListView found = finder.findViewById(R.id.lvArea);
        assertEquals(1, found.getAdapter().getCount());
        View row = found.getAdapter().getView(0, null, found);
        found.performItemClick(row, 0, 0);
        // Results are not delivered between activities the test builds separately. The search
        // screen's result code and intent are therefore handed to the city screen by hand, and the
        // same is done for the page further down.
        shadowOf(cities).receiveResult(search.intent, shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        // After the search result, the city screen lists that city's districts. The test waits
        // until 西湖区 is visible.
        StandIn.await(() -> String.join("|", StandIn.visibleTexts(cityList)).contains("西湖区"));
        // The scan starts at the header count because getItemAtPosition counts headers too. The
        // first row whose SelectableOption name is 西湖区 is clicked, and the loop stops there.
        for (int i = cityList.getHeaderViewsCount(); i < cityList.getAdapter().getCount(); i++) {
            if ("西湖区".equals(((com.altato.user.entity.SelectableOption) cityList.getItemAtPosition(i)).name)) {
                cityList.performItemClick(cityList.getAdapter().getView(i, null, cityList), i, i);
                break;
            }
        }
        shadow.receiveResult(area.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The field shows the city name and the district name joined with no separator.
        assertEquals("杭州市西湖区", ((LineTextlayout) page.findViewById(R.id.txtSelCity)).getText());

        save(page);
        // The page finishes only once the save has gone through, so its finishing is the signal
        // that the server row can be read.
        StandIn.await(page::isFinishing);
        JsonObject resume = StandIn.server().state.find("resumes", "user_id", 10001);
        assertTrue(resume.get("profile_url").getAsString().contains("/files/"));
        assertEquals("13700000009", resume.get("telphone").getAsString());
        // The city and district ids of the chosen rows must reach the resume as city_id and
        // address_area_id.
        assertEquals(233, resume.get("city_id").getAsInt());
        assertEquals(2331, resume.get("address_area_id").getAsInt());
        // 81 is also the request code ResumeActivityNew uses to open basic info in
        // PartTimeBasicInfoRegisterActivityTest.
        assertEquals(81, shadowOf(page).getResultCode());
    }

    /** An emptied name is asked for before anything is sent. */
    @Test
    public void emptyNameNotSaved() throws Exception {
        UserBasicInfoEditActivity page = open("13800000002", "secret99");
        ((EditText) page.findViewById(R.id.editUserName).findViewById(R.id.l_edit)).setText("");
        save(page);
        // The toast appears right after the click, with no wait. The server row still holds 李四, so
        // the save was stopped before anything was sent.
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", StandIn.server().state.find("resumes", "user_id", 10002).get("true_name").getAsString());
    }

    /** A short number in the phone dialog is refused before a code is asked for. */
    @Test
    public void shortPhoneRefusedInDialog() throws Exception {
        UserBasicInfoEditActivity page = open("13800000002", "secret99");
        page.findViewById(R.id.txtContactTel).performClick();
        StandIn.await(() -> page.getSupportFragmentManager().findFragmentByTag("contact_info_dialog") != null);
        Dialog d = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("contact_info_dialog")).requireDialog();
        LineEditView phone = d.findViewById(R.id.edt_phone_number);
        // The number has only seven digits.
        phone.setText("1370000");
        // The code button is found by its text 获取验证码 anywhere under the dialog's decor view.
        StandIn.tap(d.getWindow().getDecorView(), "获取验证码");
        StandIn.await(() -> "请输入11位有效手机号码".equals(ShadowToast.getTextOfLatestToast()));
        // No sms_codes row exists for the short number, so no code request reached the server.
        assertNull(StandIn.server().state.find("sms_codes", "phone_num", "1370000"));
    }
}
