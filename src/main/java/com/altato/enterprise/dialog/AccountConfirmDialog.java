/*
 * Shows a dialog for confirming a name and an 11-character phone number, and looks up the account
 * holder's name for the typed number. The constructor loads the layout, stores the callback and
 * poster, then initViews wires the views and shows the dialog. Each text change hides the name
 * view and, at exactly 11 characters, starts queryAccountName. That lookup runs through
 * AppUtils.runInBackground and posts a masked name back through uiExecutor, and it drops the
 * result if the field has changed meanwhile. Confirm passes the trimmed name and phone to the
 * callback and closes the dialog only if both pass the checks.
 */
package com.altato.enterprise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ralvonia.utillibrary.StringUtil;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ApiRequest2;
import com.altato.KeyboardUtils;
import com.altato.ResultListener;
import com.altato.lib.ManualMakeupItemLayout;
import com.altato.user.entity.ServicePaymentInfo;

import org.json.JSONObject;

public class AccountConfirmDialog extends Dialog implements View.OnClickListener
{
    private Context context;
    EditText nameEdit;
    EditText telEdit;
    ResultListener callback;
    TextView titleView;
    TextView nameView;
    /**
     * Poster that carries lookup results back to the UI views; it is also handed to the request
     * itself.
     */
    MainThreadPoster uiExecutor;

    /**
     * Building the dialog also shows it, so callers do not call show(). setContentView has to come
     * before initViews because every findViewById there reads the loaded layout.
     */
    public AccountConfirmDialog(Context context, ResultListener callback, String name, String telephone, String title, MainThreadPoster uiExecutor)
    {
        super(context, R.style.my_dialog);
        this.setContentView(R.layout.dialog_confirm);
        this.context = context;
        this.callback = callback;
        this.uiExecutor = uiExecutor;
        initViews(name, telephone, title);
    }

    /**
     * telephone is the field text captured when it reached 11 characters; the Runnable passed to
     * runInBackground compares it with the live text before touching any view.
     */
    private void queryAccountName(final String telephone)
    {
        AppUtils.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    JSONObject data = new JSONObject();
                    data.put("telphone", telephone);
                    ApiRequest2 request = new ApiRequest2();
                    // The request is made synchronously inside the runInBackground Runnable, and
                    // the parsed ServicePaymentInfo or null comes back as the result.
                    final ServicePaymentInfo paymentInfo = (ServicePaymentInfo) request.requestSync(context, "shijianke_queryAccountInfo", data, ServicePaymentInfo.class, uiExecutor);
                    // When the request reports that a relogin is needed, nothing is shown and the
                    // name view stays hidden.
                    if (request.isNeedRelogin())
                        return;
                    if (paymentInfo != null)
                    {
                        // Only a non-empty true_name changes the UI; a null info or an empty name
                        // leaves the name view hidden from the last text change.
                        if (!StringUtil.isEmpty(paymentInfo.true_name))
                        {
                            uiExecutor.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Drops stale replies: if the user replaces one 11-digit
                                    // number with another before this runs, the captured number no
                                    // longer equals the field, so the old name is never shown next
                                    // to the new number.
                                    if (!telephone.equals(telEdit.getText().toString()))
                                        return;
                                    nameView.setVisibility(View.VISIBLE);
                                    nameView.setText(ManualMakeupItemLayout.maskName(paymentInfo.true_name));
                                }
                            });
                        }
                    }
                }
                catch (Exception ex)
                {
                }
            }
        });
    }

    private void initViews(String name, String telephone, String title)
    {
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Dialog window spans the full screen width as reported by AppUtils.getScreenWidth.
        layoutParams.width = AppUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Tapping the phone row moves focus into the phone field (see the ll_telNum case in
        // onClick).
        findViewById(R.id.ll_telNum).setOnClickListener(this);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);

        nameView = findViewById(R.id.tv_name);

        telEdit = findViewById(R.id.edt_telNum);
        telEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every edit hides the name shown so far, so a name can never remain beside a
                // number it was not looked up for.
                nameView.setVisibility(View.GONE);
                // The watcher is attached before the prefilled telephone is set below, so a
                // prefilled 11-character number is looked up as soon as the dialog opens.
                if (s.length() == 11)
                    queryAccountName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        nameEdit = findViewById(R.id.edit_name);

        if (StringUtil.isNotEmpty(name))
        {
            nameEdit.setText(name);
        }

        if (StringUtil.isNotEmpty(telephone))
        {
            telEdit.setText(telephone);
        }
        // Puts the cursor after any prefilled number.
        telEdit.setSelection(telEdit.length());

        this.show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(nameEdit, context);
                KeyboardUtils.hideSoftInput(telEdit, context);
                dismiss();

                break;
            case R.id.tv_confirm:
                String name = nameEdit.getText().toString().trim();
                String telphone = telEdit.getText().toString().trim();
                KeyboardUtils.hideSoftInput(nameEdit, context);
                KeyboardUtils.hideSoftInput(telEdit, context);

                // The callback receives the trimmed values on every confirm, including when the
                // checks below fail and the dialog stays open.
                if (null != callback)
                {
                    callback.handleResult(name, telphone);
                }

                // Closes only when the name has at least two characters and the phone has exactly
                // 11 characters and passes AppUtils.isPhoneNumber; a one-letter name with a valid
                // phone leaves the dialog open.
                if (StringUtil.isNotEmpty(name) && name.length() > 1 && StringUtil.isNotEmpty(telphone)
                        && telphone.length() == 11 && AppUtils.isPhoneNumber(
                        telphone))
                {
                    dismiss();
                }
                break;
            case R.id.ll_telNum:
                // Focuses the field, moves the cursor to the end and opens the keyboard, so a tap
                // anywhere on the row acts like a tap on the field.
                telEdit.setFocusable(true);
                telEdit.requestFocus();
                telEdit.setSelection(telEdit.length());
                KeyboardUtils.showSoftInput(telEdit, context);
                break;
        }
    }
}
