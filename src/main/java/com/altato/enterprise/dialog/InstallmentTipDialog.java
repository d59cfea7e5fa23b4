/*
 * Shows a full-width tip dialog as soon as it is built; its single button, the back key or an
 * outside touch closes it, and no result is reported.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;

public class InstallmentTipDialog extends Dialog implements View.OnClickListener
{
    Context context;

    public InstallmentTipDialog(Context context)
    {
        super(context, R.style.my_dialog);
        initView(context);
    }

    private void initView(Context context)
    {
        this.setContentView(R.layout.dialog_fenqile);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        this.context = context;

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // MATCH_PARENT makes the window as wide as the screen allows, without measuring the
        // screen.
        dialogParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(dialogParams);

        findViewById(R.id.tv_zhidao).setOnClickListener(this);

        this.show();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_zhidao)
        {
            dismiss();
        }
    }
}
