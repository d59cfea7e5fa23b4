/*
 * Builds the notice text shown when a chat message is revoked. It tells apart a revoke by the
 * sender from a revoke by another account, and names the actor according to the session type.
 * getRevokeMessageText first works out the real sender, using the robot account for robot-sent
 * messages. It then either hands off to getRevokeTeamMessageText or builds the name itself. Names
 * come from TeamHelper and SuperTeamHelper, and the current account comes from
 * ChatFacade.getAccountId().
 */
package com.altato;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.albevan.nim.uikit.business.team.helper.SuperTeamHelper;
import com.albevan.nim.uikit.business.team.helper.TeamHelper;

/**
 * 撤回消息提示
 */
public class RevokeMessageHelper {

    // 获取撤回消息的文案
    public static String getRevokeMessageText(IMMessage message, String revokeAccount) {
        String account = message.getFromAccount();
        if (message.getMsgType() == MsgTypeEnum.robot) {
            // Assumes every robot-type message carries a RobotAttachment; any other attachment
            // type makes this cast throw ClassCastException.
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            if (attachment.isRobotSend()) {
                account = attachment.getFromRobotAccount();
            }
        }

        // An empty or null revokeAccount counts as a revoke by the sender. For example, with
        // sender A and revokeAccount B the team text is used, while with revokeAccount A or "" the
        // sender text is used.
        if ((!TextUtils.isEmpty(revokeAccount) && !revokeAccount.equals(account))) {
            // 被他人撤回
            return getRevokeTeamMessageText(message.getSessionId(), message.getSessionType(), revokeAccount);
        } else {
            // 发送者自己撤回
            String name = "";
            if (message.getSessionType() == SessionTypeEnum.Team) {
                name = TeamHelper.getTeamMemberDisplayNameYou(message.getSessionId(), message.getFromAccount());
            } else if (message.getSessionType() == SessionTypeEnum.P2P) {
                // "你" (you) when the sender is the current account, otherwise "对方" (the other
                // party). Session types not matched here leave name empty, so the text is just
                // "撤回了一条消息".
                name = message.getFromAccount().equals(ChatFacade.getAccountId()) ? "你" : "对方";
            } else if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
                name = SuperTeamHelper.getTeamMemberDisplayNameYou(message.getSessionId(), message.getFromAccount());
            }
            return name + "撤回了一条消息";
        }
    }

    public static String getRevokeTeamMessageText(String teamId, SessionTypeEnum sessionTypeEnum, String revokeAccount) {
        if (sessionTypeEnum == SessionTypeEnum.Team) {
            String name;
            if (ChatFacade.getAccountId().equals(revokeAccount)) {
                name = "你";
            } else {
                TeamMember member = ChatFacade.getSuperTeamManager().getTeamMember(teamId, revokeAccount);
                String s = TeamHelper.getDisplayNameWithoutMe(teamId, revokeAccount);
                // A member that cannot be found is labelled as an administrator, the same as a
                // Manager.
                if (member == null || member.getType() == TeamMemberType.Manager) {
                    name = "管理员 " + s + " ";
                } else if (member.getType() == TeamMemberType.Owner) {
                    name = "群主 " + s + " ";
                } else {
                    // An ordinary member gets no name prefix, so the result is just "撤回了一条成员消息".
                    name = "";
                }
            }
            return name + "撤回了一条成员消息";
        } else {
            // Every session type except Team, including SUPER_TEAM, gets the generic text with no
            // actor named.
            return "撤回了一条消息";
        }
    }

}
