/*
 * Shows one chat session. onViewCreated reads the session from the arguments, wires the send,
 * common-words and "more" buttons, and requests up to 100 stored messages. It then registers the
 * SDK observers and EventBus, and onDestroyView undoes both. All rows go through MsgAdapter; the
 * history merge and the incoming observer check message uuids so that a message already listed is
 * not added twice. Actions get request codes tagged with their index, and onActivityResult decodes
 * the tag to route each result back to its action.
 */
package com.albevan.nim.uikit.business.session.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.session.actions.BaseAction;
import com.albevan.nim.uikit.business.session.commonwords.CommonWordsView;
import com.albevan.nim.uikit.business.session.module.list.MsgAdapter;
import com.albevan.nim.uikit.common.ToastHelper;
import com.albevan.nim.uikit.common.fragment.TFragment;
import com.albevan.nim.uikit.ralvonia.common.entity.IMCommonWordEntity;
import com.albevan.nim.uikit.ralvonia.common.event.IMMessageSendEvent;
import com.albevan.nim.uikit.ralvonia.common.event.IMTipEvent;
import com.altato.InputPanelExtension;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat: the session's history and new messages (each shown by its view holder), and the input panel
 * (text, common words, the "more" actions). Arguments: "account" (the session), "type", "customization".
 */
public class MessageFragment extends TFragment {
    /**
     * Looked up in onCreateView, and valid only while the fragment's view exists.
     */
    public ConstraintLayout clCommissionProgress;
    public TextView tvCommissionProgressNum;
    public TextView tvCommissionProgressNum2;
    public ProgressBar horizontalProgressBar;

    /**
     * Set in onViewCreated from the arguments. The observers and EventBus handlers compare against
     * it, which is why they are registered only after it is set.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    private InputPanelExtension customization;
    private RecyclerView messageListView;
    private MsgAdapter adapter;
    private EditText messageEditText;
    private CommonWordsView commonWordsView;
    private View commonWordsButton;
    private LinearLayout actionsLayout;

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nim_message_fragment, container, false);
        clCommissionProgress = root.findViewById(R.id.nim_commission_progress);
        tvCommissionProgressNum = root.findViewById(R.id.nim_commission_num);
        tvCommissionProgressNum2 = root.findViewById(R.id.nim_commission_num2);
        horizontalProgressBar = root.findViewById(R.id.nim_commission_progress_bar);
        messageListView = root.findViewById(R.id.nim_message_list);
        messageEditText = root.findViewById(R.id.nim_message_input);
        commonWordsView = root.findViewById(R.id.nim_common_words);
        commonWordsButton = root.findViewById(R.id.nim_common_words_button);
        actionsLayout = root.findViewById(R.id.nim_actions);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        sessionId = args.getString("account");
        sessionType = (SessionTypeEnum) args.getSerializable("type");
        // Customization may be absent; then there are no actions and the more button is hidden.
        customization = (InputPanelExtension) args.getSerializable("customization");

        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MsgAdapter(messageListView);
        messageListView.setAdapter(adapter);

        // Blank or whitespace-only input is not sent. Otherwise the box is cleared and the
        // untrimmed text is sent.
        view.findViewById(R.id.nim_send).setOnClickListener(v -> {
            String text = messageEditText.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            messageEditText.setText("");
            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
        });
        // Toggles the quick-reply panel. Picking a reply hides the panel and sends its text as an
        // ordinary text message of this session.
        commonWordsButton.setOnClickListener(v ->
                commonWordsView.setVisibility(commonWordsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        commonWordsView.setListener((position, bean) -> {
            commonWordsView.setVisibility(View.GONE);
            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, bean.getCommonWords()));
        });
        setupActions(view);

        loadHistory();
        // Registered after the history request, so messages that arrive before the history answer
        // are appended now and kept by the merge in onSuccess.
        registerObservers(true);
        EventBus.getDefault().register(this);
    }

    private void setupActions(View root) {
        View more = root.findViewById(R.id.nim_more);
        // A null or empty action list hides the more button, and nothing else is set up.
        List<BaseAction> actions = customization == null ? null : customization.actions;
        if (actions == null || actions.isEmpty()) {
            more.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            // The index i given here is what makeRequestCode encodes. onActivityResult looks it up
            // in the same customization.actions list, so both places see the same order.
            action.setFragment(this, i);
            TextView item = new TextView(getContext());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setText(action.getTitleId());
            item.setOnClickListener(v -> action.onClick());
            actionsLayout.addView(item);
        }
        more.setOnClickListener(v ->
                actionsLayout.setVisibility(actionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    private void loadHistory() {
        // An empty anchor of this session with time 0 and QUERY_OLD asks for at most 100 of its
        // messages. true requests ascending order, so the newest messages end up at the bottom.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        // Messages that arrived or were sent while the history was on its way stay, after it.
                        List<IMMessage> arrived = adapter.getData();
                        // For example, history A, B, C with C and D already listed gives A, B, C,
                        // D: C is found by uuid and skipped, and D is appended.
                        adapter.setNewData(new ArrayList<>(messages));
                        for (IMMessage m : arrived) {
                            if (adapter.indexOf(m.getUuid()) < 0) {
                                adapter.appendData(m);
                            }
                        }
                        scrollToBottom();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The answer can arrive after the fragment is detached. getContext is then
                        // null, and no toast is shown.
                        if (getContext() != null) {
                            ToastHelper.showToast(getContext(), "历史消息加载失败：" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (getContext() != null) {
                            ToastHelper.showToast(getContext(), "历史消息加载失败");
                        }
                    }
                });
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage m : messages) {
                // The observer receives messages of every session. Only those of this session that
                // are not already listed are appended.
                if (sessionId.equals(m.getSessionId()) && adapter.indexOf(m.getUuid()) < 0) {
                    adapter.appendData(m);
                }
            }
            scrollToBottom();
        }
    };

    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status changes, such as sending becoming success or failed, redraw the row only when
            // the message is listed here.
            int index = adapter.indexOf(message.getUuid());
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    };

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
    }

    private void scrollToBottom() {
        // The check avoids scrolling to position -1 in an empty list.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Sends a message of this chat and shows it; once it reached the server the app is told it was sent. */
    public void sendMessage(final IMMessage message) {
        // The message is appended before the server answers, so it shows at once;
        // messageStatusObserver later redraws its row. A failure only shows a toast, and the
        // message stays in the list.
        adapter.appendData(message);
        scrollToBottom();
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                IMFacade.reportUserLastMessage(getActivity(), message);
            }

