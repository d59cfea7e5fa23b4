package com.altato;

import android.net.Uri;

/**
 * The H5 pages' base address (ending in "/"), the setting wapServerUrl of
 * platform_api_config.properties, and its host.
 */
public class ServerAddress {
    public static String getServerUrl() {
        return PlatformApiConfig.getInstance().getClient().getServerSettingInfo().getProperties("wapServerUrl");
    }

    public static String getServerHost() {
        return Uri.parse(getServerUrl()).getHost();
    }
}
