package com.altato;

/**
 * Prepares the IM kit for the stored account before it logs in.
 */
public class ImInitializer {
    public static String getAccount() {
        return ImCredentials.getAccount();
    }

    public static String getToken() {
        return ImCredentials.getToken();
    }

    /** The kit works for the stored account. */
    public static void initialize() {
        UiKitManager.setCurrentAccount(getAccount());
    }

    /** Unread counts start from the SDK's. */
    public static void initializeSession() {
        SessionManager.getInstance().initUnreadCount();
    }

    public static void initSession() {
        initialize();
    }

    public static void initUserConfig() {
        initializeSession();
    }
}
