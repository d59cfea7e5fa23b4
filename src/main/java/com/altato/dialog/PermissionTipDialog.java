package com.altato.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixnotro.jkzhaopin.databinding.DialogPermissionTipNewBinding;

/**
 * Tip shown by PermissionTipManager while a permission is asked for: a title and the reason the
 * permission is used. It has no buttons; the manager closes it once the request is answered.
 */
public class PermissionTipDialog extends CenterPopupView {
    private final DialogPermissionTipNewBinding mBinding;
    private final String mTitle;
    private final String mContent;

    public PermissionTipDialog(@NonNull Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
        mBinding = DialogPermissionTipNewBinding.inflate(LayoutInflater.from(context), null, false);
    }

    @Override
    protected void addInnerContent() {
        contentView = mBinding.getRoot();
        centerPopupContainer.addView(contentView);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding.tvTitle.setText(mTitle);
        mBinding.tvContent.setText(mContent);
    }
}
