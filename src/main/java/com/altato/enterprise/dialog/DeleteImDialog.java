/*
 * Shows a centered, screen-width dialog with a single delete action, and shows it as soon as it is
 * built. Tapping delete runs deleteCallback if one was given and then dismisses. Closing by the
 * back key or an outside touch dismisses without calling back.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.SimpleCallback;

public class DeleteImDialog extends Dialog implements View.OnClickListener
{
    private Context context;
    private TextView deleteView;
    SimpleCallback deleteCallback;

    public DeleteImDialog(Context context, SimpleCallback deleteCallback)
    {
        super(context, R.style.my_dialog);
        this.setContentView(R.layout.dialog_del_im);
        this.deleteCallback = deleteCallback;
        // initView ends by calling show(), so the constructor both builds and displays the dialog.
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = AppUtils.getScreenWidth(this.context);
        dialogWindow.setAttributes(dialogParams);

        deleteView = findViewById(R.id.tv_del);
        deleteView.setOnClickListener(this);

        this.show();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_del)
        {
            // A null callback is allowed; the dialog still closes.
            if (deleteCallback != null)
                deleteCallback.callback();
            dismiss();
        }
    }
}
