/*
 * Wraps a Dialog instead of extending it, so callers hold this object and never the Dialog. All
 * three constructors funnel into initDialog, which builds, shows and fills the dialog in one go.
 * The title and main content are hidden when empty, and the second content is shown only when
 * given. The OK button runs clickCallback and dismisses, and every dismissal, including back or
 * outside touch, runs dismissCallback through the dismiss listener. Both callbacks are read when
 * their events happen, so setting them after construction still works.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.SimpleCallback;

public class MessageDialog implements View.OnClickListener
{
    private Dialog dialog;

    private Button okButton;
    private TextView titleView;
    private TextView contentView;
    private TextView content2View;
    Context context;

    /**
     * Every constructor shows the dialog immediately; the two-text form has no title and no second
     * content.
     */
    public MessageDialog(Context context, String btnText, String titleText, CharSequence contentText)
    {
        initDialog(context, btnText, titleText, contentText, null);
    }

    public MessageDialog(Context context, String btnText, String titleText, CharSequence contentText,
            CharSequence content2Text)
    {
        initDialog(context, btnText, titleText, contentText, content2Text);
    }

    public MessageDialog(Context context, String btnText, String contentText)
    {
        initDialog(context, btnText, null, contentText, null);
    }

    private void initDialog(Context context, String btnText, String titleText, CharSequence contentText,
            CharSequence content2Text)
    {
        this.context = context;
        dialog = new Dialog(this.context, R.style.my_dialog);
        dialog.setContentView(R.layout.dialog_confirmv2);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.width = AppUtils.getScreenWidth(this.context);
        dialogWindow.setAttributes(dialogParams);

        okButton = dialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);

        contentView = dialog.findViewById(R.id.txtContent);
        content2View = dialog.findViewById(R.id.txtContent2);
        // The second content is touched only when non-empty; otherwise its visibility stays as the
        // layout defines it.
        if(!TextUtils.isEmpty(content2Text))
        {
            content2View.setVisibility(View.VISIBLE);
            content2View.setText(content2Text);
        }
        titleView = dialog.findViewById(R.id.tv_title);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // Read when the dismissal happens, so a callback set after construction still
                // fires, for the OK button and cancellation alike.
                if (dismissCallback != null)
                    dismissCallback.callback();
            }
        });

        // The dialog is shown before its texts are set; showContent posts its line-count check, so
        // it runs after layout either way.
        dialog.show();
        setButtonText(btnText);
        showTitle(titleText);
        showContent(contentText);
    }

    private void showContent(CharSequence contentText)
    {
        if (TextUtils.isEmpty(contentText))
            contentView.setVisibility(View.GONE);
        else
        {
            contentView.setText(contentText);
            // getLineCount is only reliable after layout, hence the post: wrapped text is
            // left-aligned and a single line is centered.
            contentView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (contentView.getLineCount() > 1)
                        contentView.setGravity(Gravity.LEFT);
                    else
                        contentView.setGravity(Gravity.CENTER);
                }
            });
        }
    }

    private void setButtonText(String text)
    {
        okButton.setText(text);
    }

    private void showTitle(String title)
    {
        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        else
            titleView.setText(title);
    }

    Callback clickCallback;

    public void setClickCallback(Callback clickCallback)
    {
        this.clickCallback = clickCallback;
    }

    SimpleCallback dismissCallback;

    public void setDismissCallback(SimpleCallback dismissCallback)
    {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btnOk)
        {
            if (clickCallback != null)
                clickCallback.callback("");
            dialog.dismiss();
        }
    }
}
