/*
 * Shows one paid promotion option as a card with an image, a title, a time line and a buy button.
 * init inflates the layout and sizes the image to the screen width minus 30 dp, with the height
 * set to 0.3 of that width. setData picks the image, text and time line from the AdvertiseType,
 * and routes buy-button clicks to the SimpleCallback. An unexpired top promotion turns the button
 * into a non-clickable "bought" state instead.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AdvertiseType;
import com.altato.AppUtils;
import com.altato.GlobalState;
import com.altato.PromotionInfo;
import com.altato.SimpleCallback;

/**
 * 付费推广项子项 布局
 */
public class PaidPromotionItemLayout extends LinearLayout implements View.OnClickListener {

    private PromotionInfo promotionInfo;
    private AdvertiseType vasType;
    private SimpleCallback callback;

    private Context context;
    private TextView payButton;
    private TextView titleText;
    private MyImageView vasImage;
    private TextView timeText;

    public PaidPromotionItemLayout(Context context) {
        super(context);
        init(context);
    }

    public PaidPromotionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_paid_promotion, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#FFFFFF"));

        titleText = this.findViewById(R.id.tv_top_title);
        vasImage = this.findViewById(R.id.img_vas);
        // On a 1080 px wide screen at 3x density, 30 dp is 90 px, giving a width of 990 and a
        // height of (int)(990 * 0.3) = 297.
        LayoutParams params = (LayoutParams) vasImage.getLayoutParams();
        params.width = AppUtils.getScreenWidth(this.context) - AppUtils.dpToPx(this.context, 30);
        params.height = (int) (params.width * 0.3);

        timeText = this.findViewById(R.id.tv_time);
        payButton = this.findViewById(R.id.tv_topay);
    }

    @Override
    public void onClick(View v) {
        // Only the buy button has this view as its listener, and it is detached once the top
        // promotion has been bought.
        if (v.getId() == R.id.tv_topay) {
            if (callback != null) {
                callback.callback();
            }
        }
    }

    public void setData(PromotionInfo info, AdvertiseType vasType, SimpleCallback cb) {
        // A null info or type leaves the card exactly as it was.
        if (info == null || vasType == null) {
            return;
        }
        this.promotionInfo = info;
        this.vasType = vasType;

        this.callback = cb;

        // Restores the default hidden time line and buy state on every call, so a card reused for
        // another type does not keep an earlier "bought" look.
        timeText.setVisibility(View.INVISIBLE);
        payButton.setOnClickListener(this);
        payButton.setBackgroundResource(R.drawable.blue2blue_corner_selector);
        payButton.setText("去购买");
        switch (this.vasType) {
            case TopVas:
                vasImage.setImageResource(R.drawable.top_vas_icon);
                titleText.setText("职位置顶：排名在第一页，曝光效果翻倍，快来试试吧！");
                // A deadline of 0 or less counts as never bought, and the time line stays hidden.
                // A deadline earlier than server time shows the expired text and leaves the button
                // buyable. A later deadline shows the end time and disables the button.
                if (promotionInfo.top_dead_time > 0) {
                    timeText.setVisibility(View.VISIBLE);
                    if (GlobalState.getServerTime() > promotionInfo.top_dead_time) {
                        timeText.setText("置顶已过期");
                    } else {
                        timeText.setText("置顶截至：" + AppUtils.formatDate(promotionInfo.top_dead_time, "yyyy-MM-dd\tHH:mm"));
                        payButton.setOnClickListener(null);
                        payButton.setBackgroundResource(R.drawable.job_send_bk);
                        payButton.setText("已购买");
                    }
                }
                break;
            case RefreshVas:
                vasImage.setImageResource(R.drawable.refresh_vas_icon);
                titleText.setText("刷新职位：排名靠前，时间显示最新，效率提高3.5倍！");
                // Refresh and push promotions can be bought repeatedly: only the last time is
                // shown, and the button stays active.
                if (promotionInfo.last_refresh_time > 0) {
                    timeText.setVisibility(View.VISIBLE);
                    timeText.setText("上次刷新：" + AppUtils.formatDate(promotionInfo.last_refresh_time, "yyyy-MM-dd\tHH:mm"));
                }
                break;
            case PushVas:
                vasImage.setImageResource(R.drawable.push_vas_icon);
                titleText.setText("推送推广：精准推送职位信息给城市中的兼客，招聘效率提升2倍！");
                if (promotionInfo.last_push_time > 0) {
                    timeText.setVisibility(View.VISIBLE);
                    // The push line adds the last push description on a second line under the
                    // time.
                    timeText.setText("上次推广：" + AppUtils.formatDate(promotionInfo.last_push_time, "yyyy-MM-dd\tHH:mm")
                            + "\n" + promotionInfo.last_push_desc);
                }
                break;
        }
    }
}
