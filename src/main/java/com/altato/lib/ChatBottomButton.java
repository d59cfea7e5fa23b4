/*
 * Presents four chat tool icons and reports each tap to a listener with the icon's view id and a
 * toggled flag kept in the view's tag. setSelStatus marks one tool as selected on both its icon
 * and the ChatBottomSelLine underline, while resetSelection clears tags, selected states and
 * underlines together. Taps only toggle tags; the selected drawable state changes only through
 * these two methods.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.ChatToolType;
import com.altato.ResultCallback6;

public class ChatBottomButton extends LinearLayout implements View.OnClickListener {
    Context context;
    ResultCallback6 listener;
    ChatBottomSelLine selLine;
    ImageView albumsButton, photoButton, faceButton, msgButton;

    public ChatBottomButton(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** 重置选择选项 */
    public void resetSelection() {
        selLine.hideAllLines();
        albumsButton.setTag(false);
        photoButton.setTag(false);
        faceButton.setTag(false);
        msgButton.setTag(false);
        albumsButton.setSelected(false);
        photoButton.setSelected(false);
        faceButton.setSelected(false);
        msgButton.setSelected(false);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_button, this);
        this.setOrientation(VERTICAL);

        albumsButton = ((ImageView) findViewById(R.id.img_albums));
        photoButton = ((ImageView) findViewById(R.id.img_photo));
        faceButton = ((ImageView) findViewById(R.id.img_bq));
        msgButton = ((ImageView) findViewById(R.id.img_msg));

        albumsButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        msgButton.setOnClickListener(this);

        selLine = findViewById(R.id.chatBottomSelLine);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.img_albums:
        case R.id.img_photo:
        case R.id.img_bq:
        case R.id.img_msg:
            if (this.listener != null) {
                // A null tag counts as false, so the first tap reports true and the next reports
                // false. With no listener set, the tag is not toggled at all.
                boolean selected = view.getTag() == null ? true
                                                         : !(Boolean) view.getTag();
                view.setTag(selected);
                listener.onResult(view.getId(), selected);
            }
            break;
        default:
            break;
        }
    }

    public void setMyListener(ResultCallback6 listener) {
        this.listener = listener;
    }

    /**
     * Selected states of other buttons are left as they were; only the underlines are cleared,
     * through ChatBottomSelLine.setSelStatus.
     */
    public void setSelStatus(ChatToolType toolType) {
        selLine.setSelStatus(toolType);
        // photoButton has no case here, so any tool type other than Albums, Face and QuickReply
        // changes only the underline.
        switch (toolType) {
        case Albums:
            albumsButton.setSelected(true);
            albumsButton.setTag(true);
            break;
        case Face:
            faceButton.setSelected(true);
            faceButton.setTag(true);
            break;
        case QuickReply:
            msgButton.setSelected(true);
            msgButton.setTag(true);
            break;
        default:
            break;
        }
    }
}
