/*
 * Derives the user's login state from the login type code stored in UserPrefs, and drives login
 * and logout around it. Code "3" marks an enterprise user, and codes "2", "4", "5" and "6" mark a
 * RalvoNia user. Logout and a failed OAuth request both write "0", and any code outside those sets
 * makes needLogin return true. OAuth login sends the credentials to the server and records the
 * returned user id. The login dialog and login activity go through the MainThreadPoster, and
 * requireLogin runs the caller's callback before opening the login screen.
 */
package com.altato;

import android.content.Context;
import android.content.Intent;

import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.altato.activity.CLoginActivity;
import com.altato.user.dialog.LoginDialog;
import com.altato.user.entity.OauthResult;

import org.json.JSONException;
import org.json.JSONObject;

import cc.ralvonia.messagelibrary.IMHelper;

public class LoginHelper {
    /**
     * 获取客户端类型
     */
    public static MessageType2 getClientType(Context self) {
        if (self == null) {
            return MessageType2.None;
        }
        // RalvoNia is checked before Ent, so a login type that counts as RalvoNia always yields
        // RalvoNia.
        if (isRalvoNiaUser(self)) {
            return MessageType2.RalvoNia;
        } else {
            // This branch is reached for every non-RalvoNia type, including "0" and unknown codes,
            // because isEntUser is not consulted here.
            return MessageType2.Ent;
        }
    }

    /**
     * 返回客户端类型的编码字符串
     */
    public static String getClientTypeCode(Context self) {
        if (self == null) {
            return "-1";
        }
        if (isRalvoNiaUser(self)) {
            // Makes the same decision as getClientType but returns the type's numeric code as
            // text; a null context gives "-1".
            return MessageType2.RalvoNia.getCode() + "";
        } else {
            return MessageType2.Ent.getCode() + "";
        }
    }

    /**
     * 是否需要登录
     */
    public static boolean needLogin(Context self) {
        if (self == null) {
            return true;
        }
        if (isRalvoNiaUser(self)) {
            return false;
        } else if (isEntUser(self)) {
            return false;
        }
        return true;
    }

    /**
     * 是否企业用户
     */
    public static boolean isEntUser(Context self) {
        String loginType = UserPrefs.getLoginType(self);
        return "3".equals(loginType);
    }

    /**
     * Applies the same "3" test as isEntUser, but to the separately stored not-login type.
     */
    public static boolean isEntUserByNotLoginType(Context self) {
        String loginType = UserPrefs.getNotLoginType(self);
        return "3".equals(loginType);
    }

    /**
     * 是否简客用户
     */
    public static boolean isRalvoNiaUser(Context self) {
        String loginType = UserPrefs.getLoginType(self);
        // An empty login type is never a RalvoNia user.
        if (loginType.length() < 1) {
            return false;
        }
        if ("2".equals(loginType)) {
            return true;
        } else if ("4".equals(loginType)) {
            return true;
        } else if ("5".equals(loginType)) {
            return true;
        } else if ("6".equals(loginType)) {
            return true;
        }

        return false;
    }

    public static OauthResult loginByOauth(Context self, MainThreadPoster poster,
                                           String openId, String accessToken,
                                           int wxPlatForm) throws JSONException {
        // A fresh result object is returned in both branches, so callers read isSucc, error and
        // oauth_id from it rather than from the server response.
        OauthResult loginResult = new OauthResult();
        JSONObject userData = new JSONObject();
        userData.put("thrid_plat_type", wxPlatForm);
        userData.put("open_id", openId);
        userData.put("access_token", accessToken);
        userData.put("client_type", 1);
        userData.put("client_version", DeviceInfo.getVersionName(self));
        // The server's user_type is "1" for an enterprise login type and "2" for everything else,
        // including RalvoNia types and "0".
        String userType = isEntUser(self) ? "1" : "2";
        userData.put("user_type", userType);

        ApiRequest2 apiClient = new ApiRequest2();
        // 验证授权信息，失败时重置登录类型
        OauthResult result = apiClient.requestSync(self, "shijianke_postOathUserInfo", userData, OauthResult.class, poster);
        if (result == null) {
            UserPrefs.setLoginType(self, "0");
            loginResult.error = apiClient.getErrMsg();
            return loginResult;
        }
        int userId = result.id;
        // A non-positive id is not stored, yet the result below is still marked successful and
        // carries the server's oauth_id.
        if (userId > 0) {
            UserPrefs.setUserId(self, userId + "");
        }
        loginResult.isSucc = true;
        loginResult.oauth_id = result.oauth_id;
        return loginResult;
    }

    public static void startLoginActivity(MainThreadPoster poster, final Context self) {
        poster.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(self, CLoginActivity.class);
                // The context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                // to start an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("MustLogin", true);
                self.startActivity(intent);
            }
        });
    }

    /**
     * 显示登录对话框
     */
    public static void showLoginDialog(MainThreadPoster poster, final Context self) {
        // Unlike requireLogin, this builds and shows the dialog on the calling thread; only the
        // activity start on confirm goes through the poster. Cancelling does nothing.
        new LoginDialog(self, new LoginDialog.LoginDialogListener() {
            @Override
            public void onConfirm() {
                startLoginActivity(poster, self);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    // 必须要登录
    public static void requireLogin(MainThreadPoster poster, Context self, SimpleCallback callback) {
        // The dialog is shown from the task posted to the poster, so this method can be called
        // from a thread other than the poster's.
        LoginDialogTask task = new LoginDialogTask(self, callback, poster);
        poster.post(task);
    }

    /**
     * Carries the context, callback and poster into the posted work; its nested listener reads
     * them back through the task reference.
     */
    static class LoginDialogTask implements Runnable {
        final Context context;
        final SimpleCallback callback;
        final MainThreadPoster poster;

        LoginDialogTask(Context context, SimpleCallback callback, MainThreadPoster poster) {
            this.context = context;
            this.callback = callback;
            this.poster = poster;
        }

        @Override
        public void run() {
            new LoginDialog(context, new LoginDialogCallback(this)).show();
        }


        static class LoginDialogCallback implements LoginDialog.LoginDialogListener {
            final LoginDialogTask task;

            LoginDialogCallback(LoginDialogTask task) {
                this.task = task;
            }

            @Override
            public void onConfirm() {
                // The callback is optional and runs before the login activity is requested; on
                // cancel, neither happens.
                if (task.callback != null) {
                    task.callback.callback();
                }
                startLoginActivity(task.poster, task.context);
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * 退出到未登录状态
     */
    public static void logout(Context context) {
        if (context == null) {
            return;
        }
        // The IM session and in-memory globals are cleared first and stored credentials are
        // blanked next. The login type is reset to "0" last, after which needLogin reports true.
        IMHelper.logout();
        GlobalState.currentActivist = null;
        GlobalState.appConfig = null;
        UserPrefs.setDynamicPassword(context, "");
        UserPrefs.setSessionId(context, "");
        UserPrefs.setLoginPass(context, "");
        UserPrefs.setImToken(context, "");
        UserPrefs.setAvatar(context, ""); //头像
        UserPrefs.setLoginType(context, "0");
    }
}
