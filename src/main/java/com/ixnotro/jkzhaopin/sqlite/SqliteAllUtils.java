/*
 * Combines the chat, message-list and account-menu stores into one-shot inserts for server-driven
 * notices. Each method checks its inputs and login state, then fetches the sending account's name
 * and avatar from FocusFunctionRepository. It packs them with the text into a JSONObject and hands
 * that to ChatUtil or ImSqliteUtils. Every exception is caught and dropped, so on any failure the
 * caller sees a silent no-op.
 */
package com.ixnotro.jkzhaopin.sqlite;

import android.content.Context;

import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.PageRefreshTracker;
import com.ralvonia.utillibrary.StringUtil;
import com.altato.CacheConstants;
import com.altato.ChatSender;
import com.altato.FocusFunctionRepository;
import com.altato.GlobalState;
import com.altato.LoginHelper;
import com.altato.MessageType;
import com.altato.MessageType2;
import com.altato.NotificationType;
import com.altato.UserPrefs;
import com.altato.fragments.ImMsgListFragment;
import com.altato.user.entity.AccountMenuInfo;
import com.altato.user.entity.ChatGroupInfo;
import com.altato.user.entity.ChatMessage2;

import java.util.List;

import org.json.JSONObject;

public class SqliteAllUtils {

	/**
	 * Adds the notice from the account keyed by CacheConstants.errorCodeTwo to the message list.
	 * This happens only for enterprise users and only once: an existing message-list row for that
	 * sender with the Ent type ends the call.
	 */
	public static void insertDBCRMToMsgList(Context context,
			String strContent) {
		try {
			if (LoginHelper.needLogin(context))
				return;
			if (StringUtil.isEmpty(strContent))
				return;

			if (!LoginHelper.isEntUser(context))
				return;

			String OwnUserIdStr = UserPrefs.getUserId(context);
			List<ChatGroupInfo> list = new MsgListUtil(context).queryDatas(
					"OwnUserId=? and SendUserId=? and ToType=?", new String[] {
							OwnUserIdStr, CacheConstants.errorCodeTwo + "",
							MessageType2.Ent.getCode() + "" });
			if (list != null && list.size() > 0)
				return;

			AccountMenuInfo info = FocusFunctionRepository.getAccountMenuInfo(
					context, CacheConstants.errorCodeTwo+"");
			if (info == null)
				return;

			JSONObject jsonobject = new JSONObject();
			jsonobject.put("message", strContent);
			jsonobject.put("name", info.funName);
			jsonobject.put("headUrl", info.headUrl);

			Long intTime = GlobalState.getServerTime();
			ImSqliteUtils.AddEntOrFriendToMsgList(context, strContent, OwnUserIdStr,
					info.accountId, jsonobject, MessageType2.More, MessageType2.Ent,
					intTime, false, null, ChatSender.Me);

			// Flags the message list fragment so it reloads and shows the new entry.
			PageRefreshTracker.markForRefresh(ImMsgListFragment.class);

		} catch (Exception ex) {
		}
	}

	/**
	 * Writes the job-approved notice both as a chat record and as a message-list entry. A jobId
	 * below 1, or an empty account or text, writes nothing.
	 */
	public static void insertMsgListAndChat(Context context, String accountId,long jobId,String strContent)
	{
		try {
			if(LoginHelper.needLogin(context))
				return;
			if(StringUtil.isEmpty(strContent))
				return;
			if(StringUtil.isEmpty(accountId))
				return;
			if(jobId<1)
				return;
			
			String OwnUserIdStr=UserPrefs.getUserId(context);
			AccountMenuInfo info = FocusFunctionRepository.getAccountMenuInfo(
					context,accountId);
			if(info==null)
				return;
		
			JSONObject jsonobject = new JSONObject();
			jsonobject.put("job_id", jobId);
			jsonobject.put("notice_type",
					NotificationType.JobApproved.getCode());
			jsonobject.put("message", strContent);
			jsonobject.put("name", info.funName);
			jsonobject.put("headUrl", info.headUrl);

			ChatUtil.addMsgDataToSqlite(context, OwnUserIdStr,
					info.accountId, MessageType.ServerMsg, jsonobject,
					GlobalState.getServerTime(), ChatSender.Me, null,
					MessageType2.Ent, 0,null);

			ImSqliteUtils.AddEntOrFriendToMsgList(context, strContent, OwnUserIdStr,
					info.accountId, jsonobject, MessageType2.More, MessageType2.Ent,
					GlobalState.getServerTime(), false, null,ChatSender.Me);
		} catch (Exception ex) {
		}
	}
	
	
	/**
	 * Appends the account to the comma-terminated SignSuccUsers string inside the chat's JSON,
	 * then saves the chat. For example, "12," plus account 34 becomes "12,34,". Nothing checks
	 * whether the account is already listed, so calling twice appends it twice.
	 */
	public static void insertSignToChat(Context context, int signId, String accountId) {
		if (StringUtil.isEmpty(accountId))
			return;
		if (signId < 1)
			return;

		try {
			ChatUtil chatUtil = new ChatUtil(context);
			ChatMessage2 chat = chatUtil.queryDataBySignId(signId);
			if (chat == null)
				return;

			JSONObject jobject = Paging.parseJson(chat.jsonchar);
			String SignSuccUsers = Paging.getString("SignSuccUsers", jobject);

			SignSuccUsers += accountId + ",";
			chat.jsonchar = Paging.putString("SignSuccUsers", SignSuccUsers, jobject);
			chatUtil.updData(chat);
		} catch (Exception e) {
		}
	}
}
