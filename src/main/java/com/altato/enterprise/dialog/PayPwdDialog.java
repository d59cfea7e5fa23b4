/*
 * Collects a payment password in a dialog and hands it on once it has exactly 6 characters after
 * trimming. Confirm does not close the dialog; it hides the keyboard after payCallback, so closing
 * is left to the caller. The forgot-password link runs forgetPwdCallback and leaves the dialog
 * open, and cancel hides the keyboard and dismisses. The underline below the field is blue while
 * the field has focus and gray otherwise.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.KeyboardUtils;
import com.altato.SimpleCallback;

public class PayPwdDialog extends Dialog implements View.OnClickListener
{
    private Context context;
    EditText pwdEdit;
    Callback payCallback;
    SimpleCallback forgetPwdCallback;
    View lineView;

    /**
     * The constructor does not call show(); the caller shows the dialog after setting its
     * callbacks.
     */
    public PayPwdDialog(Context context)
    {
        super(context, R.style.my_dialog);
        this.setContentView(R.layout.dialog_pay_pwd);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        // An outside touch does not close the dialog; only cancel or a dismiss by the caller does,
        // and the back key unless cancelable is turned off elsewhere.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = AppUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_losePsw).setOnClickListener(this);

        lineView = findViewById(R.id.l_view);

        pwdEdit = findViewById(R.id.edt_pwd);
        pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The underline tracks focus: blue divider color while focused, gray when focus
                // leaves.
                if (hasFocus)
                {
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.blue_line_divider));
                }
                else
                {
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.gray_line_divider));
                }
            }
        });

    }

    public void setPayCallback(Callback payCallback)
    {
        this.payCallback = payCallback;
    }

    public void setForgetPwdCallback(SimpleCallback forgetPwdCallback)
    {
        this.forgetPwdCallback = forgetPwdCallback;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_confirm:
                String pwd = pwdEdit.getText().toString().trim();
                // An empty entry shows a toast and keeps the dialog open with nothing reported.
                if (TextUtils.isEmpty(pwd))
                {
                    ToastUtils.showShortToast(context, "请填写钱袋子密码");
                    return;
                }
                // Length is checked after trimming, so " 123456 " passes as "123456" while "12345"
                // shows the second toast.
                if (pwd.length() != 6)
                {
                    ToastUtils.showShortToast(context, "请正确填写6位钱袋子密码");
                    return;
                }
                if (null != payCallback)
                {
                    payCallback.callback(pwd);
                }

                // The keyboard is hidden but the dialog stays open after payCallback runs.
                KeyboardUtils.hideSoftInput(pwdEdit, context);
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(pwdEdit, context);
                dismiss();
                break;
            case R.id.tv_losePsw:
                // The dialog stays open after this callback runs.
                if (null != forgetPwdCallback)
                {
                    forgetPwdCallback.callback();
                }
                break;
        }
    }

}
