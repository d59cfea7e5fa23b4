/*
 * Base for the app's activities: it wires each screen into shared services and gives subclasses
 * helpers for server requests, background work, dialogs, toasts, permissions and result callbacks.
 * onCreate registers the activity with ExitApplication and PageRefreshTracker, sets mContext and
 * the login flags, and attaches the swipe-back layout. onResume re-reads login state and calls
 * refreshMet when another screen flagged this class through setPageRefresh, and onDestroy releases
 * the handler and undoes those registrations. setContentView calls setStatusBar, which subclasses
 * may override.
 */
package com.altato.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.jpush.android.api.JPushInterface;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.utillibrary.ExitApplication;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.MemoryUtils;
import com.ralvonia.utillibrary.PageRefreshTracker;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;
import com.ixnotro.jkzhaopin.R;
import com.altato.ApiRequest2;
import com.altato.AppLogger;
import com.altato.AppUtils;
import com.altato.DialogUtil;
import com.altato.FileUriHelper;
import com.altato.TaskRunner;
import com.altato.LifecycleCallback;
import com.altato.LoginHelper;
import com.altato.PermissionCallback;
import com.altato.PermissionHelper;
import com.altato.Callback;
import com.altato.ResultCallback9;
import com.altato.TaskExecutor;
import com.altato.UserPrefs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

   /**
    * Shared poster for main-thread work; it is passed to the request, dialog and toast helpers and
    * released in onDestroy.
    */
   public MainThreadPoster handler = new MainThreadPoster();
   //退出时需要移除的view
   protected List<View> outClearMemoryView;

   private PermissionCallback permissionRunnable;

   private String permissionDes;
   private boolean isOpenAnimation = true;

   /**
    * Refreshed from LoginHelper in onCreate and on each onResume once the first-open mark exists.
    */
   protected boolean isUserLogin;
   protected boolean isEntLogin;
   protected boolean isNotLogin;
   public SwipeBackLayout swipeBackLayout;
   /**
    * Set to this in onCreate and null before that, so helpers that use it must not run earlier.
    */
   public Context mContext;

   /**
    * Android 8.0 rejects a fixed orientation on translucent or floating activities; this resets
    * the private mActivityInfo.screenOrientation to unspecified by reflection and returns false if
    * the field cannot be reached.
    */
   @SuppressLint("SourceLockedOrientationActivity")
   @TargetApi(26)
   private boolean fixOrientation() {
      try {
         Field field = Activity.class.getDeclaredField("mActivityInfo");
         field.setAccessible(true);
         ActivityInfo o = (ActivityInfo) field.get(this);
         o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
         field.setAccessible(false);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * An empty stored value means the app has not been marked as opened; the push and analytics
    * calls in onPause and onResume are skipped until it is set.
    */
   private boolean isFirstOpenApp() {
      return TextUtils.isEmpty(UserPrefs.getFirstOpenApp(this));
   }

   /**
    * Reads the hidden Window styleable array and passes it to the hidden static
    * ActivityInfo.isTranslucentOrFloating. Any reflection failure is printed and yields false, so
    * the orientation workaround is then skipped.
    */
   private boolean isTranslucentOrFloating() {
      boolean isTranslucentOrFloating = false;
      try {
         int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
               .getField("Window").get(null);
         final TypedArray ta = obtainStyledAttributes(styleableRes);
         Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
               TypedArray.class);
         m.setAccessible(true);
         isTranslucentOrFloating = (boolean) m.invoke(null, ta);
         ta.recycle();
         m.setAccessible(false);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return isTranslucentOrFloating;
   }

   /**
    * Flags another screen class, and that class runs refreshMet when its next onResume sees the
    * flag; AddEducationActivity uses it for ResumeActivityNew.
    */
   protected static void setPageRefresh(final Class<?> cls) {
      PageRefreshTracker.markForRefresh(cls);
   }

   /**
    * Ties a subscription to this activity so that it is disposed at ON_DESTROY.
    */
   public <T> AutoDisposeConverter<T> bindAutoDispose() {
      return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
   }


   public void callActivityInterface() {
      post(new Runnable() {
         @Override
         public void run() {
            FileUriHelper.invokeActivityInterface(mContext, true, null);
         }
      });
   }

   /**
    * It suppresses the enter animation only if called before BaseActivity.onCreate reads the flag;
    * called later, it affects only finish and back.
    */
   public void closeAnimation() {
      isOpenAnimation = false;
   }

   public void closeLoadDialog() {
      DialogUtil.dismissLoadingDialog(handler);
   }

   /**
    * Unchecked generic: T is whatever type the caller assigns to, while clazz decides the parsed
    * type, so a mismatch shows up as a ClassCastException at the call site.
    */
   public <T> T executeReq(final String apiName, final JSONObject req, final Class<?> clazz) {
      return ApiRequest2.request(mContext, handler, apiName, req, clazz);
   }

   @Override
   public void finish() {
      super.finish();
      if (isOpenAnimation) {
         overridePendingTransition(0, R.anim.activity_ani_exist);
      }
   }

   public MainThreadPoster getMyHandler() {
      return handler;
   }

   protected boolean isMainAppActivityNewExist() {
      return MainAppActivityNew.instance != null;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      if (isOpenAnimation) {
         overridePendingTransition(0, R.anim.activity_ani_exist);
      }
   }

   @Override
   protected void onCreate(final Bundle savedInstanceState) {

      // Runs before super.onCreate, because the platform's orientation check happens inside it.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
         fixOrientation();
      }

      super.onCreate(savedInstanceState);
      ExitApplication.getInstance().addActivity(this);
      // Assigned before setLoginData, which passes mContext to LoginHelper.
      mContext = this;
      setLoginData();
      if (isOpenAnimation) {
         overridePendingTransition(R.anim.activity_ani_enter, 0);
      } else {
         overridePendingTransition(0, 0);
      }

      // Makes the window background transparent.
      getWindow().setBackgroundDrawable(new ColorDrawable(0));
      swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
            R.layout.base, null);
      swipeBackLayout.attachToActivity(this);
      // Registers this class with the tracker so that setPageRefresh calls from other screens can
      // flag it.
      PageRefreshTracker.register(getClass());
      AppLogger.logPair("into_activity",getClass().getName());
   }

   @Override
   protected void onDestroy() {
      // Releases the handler, clears the views collected by setOutClearMemoryView and the images
      // loaded for this activity, and notifies FileUriHelper with false. It then unregisters from
      // ExitApplication before the platform teardown.
      handler.release();
      MemoryUtils.clearViews(outClearMemoryView);
      ImageLoader.clearForActivity(this);
      FileUriHelper.invokeActivityInterface(mContext, false, null);
      ExitApplication.getInstance().removeActivity(this);
      super.onDestroy();
      System.gc();
   }

   @Override
   protected void onPause() {
      super.onPause();
      if (!isFirstOpenApp()) {
         JPushInterface.onPause(this);
         MobclickAgent.onPageEnd(getClass().getName());
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      if (!isFirstOpenApp()) {
         JPushInterface.onResume(this);
         setLoginData();
         MobclickAgent.onPageStart(getClass().getName());
         // The flag is checked only after the first-open mark exists, so refreshMet is not called
         // on the very first open.
         if (PageRefreshTracker.needsRefresh(getClass()))
            refreshMet();
      }
   }

   /**
    * Forwards to PermissionHelper. A null callback is allowed, and the list of denied permissions
    * is dropped, so the callback learns only whether access was granted or not.
    */
   public void performCodeWithPermission(@NonNull String rationale,
                                         final PermissionCallback callback, @NonNull String... permissions) {
      PermissionHelper.requestPermission(this, permissions,
            new PermissionHelper.PermissionListener() {
               @Override
               public void hasPermission() {
                  if (callback != null)
                     callback.hasPermission();
               }

               @Override
               public void noPermission(List<String> lists) {
                  if (callback != null)
                     callback.noPermission();
               }
            });
   }

   public void post(final Runnable run) {
      handler.postTask(run);
   }

   public void setActivityInterface(final Class<?> cls, final Callback callback,
                                       final boolean isHandledClear) {
      FileUriHelper.registerResultCallback(mContext, cls, callback, isHandledClear);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      setStatusBar();
   }

   public void setEnableGesture(boolean enable) {
      if (swipeBackLayout == null)
         return;
      swipeBackLayout.setEnableGesture(enable);
   }

   public void setLoginData() {
      this.isUserLogin = LoginHelper.isRalvoNiaUser(mContext);
      this.isEntLogin = LoginHelper.isEntUser(mContext);
      this.isNotLogin = LoginHelper.needLogin(mContext);
   }

   /**
    * The list is created on first use; every view added here is cleared by MemoryUtils in
    * onDestroy.
    */
   public void setOutClearMemoryView(View view) {
      if (outClearMemoryView == null)
         outClearMemoryView = new ArrayList<>();
      outClearMemoryView.add(view);
   }

   /**
    * On Android 8.0, translucent or floating activities ignore orientation requests entirely, in
    * line with the fixOrientation step in onCreate.
    */
   @TargetApi(26)
   @Override
   public void setRequestedOrientation(int requestedOrientation) {
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
         return;
      }
      super.setRequestedOrientation(requestedOrientation);
   }

   protected void setStatusBar() {
      StatusBarUtil util = StatusBarUtil.INSTANCE;
      util.setLightMode(this);
      util.setColor(this, ContextCompat.getColor(BaseActivity.this, R.color.white), 0);
   }

   public void setSwipeBackEnable(boolean enable) {
      swipeBackLayout.setEnableGesture(enable);
   }

   /**
    * Shows the dialog directly on the main thread and posts it otherwise, so request callbacks on
    * any thread can call it.
    */
   public void showLoadDialog(final String msg) {
      if (AppUtils.isMainThread())
         DialogUtil.showLoadingDialog(mContext, false, msg);
      else {
         handler.postTask(new Runnable() {
            @Override
            public void run() {
               DialogUtil.showLoadingDialog(mContext, false, msg);
            }
         });
      }
   }

   public void showMsg(final String msg) {
      ToastUtils.showShortToastAsync(mContext, msg, handler);
   }

   /**
    * The wrapper checks the task's cancelled flag once, before running; a task cancelled before it
    * starts does nothing, and a cancel during the run is not observed.
    */
   public void startThread(final Runnable run) {
      startThread(new BackgroundTask() {
         @Override
         public void doInBackground() throws InterruptedException {
            if (cancelled)
               return;

            run.run();
         }
      });
   }

   protected abstract void refreshMet();

   /**
    * Posted to the handler; FileUriHelper receives the data with flag true, while onDestroy sends
    * false with no data.
    */
   public void callActivityInterface(final Object data) {
      post(new Runnable() {
         @Override
         public void run() {
            FileUriHelper.invokeActivityInterface(mContext, true, data);
         }
      });
   }

   /**
    * Asynchronous variant: nothing is returned here, and the parsed result is handed to callback,
    * with the shared handler supplied to the request.
    */
   public <T> void executeReq(final String apiName, final JSONObject req,
                                 final Class<?> clazz, final ResultCallback9<T> callback) throws Exception {
      new ApiRequest2().requestAsync(mContext, apiName, req, clazz, handler, callback);
   }

   public void startThread(final BackgroundTask run) {
      TaskExecutor.submit(mContext, run);
   }

   /**
    * Hands the whole callback lifecycle to TaskRunner; AddEducationActivity sends its requests
    * from onFinish and posts UI work back through the handler.
    */
   public void executeReq(final LifecycleCallback callback) {
      TaskRunner.executeWithLifecycle(mContext, callback, handler);
   }
}
