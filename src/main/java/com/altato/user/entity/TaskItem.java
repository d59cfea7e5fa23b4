package com.altato.user.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the fields change.
 */
public class TaskItem extends BaseResponse implements Serializable  {
	public String id;
    public String taskName;
    /**
     * The integral amounts arrive as Strings; parse them before doing arithmetic.
     */
    public String taskIntegral;
    public String taskIntegralTotal;
    public int complatePopup;
    public int taskCompletionStatus;
    public int taskNumber;
    public int taskType;//置顶任务	1 0点打卡	2 2点打卡	3 4点打卡	4 主动找到机会可以聊聊天	5 刷新任务	6 找人可以喊一次	7置顶视频	8邀请好友
    public int taskStateCount;//	是否初始化 1(完成状态做展示) 2 (未完成状态)(全局提示) 0 不使用该状态 奖励领取 多久完成
}
