/*
 * Shows a contact-exchange request card with reject and accept buttons. The user's answer is
 * recorded in the message's local extension under KEY_STATUS, so a rebound item shows "rejected"
 * or "agreed" text in place of the buttons. Rejecting only stores the status. Accepting depends on
 * the attachment's notice type: a job-application notice stores the status and pushes an apply-job
 * IM, while a B-to-C notice posts an agreement request to the server and stores the status only
 * when the request succeeds. Each status change is saved through MsgService.updateIMMessage, and
 * the adapter item is refreshed so it redraws.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cc.ralvonia.messagelibrary.IMHelper;
import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.ExchangeContactInformationAttachment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.event.IMTipEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.ExchangeContactInformationBean;
import com.altato.ApiCallback;
import com.altato.ChatFacade;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImMsgViewHolderExchangeContactInformation extends MsgViewHolderBase {

    public ImMsgViewHolderExchangeContactInformation(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_exchange_contact_information;
    }

    private ImageView ivLogo;
    private TextView tvContactInformation;
    private TextView tvStatusText;

    private View line;
    private TextView tvNo;
    private TextView tvOk;

    @Override
    public void inflateContentView() {
        ivLogo = findViewById(R.id.iv_logo);
        tvContactInformation = findViewById(R.id.tv_contact_information);
        tvStatusText = findViewById(R.id.tv_status_text);

        line = findViewById(R.id.line);
        tvNo = findViewById(R.id.tv_no);
        tvOk = findViewById(R.id.tv_ok);
    }

    /**
     * Values stored in the local extension are 0 for unanswered, 1 for rejected and 2 for agreed.
     * A missing key is read as unanswered.
     */
    private String KEY_STATUS = "KEY_STATUS";
    private int STATUS_DEFAULT = 0;
    private int STATUS_NO = 1;
    private int STATUS_OK = 2;

    @Override
    public void bindContentView() {
        String noticeType = ((ExchangeContactInformationAttachment) message.getAttachment()).getNoticeType();
        ExchangeContactInformationBean.messageBean data = ((ExchangeContactInformationAttachment) message.getAttachment()).getData();

        Map<String, Object> localExtension = message.getLocalExtension();
        // A null extension is treated as empty, which yields STATUS_DEFAULT.
        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        int status = STATUS_DEFAULT;
        if (localExtension.containsKey(KEY_STATUS)) {
            // A null value or a value that is not an Integer throws here; the exception is
            // swallowed and status stays at STATUS_DEFAULT.
            try {
                status = (int) localExtension.get(KEY_STATUS);
            } catch (Exception e) {
            }
        }

        tvContactInformation.setText(data.getExchange_message());

        if (status == STATUS_DEFAULT) {
            line.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
            tvStatusText.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            tvStatusText.setVisibility(View.VISIBLE);

            // Any other stored number still hides the buttons but leaves the status text
            // unchanged.
            if (status == STATUS_NO) {
                tvStatusText.setText("已拒绝");
            } else if (status == STATUS_OK) {
                tvStatusText.setText("已同意");
            }
        }

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extension is re-read at click time so other keys already on the message are
                // kept. The status is set before notifyItemChanged so that the rebind reads the
                // new value.
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }
                localExtension.put(KEY_STATUS, STATUS_NO);
                message.setLocalExtension(localExtension);
                getAdapter().notifyItemChanged(layoutPosition);
                NIMClient.getService(MsgService.class).updateIMMessage(message);

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A notice type that is neither APPLYJOB nor B_TO_C makes accept do nothing.
                if (ExchangeContactInformationAttachment.NOTYPE_APPLYJOB.equals(noticeType)) {
                    Map<String, Object> localExtension = message.getLocalExtension();
                    if (localExtension == null) {
                        localExtension = new HashMap<>();
                    }
                    localExtension.put(KEY_STATUS, STATUS_OK);
                    message.setLocalExtension(localExtension);
                    getAdapter().notifyItemChanged(layoutPosition);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);

                    // The status is stored regardless of context, but the apply-job push is sent
                    // only from an AppCompatActivity. The 7 and false arguments are passed through
                    // as given.
                    if (context instanceof AppCompatActivity) {
                        AppCompatActivity activity = (AppCompatActivity) context;
                        IMHelper.pushApplyJobIm(context, message.getFromAccount(), data.getJob_id(), 7, ChatFacade.getAccountId(), false, bindAutoDispose(activity));
                    }
                }
                if (ExchangeContactInformationAttachment.NOTYPE_B_TO_C.equals(noticeType)) {
                    //同意交换电话
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
                    if (userInfo == null || userInfo.getExtensionMap() == null) {
                        // Without user info or extensions, accept returns silently and the buttons
                        // stay visible.
                        return;
                    }
                    // Concatenation turns a missing key into the string "null", which is then sent
                    // as the enterprise id.
                    String accountId = (userInfo.getExtensionMap().get("account_id")) + "";
                    stuAgreeEntContactExchange(context, accountId);
                }

            }
        });
    }

    public void stuAgreeEntContactExchange(Context context, String entId) {
        // The message and position are captured before the async call because this holder may be
        // rebound to another message while the request is pending. The callback therefore updates
        // the item that was clicked.
        final IMMessage acceptedMessage = message;
        final int acceptedPosition = layoutPosition;
        JSONObject object = new JSONObject();
        try {
            object.put("ent_account_id", entId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.asyncPost(context, "shijianke_stuAgreeEntContactExchange", object, new ApiCallback<ApiResponse>() {
            @Override
            public void onFailure(Throwable e) {
                // On failure nothing is stored, so the card remains unanswered and can be accepted
                // again.
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ApiResponse result) {

                Map<String, Object> localExtension = acceptedMessage.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }
                localExtension.put(KEY_STATUS, STATUS_OK);
                acceptedMessage.setLocalExtension(localExtension);
                getAdapter().notifyItemChanged(acceptedPosition);
                NIMClient.getService(MsgService.class).updateIMMessage(acceptedMessage);

                // The tip event carries the session id so the chat screen can show the
                // confirmation line.
                EventBus.getDefault().post(new IMTipEvent(acceptedMessage.getSessionId(), "您已同意对方的电话沟通申请"));
            }
        }, bindAutoDispose(context));
    }

    /**
     * Returns a converter that ends the request at ON_DESTROY when the context is a
     * LifecycleOwner; otherwise it returns null.
     */
    private <T> AutoDisposeConverter<T> bindAutoDispose(Context context) {
        if (context instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }
}
