package com.altato;

import java.util.List;

/**
 * Third-party app keys (the WeChat app secret) used for the WeChat token exchange. No reply or file
 * of this build carries them, so the list is empty and the token exchange reports the secret missing.
 */
public class AppKeyRepository {

    public static List<ThirdPartyAuthConfig> loadAppKeys(android.content.Context context) {
        return null;
    }

    /** The first entry that holds a key, or null. */
    public static ThirdPartyAuthConfig pickAppKey(List<ThirdPartyAuthConfig> configs) {
        for (ThirdPartyAuthConfig config : configs) {
            if (config != null && config.appKey != null && !config.appKey.isEmpty()) {
                return config;
            }
        }
        return null;
    }
}
