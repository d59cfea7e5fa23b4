// Stand-in for JCore (cn.jiguang.api.utils): the user's consent to JPush collecting data. Kept only;
// nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).edit()
                .putBoolean("collection_auth", auth).apply();
    }
}
