/*
 * Opens and hosts a team chat. start packs the team id, the input customization and an optional
 * anchor message into the intent. fragment turns those same extras, plus the Team session type,
 * into the MessageFragment's arguments and places it in this layout's container.
 */
package com.albevan.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.business.session.fragment.MessageFragment;
import com.altato.InputPanelExtension;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A team chat: the team's messages and input.
 */
public class TeamMessageActivity extends BaseMessageActivity {

    public static void start(Context context, String teamId, InputPanelExtension customization,
                             Class<? extends Activity> backToClass, IMMessage anchor) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", teamId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        // CLEAR_TOP together with SINGLE_TOP reuses a running instance of this screen and closes
        // the screens above it. The intent is then delivered to onNewIntent, where the base class
        // reads it again and swaps in a new fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected MessageFragment fragment() {
        // The intent's extras become the fragment's arguments, so "account", "customization" and
        // "anchor" reach MessageFragment under the same keys, with "type" added.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.nim_team_message_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_team_message_activity;
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected boolean enableSensor() {
        return false;
    }
}
