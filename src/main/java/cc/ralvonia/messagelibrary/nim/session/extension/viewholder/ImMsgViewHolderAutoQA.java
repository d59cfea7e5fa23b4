/*
 * Renders an auto-QA question with one checkbox per comma-separated answer, and remembers the
 * chosen answer in the message's local extension. bindContentView reads the stored answer text and
 * checks the box whose text matches it. Tapping a box calls pushJobQaMessage, which posts the job
 * ids and the answer. Its callback writes the answer back into the extension, refreshes the row,
 * saves the message through MsgService, and may post IMTipEvent tips to the session.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.entity.QAMessageEntity;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.AutoQAAttachment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.albevan.nim.uikit.IMFacade;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.event.IMTipEvent;
import com.albevan.nim.uikit.ralvonia.common.util.CommonUtil;
import com.altato.ApiCallback;
import com.jalnovel.platform.stackclient.bean.ApiResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImMsgViewHolderAutoQA extends MsgViewHolderBase {

    private RadioGroup radioGroup;
    private TextView tvMessage;

    /**
     * The key string is "KEY_STATUS", and the value stored under it is the answer text, not an
     * index.
     */
    private String KEY_POSITION = "KEY_STATUS";
    private int STATUS_DEFAULT = -1;

    public ImMsgViewHolderAutoQA(BaseMultiItemFetchLoadAdapter baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_aotu_qa;
    }

    @Override
    public void inflateContentView() {
        radioGroup = findViewById(R.id.radioGroup);
        tvMessage = findViewById(R.id.tv_message);
    }


    /**
     * Returns null for a context that is not a LifecycleOwner, and that null is handed on to
     * asyncPost.
     */
    private <T> AutoDisposeConverter<T> bindAutoDispose(Context context) {
        if (context instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }

    @Override
    public void bindContentView() {
        AutoQAAttachment attachment = (AutoQAAttachment) message.getAttachment();
        attachment.getNoticeType();
        // A missing local extension is treated as empty, which leaves status at -1.
        Map<String, Object> map = message.getLocalExtension();
        if (map == null) {
            map = new HashMap<>();
        }
        int status = STATUS_DEFAULT;

        // The stored answer text selects the box with the same text. A value that matches no
        // answer leaves status at -1 and nothing checked.
        if (map.containsKey(KEY_POSITION)) {
            // Any exception here, such as a null data or answer string, is swallowed and leaves
            // status at -1.
            try {
                status = Arrays.asList(attachment.getData().getAnswer().split(",")).indexOf(String.valueOf(map.get(KEY_POSITION)));
            } catch (Exception e) { }
        }
        tvMessage.setText(attachment.getData().getQuestion());
        // Boxes are rebuilt on every bind, and only the box at index status is checked.
        radioGroup.removeAllViews();

        // For example, answers "A,B,C" give three boxes, and a stored "B" gives status 1, so the
        // second box is checked.
        String[] arr = attachment.getData().getAnswer().split(",");
        for (int i = 0; i < arr.length; i++) {
            CheckBox checkBox =new CheckBox(context);
            radioGroup.addView(checkBox);

            // Margin params exist only after addView, so they are read and adjusted afterwards,
            // adding 12dp above each box.
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            mp.topMargin = CommonUtil.dpToPx(12);
            checkBox.setLayoutParams(mp);

            checkBox.setText(arr[i]);
            checkBox.setTag(arr[i]);
            checkBox.setTextSize(16);
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.color_black_121212));
            checkBox.setButtonDrawable(R.drawable.im_auto_qa_choose);
            checkBox.setPadding(CommonUtil.dpToPx(8), 0, 0, 0);
            if (status == i) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            final int finalI = i;
            // The click sends the answer text arr[finalI], not its index. The stored answer only
            // changes when the request's onSuccess runs, and the rebind that follows sets the
            // checked state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushJobQaMessage(context,
                            String.valueOf(attachment.getData().getJob_id()),
                            String.valueOf(attachment.getData().getApply_job_id()),
                            arr[finalI]);
                }
            });

        }
    }

    public void pushJobQaMessage(Context context, String jobId, String applyJobId, String answerNum) {
        // The message and position are captured now because the holder may be rebound to another
        // message before the callback returns.
        final IMMessage msg = message;
        final int pos = layoutPosition;
        JSONObject json = new JSONObject();
        try {
            json.put("job_id", jobId);
            json.put("apply_job_id", applyJobId);
            json.put("answer_num", answerNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IMFacade.asyncPost(context, "shijianke_pushJobQaMessage", json, new ApiCallback<ApiResponse<QAMessageEntity>>() {

            @Override
            public void onSuccess(ApiResponse<QAMessageEntity> response) {

                // This runs before response.isSuccess() is checked, so the answer is stored even
                // for an unsuccessful response. Only onFailure skips it.
                Map<String, Object> map = msg.getLocalExtension();
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(KEY_POSITION, answerNum);
                msg.setLocalExtension(map);
                // Refreshes the row at the captured position so it rebinds with the stored answer,
                // then persists the local extension through MsgService.
                getAdapter().notifyItemChanged(pos);

                NIMClient.getService(MsgService.class).updateIMMessage(msg);
                if (response.isSuccess()) {
                    QAMessageEntity qaMessageEntity = response.getContent();
                    // The timeout check and the sendResult check are independent, so both tips can
                    // be posted for one response.
                    if (qaMessageEntity.timeOut()) {
                        EventBus.getDefault().post(new IMTipEvent(msg.getSessionId(), "已超时，聊天中断，请直接沟通.."));
                    }
                    if (qaMessageEntity.getSendResult() == 2) {
                        EventBus.getDefault().post(new IMTipEvent(msg.getSessionId(), "已结束，请直接发起对话"));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

        }, bindAutoDispose(context));
    }

}
