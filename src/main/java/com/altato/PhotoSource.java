/*
 * Menu actions with codes 1 to 7 and display text; no lookup by code is defined, so callers work
 * with the constants.
 */
package com.altato;

/**
 * 图片/弹出菜单的操作项，getDesc 为显示文字。
 */
public enum PhotoSource {
	TakePhoto(1, "拍照"),
	Upload(2, "从相册选择"),
	saveImg(3, "保存图片"),
	IdentifyCode(4, "识别图中二维码"),
	ReceivePush(5, "接收推送"),
	CancelPush(6, "取消推送"),
	IntroductionRenmai(7, "人脉介绍");

	private final int code;
	private final String desc;

	PhotoSource(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
