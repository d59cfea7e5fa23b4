/*
 * Gives static shortcuts into the chat and team UI layer: each method passes its arguments
 * straight to a static UiKitManager method and returns that result, and the class holds no state
 * of its own. Callers use it to register observers and filters, open session and contact screens,
 * read or set the current account and session options, fetch manager and provider objects, and log
 * in or out. Only getAccountId alters a result, turning a null account into an empty string.
 */
package com.altato;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.albevan.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.albevan.nim.uikit.business.session.module.MsgForwardFilter;
import com.albevan.nim.uikit.business.session.module.MsgRevokeFilter;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.support.glide.ImageLoaderKit;

/**
 * 对接入圈子、消息模块的Api的便捷访问
 **/

public class ChatFacade {

    /**
     * 注册登录、账号变化观察者
     */
    public static void registerLoginObserver(LoginObserver observer) {
        // The observer goes to UiKitManager.setCacheProvider, and the facade keeps no reference to
        // it.
        UiKitManager.setCacheProvider(observer);
    }

    /**
     * 设置聊天消息转发过滤器
     *
     * @param filter 要设置的过滤器
     */
    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        UiKitManager.setMsgForwardFilter(filter);
    }

    /**
     * Passes the revoke filter to UiKitManager in the same way as the forward filter above.
     */
    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        UiKitManager.setMsgRevokeFilter(filter);
    }


    /**
     * 注册圈子管理员与圈子成员观察者
     */
    public static void registerTeamMemberObserver(TeamMemberObserver observer) {
        // The observer is handed to UiKitManager.setAccountProvider.
        UiKitManager.setAccountProvider(observer);
    }

    /**
     * 注册圈子在线状态观察者
     */
    public static void registerOnlineStatusObserver(OnlineStatusObserver observer) {
        // The observer is handed to UiKitManager.setTeamInfoProvider.
        UiKitManager.setTeamInfoProvider(observer);
    }

    /**
     * 设置会话监听器
     */
    public static void registerSessionObserver(SessionObserver observer) {
        UiKitManager.setSessionProvider(observer);
    }

    /**
     * 打开聊天页面
     */
    public static void sendMessage(Context context, String account, SessionTypeEnum sessionType, InputPanelExtension options, IMMessage anchor) {
        // Nothing is sent here; the call only forwards the account, session type, options and
        // anchor message to UiKitManager.startSession.
        UiKitManager.startSession(context, account, sessionType, options, anchor);
    }

    /**
     * 选择跳转联系人页面
     */
    public static void startContactSelect(Context context, ContactSelectActivity.Option option, int requestCode) {
        UiKitManager.startContactSelect(context, option, requestCode);
    }

    /**
     * 打开P2P聊天页面
     */
    public static void startSession(Context context, String account) {
        UiKitManager.startP2PSession(context, account);
    }

    /**
     * 打开P2P聊天页
     */
    public static void startSessionWithMessage(Context context, String account, IMMessage sendCardMessage) {
        UiKitManager.startP2PSessionWithMessage(context, account, sendCardMessage);
    }

    /**
     * Forwards the account to UiKitManager.startTeamInfo.
     */
    public static void startTeamSession(Context context, String account) {
        UiKitManager.startTeamInfo(context, account);
    }

    /**
     * Forwards the account to UiKitManager.startTeamSession.
     */
    public static void startSuperTeamSession(Context context, String account) {
        UiKitManager.startTeamSession(context, account);
    }

    /**
     * 打开群组聊天页
     */
    public static void forwardMessage(Context context, String account, InputPanelExtension options, IMMessage anchor) {
        // Forwards to UiKitManager.startTeamSessionWith with options and anchor passed through
        // unchanged.
        UiKitManager.startTeamSessionWith(context, account, options, anchor);
    }

    public static boolean isLoggedIn() {
        // True exactly when UiKitManager.hasAccountProvider is true; no login state is checked
        // here.
        return UiKitManager.hasAccountProvider();
    }

    /**
     * 设置当前已登录的帐号
     */
    public static void setCurrentAccount(String accid) {
        UiKitManager.setCurrentAccount(accid);
    }

    /**
     * 获取当前已登录的帐号
     */
    public static String getAccountId() {
        String account = UiKitManager.getCurrentAccount();
        // Callers never get null, but they also can't tell an unset account from an empty one.
        return account == null ? "" : account;
    }

    /**
     * 获取用户资料
     */
    public static UserInfoCache getUserInfoCache() {
        // This getter and the ones below return whatever UiKitManager returns, with no caching or
        // null check, so a null from UiKitManager reaches the caller.
        return UiKitManager.getCommonHelper();
    }

    /**
     * 获取配置信息
     */
    public static ConfigManager getConfigManager() {
        return UiKitManager.getAudioProvider();
    }

    /**
     * 获取当前聊天会话对象
     */
    public static InputPanelExtension getCurrentSession() {
        return UiKitManager.getSessionOptions();
    }

    /**
     * 设置当前聊天会话对象
     */
    public static void setCurrentSession(InputPanelExtension options) {
        UiKitManager.setSessionOptions(options);
    }

    /**
     * 获取 圈子聊天会话的配置信息
     */
    public static InputPanelExtension getTeamSession() {
        return UiKitManager.getTeamSessionOptions();
    }


    public static FriendEventNotifier getNotifier() {
        return UiKitManager.getStickerHelper();
    }

    public static IReshapeHelper getRouter() {
        return UiKitManager.getContactProvider();
    }

    /**
     * 获取上下文
     */
    public static Context getAppContext() {
        return UiKitManager.getAppContext();
    }

    /**
     * 获取图片加载器
     */
    public static ImageLoaderKit getImageLoader() {
        return UiKitManager.getImageLoader();
    }

    /**
     * 获取通讯录信息
     */
    public static ContactProvider getContactProvider() {
        return UiKitManager.getDataProvider();
    }

    /**
     * 获取设置项信息
     */
    public static AppPathConfig getSettings() {
        return UiKitManager.getOptions();
    }

    /**
     * 获取数据集合
     */
    public static UserInfoProvider getDataCenter() {
        return UiKitManager.getUserInfoBridge();
    }

    /**
     * 获取最近联系人
     */
    public static TeamNotifier getRecentContactManager() {
        return UiKitManager.getNimCacheHelper();
    }

    /**
     * 获取好友管理对象
     */
    public static FriendManager getFriendManager() {
        return UiKitManager.getUserCardProvider();
    }

    /**
     * 获取圈子管理对象
     */
    public static TeamManager getTeamManager() {
        return UiKitManager.getTeamMemberProvider();
    }

    /**
     * 获取超级圈子管理对象
     */
    public static SuperTeamManager getSuperTeamManager() {
        return UiKitManager.getRobotProvider();
    }


    /**
     * 获取通讯录管理对象
     */
    public static SystemManager getSystemManager() {
        return UiKitManager.getContactHelper();
    }

    /**
     * 获取消息管理对象
     */
    public static MsgManager getMsgManager() {
        return UiKitManager.getUserInfoProvider();
    }

    /**
     * 初始化
     */
    public static void initWithSettings(Context context, AppPathConfig options) {
        // Forwards the context and settings to UiKitManager.init2.
        UiKitManager.init2(context, options);
    }

    /**
     * 用户登录
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo accountInfo, final RequestCallback<LoginInfo> callback) {
        // Returns UiKitManager.login2's future as is, so the caller can abort the request through
        // it; the callback is passed along and not invoked here.
        return UiKitManager.login2(accountInfo, callback);
    }

    public static void logout() {
        // Delegates to UiKitManager.logout with no cleanup in the facade.
        UiKitManager.logout();
    }

    /**
     * 自定义消息提醒
     */
    public static void registerAttachmentViewHolder(Class<? extends MsgAttachment> attachClass, Class<? extends MsgViewHolderBase> holderClass) {
        // Passes the attachment class and view holder class together to
        // UiKitManager.registerMsgViewHolder.
        UiKitManager.registerMsgViewHolder(attachClass, holderClass);
    }

    /**
     * 自定义通知提醒
     */
    public static void unregisterViewHolder(Class<? extends MsgViewHolderBase> clazz) {
        // Forwards the holder class to UiKitManager.registerTipViewHolder; nothing is removed
        // here.
        UiKitManager.registerTipViewHolder(clazz);
    }


}
