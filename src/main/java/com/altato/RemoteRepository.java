/*
 * Adds common words by passing every argument unchanged to the inherited sendMessage, which serves
 * the CommonWordsApi2 call.
 */
package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

/**
 * Common words on the server (shijianke_updateAccountCommonWord).
 */
public class RemoteRepository extends CommonWordsApi implements CommonWordsApi2 {
    @Override
    public void addCommonWord(Context context, int operationType, int commonWordId, String content, ApiCallback callback, AutoDisposeConverter scope) {
        sendMessage(context, operationType, commonWordId, content, callback, scope);
    }
}
