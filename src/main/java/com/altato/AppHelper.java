package com.altato;

import android.app.Application;

import cc.ralvonia.messagelibrary.IMHelper;

import com.albevan.nim.uikit.IMFacade;

/**
 * Starts the app's SDKs.
 */
public class AppHelper {

    /**
     * Runs at every start: the IM host bridge, then the NIM SDK's configuration with its push settings, the UI kit
     * and the facade, for app type 11 (this app's product type).
     */
    public static void initPush(Application application) {
        IMFacade.setImManager(new ImHostBridge());
        IMHelper.init(11, application, ImSdkManager.buildSdkOptions(application, new PushConfig.Builder().build()));
    }

    /**
     * Runs once the user has agreed: the main-process setup (push, the NIM SDK's start, UI kit, chat holders,
     * kick-out).
     */
    public static void initSdks(Application application) {
        IMHelper.initInMainProcess(application);
    }
}
