/*
 * Draws four underline views, one below each chat tool icon, and shows at most the one matching a
 * tool type. Lines are hidden with INVISIBLE rather than GONE, so they keep their space and the
 * row does not shift when one appears.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.ChatToolType;
import com.altato.ResultCallback6;

public class ChatBottomSelLine extends LinearLayout {
    Context context;
    ResultCallback6 listener;
    View albumsLine, photoLine, faceLine, msgLine;

    public ChatBottomSelLine(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomSelLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void hideAllLines() {
        albumsLine.setVisibility(View.INVISIBLE);
        photoLine.setVisibility(View.INVISIBLE);
        faceLine.setVisibility(View.INVISIBLE);
        msgLine.setVisibility(View.INVISIBLE);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_sel_line, this);

        albumsLine = findViewById(R.id.view_001);
        photoLine = findViewById(R.id.view_002);
        faceLine = findViewById(R.id.view_003);
        msgLine = findViewById(R.id.view_004);
        // In the layout editor the lines stay as declared in XML, so they appear in the preview.
        if(isInEditMode())
            return;
        hideAllLines();
    }

    public void setMyListener(ResultCallback6 listener) {
        this.listener = listener;
    }

    public void setSelStatus(ChatToolType toolType) {
        // Clearing first keeps at most one line visible; types without a case, including any meant
        // for photoLine, leave all lines hidden.
        hideAllLines();
        switch (toolType) {
        case Albums:
            albumsLine.setVisibility(View.VISIBLE);
            break;
        case Face:
            faceLine.setVisibility(View.VISIBLE);
            break;
        case QuickReply:
            msgLine.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }
}
