package com.altato;

import com.altato.user.entity.ChatMessage2;

/**
 * Delivers a result as a PhotoSource paired with a ChatMessage2.
 */
public interface ResultCallback5 {
    /**
     * 结果回调
     *
     * @param source
     * @param msg
     */
    void onResult(PhotoSource source, ChatMessage2 msg);
}
