package com.altato.user.entity;

import java.io.Serializable;

/**
 * A third-party (WeChat) account the app knows: its public name and app id.
 */
public class ThirdPartyAccount implements Serializable {
	public String name;
	public String appID;
}
