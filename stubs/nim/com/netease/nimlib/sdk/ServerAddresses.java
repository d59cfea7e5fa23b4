// Stand-in for NetEase NIM SDK: server addresses. defaultLink ("host:port" or an http URL) is the stand-in IM server; null keeps the in-process server.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class ServerAddresses implements Serializable {
    public String lbs;
    public String defaultLink;
}
