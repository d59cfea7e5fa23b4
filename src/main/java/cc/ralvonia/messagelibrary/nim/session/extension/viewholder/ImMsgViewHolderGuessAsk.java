/*
 * Shows up to three suggested questions as rows, without a bubble; tapping a row's send button
 * posts a text message of that question through the event bus and records a tracking event. The
 * row containers, texts and send buttons sit in three parallel arrays indexed 0 to 2, filled in
 * inflateContentView and read in bindContentView.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cc.ralvonia.messagelibrary.R;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.GuessAskAttachment;

import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.albevan.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.albevan.nim.uikit.ralvonia.common.event.IMMessageSendEvent;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.GuessAskBean;
import com.ralvonia.utillibrary.EventBusHelper;
import com.altato.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class ImMsgViewHolderGuessAsk extends MsgViewHolderBase {

    public ImMsgViewHolderGuessAsk(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    public int getContentResId() {
        return R.layout.im_message_item_multi_guest_ask_settlement;
    }

    private ConstraintLayout[] clList;
    private TextView[] tvContentList;
    private TextView[] tvSendList;

    @Override
    public void inflateContentView() {
        clList = new ConstraintLayout[3];
        clList[0] = findViewById(R.id.cl_one);
        clList[1] = findViewById(R.id.cl_two);
        clList[2] = findViewById(R.id.cl_three);

        tvContentList = new TextView[3];
        tvContentList[0] = findViewById(R.id.tv_one);
        tvContentList[1] = findViewById(R.id.tv_two);
        tvContentList[2] = findViewById(R.id.tv_three);

        tvSendList = new TextView[3];
        tvSendList[0] = findViewById(R.id.tv_send_one);
        tvSendList[1] = findViewById(R.id.tv_send_two);
        tvSendList[2] = findViewById(R.id.tv_send_three);
    }

    @Override
    public void bindContentView() {
        GuessAskBean data = ((GuessAskAttachment) message.getAttachment()).getData();

        // All rows are hidden first so that a recycled holder does not keep rows from a previous
        // message; a null or empty list leaves all three hidden.
        clList[0].setVisibility(View.GONE);
        clList[1].setVisibility(View.GONE);
        clList[2].setVisibility(View.GONE);


        if (data.getAskList() == null || data.getAskList().size() == 0) {
            return;
        }
        // Caps the rows at the array length. For example, 5 questions show rows 0 to 2, while 2
        // questions show rows 0 and 1 and leave row 2 hidden.
        int size = Math.min(data.getAskList().size(), clList.length);
        for (int i = 0; i < size; i++) {
            clList[i].setVisibility(View.VISIBLE);
            tvContentList[i].setText(data.getAskList().get(i));

            // A copy of the index is needed because the anonymous listener can only capture an
            // effectively final variable.
            int finalI = i;
            tvSendList[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The question is read from the list again at click time, wrapped by the base
                    // holder's createTextMessage, and handed to IMMessageSendEvent subscribers to
                    // send.
                    EventBusHelper.getInstance().post(new IMMessageSendEvent(createTextMessage(data.getAskList().get(finalI))));
                    Map<String, Object> meta = new HashMap<>();
                    // The tracked click label is a fixed prefix followed by the question text,
                    // sent under event category "6".
                    meta.put("click", "快捷文案_" + data.getAskList().get(finalI));
                    EventTracker.trackEvent(context, meta, String.valueOf(6), P2PMessageActivity.class.getSimpleName());

                }
            });
        }
    }
}
