/*
 * Renders the chat conversation list, one row per ChatGroupInfo, with title, relative time,
 * emoji-rendered content, an unread badge and an avatar chosen by message type. Rows are recycled
 * through a ChatMessageHolder kept in the view's tag. Each bind also stores the message under
 * tag_1 and the badge view under tag_2. Because getItem returns null, those tags are where the
 * row's data can be read from the view. setMessages replaces the list and redraws, and a null list
 * shows no rows.
 */
package com.altato.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvonia.utillibrary.BitmapUtil;
import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.ImageLoader;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ralvonia.widgetlibrary.widget.TipsView;
import com.ixnotro.jkzhaopin.R;
import com.altato.EmojiPanel;
import com.altato.MessageType2;
import com.altato.user.entity.ChatGroupInfo;

import java.util.List;

@SuppressLint("InflateParams")
public class ChatGroupListAdapter extends BaseAdapter {
    List<ChatGroupInfo> messages;
    Context context;
    /**
     * Default avatar, decoded once on first need and shared by every row.
     */
    Bitmap placeholderBitmap;

    public ChatGroupListAdapter(Context context, List<ChatGroupInfo> messages) {
        this.messages = messages;
        this.context = context;
    }

    public void setMessages(List<ChatGroupInfo> messages) {
        this.messages = messages;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMessageHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_im_msg_item, null);
            holder = new ChatMessageHolder();
            holder.imgPhoto = convertView.findViewById(R.id.imgPho);
            holder.tipsView = convertView.findViewById(R.id.tips_view);
            // The badge text size is set once, when the row is created, not on each bind.
            holder.tipsView.setTxtCountSize(11);
            holder.txtTitle = convertView.findViewById(R.id.txtTitle);
            holder.txtContent = convertView.findViewById(R.id.txtContent);
            holder.txtTime = convertView.findViewById(R.id.txtTime);
            holder.imgIsHints = convertView.findViewById(R.id.imgIsHints);
            convertView.setTag(holder);
        } else {
            holder = (ChatMessageHolder) convertView.getTag();
        }

        holder.message = this.messages.get(position);
        // Visibility is set in both branches because a recycled row may still show the previous
        // message's state.
        if(holder.message.isBlacklisted){
            holder.imgIsHints.setVisibility(View.VISIBLE);
        }else {
            holder.imgIsHints.setVisibility(View.GONE);
        }

        // Maps the message's raw MsgType to the enum that selects the avatar branch below.
        MessageType2 messageType = MessageType2.valueOf(holder.message.MsgType);
        convertView.setTag(R.id.tag_1, holder.message);
        convertView.setTag(R.id.tag_2, holder.tipsView);
        holder.txtTitle.setText(holder.message.Title);
        holder.txtTime.setText(DateUtil.formatTimeAgo(holder.message.RefreshTime));

        // The content is built into a SpannableString by EmojiPanel rather than set as plain text.
        SpannableString span = EmojiPanel.buildSpannable(this.context, holder.message.Content, 20);
        holder.txtContent.setText(span);

        // A positive count fills the badge; zero or a negative count hides it entirely.
        if (holder.message.MsgCount > 0) {
            holder.tipsView.setData(holder.message.MsgCount);
        } else {
            holder.tipsView.hideAll();
        }

        if (messageType == MessageType2.FriendApply) {
            holder.imgPhoto.setImageResource(R.drawable.icon_add_friend);
        } else if (messageType == MessageType2.Server) {
            // Server messages replace the title set above with a fixed service title and use a
            // fixed icon.
            holder.txtTitle.setText("客服牛傲天");
            holder.imgPhoto.setImageResource(R.drawable.icon_chat_server);
        } else if (messageType == MessageType2.RalvoNia ||
                messageType == MessageType2.Ent ||
                messageType == MessageType2.More ||
                messageType == MessageType2.Group) {
            // For these four types the placeholder is shown first and the URL is stored as the
            // view's tag, then displayRounded loads the avatar over it.
            if (placeholderBitmap == null) {
                placeholderBitmap = BitmapUtil.decodeResource(this.context, R.drawable.user_photo_no_data);
            }
            holder.imgPhoto.setImageBitmap(placeholderBitmap);
            String profileUrl = holder.message.ImgUrl;
            holder.imgPhoto.setTag(profileUrl);
            ImageLoader.displayRounded(holder.imgPhoto, profileUrl, this.context, 5.0F);
        }
        return convertView;
    }

    /**
     * Per-row cache of child views plus the message currently bound, refreshed on every getView.
     */
    private class ChatMessageHolder {
        TipsView tipsView;
        ChatGroupInfo message;
        ImageView imgPhoto;
        TextView txtTitle;
        TextView txtContent;
        TextView txtTime;
        MyImageView imgIsHints;
    }
}
