/*
 * Picks the holder class for a message. Text messages get MsgViewHolderText and tip messages get
 * the tip holder, which callers may replace. Other types use the holder registered for the
 * attachment's class or its nearest registered superclass, with the text holder as the fallback.
 * Registrations live in static state shared by every caller.
 */
package com.albevan.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which view holder shows a message: the one registered for its attachment class, the tip holder for tips,
 * the text holder for text.
 */
public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder = MsgViewHolderTip.class;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // A second registration for the same attachment class replaces the first.
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder;
        }
        MsgAttachment attachment = message.getAttachment();
        // Walks only the superclass chain, not implemented interfaces. For example, if A is
        // registered and B extends A is not, a B attachment gets A's holder. A null attachment
        // skips the loop and falls through to the text holder.
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderText.class;
    }

    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>(viewHolders.values());
        list.add(tipMsgViewHolder);
        list.add(MsgViewHolderText.class);
        return list;
    }
}
