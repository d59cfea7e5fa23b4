// Stand-in for NetEase NIM SDK (stand-in internals): the wire between the NIM stand-in client and its server.
// One call = one service code with a JSON body, answered with a JSON body or a NimException.
// Codes: nim_login {accid, token} -> {blacklist:[...], users:{...}}; nim_sync {accid, token, after} -> {seq, events:[
// {seq, k:"msg", m:{uuid, from, to, st, type, content, attach, time, rext}} | {seq, k:"notify", n:{from, to, content, time}} |
// {seq, k:"kick"}]}; nim_send {accid, token, m} -> {time}; nim_notify {accid, token, n} -> {};
// nim_blacklist {accid, token, target, add} -> {}; nim_user {accids:[...]} -> {users:{accid:{name, avatar, ext}}}.
package com.netease.nimlib.standin;

import org.json.JSONObject;

public interface NimTransport {
    JSONObject call(String service, JSONObject content) throws NimException;

    /** Whether new events are announced by the server (in-process) rather than found by polling. */
    boolean pushes();
}
