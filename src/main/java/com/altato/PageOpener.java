package com.altato;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * The customer-service chat (Qiyu), opened from the feedback, wallet and account pages. The uri
 * names the page it was opened from and the title is shown on the chat screen.
 */
public class PageOpener {

    /**
     * Called once the app object exists; the Qiyu service of this build needs no set-up.
     */
    public static void setupChat(Context context) {
    }

    /**
     * Start-up task (MyApplication); nothing to load before the chat opens.
     */
    public static void initChat() {
    }

    public static void openPage(Context context, String uri, String title) {
        Unicorn.openServiceActivity(context, title, new ConsultSource(uri, title, null));
    }

    public static void openCustomerService(Context context, String uri, String title) {
        openPage(context, uri, title);
    }
}
