/*
 * Splash screen that starts its work after the agreement dialog is accepted on first launch, or at
 * once otherwise. It reports the device, counts logins, may upload the push id, and then either
 * opens a web page named by the launch intent or runs jumpTask after a delay of 1 or 3 seconds.
 * jumpTask picks the next screen: the login guide for a newer version code, a job detail screen
 * when the launch URI carries a matching cmd, or else the ad or main screen. onLocationChanged
 * stores and reports a fix's city and coordinates, then stops the client.
 */
package com.altato.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.ExitApplication;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.MyApplication;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.FileUriHelper;
import com.altato.JumpCommands;
import com.altato.Lifecycle2;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.ServerApi;
import com.altato.UserPrefs;
import com.altato.user.activity.ServicePersonalJobDetailActivity;
import com.altato.user.dialog.AgreementDialog;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class MainLoadingActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    /**
     * Read from preferences in onCreate; uploadPushId skips the upload when it is empty.
     */
    private String pushId;
    /**
     * The value "2" shortens the splash delay to 1 second and sends jumpToMain to the ad screen.
     */
    private String guideType;
    /**
     * Launch payload: the intent's data URI string, or else the JMessageExtra extra.
     * handleIntentUrl parses it as JSON.
     */
    private String intentUri;
    private String deviceId;

    private ImageView guideImage;
    private TextView versionLabel;
    private boolean isFirstOpen = false;
    private String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read from the user index city id preference and passed as the channel argument of every
     * device report.
     */
    private String channel;

    /**
     * Increments the stored login count when no login is needed: an empty stored count becomes 1,
     * and "4" becomes 5. It then shows only the banner background. The delayed jump is scheduled
     * only when handleIntentUrl has not already left the screen.
     */
    private void init() {
        if (!LoginHelper.needLogin(mContext)) {
            int times = 1;
            String shareTimes = UserPrefs.getLoginTimes(mContext);
            if (StringUtil.isNotEmpty(shareTimes)) {
                times = Integer.parseInt(shareTimes) + 1;
            }
            UserPrefs.setLoginTimes(mContext, times + "");
        }
        guideType = UserPrefs.getAdvertisementType(mContext);
        ImageView bannerBgImage = findViewById(R.id.imgBanner_or_bg);
        versionLabel = findViewById(R.id.tv_boom);
        versionLabel.setText(String.format("v %s", DeviceInfo.getVersionName(mContext)));
        guideImage = findViewById(R.id.imgShouFa);
        setOutClearMemoryView(findViewById(R.id.main_loading_ralvonia));
        setOutClearMemoryView(guideImage);
        guideImage.setVisibility(View.GONE);
        findViewById(R.id.main_loading_ralvonia).setVisibility(View.GONE);
        versionLabel.setVisibility(View.GONE);
        bannerBgImage.setVisibility(View.VISIBLE);
        findViewById(R.id.main_loading_ralvonia).setVisibility(View.GONE);
        versionLabel.setVisibility(View.GONE);
        uploadPushId();
        if (!handleIntentUrl()) {
            // Example: guideType "2" waits 1000 ms, and any other value waits 3000 ms.
            handler.postTaskDelayed(jumpTask, "2".equals(guideType) ? 1000 : 3000);
        }
    }

    /**
     * True while the first-open preference is empty; accepting the agreement sets it to "1".
     */
    private boolean isFirstOpenApp() {
        return TextUtils.isEmpty(UserPrefs.getFirstOpenApp(this));
    }

    /**
     * Returns true only after it has started a web screen and finished this activity, so init
     * skips the delayed jump. It checks two sources in order: the flg and url extras, then a JSON
     * push payload whose n_extras object holds flg and url. Only flg "1" is acted on, and an
     * exception returns false.
     */
    private boolean handleIntentUrl() {
        String flg = getIntent().getStringExtra("flg");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(flg)) {
            try {
                if ("1".equals(flg)) {
                    Intent webIntent = new Intent(mContext, UWebActivity.class);
                    webIntent.putExtra("url", url);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When the main screen is not running, it is started beneath the web screen so
                    // that going back from the web page lands on it.
                    if (!ExitApplication.getInstance().hasActivity(MainAppActivityNew.class)) {
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(mContext, MainAppActivityNew.class);
                        intents[1] = webIntent;
                        mContext.startActivities(intents);
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        mContext.startActivity(webIntent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }

        //跳到极光推送的url页
        if (getIntent().getData() != null) {
            intentUri = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(intentUri)) {
            if (getIntent().getExtras() != null) {
                intentUri = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(intentUri)) {
            return false;
        }
        JSONObject paramJsonInfo = Paging.parseJson(intentUri);
        try {
            // msg_id and rom_type must be present: getString throws when a key is missing, and the
            // method then returns false.
            JSONObject extra = (JSONObject) paramJsonInfo.get("n_extras");
            String jpMsgId = paramJsonInfo.getString("msg_id");
            String romType = paramJsonInfo.getString("rom_type");
            String pushFlg = extra.getString("flg");
            String pushUrl = extra.getString("url");
            if ("1".equals(pushFlg)) {
                Intent webIntent = new Intent(mContext, UWebActivity.class);
                webIntent.putExtra("url", pushUrl);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!ExitApplication.getInstance().hasActivity(MainAppActivityNew.class)) {
                    Intent[] intents = new Intent[2];
                    intents[0] = new Intent(mContext, MainAppActivityNew.class);
                    intents[1] = webIntent;
                    mContext.startActivities(intents);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    mContext.startActivity(webIntent);
                    finish();
                    overridePendingTransition(0, 0);
                }
                return true;

            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Shows the agreement dialog only when the user is not logged in and first-open is unset.
     * start declines: it revokes collection consent, sets browse-only mode and finishes all
     * activities. stop accepts: it grants consent, stores first-open as "1" so the dialog is not
     * shown again, then initializes the SDKs and the splash flow.
     */
    private void checkAgreement() {
        if (isNotLogin && TextUtils.isEmpty(UserPrefs.getFirstOpenApp(mContext))) {
            AgreementDialog dialog = AgreementDialog.newInstance();
            dialog.setListener(new Lifecycle2() {
                @Override
                public void start() {
                    JCollectionAuth.setAuth(mContext, false);
                    dialog.dismissAllowingStateLoss();
                    UserPrefs.setOnlyBrowser(mContext, true);
                    ExitApplication.getInstance().finishAll();
                }

                @Override
                public void stop() {
                    JCollectionAuth.setAuth(mContext, true);
                    dialog.dismissAllowingStateLoss();
                    UserPrefs.setOnlyBrowser(mContext, false);
                    UserPrefs.setFirstOpenApp(mContext, "1");
                    initSdk();
                    startInit();
                }
            });
            dialog.show(getSupportFragmentManager(), "dialog_agreement");
        } else {
            initSdk();
            startInit();
        }
    }

    /**
     * Reports the device with the stored coordinates and city. When the application defers SDK
     * setup, it then initializes the SDKs through the application instance.
     */
    private void initSdk() {
        ServerApi.reportActiveDevice(mContext, handler, UserPrefs.getLatitude(mContext), UserPrefs.getLongitude(mContext), UserPrefs.getActivieCityName(mContext), UserPrefs.getActivieCityNo(mContext), channel);
        if (!MyApplication.isNeedDelayInitSdk) return;
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().initSDK();
        }
    }

    /**
     * Skips when there is no push id or the preference check returns true. Otherwise it builds and
     * sends the request inside onFinish with account_type 2, and records the post only when the
     * server reports success.
     */
    private void uploadPushId() {
        AppUtils.logError("push_id: " + pushId);
        if (StringUtil.isEmpty(pushId) || UserPrefs.isAbleToPostJIGuangId(mContext)) return;
        executeReq(new LifecycleCallback() {
            @Override
            public void onStart() throws Exception {

            }

            @Override
            public void onFinish() throws Exception {
                JSONObject jo = new JSONObject();
                jo.put("push_id", pushId);
                jo.put("account_type", 2);
                ServicePaymentInfo resultInfo = executeReq("shijianke_postThirdPushPlatInfo", jo, ServicePaymentInfo.class);
                if (!resultInfo.isSucc()) return;
                UserPrefs.setPostJiGuangPushId(mContext, "true");
            }

            @Override
            public void onStop() throws Exception {

            }

            @Override
            public void onError(String err) throws Exception {

            }
        });
    }

    private void startInit() {
        init();
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Stops and destroys the client and clears both fields; does nothing when no client exists.
     */
    private void stopLocation() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
            this.locationOption = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.closeAnimation();
        super.onCreate(savedInstanceState);
        super.setEnableGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().setAttributes(attributes);
        }
        setContentView(R.layout.main_loading);
        isFirstOpen = isFirstOpenApp();
        channel = UserPrefs.getUserIndexCityId(mContext);
        pushId = UserPrefs.getJiGuangPushId(mContext);
        deviceId = UserPrefs.getChannelExchangeId(mContext);
        checkAgreement();
    }

    @Override
    protected void refreshMet() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && AppUtils.isNotBlank(location.getCityCode())) {
            String adcode = location.getCityCode();

            String city = AppUtils.extractCityName(location.getAddress());

            UserPrefs.setMAddress(mContext, city);

            ServerApi.refreshCurrentCity(mContext, handler, adcode);

            String cityName = location.getCity();

            String latitude = location.getLatitude() + "";
            String longitude = location.getLongitude() + "";

            ServerApi.reportActiveDevice(mContext, handler, latitude, longitude, cityName, adcode, channel);

            UserPrefs.setLatitude(mContext, latitude);
            UserPrefs.setLongitude(mContext, longitude);
            UserPrefs.setUserCityCode(mContext, adcode);
            UserPrefs.setUserAdCode(mContext, location.getAdCode());
            stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setTransparentForImageView(this, null);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Removes any pending copy of itself first. The version check comes before any deep link: with
     * an installed version 12 and a stored 11, it stores 12 and opens the login guide with
     * isFromGuide.
     */
    private Runnable jumpTask = new Runnable() {

        @Override
        public void run() {
            handler.removeCallbacks(jumpTask);

            // 新版本首次启动时进入引导登录页
            int versionCode = DeviceInfo.getVersionCode(mContext);
            if (versionCode > AppUtils.parseIntOrDefault(UserPrefs.getLastVersionNo(mContext))) {
                UserPrefs.setLastVersionNo(mContext, versionCode + "");
                Intent intent = new Intent(mContext, CLoginActivity.class);
                intent.putExtra("isFromGuide", true);
                startActivity(intent);
                finish();
                return;
            }

            Uri paramUri = getIntent().getData();
            if (paramUri == null) {
                jumpToMain();
                return;
            }
            // Only the cmd query parameter selects a target; an unknown or absent command goes to
            // jumpToMain.
            String cmd = paramUri.getQueryParameter("cmd");
            if (JumpCommands.CMD_JOB_DETAIL.equals(cmd)) {
                String jobid = paramUri.getQueryParameter("jobid");
                // A blank jobid falls back to jumpToMain.
                if (AppUtils.isNotBlank(jobid)) {
                    Intent intent = new Intent(mContext, PJobDetailActivity.class);
                    intent.putExtra("job_uuid", jobid);
                    intent.putExtra("isByLoading", true);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    jumpToMain();
                }
            } else if (JumpCommands.CMD_SERVICE_PERSONAL_JOB.equals(cmd)) {
                String job_id = paramUri.getQueryParameter("service_personal_job_id");
                long serviceJobId;
                // A missing or non-numeric id makes parseLong throw NumberFormatException, which
                // falls back to jumpToMain.
                try {
                    serviceJobId = Long.parseLong(job_id);
                } catch (NumberFormatException e) {
                    jumpToMain();
                    return;
                }
                Intent intent = new Intent(mContext, ServicePersonalJobDetailActivity.class);
                intent.putExtra("service_personal_job_id", serviceJobId);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            } else {
                jumpToMain();
            }
        }
    };

    /**
     * guideType "2" opens the ad screen and any other value the main screen; both paths finish
     * this activity without a transition animation.
     */
    private void jumpToMain() {
        if ("2".equals(guideType)) {
            startActivity(new Intent(mContext, MainShowADActivity.class));
            finish();
            overridePendingTransition(0, 0);
        } else {
            startActivity(new Intent(mContext, MainAppActivityNew.class));
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
