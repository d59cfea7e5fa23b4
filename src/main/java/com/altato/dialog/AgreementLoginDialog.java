/*
 * Shows a non-cancelable, wrap-content dialog whose text links to the user agreement and privacy
 * policy pages, and forwards taps on its two buttons to an AgreementListener. The constructor sets
 * the layout, sizes the window and then calls initContent, which builds the linked text and wires
 * both buttons to this dialog's onClick. Callers register a listener with setListener, and onClick
 * then reports which button was pressed.
 */
package com.altato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;
import com.altato.FileUriHelper;

public class AgreementLoginDialog extends Dialog implements View.OnClickListener {
    private TextView startView;
    private TextView endView;
    private AgreementListener listener;

    public AgreementLoginDialog(Context context) {
        super(context);
        // The layout must be set before initContent, whose findViewById calls would otherwise find
        // no views.
        setContentView(R.layout.dialog_agreement_login);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // A transparent window background lets the layout's own background show instead of the
        // theme's dialog background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With both cancel paths off, back presses and outside taps leave the dialog open until
        // code dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initContent();
    }

    public static AgreementLoginDialog create(Context context) {
        return new AgreementLoginDialog(context);
    }

    public void initContent() {
        StringBuilder sb = new StringBuilder();
        sb.append("继续操作表示您已详细阅读并同意用户协议，您可以点击下方协议查看完整协议内容");
        sb.append("\n《用户协议》");
        sb.append("\n《隐私政策》");
        SpannableString spannableString = new SpannableString(sb);
        // The bracketed titles occur only on the last two lines, because the first sentence names
        // the agreement without brackets; each found range spans six characters.
        int yszcIndex = sb.indexOf("《隐私政策》");
        int yhxyIndex = sb.indexOf("《用户协议》");
        ClickableSpan yhxyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(getContext(), "/wap/userAgreementJkzp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text takes the primary colour with no underline or shadow, on a white
                // background.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setUnderlineText(false);//去掉超链接下划线
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        };
        // The span covers six characters; if the title starts at index i it covers i through i+5.
        spannableString.setSpan(yhxyClick, yhxyIndex, yhxyIndex + "《用户协议》".length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan yszcClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FileUriHelper.openWebPage(getContext(), "/wap/privacyPolicyJkzp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setUnderlineText(false);//去掉超链接下划线
                ds.clearShadowLayer();
                ds.bgColor = Color.WHITE;
            }
        };
        spannableString.setSpan(yszcClick, yszcIndex, yszcIndex + "《隐私政策》".length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置为主题色的超链接文字
        ForegroundColorSpan lanColor = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        spannableString.setSpan(lanColor, yhxyIndex, yhxyIndex + "《用户协议》".length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(lanColor, yszcIndex, yszcIndex + "《隐私政策》".length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.tv_content)).setText(spannableString);
        ((TextView) findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
        startView = findViewById(R.id.tv_start);
        endView = findViewById(R.id.tv_end);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; a tap before setListener is ignored.
        if (v.getId() == R.id.tv_start) {
            if (listener != null) {
                listener.onStartClick();
            }
        } else if (v.getId() == R.id.tv_end) {
            if (listener != null) {
                listener.onEndClick();
            }
        }
    }

    public interface AgreementListener {
        void onStartClick();

        void onEndClick();
    }
}
