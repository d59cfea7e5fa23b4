/*
 * Shows an update message in a dialog that the back key cannot dismiss, and shows it as soon as it
 * is built. The description text scrolls inside its view. Only the OK button or the close image
 * dismiss it, and each first runs its own callback if one is set.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.SimpleCallback;

public class UpdateDialog extends Dialog implements View.OnClickListener
{
    public UpdateDialog(Context context, String text)
    {
        super(context, R.style.my_dialog);
        this.setContentView(R.layout.dialg_update);
        initViews(text);
    }

    private void initViews(String text)
    {
        // Not cancelable, so the back key cannot close it and the user has to choose OK or close.
        this.setCancelable(false);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(layoutParams);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.img_close).setOnClickListener(this);
        TextView textView = findViewById(R.id.tv_desc);
        // Lets a long description scroll inside the TextView instead of stretching the dialog.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(text);
        this.show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnOk:
                if (okCallback != null)
                {
                    okCallback.callback();
                }
                dismiss();
                break;
            case R.id.img_close:
                if (closeCallback != null)
                {
                    closeCallback.callback();
                }
                dismiss();
                break;
        }
    }

    /**
     * Both are read at click time, so they may be set after construction even though the dialog is
     * already showing.
     */
    private SimpleCallback okCallback, closeCallback;

    public void setCloseCallback(SimpleCallback closeCallback)
    {
        this.closeCallback = closeCallback;
    }

    public void setOkCallback(SimpleCallback okCallback)
    {
        this.okCallback = okCallback;
    }
}
