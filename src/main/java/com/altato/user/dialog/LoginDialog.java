/*
 * Builds a separate inner Dialog with cancel and confirm buttons and shows that dialog when show()
 * is called, reporting the chosen button through LoginDialogListener. The constructor stores the
 * listener and builds the inner dialog at once, so the listener must be given at construction.
 */
package com.altato.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;

public class LoginDialog extends Dialog {

    Context context;
    private Dialog dialog;
    private LoginDialogListener listener;
    public LoginDialog(Context context, LoginDialogListener listener) {
        super(context,R.style.MyLoginDialog);
        this.context=context;
        this.listener=listener;
        setupViews();
    }

    private void setupViews(){
        dialog=new Dialog(context,R.style.MyLoginDialog);
        dialog.setContentView(R.layout.dialog_login);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        // The inner dialog is 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        params.width=(int)(AppUtils.getScreenWidth(context)*0.8);
        dialog.getWindow().setAttributes(params);

        View cancel=dialog.findViewById(R.id.tv_cancel);
        View confirm=dialog.findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button closes the inner dialog before notifying the listener; with a null
                // listener the tap only dismisses.
                dialog.dismiss();
                if(listener != null)
                    listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(listener != null)
                    listener.onConfirm();
            }
        });
    }

    @Override
    public void show(){
        dialog.show();
    }

    public interface LoginDialogListener{
        void onConfirm();
        void onCancel();
    }
}
