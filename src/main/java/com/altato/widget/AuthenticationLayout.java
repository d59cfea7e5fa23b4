/*
 * Compact status badge that inflates an icon, a label and a background container, then switches
 * all three in setStatus according to the given AuthStatus. The failed and not-yet-authenticated
 * states share the gray look, while the authenticated and in-progress states both use green and
 * differ only in text and icon.
 */
package com.altato.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.AuthStatus;

public class AuthenticationLayout extends LinearLayout {

    private TextView statusText;
    private ImageView statusIcon;
    private Context context;
    private LinearLayout background;
    /**
     * Every constructor stores the context before calling initView, because inflation and the
     * later resource lookups read that field.
     */
    public AuthenticationLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public AuthenticationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AuthenticationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        // Inflated with this as root and attached, so the findViewById calls below search this
        // layout's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_authentication,this);
        background = findViewById(R.id.ll_bg);
        statusIcon = findViewById(R.id.img_status);
        statusText = findViewById(R.id.tv_status);
    }

    /**
     * A null status throws NullPointerException at the switch, and any constant not listed falls
     * to default and leaves the badge as it was.
     */
    public void setStatus(AuthStatus status){
        switch (status){
            case NotAuthenticated:
            case AuthenticatedFailure:
                statusText.setText("个人认证");
                statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_authentication_no));
                // Recolors the existing ll_bg background through AppUtils.tintDrawable instead of
                // setting a new drawable.
                AppUtils.tintDrawable(background.getBackground(), ColorStateList.valueOf(ContextCompat.getColor(context,R.color.authentication_bg_gray)));
                break;
            case AuthenticatedOk:
                statusText.setText("个人认证");
                statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_authentication_ed));
                AppUtils.tintDrawable(background.getBackground(), ColorStateList.valueOf(ContextCompat.getColor(context,R.color.authentication_bg_green)));
                break;
            case AuthenticatedIng:
                // Only the in-progress case changes the label; the other three cases show 个人认证.
                statusText.setText("认证中");
                statusIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_authentication_ing));
                AppUtils.tintDrawable(background.getBackground(), ColorStateList.valueOf(ContextCompat.getColor(context,R.color.authentication_bg_green)));
                break;
            default:

                break;
        }
    }
}
