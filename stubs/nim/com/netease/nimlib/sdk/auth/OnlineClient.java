// Stand-in for NetEase NIM SDK: another logged-in client of the same account (the stand-in reports none).
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public interface OnlineClient extends Serializable {
    int getClientType();
}
