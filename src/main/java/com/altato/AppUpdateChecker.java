/*
 * Checks for a newer version off the main thread and hands every UI step back through the given
 * MainThreadPoster. It first refreshes the global config, then compares the server's version
 * number with the installed version code. Only when the server's number is larger does it build
 * the update dialog; otherwise it may show a toast.
 */
package com.altato;

import android.content.Context;

import com.altato.enterprise.dialog.UpdateDialog;
import com.altato.user.entity.ResultData;
import com.altato.user.entity.VersionInfo;
import com.ralvonia.utillibrary.DeviceInfo;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.ToastUtils;

/**
 * 检查新版本：重新取全局配置，其中 version_info.version 大于已装版本号时弹出更新框，确定后用浏览器打开下载地址。
 */
public class AppUpdateChecker {

    /**
     * @param showLatestTip 没有新版本（或取配置失败）时是否提示
     */
    public void checkUpdate(final Context context, final MainThreadPoster handler, final boolean showLatestTip) {
        // The config fetch below returns its result directly rather than through a callback, so
        // the whole check runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This refresh must come first, because the version is read afterwards from
                // GlobalState.currentUserInfo rather than from this result.
                ResultData result = ServerApi.fetchGlobalInfo(context, handler);
                if (!result.isSucc) {
                    if (showLatestTip)
                        ToastUtils.showShortToastAsync(context, result.err, handler);
                    return;
                }
                final VersionInfo version = GlobalState.currentUserInfo.version_info;
                // Say the installed code is 42: a server version of 43 goes on to the dialog,
                // while 42 or 41 counts as up to date.
                if (version == null || version.version <= DeviceInfo.getVersionCode(context)) {
                    if (showLatestTip)
                        ToastUtils.showShortToastAsync(context, "已是最新版本", handler);
                    return;
                }
                // The dialog is created inside handler.post because views must be built on the
                // main thread, not on this worker.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UpdateDialog dialog = new UpdateDialog(context, version.version_desc);
                        dialog.setOkCallback(new SimpleCallback() {
                            @Override
                            public void callback() {
                                AppUtils.openBrowser(context, version.url);
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
