package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.ralvonia.widgetlibrary.R;

/**
 * Player view with an extra bottom_start button whose icon B0() keeps in step with state n.
 */
public class JobDetailTopVideo extends JzvdStd {
    ImageView bottomStartIcon;

    public JobDetailTopVideo(Context context) {
        super(context);
    }

    public JobDetailTopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The returned layout must contain a view with id bottom_start, because s() looks it up and
     * sets its listener with no null check.
     */
    @Override
    public int o() {
        return R.layout.layout_job_detail_top_video;
    }

    @Override
    public void s(Context context) {
        super.s(context);
        bottomStartIcon = findViewById(R.id.bottom_start);
        bottomStartIcon.setOnClickListener(this);
    }


    @Override
    public void t() {
        // 1: full screen
        if (o == 1) {
            z();
        } else {
            super.t();
        }
    }

    /**
     * In states 8 and 7 bottomStartIcon keeps its previous look. Every unlisted n shows it with
     * the play icon.
     */
    @Override
    public void B0() {
        // 5: playing, 8: error, 7: completed, 6: paused
        if (n == 5) {
            y.setVisibility(GONE);
            y.setImageResource(R.drawable.jz_click_pause_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_pause);
            u0.setVisibility(GONE);
        } else if (n == 8) {
            y.setVisibility(INVISIBLE);
            u0.setVisibility(GONE);
        } else if (n == 7) {
            y.setVisibility(VISIBLE);
            y.setImageResource(R.drawable.jz_click_replay_selector);
            u0.setVisibility(VISIBLE);
        } else if (n == 6) {
            y.setVisibility(GONE);
            y.setImageResource(R.drawable.jz_click_play_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_play);
            u0.setVisibility(GONE);
        } else {
            String s = "state:" + n;
            y.setImageResource(R.drawable.jz_click_play_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_play);
            u0.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The inherited click handling runs first; clicks on bottom_start then also call g().
        super.onClick(v);
        if (v.getId() == R.id.bottom_start) {
            g();
        }
    }
}
