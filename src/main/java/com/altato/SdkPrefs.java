package com.altato;

/**
 * Whether the kit's user settings are in use; reset on logout.
 */
public class SdkPrefs {
    private static final SdkPrefs INSTANCE = new SdkPrefs();
    private boolean enabled;

    public static SdkPrefs getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void reset() {
        enabled = false;
    }
}
