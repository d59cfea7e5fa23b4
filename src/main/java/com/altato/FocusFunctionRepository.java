package com.altato;

import android.content.Context;

import com.altato.user.entity.AccountMenuInfo;
import com.altato.user.entity.MenuItem2;
import com.altato.user.entity.MenuListResponse;
import com.altato.user.entity.VersionCheckResult;
import com.google.gson.Gson;
import com.ralvonia.utillibrary.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed function accounts from shijianke_im_getFunctionList: the reply is kept in a private
 * file and looked up by account id when a message from one of them is listed.
 */
public class FocusFunctionRepository {
    private static final String CACHE_FILE = "FocusFunctionCacheKey";

    /** Every account's menu entries, in the reply's order. */
    public static List<MenuItem2> buildFocusItems(Context context, MenuListResponse focusFun) {
        List<MenuItem2> items = new ArrayList<>();
        for (AccountMenuInfo info : focusFun.list) {
            if (info != null && info.menuJson != null) {
                items.addAll(info.menuJson);
            }
        }
        return items;
    }

    public static void saveFocusFunctions(Context context, String responseData) {
        FileUtil.writePrivateFile(context, CACHE_FILE, responseData);
    }

    /** The saved account with this id, or null. */
    public static AccountMenuInfo getAccountMenuInfo(Context context, String accountId) {
        String data = FileUtil.readPrivateFile(context, CACHE_FILE);
        if (data == null || data.isEmpty() || accountId == null) {
            return null;
        }
        VersionCheckResult saved = new Gson().fromJson(data, VersionCheckResult.class);
        if (saved == null || saved.globalFocusFun == null || saved.globalFocusFun.list == null) {
            return null;
        }
        for (AccountMenuInfo info : saved.globalFocusFun.list) {
            if (info != null && accountId.equals(info.accountId)) {
                return info;
            }
        }
        return null;
    }

    public static AccountMenuInfo getFunInfo(Context context, String accountId) {
        return getAccountMenuInfo(context, accountId);
    }
}
