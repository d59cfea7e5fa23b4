// Stand-in for the JPush push channel and server (no JPush service here): whatever sends this app a
// push calls these to deliver a custom message, a notification, or the user's tap on a notification,
// as the broadcasts the app's JPush receiver reads. A tapped notification's bundle also carries
// "JMessageExtra": {"msg_id", "rom_type", "n_extras": the extras}.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class PushChannel {

    private static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    private static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    private static int nextMsgId = 1;

    public static void message(Context context, String message, String extrasJson) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(nextMsgId++));
        JPushInterface.send(context, intent);
    }

    public static void notification(Context context, String title, String alert, String extrasJson) {
        JPushInterface.send(context, notificationIntent(JPushInterface.ACTION_NOTIFICATION_RECEIVED,
                title, alert, extrasJson));
    }

    public static void openNotification(Context context, String title, String alert, String extrasJson) {
        Intent intent = notificationIntent(JPushInterface.ACTION_NOTIFICATION_OPENED, title, alert, extrasJson);
        try {
            JSONObject extra = new JSONObject();
            extra.put("msg_id", intent.getStringExtra(EXTRA_MSG_ID));
            extra.put("rom_type", 0);
            extra.put("n_extras", new JSONObject(extrasJson == null ? "{}" : extrasJson));
            intent.putExtra("JMessageExtra", extra.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        JPushInterface.send(context, intent);
    }

    private static Intent notificationIntent(String action, String title, String alert, String extrasJson) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(nextMsgId++));
        return intent;
    }
}