            @Override
            public void onFailed(int code) {
                if (getContext() != null) {
                    ToastHelper.showToast(getContext(), "消息发送失败：" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (getContext() != null) {
                    ToastHelper.showToast(getContext(), "消息发送失败");
                }
            }
        });
    }

    /** The quick replies offered for this chat; none hides the common-words button. */
    public void setCommonWords(int type, List<IMCommonWordEntity.QuickReplyListEntity> quickReplies) {
        // Each quick reply becomes a bean carrying its id and content. A null list is treated as
        // empty.
        List<IMCommonWordEntity.AccountCommonWordsBean> beans = new ArrayList<>();
        for (int i = 0; quickReplies != null && i < quickReplies.size(); i++) {
            IMCommonWordEntity.AccountCommonWordsBean bean = new IMCommonWordEntity.AccountCommonWordsBean();
            bean.setId(quickReplies.get(i).getId());
            bean.setCommonWords(quickReplies.get(i).getContent());
            beans.add(bean);
        }
        commonWordsButton.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
        commonWordsView.show(beans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSendEvent(IMMessageSendEvent event) {
        // Other screens post messages through EventBus. Only the fragment showing that session
        // sends them, on the main thread because it touches views.
        if (sessionId.equals(event.getMessage().getSessionId())) {
            sendMessage(event.getMessage());
        }
    }

    /** A tip line in this chat's history (kept on this device only). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipEvent(IMTipEvent event) {
        if (sessionId.equals(event.getAccount())) {
            // The tip is stored locally with success status; nothing is appended here. The true
            // flag asks the SDK to announce the saved message, which is how it can reach
            // incomingMessageObserver and the list.
            IMMessage tip = MessageBuilder.createTipMessage(sessionId, sessionType);
            tip.setContent(event.getTipContent());
            tip.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While this chat is in front, the SDK is told it is the session being viewed. onPause
        // resets that to none.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reverses makeRequestCode: the upper bits minus one give the action index, and the
        // low 8 bits give the action's own code. Action 2 with code 5 is ((2+1)<<8)+5 = 773;
        // 773>>8 = 3, so the index is 2, and 773 & 0xff = 5. Codes below 256 give index -1 and are
        // ignored.
        int index = (requestCode >> 8) - 1;
        List<BaseAction> actions = customization == null ? null : customization.actions;
        // an action hears of a finished choice only: a screen left by 返回 brings no data
        if (resultCode == Activity.RESULT_OK && actions != null && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the registrations made in onViewCreated. Without unregistering, EventBus and the
        // SDK would keep calling into a fragment whose views are gone.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
