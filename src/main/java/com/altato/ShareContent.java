/*
 * Serializable response object naming a share platform and carrying the ShareSDK parameters to
 * share there.
 */
package com.altato;

import cn.sharesdk.framework.Platform;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class ShareContent extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 6662977415783236934L;
	public String platform;
	public Platform.ShareParams paramsToShare;
}
