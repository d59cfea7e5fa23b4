// Stand-in for NetEase NIM SDK (stand-in internals): calls the in-process stand-in IM server directly.
package com.netease.nimlib.standin;

import org.json.JSONObject;

public class LoopbackTransport implements NimTransport {
    @Override
    public JSONObject call(String service, JSONObject content) throws NimException {
        return NimServer.get().handle(service, content);
    }

    @Override
    public boolean pushes() {
        return true;
    }
}
