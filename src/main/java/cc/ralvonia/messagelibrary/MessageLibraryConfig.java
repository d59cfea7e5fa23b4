/*
 * Reads the IM SDK's app key and server link from a properties resource on the classpath. The file
 * is loaded on the first lookup and cached in a static field. Each getter trims the value and
 * returns null when the key is absent. getServerAddresses also returns null for an empty link.
 */
package cc.ralvonia.messagelibrary;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.ServerAddresses;

import java.io.InputStream;
import java.util.Properties;

/**
 * The IM SDK's app key and server, from the app's server settings (assets/platform_api_config.properties):
 * "nimAppKey" and "nimServerUrl". Without them the SDK keeps its own.
 */
public class MessageLibraryConfig {
    /**
     * This stays null until the first lookup. After that it is kept even when the resource is
     * missing or fails to load, so the file is read at most once per process.
     */
    private static Properties properties;

    /**
     * Synchronized so that two first callers cannot both create and load the table.
     */
    private static synchronized String property(String key) {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = MessageLibraryConfig.class.getResourceAsStream("/assets/platform_api_config.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }

    public static String getAppKey(Context context) {
        return property("nimAppKey");
    }

    public static ServerAddresses getServerAddresses(Context context) {
        String link = property("nimServerUrl");
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        ServerAddresses addresses = new ServerAddresses();
        addresses.defaultLink = link;
        return addresses;
    }
}
