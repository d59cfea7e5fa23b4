// Stand-in for JPush (cn.jpush.android.api): init keeps one registration id for this install (made on
// first init, kept in preferences) and announces it in an ACTION_REGISTRATION_ID broadcast, the way the
// app's JPush receiver reads it. Messages and notifications arrive through PushChannel.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        send(context, intent);
        Intent connection = new Intent(ACTION_CONNECTION_CHANGE);
        connection.putExtra(EXTRA_CONNECTION_CHANGE, true);
        send(context, connection);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Broadcasts to this app's receivers that list the action with the app's package as category. */
    static void send(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
