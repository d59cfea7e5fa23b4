/*
 * Rotates advertisement titles in a single text view, advancing through a self-reposting task with
 * a 3000 ms delay on the main-thread poster given to setData. setData resets the index and shows
 * the first title, and startAutoRotate always cancels a pending task before posting, so repeated
 * starts do not stack posts. Tapping the title opens the current ad's detail page and records the
 * click.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.MainThreadPoster;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.ServerApi;
import com.altato.user.entity.AdvertisementEntity;

import java.util.List;

public class CarouselLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private MainThreadPoster scheduler;
    private List<AdvertisementEntity> items;
    private TextView titleView;
    private int index;
    private boolean paused;

    public CarouselLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.carousel_layout, this);
        titleView = findViewById(R.id.textSwitcher);
        titleView.setOnClickListener(this);
        setBackgroundColor(Color.parseColor("#fdfdfe"));
        setOrientation(VERTICAL);
    }

    public CarouselLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 显示下一条内容
     */
    private void showNext() {
        if (paused) {
            return;
        }
        // The index wraps: with 3 items and index 2, it becomes 3, which exceeds 2, so it resets
        // to 0. While paused nothing changes, including the first call from setData.
        index++;
        if (index > items.size() - 1)
            index = 0;
        titleView.setText(items.get(index).ad_name);
        titleView.setTag(items.get(index));
    }

    /**
     * 开启轮播
     */
    public void startAutoRotate() {
        stopAutoRotate();
        // A single item never rotates, and the 3000 ms delay applies to the first step too.
        if (scheduler != null && items != null && items.size() > 1)
            scheduler.postTaskDelayed(rotateTask, 3000L);
    }

    /**
     * 停止轮播
     */
    public void stopAutoRotate() {
        // The poster is a Handler, so removeCallbacks cancels the pending rotateTask; before any
        // setData the scheduler is null and nothing happens.
        Handler handler = scheduler;
        if (handler != null)
            handler.removeCallbacks(rotateTask);
    }

    /**
     * 暂停或恢复轮播
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 按钮点击
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            AdvertisementEntity entity = (AdvertisementEntity) view.getTag();
            AppUtils.openSharedWebPage(context, entity.ad_detail_url, true);
            ServerApi.recordAdClick(entity.ad_id, scheduler, context);
        }
    }

    public void setData(MainThreadPoster scheduler, List<AdvertisementEntity> items) {
        if (this.scheduler == null)
            this.scheduler = scheduler;
        stopAutoRotate();
        if (items == null || items.size() < 1)
            return;
        this.items = items;
		// Starting at -1 lets showNext advance to index 0 for the first title.
		index = -1;
        showNext();
        startAutoRotate();
    }

    Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            // The task reposts even while paused, so the chain keeps ticking and advances again
            // once setPaused(false) is called.
            scheduler.postTaskDelayed(rotateTask, 3000L);
        }
    };
}
