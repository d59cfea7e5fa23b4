/*
 * Compound view that inflates an icon-and-title layout into itself and fills it from an
 * AdvertisementEntity. setData turns the ad name into short lines through formatTitle and
 * wrapTitle, loads the image URL into the icon, and stores the entity as the view's tag so a click
 * handler can read it back. setImageSize and setTextSize let a parent resize the icon and text
 * after inflation.
 */
package com.altato.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralvonia.utillibrary.ImageLoader;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.user.entity.AdvertisementEntity;

public class PopContentItem extends LinearLayout {
    private ImageView iconView;
    private TextView titleView;

    /**
     * Read by initViews and by dp conversion; each constructor assigns it before calling
     * initViews, which would otherwise inflate from a null context.
     */
    private Context context;

    public PopContentItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PopContentItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public PopContentItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Splits one word into at most two lines. Over 10 chars keeps the first 5, a newline, then the
     * next 5 plus "...", so "ABCDEFGHIJKL" gives "ABCDE\nFGHIJ...". From 6 to 10 chars it splits
     * at length/2, so 7 chars give 3 then 4. Five or fewer come back unchanged.
     */
    private String wrapTitle(String title) {
        if (title.length() > 10) {
            String pre = title.substring(0, 5) + "\n";
            String post = title.substring(5, 10) + "...";
            title = pre + post;
        } else if (title.length() <= 10 && title.length() > 5) {
            if (title.length() % 2 == 0) {
                String pre = title.substring(0, title.length() / 2) + "\n";
                title = pre + title.substring(title.length() / 2, title.length());
            } else {
                String pre = title.substring(0, title.length() / 2) + "\n";
                title = pre + title.substring(title.length() / 2, title.length());
            }
        }
        return title;
    }

    /**
     * Null or empty input gives "". Splitting on single spaces drops trailing empty pieces, so a
     * single word, even with trailing spaces, goes to wrapTitle. Otherwise each non-empty word
     * gets its own line, so "A  B" gives "A\nB".
     */
    private String formatTitle(String title) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(title)) {
            return "";
        } else {
            String[] arr = title.split(" ");
            if (arr.length == 1) {
                return wrapTitle(arr[0]);
            }
            for (String str : arr) {
                if (!TextUtils.isEmpty(str)) {
                    if (TextUtils.isEmpty(sb)) {
                        sb.append(str);
                    } else {
                        sb.append("\n");
                        sb.append(str);
                    }
                }
            }
        }
        return sb.toString();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_pop_content_p, this);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(R.id.tv_title);
    }

    public void setData(AdvertisementEntity data) {
        titleView.setText(formatTitle(data.ad_name));
        ImageLoader.display(iconView, data.img_url, context);
        setTag(data);
    }

    public void setImageSize(int size) {
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.height = AppUtils.dpToPx(context, size);
        params.width = AppUtils.dpToPx(context, size);
        iconView.setLayoutParams(params);
    }

    /**
     * The size is in sp, the unit TextView.setTextSize(float) uses.
     */
    public void setTextSize(int size) {
        titleView.setTextSize(size);
    }
}
