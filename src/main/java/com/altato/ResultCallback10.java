/*
 * Receives a chat message with a success flag, error code and route.
 */
package com.altato;

import com.altato.user.entity.ChatMessage2;

public interface ResultCallback10 {
    void onResult(ChatMessage2 msg, boolean ret, int errorCode, String route);
}
