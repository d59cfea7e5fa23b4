package com.altato;

import java.util.List;

/**
 * Told which users' profiles changed.
 */
public interface UserInfoChangeListener {
    void onUserInfoChanged(List<String> accounts);
}
