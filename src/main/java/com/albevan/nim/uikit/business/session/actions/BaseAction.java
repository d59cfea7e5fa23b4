package com.albevan.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.albevan.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * One button of the chat input's "more" panel. The chat it works in is given by MessageFragment.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient MessageFragment fragment;
    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setFragment(MessageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }

    public String getAccount() {
        return fragment.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return fragment.getSessionType();
    }

    /** Tags a request code with this action's place, so the result comes back to it. */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    protected void sendMessage(IMMessage message) {
        fragment.sendMessage(message);
    }
}
