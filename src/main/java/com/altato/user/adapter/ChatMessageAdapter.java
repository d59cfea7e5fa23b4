/*
 * Binds a list of chat messages to list rows for a chat screen. Friend messages are drawn in a
 * left bubble and the user's own messages in a right bubble, while join/quit notices and
 * image-text messages get their own row forms. The constructor and setMessages take a shallow copy
 * of the list and run prepareMessages, which caches parsed enums, JSON fields, sender labels and
 * punch-clock state on each message object before any row is drawn. getView then inflates or
 * recycles a row, resets its views, picks the row form, and calls bindContent to show the
 * sub-views for the message type. Each clickable view carries its message as a tag, so onClick and
 * onLongClick forward that message to the callbacks set through the setters.
 */
package com.altato.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.Paging;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.NotificationType;
import com.altato.EmojiPanel;
import com.altato.UserPrefs;
import com.altato.lib.ChatSeeDetailLayout;
import com.altato.lib.CircleImageView;
import com.altato.lib.DashedLine;
import com.altato.lib.ImgTxtLayout;
import com.altato.lib.LineShareItem;
import com.altato.lib.PunchClockLayout;
import com.altato.lib.PunchIMLayout;
import com.altato.MessageType;
import com.altato.AppUtils;
import com.altato.ChatSender;
import com.altato.TypeConstants;
import com.altato.Callback;
import com.altato.GlobalState;
import com.altato.user.dialog.ConfirmDialog;
import com.altato.user.entity.ChatMessage2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 聊天页消息展示适配器
 */

