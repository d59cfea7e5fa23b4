/*
 * Sets up each process at start. It records the process name, then sets up push, analytics, chat,
 * permissions and map privacy flags. In the main process it also fetches remote header settings,
 * the default city, global data, the IM SDK and the OAID through a StartupTaskRunner. On the first
 * open, which is an empty first-open value in UserPrefs, initSDK is skipped, isNeedDelayInitSdk is
 * set and only the header fetch is queued. An activity lifecycle callback counts started
 * activities and tracks the resumed one. While isKilled is still true in the main process and no
 * IM manager exists, it runs initSDK when an activity is created. Startup tasks reach the
 * application through the static sInstance, so onCreate sets it before anything else.
 */
package com.ixnotro.jkzhaopin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.hjq.permissions.XXPermissions;
import com.ralvonia.utillibrary.LogUtil;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.albevan.nim.uikit.IMFacade;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.altato.arouter.RouteRegistry;
import com.altato.ApiClientBase;
import com.altato.ApiRequest2;
import com.altato.ApiRequests;
import com.altato.AppHelper;
import com.altato.AppUtils;
import com.altato.ChannelExchangeResult;
import com.altato.GlobalState;
import com.altato.OaidHelper;
import com.altato.PageOpener;
import com.altato.PlatformApiConfig;
import com.altato.ServerApi;
import com.altato.StartupTaskRunner;
import com.altato.TimeoutDns;
import com.altato.UserPrefs;
import com.altato.activity.MainAppActivityNew;
import com.altato.activity.MainLoadingActivity;
import com.altato.util.PermissionInterceptor;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {

    /**
     * True after a first open, where onCreate does not run initSDK; false after any other start.
     */
    public static boolean isNeedDelayInitSdk = false;
    public static String sLogStartProcess = "startProcessLog";
    /**
     * Starts true and turns false once a MainLoadingActivity or MainAppActivityNew is created as
     * the first started activity or as a task root; while it stays true, each created activity in
     * the main process may trigger initSDK.
     */
    public boolean isKilled = true;
    private String packageName;
    /**
     * Null on the first open, or when the current pid is not in the running-process list.
     */
    private String processName;
    /**
     * True only when the process name equals the package name; set in attachBaseContext and read
     * by webviewSetPath.
     */
    private boolean isMainProcess;
    /**
     * Null until onCreate runs; every startup task and helper here reads it through getInstance.
     */
    private static MyApplication sInstance;
    private int startedActivityCount;

    /**
     * Fetches the URL stored under the headerJsonUrl property and saves the value field of the
     * response with UserPrefs.setAliJson. Connect and DNS lookup are each capped at 2000 ms. A
     * non-success response leaves the stored value as it was, and any exception is printed and
     * dropped.
     */
    private void getAliJson() {
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .connectTimeout(2000, TimeUnit.MILLISECONDS)
                .dns(new TimeoutDns(2000L))
                .build();
        Request request = new Request.Builder().url(PlatformApiConfig.getInstance().getClient().getServerSettingInfo().getProperties("headerJsonUrl")).build();
        // try-with-resources closes the response and its body even when parsing throws.
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                // The whole body is lower-cased before parsing, so the key is read as value and
                // the saved text is lower-case too; a body with key Value and text AbC stores abc.
                String responseText = response.body().string().toLowerCase();
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(responseText);
                String msg = jsonObject.getString("value");
                UserPrefs.setAliJson(getInstance(), msg);
                msg = "msg：" + msg;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Runs only while the user has not chosen a city. It sends the old channel code and the GPS
     * city id and stores the returned city. A failed result or any exception falls back to the
     * defaults in setUserIndexCityAndCityName.
     */
    private void getChannelExchangeAndConfig() {
        //没有选择过城市
        if (!UserPrefs.isSelectedUserIndexCityId(getInstance()))
            try {
                MainThreadPoster poster = new MainThreadPoster(Looper.getMainLooper());
                JSONObject params = new JSONObject();
                params.put("old_access_channel_code", UserPrefs.getChannelExchangeId(getInstance()));
                params.put("gps_city_id", UserPrefs.getUserLocationCityId(getInstance()));
                params = ApiClientBase.signParams(params, 3000);
                // The parsed result is returned directly, so this call blocks its thread until the
                // request ends.
                ChannelExchangeResult exchangeResult = ApiRequest2.request(getInstance(), poster, "shijianke_getChannelExchangeAndConfig", params, ChannelExchangeResult.class);
                if (!exchangeResult.isSucc()) {
                    setUserIndexCityAndCityName(null, null);
                    return;
                }
                int cityId = exchangeResult.getCity_id();
                String cityName = exchangeResult.getCity_name();
                // Appending an empty string turns the int into text, so a returned 0 is stored as
                // "0" rather than replaced by the default.
                setUserIndexCityAndCityName(cityId + "", cityName);
            } catch (Exception e) {
                e.printStackTrace();
                setUserIndexCityAndCityName(null, null);
            }
    }

    /**
     * Matches myPid against the running processes. It returns null without querying on the first
     * open, when the list is null, or when no entry matches.
     */
    private String getCurProcessName(Context context) {
        if (isFirstOpenApp()) {
            return null;
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    private void initIMSDK() {
        AppHelper.initSdks(getInstance());
    }


    public static boolean isCloseIm() {
        return !isOpenIm();
    }


    /**
     * Both a null and an empty stored first-open value count as a first open.
     */
    private boolean isFirstOpenApp() {
        return TextUtils.isEmpty(UserPrefs.getFirstOpenApp(this));
    }

    /**
     * The IM SDK counts as available when NIMClient.getService(AuthService.class) returns without
     * throwing; any exception yields false.
     */
    public static boolean isOpenIm() {
        try {
            NIMClient.getService(AuthService.class);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Null or empty arguments are replaced by the fixed defaults below. The pair is written only
     * when no index city id is stored yet, so an earlier city is never overwritten.
     */
    private void setUserIndexCityAndCityName(String cityId, String cityName) {
        if (TextUtils.isEmpty(cityId)) {
            cityId = "222";
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = "上海";
        }
        if (AppUtils.isBlank(UserPrefs.getUserIndexCityId(getInstance()))) {
            UserPrefs.setUserIndexCityId(getInstance(), cityId);
            UserPrefs.setUserIndexCityName(getInstance(), cityName);
        }
    }

    /**
     * Tells the AMap location, map and search SDKs that their privacy notice was shown and
     * accepted; initSDK calls this before queuing anything.
     */
    private void updateAMapPrivacy() {
        //true表示已经显示高德隐私协议;
        AMapLocationClient.updatePrivacyShow(getInstance(), true, true);
        //true表示隐私协议已经同意
        AMapLocationClient.updatePrivacyAgree(getInstance(), true);

        MapsInitializer.updatePrivacyShow(getInstance(), true, true);
        MapsInitializer.updatePrivacyAgree(getInstance(), true);
        //true表示已经显示高德隐私协议;
        ServiceSettings.updatePrivacyShow(getInstance(), true, true);
        //true表示隐私协议已经同意
        ServiceSettings.updatePrivacyAgree(getInstance(), true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // On the first open getCurProcessName returns null, so isMainProcess is false and
        // webviewSetPath sets no suffix, since it needs a non-null name.
        processName = getCurProcessName(base);
        packageName = getPackageName();
        isMainProcess = !TextUtils.isEmpty(packageName) && TextUtils.equals(packageName, processName);
        // WebView.setDataDirectorySuffix exists from Android P, where separate processes may not
        // share one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webviewSetPath(base);
        }
    }

    /**
     * Uses default key and trust managers and installs the socket factory as the default for
     * HttpsURLConnection only; OkHttp clients keep their own. If TLS setup throws, the previous
     * default stays.
     */
    public void handleSSLHandshake() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }


    /**
     * 初始化第三方SDK
     */
    public void initSDK() {

        // Tasks in the isMainProcess branch are queued only in the main process. QiYu chat, JPush
        // and Umeng are queued in every process. startAndAwait at the end starts them with a limit
        // of 3000, where the first-open path uses 0.
        updateAMapPrivacy();

        // 应用仅需要在主进程中初始化即可
        boolean isMainProcess = NIMUtil.isMainProcess(MyApplication.this);
        StartupTaskRunner taskRunner = new StartupTaskRunner(this);

        if (isMainProcess) {
            taskRunner.addTask("HeadJSON", () -> getAliJson());

            taskRunner.addTaskWithMainThreadFlag("getChannelExchangeAndConfig", false, new Runnable() {
                @Override
                public void run() {
                    // Always true here, because this task is queued only inside the same check; it
                    // reads the local NIMUtil result, not the field set in attachBaseContext.
                    if (isMainProcess) {
                        getChannelExchangeAndConfig();
                    }
                }
            });

            // 3.异步请求接口获取全局数据
            taskRunner.addTaskWithMainThreadFlag("getGlobalClientData", false, () -> {
                // On success it stores the server time from the returned user info together with
                // the local wall-clock time of that moment, then loads the start ad. A failed
                // fetch skips all three.
                if (ServerApi.fetchGlobalInfo(getInstance(), new MainThreadPoster(Looper.getMainLooper())).isSucc) {
                    // 更新全局信息
                    GlobalState.setServerTime(GlobalState.currentUserInfo.current_time_millis);
                    GlobalState.uptimeBase = System.currentTimeMillis();
                    ServerApi.loadStartAd(getInstance(), new MainThreadPoster(Looper.getMainLooper()));
                }
            });

            // 2.初始化IMSDK
            taskRunner.addTaskWithMainThreadFlag("IMSDK", true, () -> initIMSDK());

            // 4.OAID
            taskRunner.addTask("OAID", () -> {
                // 获取oaid
                OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidListener() {
                    @Override
                    public void OnIdsAvalid(@NonNull String oaid) {
                        AppUtils.logError(oaid);
                        // The listener receives a text block, and the OAID is the text between
                        // "OAID: " and the newline before "VAID: ". For "OAID: ab12", newline,
                        // "VAID: cd", the start is the marker index plus its 6 characters, giving
                        // ab12.
                        UserPrefs.setPhoneOaid(getInstance(), oaid.substring(oaid.indexOf("OAID: ") + 6, oaid.indexOf("\nVAID: ")));
                    }
                });
                oaidHelper.fetchOaid(getInstance());
            });
        }

        // 2.初始化七鱼
        taskRunner.addTaskWithMainThreadFlag("QiYuUtils", true, PageOpener::initChat);

        taskRunner.addTask("JPushInterface", () -> {
            try {
                // JPush debug logging follows ApiRequests.logEnabled; init errors are printed and
                // do not escape the task.
                JPushInterface.setDebugMode(ApiRequests.logEnabled);
                JPushInterface.init(getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        taskRunner.addTask("UM", () -> {
            // Completes the Umeng preInit made in onCreate, with the same key and channel read
            // from UserPrefs.
            UMConfigure.init(MyApplication.this, UserPrefs.getUmengKey(MyApplication.this), UserPrefs.readChannel(MyApplication.this), UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(LogUtil.logEnabled);
            UMConfigure.setProcessEvent(true);
            MobclickAgent.setCatchUncaughtExceptions(true);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        });

        // Queued tasks start here, and onCreate or the lifecycle callback waits on them with a
        // limit of 3000.
        taskRunner.startAndAwait(3000);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because every later step and every startup task reads the instance through
        // getInstance.
        sInstance = this;
        handleSSLHandshake();
        RouteRegistry.init(this);
        AppHelper.initPush(this);
        XXPermissions.setInterceptor(new PermissionInterceptor());
        XXPermissions.setCheckMode(ApiRequests.logEnabled);

        // 1.友盟
        UMConfigure.preInit(getInstance(), UserPrefs.getUmengKey(getInstance()), UserPrefs.readChannel(getInstance()));
        // 2.初始化七鱼
        PageOpener.setupChat(sInstance);

        // 首次打开
        if (!isFirstOpenApp()) {
            // A later open, so all SDKs are set up now.
            isNeedDelayInitSdk = false;
            initSDK();
        } else {
            // On the first open the full initSDK is skipped, and a wait of 0 does not wait for the
            // header fetch.
            isNeedDelayInitSdk = true;
            StartupTaskRunner taskRunner = new StartupTaskRunner(this);
            taskRunner.addTask("HeadJSON", () -> getAliJson());
            taskRunner.startAndAwait(0);
        }

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtil.log(sLogStartProcess, "MyApplication onActivityCreated");
                // startedActivityCount is 0 until some activity has been started, so an entry
                // screen created first clears isKilled; isTaskRoot covers an entry screen created
                // later as the root of its task.
                if ((activity instanceof MainLoadingActivity || activity instanceof MainAppActivityNew) && (startedActivityCount == 0 || activity.isTaskRoot())) {
                    LogUtil.log(sLogStartProcess, "MyApplication onActivityCreated set isKilled false");
                    isKilled = false;
                }
                // Suppose another screen is created before any entry screen. isKilled then stays
                // true, and in the main process initSDK runs here while the IM manager is still
                // null.
                if (isKilled && NIMUtil.isMainProcess(MyApplication.getInstance())) {
                    LogUtil.log(sLogStartProcess, "MyApplication onActivityCreated set isKilled true");
                    if (IMFacade.getImManager() == null) {
                        initSDK();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // startedActivityCount counts started but not yet stopped activities; 0 means none is visible.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume marks global state initialized and makes this activity the current
                // one in MyActivityManager.
                GlobalState.markInitialized();
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Each process other than the main one gets a WebView data directory suffix named after
     * itself. The main process, or a null name, keeps the default directory.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void webviewSetPath(Context context) {
        if (!isMainProcess && this.processName != null)
            WebView.setDataDirectorySuffix(this.processName);
    }

}
