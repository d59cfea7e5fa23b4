package com.altato.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.databinding.PunchClockItemBinding;

/**
 * Lists who has punched in on a punch request: one row per account in the message's
 * SignSuccUsers, a comma-terminated list such as "12,34,".
 */
public class PunchClockLayout extends LinearLayout {

    public PunchClockLayout(Context context) {
        this(context, null);
    }

    public PunchClockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(String signSuccUsers) {
        removeAllViews();
        if (TextUtils.isEmpty(signSuccUsers))
            return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String user : signSuccUsers.split(",")) {
            if (TextUtils.isEmpty(user))
                continue;
            PunchClockItemBinding item = PunchClockItemBinding.inflate(inflater, this, true);
            item.tvPc.setText(user);
        }
    }
}
