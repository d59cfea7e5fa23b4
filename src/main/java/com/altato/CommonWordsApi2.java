package com.altato;

import android.content.Context;

import autodispose2.AutoDisposeConverter;

/**
 * Saves a common word: operation 1 adds it, 2 changes the word with that id.
 */
public interface CommonWordsApi2 {
    void addCommonWord(Context context, int operationType, int commonWordId, String content, ApiCallback callback, AutoDisposeConverter scope);
}
