/*
 * Chat settings screen for one peer, named by the routed sessionId, with rows to toggle
 * blacklisting, open a guide and report the user. The blacklist state lives in the switch image's
 * tag ("1" on, "0" off). onResume loads that state from FriendService, and onClick reads the tag
 * to choose between removing and adding. updateBlacklistSwitch writes the tag and the icon
 * together after each server reply. A successful change also stores a local tip message in the P2P
 * session. Each click and dialog choice is sent to EventTracker with a click label.
 */
package cc.ralvonia.messagelibrary.nim.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.R2;
import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.common.widget.AppBackBar;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.common.ToastHelper;
import com.albevan.nim.uikit.common.util.sys.NetworkUtil;
import com.albevan.nim.uikit.ralvonia.common.base.BaseMvpActivity;
import com.albevan.nim.uikit.ralvonia.common.dialog.CommonDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altato.AutoDisposeView;
import com.altato.EventTracker;
import com.altato.AppGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * IM模块--进入聊天界面时的右上角--更多
 */
@Route(path = "/IM/IMMoreActivity")
public class IMMoreActivity extends BaseMvpActivity implements AutoDisposeView {
    @BindView(R2.id.app_back_bar)
    AppBackBar appBackBar;
    @BindView(R2.id.iv_blacklist_switch)
    ImageView ivBlacklistSwitch;
    @BindView(R2.id.rl_blacklist)
    RelativeLayout rlBlacklist;
    @BindView(R2.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R2.id.rl_report)
    RelativeLayout rlReport;
    @Autowired
    String sessionId;    // 对方的accId
    private boolean blacklisted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_more;
    }

    @Override
    public void initView() {
        super.initView();
        // sessionId stays null until this call fills it from the Intent. Both onClick and onResume
        // pass it to FriendService.
        ARouter.getInstance().inject(this);
        //隐藏引导入口
        if (IMFacade.isTypeOne()) {
            rlGuide.setVisibility(View.GONE);
            // The divider under the guide row is hidden together with the row, so no stray line
            // remains.
            findViewById(R.id.v_guide_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R2.id.rl_blacklist, R2.id.rl_guide, R2.id.rl_report})
    public void onClick(View v) {
        // The network check runs before either branch, so neither a blacklist request nor the
        // confirm dialog starts while offline.
        if (v.getId() == R.id.rl_blacklist) {
            if (!NetworkUtil.isNetAvailable(context)) {
                ToastHelper.showToast(context, R.string.network_is_not_available);
                return;
            }

            // The tag is the only record of the current state. Any tag other than "1", including
            // no tag at all, takes the add path.
            if ("1".equals(ivBlacklistSwitch.getTag())) {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("click", "取消黑名_聊天设置页");
                EventTracker.trackEvent(this, dataMap,
                        String.valueOf(6), IMMoreActivity.class.getSimpleName());
                // Removal needs no confirmation. The request goes out at once, and the switch
                // changes only in the callbacks below.
                NIMClient.getService(FriendService.class).removeFromBlackList(sessionId)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The switch turns off only after the server confirms the removal.
                                updateBlacklistSwitch(false);
                                if (context != null) {
                                    ToastHelper.showToast(context, "移除黑名单成功");
                                }
                                CustomTipAttachment attachment = new CustomTipAttachment();
                                attachment.setTip("黑名单已解除，您可以和对方继续沟通");
                                // The tip is built for the peer's P2P session and marked success,
                                // so it appears as an ordinary delivered message.
                                // saveMessageToLocal stores it on this device instead of sending
                                // it to the peer.
                                IMMessage imMessage = MessageBuilder.createCustomMessage(sessionId,
                                        SessionTypeEnum.P2P, "移除黑名单成功", attachment);
                                imMessage.setStatus(MsgStatusEnum.success);
                                NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
                            }

                            @Override
                            public void onFailed(int i) {
                                if (context != null) {
                                    // Code 408 shows the no-network message; any other code is
                                    // shown with its number, for example "on failed:500".
                                    if (i == 408) {// 网络问题
                                        ToastHelper.showToast(context, R.string.network_is_not_available);
                                    } else {
                                        ToastHelper.showToast(context, "on failed:" + i);
                                    }
                                }
                                // On failure the switch is set back to on, the state it had before
                                // the tap.
                                updateBlacklistSwitch(true);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                if (throwable != null) {
                                    throwable.printStackTrace();
                                }
                                if (context != null) {
                                    ToastHelper.showToast(context, "移除黑名单失败");
                                }
                                // An exception is handled like a failure: the user sees a toast
                                // and the switch returns to on.
                                updateBlacklistSwitch(true);
                            }
                        });
            } else {
                Map<String, String> dataMap = new HashMap<>();
                dataMap.put("click", "加入黑名_聊天设置页");
                EventTracker.trackEvent(this, dataMap,
                        String.valueOf(6), IMMoreActivity.class.getSimpleName());
                // Adding goes through a confirm dialog. IMFacade.isModeThirteenAgain picks between
                // the two titles.
                CommonDialog blackListDialog = CommonDialog.newInstance(
                        IMFacade.isModeThirteenAgain() ? "温馨提示" : "加入黑名单",
                        "加入黑名单后，您将不再接收该用户的信息！",
                        "取消", "确定");
                blackListDialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                        // Only the confirm button sends the add request, so cancelling leaves the
                        // state and the tag unchanged.
                        NIMClient.getService(FriendService.class).addToBlackList(sessionId)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // The switch turns on only after the server accepts the
                                        // addition.
                                        updateBlacklistSwitch(true);
                                        if (context != null) {
                                            ToastHelper.showToast(context, "加入黑名单成功");
                                        }
                                        CustomTipAttachment attachment = new CustomTipAttachment();
                                        // The tip tells the user how to undo the blacklist from
                                        // this same screen.
                                        attachment.setTip("对方已被您加入黑名单，您将不会再收到对方发送的任何消息，如果需要取消黑名单，请点击右上角更多-解除黑名");
                                        IMMessage imMessage = MessageBuilder.createCustomMessage(sessionId,
                                                SessionTypeEnum.P2P, "加入黑名单成功", attachment);
                                        imMessage.setStatus(MsgStatusEnum.success);
                                        NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
                                        Map<String, String> dataMap = new HashMap<>();
                                        dataMap.put("click", "确定_加入黑名");
                                        // The confirm event is tracked only after success, unlike
                                        // the earlier click event, which is tracked before the
                                        // dialog opens.
                                        EventTracker.trackEvent(IMMoreActivity.this, dataMap,
                                                String.valueOf(6), IMMoreActivity.class.getSimpleName());
                                    }

                                    @Override
                                    public void onFailed(int i) {
                                        if (context != null) {
                                            if (i == 408) {// 网络问题
                                                ToastHelper.showToast(context, R.string.network_is_not_available);
                                            } else {
                                                ToastHelper.showToast(context, "on failed：" + i);
                                            }
                                        }
                                        // Failure restores the off state that the tap started
                                        // from.
                                        updateBlacklistSwitch(false);
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        if (throwable != null) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                        // Cancel only records the event; no request is made.
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("click", "加入黑名单二次弹窗，点击[取消]");
                        EventTracker.trackEvent(IMMoreActivity.this, dataMap,
                                String.valueOf(6), IMMoreActivity.class.getSimpleName());
                    }
                });
                blackListDialog.show(getSupportFragmentManager(), "BlackListDialog");
            }
        } else if (v.getId() == R.id.rl_guide) {
            IMHelper.openCheatGuide(context);
        } else if (v.getId() == R.id.rl_report) {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("click", "投诉举报_聊天设置页");
            EventTracker.trackEvent(this, dataMap,
                    String.valueOf(6), IMMoreActivity.class.getSimpleName());
            // IMFacade.isTypeTwo chooses the report text. Confirming opens the user-center page
            // through IMHelper.openUrl, and cancelling only tracks the choice.
            String message = IMFacade.isTypeTwo() ?
                    "遇到收费、薪资纠纷、岗位虚假、人身攻击等问题请及时联系客服核实处理。" :
                    "遇到兼客骚扰、人身攻击等问题请及时联系客服核实处理。";
            CommonDialog reportDialog = CommonDialog.newInstance(
                    IMFacade.isModeThirteenAgain() ? "温馨提示" : "投诉举报", message,
                    "取消", "联系客服");
            reportDialog.setOnDialogButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                @Override
                public void onEndBtnDefaultConfirmClick(CommonDialog dialog) {
                    IMHelper.openUrl(context, "jkjz/user_me", "个人中心页");
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("click", "联系客服_投诉举报_二次弹窗");
                    EventTracker.trackEvent(IMMoreActivity.this, dataMap,
                            String.valueOf(6), IMMoreActivity.class.getSimpleName());
                }

                @Override
                public void onStartBtnDefaultCancelClick(CommonDialog dialog) {
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("click", "取消联系方式_投诉举报");
                    EventTracker.trackEvent(IMMoreActivity.this, dataMap,
                            String.valueOf(6), IMMoreActivity.class.getSimpleName());
                }
            });
            reportDialog.show(getSupportFragmentManager(), "ReportDialog");
        }
    }

    private void updateBlacklistSwitch(boolean isBlacklistSwitchOn) {
        // Returns early when unbind has already nulled the view, so a callback that arrives after
        // the screen is torn down does not throw.
        if (ivBlacklistSwitch == null) {
            return;
        }
        // The tag and the icon are always set together, so the tag that onClick reads matches what
        // the user sees.
        ivBlacklistSwitch.setTag(isBlacklistSwitchOn ? "1" : "0");
        ivBlacklistSwitch.setImageResource(isBlacklistSwitchOn ? R.drawable.im_black_list_on : R.drawable.im_black_list_off);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup is skipped when there is no token or when the token equals sessionId.
        // Otherwise the switch is refreshed from FriendService each time the screen resumes, which
        // picks up changes made elsewhere.
        if (AppGlobals.getToken() != null && !AppGlobals.getToken().equals(sessionId)) { // 非自己拉自己黑名单
            updateBlacklistSwitch(NIMClient.getService(FriendService.class).isInBlackList(sessionId));
        }
    }

}
