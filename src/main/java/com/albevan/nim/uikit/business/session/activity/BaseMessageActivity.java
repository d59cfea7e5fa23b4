package com.albevan.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.albevan.nim.uikit.business.session.fragment.MessageFragment;

/**
 * A chat screen: its layout (getContentViewId) holds the container where the chat's MessageFragment goes.
 * The chat partner's account comes in the "account" extra.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {
    protected String sessionId;
    private MessageFragment messageFragment;
    private Handler handler;
    private CharSequence subTitle;

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    protected abstract boolean enableSensor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
        handler = new Handler(Looper.getMainLooper());
        parseIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment)
                .commitNow();
    }

    /** What an action of the chat's panel started comes back to the chat (MessageFragment hands it to the action). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        messageFragment.onActivityResult(requestCode, resultCode, data);
    }

    public MessageFragment getMessageFragment() {
        return messageFragment;
    }

    public Handler getHandler() {
        return handler;
    }

    protected void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    protected void onNavigateUpClicked() {
        onBackPressed();
    }
}
