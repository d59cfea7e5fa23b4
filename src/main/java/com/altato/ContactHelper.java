package com.altato;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps who listens for user profile changes.
 */
public class ContactHelper implements SystemManager {
    private final List<UserInfoChangeListener> listeners = new ArrayList<>();

    public ContactHelper(Context context) {
    }

    @Override
    public void registerUserInfoChangedObserver(UserInfoChangeListener listener, boolean register) {
        if (register) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }

    public void notifyUserInfoChanged(List<String> accounts) {
        for (UserInfoChangeListener l : new ArrayList<>(listeners)) {
            l.onUserInfoChanged(accounts);
        }
    }
}
