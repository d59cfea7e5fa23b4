/*
 * Renders a chat message whose JSON payload holds a list of picture-and-text entries. setData
 * parses that list and caches it on the message, inflates the item layout once, then shows either
 * a single-entry card or a list with a header entry. The view's own tag records that inflation has
 * happened. Clicks on either header read the ContentMessage stored in the clicked view's tag, and
 * the poster kept from setData is passed to the click report.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.JsonParser;
import com.altato.ServerApi;
import com.altato.user.entity.ChatMessage2;
import com.altato.user.entity.ContentMessage;

import java.util.List;

@SuppressLint("NewApi")
public class ImgTxtLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Set by each setData call with a non-null message and passed to the server click report in
     * onClick.
     */
    MainThreadPoster owner;
    Context context;
    private Bitmap placeholderBitmap;

    public ImgTxtLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ImgTxtLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Both ids get this listener and a ContentMessage tag in setData, so the cast holds only
        // for views set up there.
        switch (v.getId()) {
            case R.id.lineMsg:
            case R.id.rl_top_layout:
                ContentMessage obj = (ContentMessage) v.getTag();
                // Opens the entry's link first, then reports the click with the entry's id.
                AppUtils.openWebPage(context, obj.linkUrl);
                ServerApi.recordGraphicPushClick(obj.content_id, owner, context);
                break;
        }
    }

    /**
     * Does nothing for a null message. For a payload that fails to parse, or an empty list, any
     * previously shown contents are hidden.
     */
    public void setData(MainThreadPoster owner, ChatMessage2 msg, int width, int height) {
        if (msg == null) return;
        this.owner = owner;

        // Parsing happens once per message because the list is cached on msg, so a rebind of the
        // same message skips Gson. A failed parse is swallowed and leaves utopiaData null, so the
        // next call tries again.
        if (msg.utopiaData == null) {
            try {
                msg.utopiaData = new JsonParser<List<ContentMessage>>().fromJson(msg.jsonchar, new TypeToken<List<ContentMessage>>() {
                }.getType());
            } catch (Exception e) {
            }
        }
        List<ContentMessage> tempdata = msg.utopiaData;

        if (tempdata == null || tempdata.size() < 1) {
            // A null tag means the layout was never inflated, so there are no child views to hide.
            if (getTag() != null) {
                findViewById(R.id.lineMsg).setVisibility(View.GONE);
                findViewById(R.id.lineMsgList).setVisibility(View.GONE);
            }
            return;
        }

        /** 初始化数据 */
        boolean isinfalter = getTag() == null;

        if (isinfalter) {
            View childView = LayoutInflater.from(context).inflate(
                    R.layout.utopia_item_layout, null);
            addView(childView);
            setTag("");
        }
        ContentMessage imsg = tempdata.get(0);

        LinearLayout lineMsg = findViewById(R.id.lineMsg);
        lineMsg.setOnClickListener(this);
        // The click handler reads this tag to get the entry's link and id.
        lineMsg.setTag(tempdata.get(0));

        LinearLayout lineMsgList = findViewById(R.id.lineMsgList);
        ImageView img;

        // One entry uses the single card. Two or more use the list, whose header shows entry 0.
        if (tempdata.size() == 1) {
            lineMsg.setVisibility(View.VISIBLE);
            lineMsgList.setVisibility(View.GONE);
            /** 单条图文 */
            TextView title = findViewById(R.id.uptitle);
            title.setText(imsg.title);
            TextView txdate = findViewById(R.id.txtdate);
            txdate.setText(AppUtils.formatDate(imsg.publish_time, "MM月dd日"));
            TextView txtdesc = findViewById(R.id.txtDesc);
            txtdesc.setText(imsg.message);

            img = findViewById(R.id.imgwtb);
            // The caller's height is forced onto the image, and the same width and height are the
            // size asked of the image loader.
            img.getLayoutParams().height = height;
            img.setImageBitmap(placeholderBitmap);
            img.setTag(imsg.imageUrl);
            ImageLoader.displaySized(img, imsg.imageUrl, context, width, height);

        } else {
            lineMsg.setVisibility(View.GONE);
            lineMsgList.setVisibility(View.VISIBLE);
            /** 多条图文 的顶部 */
            FrameLayout relListTop = findViewById(R.id.rl_top_layout);
            relListTop.setOnClickListener(this);
            relListTop.setTag(tempdata.get(0));
            TextView listTitle = findViewById(R.id.listtitle);
            listTitle.setText(imsg.title);

            img = findViewById(R.id.listimg);
            img.getLayoutParams().height = height;
            img.setTag(imsg.imageUrl);
            img.setImageBitmap(placeholderBitmap);
            ImageLoader.displaySized(img, imsg.imageUrl, context, width, height);

            UtopiaItemList itemListLayout = findViewById(R.id.utopiaList);
            // Receives the full list, including entry 0 already shown in the header.
            itemListLayout.setData(owner, tempdata);
        }
    }
}
