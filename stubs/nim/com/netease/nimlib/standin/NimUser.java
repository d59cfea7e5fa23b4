// Stand-in for NetEase NIM SDK (stand-in internals): a user profile as the stand-in IM server returned it.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NimUser implements NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String extension;
    private final Map<String, Object> extensionMap = new HashMap<>();

    NimUser(String account, JSONObject o) {
        this.account = account;
        this.name = o.optString("name", account);
        this.avatar = o.isNull("avatar") ? null : o.optString("avatar");
        JSONObject ext = o.optJSONObject("ext");
        this.extension = ext == null ? null : ext.toString();
        for (Iterator<String> it = ext == null ? null : ext.keys(); it != null && it.hasNext(); ) {
            String k = it.next();
            extensionMap.put(k, ext.opt(k));
        }
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
