/*
 * Shows a team id, passed by start under the "tid" extra, as the whole screen in a plain text
 * view.
 */
package com.albevan.nim.uikit.business.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The info page of a team (advanced team): shows the team id.
 */
public class AdvancedTeamInfoActivity extends AppCompatActivity {

    public static void start(Context context, String teamId) {
        context.startActivity(new Intent(context, AdvancedTeamInfoActivity.class).putExtra("tid", teamId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // Without the extra this reads null, and the text view shows nothing.
        view.setText(getIntent().getStringExtra("tid"));
        setContentView(view);
    }
}
