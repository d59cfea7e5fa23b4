package com.altato.user.entity;

import java.io.Serializable;

/**
 * A third-party platform account of the app (QQ, Weibo ...), looked up by name for its app id.
 */
public class ThirdPartyAccount implements Serializable {
    public String name;
    public String appID;
}