public class ChatMessageAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    /** 聊天消息数据源 */
    private List<ChatMessage2> messages = null;

    /** 上下文 */
    private Context context;
    /** 好友默认头像 */
    private String friendAvatarUrl;
    /** 用户默认头像 */
    private String defaultAvatarUrl;
    /**
     * Handed to each punch-sign button in createViewHolder; only the value given to the
     * constructor is ever used, since no setter replaces it.
     */
    private Callback punchAnswerListener;
    /**
     * When true, prepareMessages fills a friend's name and photo from the message JSON and getView
     * shows them in the name line.
     */
    private boolean showSenderInfo;
    /**
     * Compared as strings with SendUserId to prefix a friend's name with a label and set
     * isEntOrBd; entUserId is read first, so it must be non-null whenever showSenderInfo is true.
     */
    private String entUserId, bdUserId;

    /**
     * Receives the message stored under tag_1 on the left avatar; for sender id -2 that tag is
     * null, so the callback gets null.
     */
    private Callback avatarClickListener;
    private Callback contentClickListener, contentLongClickListener;
    /**
     * Receives the message tagged on the send-error icon of an own image message.
     */
    private Callback sendErrorListener;

    /**
     * Only what setToastHelper stored; image-text rows and the copy confirmation toast both use
     * it.
     */
    private MainThreadPoster toastHelper;

    /** 布局加载 */
    private LayoutInflater inflater = null;

    /** 默认头像图片 */
    private Bitmap defaultPhoto = null;

    /** 颜色库 */
    private int colorWhite = Color.parseColor("#FFFFFF");
    private int colorTeal = Color.parseColor("#38cadc");
    private int colorDarkGray = Color.parseColor("#485264");
    private int colorLightGray = Color.parseColor("#C5C9D0");
    private int colorOffWhite = Color.parseColor("#fdfdfe");
    private int colorCyan = Color.parseColor("#00bcd4");

    /**
     * Image-text row size, computed on the first such row and reused for all later ones; an
     * imageHeight of 0 means it has not been computed yet.
     */
    private int imageHeight = 0;
    private int imageWidth = 0;

    /**
     * Views of one inflated row plus the message it currently shows; stored as the row's tag and
     * reused when the list recycles the row.
     */
    private class MessageViewHolder {
        public TextView timeView;
        public TextView msgTipView;
        
        public LinearLayout leftLayout;
        public LinearLayout leftBubble;
        public LinearLayout leftContentLayout;
        public LinearLayout leftTextLayout;
        public CircleImageView leftAvatar;
        public RelativeLayout rightLayout;
        public LinearLayout rightBubble;
        public CircleImageView rightAvatar;

        public BubbleViews leftViews;
        public BubbleViews rightViews;
        public ImgTxtLayout imgTxtLayout;
        public PunchClockLayout punchClockLayout;

        public ChatMessage2 message;
        /**
         * Set once the left side is restyled as a full-width notice and never cleared, so getView
         * inflates a fresh row instead of reusing this one.
         */
        public boolean noticeStyled;

        public MyImageView sendErrorImage;
        public ProgressBar sendProgressBar;
        public LinearLayout leftNameLayout;
        public TextView leftNameText;
        public MyImageView leftMarkImage;
    }

    /**
     * The content views of one bubble side; both sides use the same ids in the layout, so each
     * instance is filled by lookups scoped to its own side's container.
     */
    private class BubbleViews {
        /**
         * Only the left set fills this field; the right set leaves it null, and getView reads it
         * through leftViews only.
         */
        private TextView titleView;
        public TextView contentView, signContentView;
        public LinearLayout voiceLayout;
        public MyImageView voiceImage;
        public TextView voiceLongView;

        public FrameLayout locationLayout;
        public TextView locationView;
        public MyImageView contentImage;
        public TextView shareContentView;
        public TextView contentTimeView;
        public ChatSeeDetailLayout seeDetailLayout;
        public PunchIMLayout punchSignButton;
        public DashedLine dashedLine;
        public LineShareItem shareItemView;
    }

    /**
     * Hides each type-specific view of one side so a recycled row shows only what bindContent
     * turns back on for the current message.
     */
    private void hideAllViews(BubbleViews views) {
        views.contentView.setVisibility(View.GONE);
        views.voiceLayout.setVisibility(View.GONE);
        views.locationLayout.setVisibility(View.GONE);
        views.contentImage.setVisibility(View.GONE);
        views.shareContentView.setVisibility(View.GONE);
        views.punchSignButton.setVisibility(View.GONE);
        views.seeDetailLayout.setVisibility(View.GONE);
        views.dashedLine.setVisibility(View.GONE);
        views.signContentView.setVisibility(View.GONE);
        views.shareItemView.setVisibility(View.GONE);
    }

    /**
     * Finds every view of a freshly inflated row, wires this adapter as click and long-click
     * listener, and applies each side's text colors once; colors are never set again, so left
     * views keep the friend palette and right views the own palette for the row's whole life.
     */
    private MessageViewHolder createViewHolder(View viewContainer) {
        MessageViewHolder messageViewHolder = new MessageViewHolder();

        messageViewHolder.leftMarkImage = viewContainer.findViewById(R.id.imgLeftTopMark);
        messageViewHolder.leftNameLayout = viewContainer.findViewById(R.id.lineLeftTopUserName);
        messageViewHolder.leftNameText = viewContainer.findViewById(R.id.txtLeftTopUserName);

        messageViewHolder.imgTxtLayout = viewContainer.findViewById(R.id.imgTxtLayout);

        messageViewHolder.sendErrorImage = viewContainer.findViewById(R.id.img_send_err);
        // Clicks reach onClick under img_send_err, which forwards the tag getView sets to the
        // bound message.
        messageViewHolder.sendErrorImage.setOnClickListener(this);
        messageViewHolder.sendProgressBar = viewContainer.findViewById(R.id.pSendBar);

        messageViewHolder.timeView = viewContainer.findViewById(R.id.txtTime);
        messageViewHolder.msgTipView = viewContainer.findViewById(R.id.txtMsgTip);

        // LEFT START ////

        messageViewHolder.leftLayout = viewContainer.findViewById(R.id.lineLeft);

        messageViewHolder.leftBubble = viewContainer.findViewById(R.id.lineMainLeft);
        // Both bubble containers are clickable and long-clickable; the handlers pass their tag,
        // the bound message, to the content callbacks.
        messageViewHolder.leftBubble.setOnClickListener(this);
        messageViewHolder.leftBubble.setOnLongClickListener(this);

        messageViewHolder.leftAvatar = viewContainer.findViewById(R.id.img_left);
        // Only the left avatar gets a click listener; the right avatar has none.
        messageViewHolder.leftAvatar.setOnClickListener(this);
        messageViewHolder.leftContentLayout = viewContainer.findViewById(R.id.ll_left);
        messageViewHolder.leftTextLayout = viewContainer.findViewById(R.id.ll_left_content);

        // LEFT END ////
        // RIGHT START ////

        messageViewHolder.rightLayout = viewContainer.findViewById(R.id.rlRight);

        messageViewHolder.rightBubble = viewContainer.findViewById(R.id.lineMainRight);
        messageViewHolder.rightBubble.setOnClickListener(this);
        messageViewHolder.rightBubble.setOnLongClickListener(this);

        messageViewHolder.rightAvatar = viewContainer.findViewById(R.id.img_right);

        // RIGHT END ////

        messageViewHolder.leftViews = new BubbleViews();
        messageViewHolder.rightViews = new BubbleViews();

        messageViewHolder.leftViews.titleView = messageViewHolder.leftLayout.findViewById(R.id.tv_title);
        messageViewHolder.leftViews.contentView = messageViewHolder.leftLayout.findViewById(R.id.txtContent);
        // A long press on the text reaches onLongClick under txtContent and offers to copy it.
        messageViewHolder.leftViews.contentView.setOnLongClickListener(this);
        messageViewHolder.leftViews.signContentView = messageViewHolder.leftLayout.findViewById(R.id.txtSignContent);
        messageViewHolder.leftViews.voiceLayout = messageViewHolder.leftLayout.findViewById(R.id.line_imvoice);
        messageViewHolder.leftViews.voiceImage = messageViewHolder.leftLayout.findViewById(R.id.img_imvoice);
        messageViewHolder.leftViews.voiceLongView = messageViewHolder.leftLayout.findViewById(R.id.tv_voice_long);
        messageViewHolder.leftViews.locationLayout = messageViewHolder.leftLayout.findViewById(R.id.rl_Location);
        messageViewHolder.leftViews.locationView = messageViewHolder.leftLayout.findViewById(R.id.txt_Location);
        messageViewHolder.leftViews.contentImage = messageViewHolder.leftLayout.findViewById(R.id.img_content);
        messageViewHolder.leftViews.shareContentView = messageViewHolder.leftLayout.findViewById(R.id.tv_share_content);
        messageViewHolder.leftViews.contentTimeView = messageViewHolder.leftLayout.findViewById(R.id.txtContentTime);
        messageViewHolder.leftViews.seeDetailLayout = messageViewHolder.leftLayout.findViewById(R.id.chatSeeDetailLayout);
        messageViewHolder.leftViews.seeDetailLayout.setOnClickListener(this);

        messageViewHolder.leftViews.punchSignButton = messageViewHolder.leftLayout.findViewById(R.id.btn_sign);
        // createViewHolder runs later from getView, so the listener given to the constructor is
        // already in place here.
        messageViewHolder.leftViews.punchSignButton.setOnEntAnswerClickLisner(punchAnswerListener);
        messageViewHolder.leftViews.dashedLine = messageViewHolder.leftLayout.findViewById(R.id.dashedLine);

        // Looked up in the left layout only; bindContent shows it for punch requests whichever
        // side is being bound.
        messageViewHolder.punchClockLayout = messageViewHolder.leftLayout.findViewById(R.id.punchClockLayout);

        messageViewHolder.leftViews.shareItemView = messageViewHolder.leftLayout.findViewById(R.id.lineShareItem);

        // Right-side lookups start from the bubble rather than the outer right layout.
        messageViewHolder.rightViews.contentView = messageViewHolder.rightBubble.findViewById(R.id.txtContent);
        messageViewHolder.rightViews.contentView.setOnLongClickListener(this);
        messageViewHolder.rightViews.contentView.setTextColor(Color.parseColor("#FFFFFF"));
        messageViewHolder.rightViews.signContentView = messageViewHolder.rightBubble.findViewById(R.id.txtSignContent);
        messageViewHolder.rightViews.voiceLayout = messageViewHolder.rightBubble.findViewById(R.id.line_imvoice);
        messageViewHolder.rightViews.voiceImage = messageViewHolder.rightBubble.findViewById(R.id.img_imvoice);
        messageViewHolder.rightViews.voiceLongView = messageViewHolder.rightBubble.findViewById(R.id.tv_voice_long);
        messageViewHolder.rightViews.voiceLongView.setTextColor(Color.parseColor("#FFFFFF"));
        messageViewHolder.rightViews.locationLayout = messageViewHolder.rightBubble.findViewById(R.id.rl_Location);
        messageViewHolder.rightViews.locationView = messageViewHolder.rightBubble.findViewById(R.id.txt_Location);
        messageViewHolder.rightViews.contentImage = messageViewHolder.rightBubble.findViewById(R.id.img_content);
        messageViewHolder.rightViews.shareContentView = messageViewHolder.rightBubble.findViewById(R.id.tv_share_content);
        messageViewHolder.rightViews.contentTimeView = messageViewHolder.rightBubble.findViewById(R.id.txtContentTime);
        messageViewHolder.rightViews.seeDetailLayout = messageViewHolder.rightBubble.findViewById(R.id.chatSeeDetailLayout);
        messageViewHolder.rightViews.seeDetailLayout.setOnClickListener(this);
        messageViewHolder.rightViews.punchSignButton = messageViewHolder.rightBubble.findViewById(R.id.btn_sign);
        messageViewHolder.rightViews.punchSignButton.setOnEntAnswerClickLisner(punchAnswerListener);
        messageViewHolder.rightViews.shareItemView = messageViewHolder.rightBubble.findViewById(R.id.lineShareItem);
        messageViewHolder.rightViews.dashedLine = messageViewHolder.rightBubble.findViewById(R.id.dashedLine);
        // Runs after all lookups because it touches views of both sets.
        applyTextColors(messageViewHolder.leftViews, false);
        applyTextColors(messageViewHolder.rightViews, true);
        return messageViewHolder;
    }

    /**
     * Fills cached fields on each message, skipping work already done wherever a field is
     * non-null. Because the list is a shallow copy, these writes land on the caller's message
     * objects as well, and they survive later calls to setMessages.
     */
    private void prepareMessages() {
        if (messages == null)
            return;
        String preMsgTip = "";
        for (ChatMessage2 mMsg : messages) {
            if (mMsg.wantedTypeEnum == null) {
                // The three enums are filled together, so a non-null wantedTypeEnum means all
                // three are set.
                mMsg.wantedTypeEnum = NotificationType.valueOf(Integer.valueOf(AppUtils.parseIntOrDefault(mMsg.expand1)));
                mMsg.isMeMsgEnum = ChatSender.valueOf(Integer.valueOf(mMsg.IsMeMsg));
                mMsg.chatMsgTypeEnum = MessageType.valueOf(Integer.valueOf(mMsg.MsgType));
            }
            // A null jsonObj marks a message whose JSON is not parsed yet; sender labels and share
            // fields are filled only in this branch, so they are computed once per message object,
            // and toggling showSenderInfo later does not refill them.
            if (mMsg.jsonObj == null) {
                mMsg.jsonObj = Paging.parseJson(mMsg.jsonchar);
                if (showSenderInfo && ChatSender.Friend == mMsg.isMeMsgEnum) {
                    mMsg.FriendPhotoUrl = Paging.getString("headUrl", mMsg.jsonObj);
                    String name = Paging.getString("name", mMsg.jsonObj);
                    // SendUserId is turned into a string for the comparison; a match with the
                    // employer id is tested before the BD id, and either match sets isEntOrBd,
                    // which shows the mark image next to the name.
                    if (entUserId.equals(mMsg.SendUserId + "")) {
                        mMsg.FriendNm = "雇主—" + name;
                        mMsg.isEntOrBd = true;
                    } else if (bdUserId.equals(mMsg.SendUserId + "")) {
                        mMsg.FriendNm = "BD—" + name;
                        mMsg.isEntOrBd = true;
                    } else {
                        mMsg.FriendNm = name;
                    }
                }
                // Job shares cache icon, title and description here for LineShareItem in
                // bindContent.
                if (MessageType.ShareJob == mMsg.chatMsgTypeEnum) {
                    mMsg.shareUrl = Paging.getString("jobIcon", mMsg.jsonObj);
                    mMsg.shareTitle = Paging.getString("title", mMsg.jsonObj);
                    mMsg.shareDesc = Paging.getString("desc", mMsg.jsonObj);
                }
            }
            if (mMsg.MsgTip == null)
                mMsg.MsgTip = Paging.getString("MsgTip", mMsg.jsonObj);
//            若不同，显示该消息提示并赋值到preMsgTip上；相同，不显示并preMsgTip不赋值
            if (StringUtil.isNotEmpty(mMsg.MsgTip) && !mMsg.MsgTip.equals(preMsgTip)) {
                preMsgTip = mMsg.MsgTip;
            } else {
                mMsg.MsgTip = "";
            }
            // Both helpers check the notification type themselves, so every message passes through
            // both.
            updatePunchNotice(mMsg, mMsg.jsonObj);
            updatePunchRequest(mMsg, mMsg.jsonObj);
        }
    }

    /**
     * Handles punch notices only, and a non-null SignSuccData means the message was already
     * processed. With no sign data, isOverdue becomes true when the punch time and the server time
     * fall on different days, so a notice from yesterday shows as expired; the flag is not
     * recomputed on later passes.
     */
    private void updatePunchNotice(ChatMessage2 currentMsg, JSONObject jsonObj) {
        if (currentMsg.wantedTypeEnum == NotificationType.PunchNotice) {
            if (currentMsg.SignSuccData != null)
                return;
            currentMsg.SignSuccData = Paging.getString("SignSuccData", jsonObj);
            if (StringUtil.isEmpty(currentMsg.SignSuccData)) {
                currentMsg.isOverdue = !DateUtil.isSameDay(Paging.getDate("punch_the_clock_time", jsonObj),
                        GlobalState.getServerTime());
            }
        }
    }

    /**
     * For punch requests, caches the signed-user data once; a non-null value skips the lookup, and
     * bindContent hands the value to PunchClockLayout.
     */
    private void updatePunchRequest(ChatMessage2 currentMsg, JSONObject jsonObj) {
        if (currentMsg.wantedTypeEnum == NotificationType.PunchRequest) {
            if (currentMsg.SignSuccUsers != null)
                return;
            currentMsg.SignSuccUsers = Paging.getString("SignSuccUsers", jsonObj);
        }
    }

    /**
     * 判断当前消息是否显示时间
     *
     * @param pos        当前消息在聊天中的位置
     * @param timeLayout 显示的时间layout
     */
    private void showTimeIfNeeded(int pos, TextView timeLayout) {
        // 如果第一条显示时间
        ChatMessage2 msg = messages.get(pos);
        // Hidden first because the view may belong to a recycled row that showed a time.
        timeLayout.setVisibility(View.GONE);
        if (pos < 1) {
            timeLayout.setVisibility(View.VISIBLE);
            timeLayout.setText(DateUtil.formatRelativeDate(msg.MsgTime));
        } else {
            ChatMessage2 before = messages.get(pos - 1);

            // Integer division: a gap of 304999 gives 60 and no time is shown, while 305000 gives
            // 61 and the time appears. A negative gap never shows it.
            if (((msg.MsgTime - before.MsgTime) / 5000 > 60)) {
                timeLayout.setVisibility(View.VISIBLE);
                timeLayout.setText(DateUtil.formatRelativeDate(msg.MsgTime));
            }
        }

    }


    /**
     * Shows the sub-views for the message type on one side. It expects hideAllViews to have run
     * for that side first, since it mostly only turns views on. Message types with no branch leave
     * the bubble's content views hidden.
     */
    private void bindContent(MessageViewHolder viewHolder, BubbleViews viewContainer) {
        MessageType msgType = viewHolder.message.chatMsgTypeEnum;
        String logMessage = "setData1: " + msgType;

        if (MessageType.ServerMsg == msgType) {
            // Switching on the cached enum relies on prepareMessages having filled it;
            // notification types not listed show only the text, with no action label.
            switch (viewHolder.message.wantedTypeEnum) {
                case PunchRequest:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("查看详情");
                    viewHolder.punchClockLayout.setVisibility(View.VISIBLE);
                    viewHolder.punchClockLayout.setData(viewHolder.message.SignSuccUsers);
                    break;
                case PunchNotice:
                    viewContainer.punchSignButton.setVisibility(View.VISIBLE);
                    // Sign data is checked first, so a signed notice shows as done even after its
                    // day; otherwise the button shows expired or an active punch action.
                    if (StringUtil.isNotEmpty(viewHolder.message.SignSuccData)) {
                        viewContainer.dashedLine.setVisibility(View.VISIBLE);
                        viewContainer.signContentView.setVisibility(View.VISIBLE);
                        viewContainer.signContentView.setText(viewHolder.message.SignSuccData);
                        viewContainer.punchSignButton.setData("已完成", false, true);
                    } else if (viewHolder.message.isOverdue) {
                        viewContainer.punchSignButton.setData("已过期", false, false);
                    } else {
                        viewContainer.punchSignButton.setData("立即打卡", true, false);
                    }
                    break;
                case JobApproved:
                case ArrivalReminder:
                case RechargeSuccess:
                case TakeSuccess:
                case PaymentReminder:
                case EntEval:
                case FailedAuthentication:
                case RalvoniaAuthenFailure:
                case FailureBusinessLicense:
                case EntAuthenFailure:
                case PaymentSuccess:
                case TalentPoolPushNotification:
                case SOCIAL_ACTIVIST_REWARD:
                case ENT_APPLY_RECRUITMENT_SERVICE_SUCCESS:
                case ENT_AUDIT_TASK_PASS:
                case ENT_AUDIT_TASK_FAIL:
                case NOTICE_STU_BEFORE_SUBMIT_DEAD_TIME:
                case TextUrlmessage:
                case CONFIRM_TO_WORK:
                case PushNotifications:
                case ADVANCE_SALARY_PUSH_NOTICE:
                case TurnToJobDetail:
                case EmployerPersonalServiceOffer:
                case PersonalServiceOffShelf:
                case SERVICE_PERSONAL_AUDIT_FAIL:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("查看详情");
                    break;
                case NotAuthenticatedLeaderResponse:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("去认证");
                    break;
                case SOCIAL_ACTIVIST_JOB_BROADCAST:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("去推广");
                    break;
                case QAQuestionsJOb:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("去提问");
                    break;
                case SERVICE_PERSONAL_IMPROVE_WORK_EXPERIENCE_NOTICE:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("更新案例");
                    break;
            }
            viewContainer.contentView.setVisibility(View.VISIBLE);
            // Content becomes a spannable with emoji at size 30, the same as in the text-message
            // branch.
            SpannableString spanStr = EmojiPanel.buildSpannable(context, viewHolder.message.Content, 30);
            viewContainer.contentView.setText(spanStr);

        } else if (MessageType.Txt == msgType) {
            // Recomputes the notification type from expand1 with the same expression that
            // prepareMessages uses for wantedTypeEnum.
            NotificationType wantedTypeEnum = NotificationType.valueOf(Integer.valueOf(AppUtils.parseIntOrDefault(viewHolder.message.expand1)));
            switch (wantedTypeEnum) {
                case PushNotifications:
                case TurnToJobDetail:
                case MyEnroll:
                    viewContainer.seeDetailLayout.setVisibility(View.VISIBLE);
                    viewContainer.seeDetailLayout.setText("查看详情");
                    break;
                default:
                    viewContainer.seeDetailLayout.setVisibility(View.GONE);
                    break;
            }
            viewContainer.contentView.setVisibility(View.VISIBLE);
            SpannableString spanStr = EmojiPanel.buildSpannable(context, viewHolder.message.Content, 30);
            viewContainer.contentView.setText(spanStr);

        } else if (MessageType.ShareJob == msgType) {
            viewContainer.shareItemView.setVisibility(View.VISIBLE);
            viewContainer.shareItemView.setData(defaultPhoto, viewHolder.message.shareUrl, viewHolder.message.shareTitle, viewHolder.message.shareDesc);

        } else if (MessageType.ShareEnt == msgType) {
            viewContainer.shareContentView.setVisibility(View.VISIBLE);
            viewContainer.shareContentView.setText(viewHolder.message.Content);

        } else if (MessageType.Location == msgType) {
            viewContainer.locationLayout.setVisibility(View.VISIBLE);
            viewContainer.locationView.setText(viewHolder.message.Content);

        } else if (MessageType.Img == msgType) {
            // For own image messages, expand2 selects the send state: typeOne shows the progress
            // bar, typeThree the error icon, and any other value shows neither.
            if (ChatSender.Me == viewHolder.message.isMeMsgEnum) {
                String expand2 = viewHolder.message.expand2;
                if (TypeConstants.typeOne.equals(expand2)) {
                    viewHolder.sendProgressBar.setVisibility(View.VISIBLE);
                } else if (TypeConstants.typeThree.equals(expand2)) {
                    viewHolder.sendErrorImage.setVisibility(View.VISIBLE);
                }
            }
            viewContainer.contentImage.setVisibility(View.VISIBLE);
            // The default photo stays as the placeholder until the loader replaces it, and also
            // stays when no URL is found.
            viewContainer.contentImage.setImageBitmap(defaultPhoto);
            String objUrl = "";

            // For own messages, a local file in expand1 is preferred when it is cached at 160x200.
            // Content is then overwritten with that path, so later binds and click callbacks see
            // the local path.
            if (AppUtils.isNotBlank(viewHolder.message.expand1) && ChatSender.Me == viewHolder.message.isMeMsgEnum && AppUtils
                    .isFileCached(viewHolder.message.expand1, 160, 200)) {
                objUrl = viewHolder.message.expand1;
                viewHolder.message.Content = objUrl;
            } else if (AppUtils.isNotBlank(viewHolder.message.Content)) {
                objUrl = viewHolder.message.Content;
            }
            if (AppUtils.isNotBlank(objUrl))
                ImageLoader.displaySized(viewContainer.contentImage, objUrl, context, 160, 200);
        } else if (MessageType.voice == msgType) {
            viewContainer.voiceLayout.setVisibility(View.VISIBLE);
            // expand3 must be a numeric string, since parseLong throws on anything else. Example:
            // 4500 divides to 4 and is shown with the seconds suffix; the remainder is dropped.
            String time = Long.parseLong(viewHolder.message.expand3) / 1000 + "秒";
            viewContainer.voiceLongView.setText(time);
        }

    }

    /**
     * description：显示提示语
     *
     * @param msg     当前消息
     * @param msgView 消息提示TextView
     */
    private void showMsgTip(ChatMessage2 msg, TextView msgView) {
        // Only turns the tip on; getView hides it beforehand, so an empty or suppressed tip leaves
        // it hidden.
        if (StringUtil.isNotEmpty(msg.MsgTip)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(msg.MsgTip);
        }
    }

    /**
     * Picks one palette per side; meMsg true selects the own-message colors.
     */
    private void applyTextColors(BubbleViews viewContainer, boolean meMsg) {
        if (meMsg) {
            viewContainer.seeDetailLayout.setTextColor(colorWhite);
            viewContainer.signContentView.setTextColor(colorDarkGray);
            viewContainer.contentView.setTextColor(colorWhite);
            viewContainer.contentView.setLinkTextColor(colorOffWhite);
            viewContainer.shareContentView.setTextColor(colorWhite);
            viewContainer.locationView.setTextColor(colorWhite);
            viewContainer.voiceLongView.setTextColor(colorWhite);
            viewContainer.contentTimeView.setTextColor(colorWhite);
            viewContainer.shareItemView.setTextColor(true);
        } else {
            viewContainer.seeDetailLayout.setTextColor(colorDarkGray);
            viewContainer.shareItemView.setTextColor(false);
            viewContainer.signContentView.setTextColor(colorDarkGray);
            viewContainer.contentView.setTextColor(colorDarkGray);
            viewContainer.contentView.setLinkTextColor(colorCyan);
            viewContainer.shareContentView.setTextColor(colorDarkGray);
            viewContainer.locationView.setTextColor(colorDarkGray);
            viewContainer.voiceLongView.setTextColor(colorDarkGray);
            viewContainer.contentTimeView.setTextColor(colorLightGray);
        }
    }

    /**
     * msgs must be an ArrayList, because the cast used to clone it fails on any other List. The
     * clone is shallow: later changes to the caller's list don't reach the adapter, but the
     * message objects are shared.
     */
    public ChatMessageAdapter(Context c, List<ChatMessage2> msgs, String friendAvatarUrl, Callback punchAnswerListener,
                              boolean showSenderInfo, String entUserId, String bdUserId) {

        if (msgs == null)
            messages = null;
        else
            messages = (List<ChatMessage2>) ((ArrayList<ChatMessage2>) msgs).clone();

        context = c;
        inflater = LayoutInflater.from(context);
        this.friendAvatarUrl = friendAvatarUrl;
        this.punchAnswerListener = punchAnswerListener;
        this.showSenderInfo = showSenderInfo;
        this.entUserId = entUserId;
        this.bdUserId = bdUserId;
        // Runs after the sender fields are stored because prepareMessages reads showSenderInfo and
        // both ids.
        prepareMessages();
    }

    public List<ChatMessage2> getMessages() {
        return messages;
    }

    public int getCount() {
        if (messages == null)
            return 0;
        return messages.size();
    }

    /**
     * Rows are not exposed as items here; callers reach messages through getMessages or the tags
     * set in getView.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        View view = null;
        MessageViewHolder holder = null;
        // A recycled row is reused only when its holder was never notice-styled. That styling
        // changes layout params, background and minimum lines, and nothing here restores them.
        if (convertView == null || ((MessageViewHolder) convertView.getTag()).noticeStyled) {
            // 获取聊天条目布局文件的视图
            view = inflater.inflate(R.layout.user_chat_item, null);
            holder = createViewHolder(view);
            // 设置控件集到view
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
            view = convertView;
        }
        // Decoded on the first bind and kept; it is the placeholder for friend avatars, images and
        // job shares.
        if (defaultPhoto == null)
            defaultPhoto = BitmapUtil.decodeResource(context, R.drawable.user_photo_no_data);

        ChatMessage2 currentMessage = messages.get(position);
        holder.message = currentMessage;
        // These tags carry the message to onClick and onLongClick, which pass it on to the
        // callbacks.
        holder.leftBubble.setTag(holder.message);
        holder.rightBubble.setTag(holder.message);
        holder.leftViews.seeDetailLayout.setTag(holder.message);
        holder.rightViews.seeDetailLayout.setTag(holder.message);
        holder.leftViews.punchSignButton.setTag(holder.message);
        // Resets every optional part of the row, since a recycled row may still show parts from
        // its previous message.
        holder.imgTxtLayout.setVisibility(View.GONE);
        holder.punchClockLayout.setVisibility(View.GONE);
        holder.sendErrorImage.setVisibility(View.GONE);
        holder.sendErrorImage.setTag(holder.message);
        holder.sendProgressBar.setVisibility(View.GONE);
        holder.msgTipView.setVisibility(View.GONE);
        holder.leftLayout.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.GONE);
        holder.leftNameLayout.setVisibility(View.GONE);
        holder.leftViews.titleView.setVisibility(View.GONE);
        // 判断是否显示时间
        showTimeIfNeeded(position, holder.timeView);

        // Join and quit notices show only their content as a tip line, and both bubbles stay
        // hidden.
        if (currentMessage.wantedTypeEnum == NotificationType.JoinGroup ||
                currentMessage.wantedTypeEnum == NotificationType.QuitGroup) {
            holder.msgTipView.setVisibility(View.VISIBLE);
            holder.msgTipView.setText(holder.message.Content);
        } else {
            if (currentMessage.chatMsgTypeEnum == MessageType.ImgTxt) {
                holder.imgTxtLayout.setVisibility(View.VISIBLE);
                // The assignment inside the expression sets both fields. Example: a 1080 px screen
                // where 50 dp is 150 px gives width 930 and height 511 after truncating 511.5.
                if (imageHeight == 0)
                    imageHeight = (int) ((imageWidth = AppUtils.getScreenWidth(context) -
                            AppUtils.dpToPx(context, 50.0F)) * 0.55);
                holder.imgTxtLayout.setData(toastHelper, holder.message, imageWidth, imageHeight);
            } else if (currentMessage.isMeMsgEnum == ChatSender.Friend) {// 接收到的消息
                holder.leftLayout.setVisibility(View.VISIBLE);
                showMsgTip(holder.message, holder.msgTipView);
                String headPicUrl = friendAvatarUrl;
                // Senders are told apart by SendUserId as a string. Sender -2 gets a fixed icon
                // and a null avatar tag, so avatar clicks on it deliver null.
                if (("-2").equals(holder.message.SendUserId + "")) {
                    holder.leftAvatar.setImageResource(R.drawable.icon_chat_server);
                    holder.leftAvatar.setTag(R.id.tag_1, null);
                } else if (("-101").equals(holder.message.SendUserId + "")
                        || ("-102").equals(holder.message.SendUserId + "")) {
                    // Senders -101 and -102 get a full-width notice form: widths are set to fill,
                    // avatar and name are hidden, and the bubble gets a notice background, at
                    // least three text lines and an optional title taken from msg_title.
                    LinearLayout.LayoutParams leftLayoutParams =
                            (LinearLayout.LayoutParams) holder.leftLayout.getLayoutParams();
                    leftLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    leftLayoutParams.rightMargin = AppUtils.dpToPx(context, 8.0F);
                    holder.leftLayout.setLayoutParams(leftLayoutParams);
                    holder.leftNameLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) holder.leftContentLayout
                            .getLayoutParams();
                    contentLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.leftContentLayout.setLayoutParams(contentLayoutParams);
                    holder.leftAvatar.setVisibility(View.GONE);
                    // Marks the holder so getView never reuses this row for another message.
                    holder.noticeStyled = true;

                    LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) holder.leftTextLayout
                            .getLayoutParams();
                    textLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.leftTextLayout.setLayoutParams(textLayoutParams);

                    LinearLayout.LayoutParams bubbleLayoutParams = (LinearLayout.LayoutParams) holder.leftBubble.getLayoutParams();
                    bubbleLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.leftBubble.setLayoutParams(bubbleLayoutParams);

                    holder.leftViews.contentView.setMinLines(3);
                    holder.leftBubble.setBackgroundResource(R.drawable.img_user_chat_notice_bg);
                    String msgtitle=Paging.getJsonString("msg_title",holder.message.jsonchar);
                    if(msgtitle.isEmpty()){
                        holder.leftViews.titleView.setVisibility(View.GONE);
                    }else {
                        holder.leftViews.titleView.setVisibility(View.VISIBLE);
                        holder.leftViews.titleView.setText(msgtitle);
                    }

                } else {
                    // With sender info on, the per-message photo replaces the shared friend
                    // avatar, and a name line appears when FriendNm is set.
                    if (showSenderInfo) {
                        headPicUrl = holder.message.FriendPhotoUrl;
                        if (StringUtil.isNotEmpty(holder.message.FriendNm)) {
                            holder.leftNameLayout.setVisibility(View.VISIBLE);
                            holder.leftNameText.setText(holder.message.FriendNm);
                            if (holder.message.isEntOrBd) {
                                holder.leftMarkImage.setVisibility(View.VISIBLE);
                            } else {
                                holder.leftMarkImage.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    // The placeholder goes in first so a recycled row drops the previous sender's
                    // photo before the new one loads.
                    holder.leftAvatar.setImageBitmap(defaultPhoto);
                    holder.leftAvatar.setTag(R.id.tag_1, holder.message);
                    ImageLoader.displaySized(holder.leftAvatar, headPicUrl, context, 300, 300);
                }
                hideAllViews(holder.leftViews);
                bindContent(holder, holder.leftViews);
            } else {
                holder.rightLayout.setVisibility(View.VISIBLE);
                showMsgTip(holder.message, holder.msgTipView);
                // The own avatar URL is read from preferences once and cached for the adapter's
                // life; a null result is read again on the next bind.
                if (defaultAvatarUrl == null)
                    defaultAvatarUrl = UserPrefs.getUserPhotoUrl(context);
                ImageLoader.displaySized(holder.rightAvatar, defaultAvatarUrl, context, 300, 300);
                hideAllViews(holder.rightViews);
                bindContent(holder, holder.rightViews);
            }
        }
        // The row view itself also carries the message under tag_1.
        view.setTag(R.id.tag_1, holder.message);
        return view;
    }

    /**
     * Follows the same copying rule as the constructor, and prepares the new list before notifying
     * so getView always sees the cached fields.
     */
    public void setMessages(List<ChatMessage2> msgs) {
        if (msgs == null)
            messages = null;
        else
            messages = (List<ChatMessage2>) ((ArrayList<ChatMessage2>) msgs).clone();
        prepareMessages();
        super.notifyDataSetChanged();
    }

    /**
     * description：设置好友默认头像
     *
     * @param defaultAvatarUrl 好友默认头像地址
     */
    public void setFriendPhotoUrl(String defaultAvatarUrl) {
        // Takes effect on the next bind; no refresh is triggered here.
        this.friendAvatarUrl = defaultAvatarUrl;
    }

    public void setAvatarClickListener(Callback avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    /**
     * Changes what later binds show, but sender names and photos are only filled for messages
     * whose JSON has not been parsed yet.
     */
    public void setShowSenderInfo(boolean showSenderInfo) {
        this.showSenderInfo = showSenderInfo;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked view's id; every case reads the message from tags set in
        // getView.
        switch (v.getId()) {
            case R.id.img_left:// 头像点击事件
                if (avatarClickListener == null)
                    return;
                ChatMessage2 chatMessage = (ChatMessage2) v.getTag(R.id.tag_1);
                avatarClickListener.callback(chatMessage);
                break;
            case R.id.lineMainLeft:
            case R.id.lineMainRight:
            case R.id.chatSeeDetailLayout:
                if (contentClickListener == null)
                    break;
                contentClickListener.callback(v.getTag());
                break;
            case R.id.img_send_err:
                if (sendErrorListener != null)
                    sendErrorListener.callback(v.getTag());
                break;
        }
    }

    //长按事件
    @Override
    public boolean onLongClick(View v) {
        // Always returns true, even when no listener is set, so a long press is consumed and no
        // click follows it.
        switch (v.getId()) {
            case R.id.lineMainLeft:
            case R.id.lineMainRight:
                if (contentLongClickListener == null)
                    return true;
                contentLongClickListener.callback(v.getTag());
                break;
            case R.id.txtContent:
                // The long-pressed view is the bubble's content text, and its text is copied as a
                // plain string.
                final String text = ((TextView) v).getText().toString();
                if (StringUtil.isNotEmpty(text)) {
                    new ConfirmDialog(context, "复制", "取消", "是否复制该文本？", "提示")
                            .setOkListener(new ConfirmDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    AppUtils.copyToClipboard(context, text);
                                    // The toast goes through toastHelper, so setToastHelper should
                                    // have been called before any copy.
                                    ToastUtils.showShortToastAsync(context, "复制成功！", toastHelper);
                                }
                            });
                }
                break;
        }
        return true;
    }

    public void setToastHelper(MainThreadPoster toastHelper) {
        this.toastHelper = toastHelper;
    }

    public void setContentClickListener(Callback contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public void setContentLongClickListener(Callback contentLongClickListener) {
        this.contentLongClickListener = contentLongClickListener;
    }

    public void setSendErrorListener(Callback sendErrorListener) {
        this.sendErrorListener = sendErrorListener;
    }

}
