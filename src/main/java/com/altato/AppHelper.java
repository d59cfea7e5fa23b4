package com.altato;

import android.app.Application;

import cc.ralvonia.messagelibrary.IMHelper;

import com.albevan.nim.uikit.IMFacade;

/**
 * Starts the app's SDKs.
 */
public class AppHelper {

    /**
     * Runs at every start: the saved IM push switches, the mix-push handler, Honor push and the NIM SDK with its
     * UI kit and message filter.
     */
    public static void initPush(Application application) {
        ImSdkManager.initPush(application);
    }

    /**
     * The IM part: its host bridge, then SDK, UI kit and facade for app type 11 (this app's product type),
     * then the main-process setup (kick-out).
     */
    public static void initSdks(Application application) {
        IMFacade.setImManager(new ImHostBridge());
        IMHelper.init(11, application, ImSdkManager.buildSdkOptions(application, new PushConfig.Builder().build()));
        IMHelper.initInMainProcess(application);
    }
}
