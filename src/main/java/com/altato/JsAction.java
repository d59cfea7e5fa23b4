/*
 * Enum that turns the numeric service id sent by a web page into an app action; each constant
 * holds that id and a label, and valueOf(int) finds it by a linear scan.
 */
package com.altato;

/**
 * 网页经 JKAPP.triggerAppMethod 请求的动作，code 即 pServiceId
 */
public enum JsAction {
	None(0, ""),
	ApplyJob(1, "立即申请"),
	ApplyZhaiSucc(2, "宅任务申请成功"),
	OpenLogin(3, "打开登录"),
	SetShareInfo(4, "设置分享信息"),
	ShowShareInfo(5, "显示分享"),
	ViewPersonalServiceList(6, "个人服务列表"),
	OpenPlayVideo(7, "播放视频"),
	UploadVideo(8, "上传视频"),
	OpenJobList(9, "岗位列表"),
	OpenMyWallet(10, "我的钱包"),
	UploadAndClippingImage(11, "上传并裁剪图片"),
	ImgBrowse(12, "图片浏览");

	private final int code;
	private final String desc;

	JsAction(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	/** Unknown codes give None. */
	public static JsAction valueOf(int code) {
		for (JsAction e : values()) {
			if (e.code == code) return e;
		}
		// Unmatched ids, e.g. 13 or -1, give None (code 0, empty label), so the result is never
		// null.
		return None;
	}
}
