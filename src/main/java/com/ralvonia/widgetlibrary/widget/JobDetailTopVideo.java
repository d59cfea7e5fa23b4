package com.ralvonia.widgetlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.ralvonia.widgetlibrary.R;

/**
 * Player view with an extra bottom_start button whose icon updateStartImage() keeps in step with state.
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
     * The returned layout must contain a view with id bottom_start, because init() looks it up and
     * sets its listener with no null check.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_job_detail_top_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        bottomStartIcon = findViewById(R.id.bottom_start);
        bottomStartIcon.setOnClickListener(this);
    }


    @Override
    public void clickFullscreen() {
        // 1: full screen
        if (screen == 1) {
            gotoNormalScreen();
        } else {
            super.clickFullscreen();
        }
    }

    /**
     * In states 8 and 7 bottomStartIcon keeps its previous look. Every unlisted state shows it with
     * the play icon.
     */
    @Override
    public void updateStartImage() {
        // 5: playing, 8: error, 7: completed, 6: paused
        if (state == 5) {
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.drawable.jz_click_pause_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_pause);
            replayTextView.setVisibility(GONE);
        } else if (state == 8) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == 7) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(VISIBLE);
        } else if (state == 6) {
            startButton.setVisibility(GONE);
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_play);
            replayTextView.setVisibility(GONE);
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            bottomStartIcon.setVisibility(VISIBLE);
            bottomStartIcon.setImageResource(R.drawable.ic_job_detail_movie_play);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The inherited click handling runs first; clicks on bottom_start then also call clickStart().
        super.onClick(v);
        if (v.getId() == R.id.bottom_start) {
            clickStart();
        }
    }
}
