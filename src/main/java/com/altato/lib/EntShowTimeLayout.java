/*
 * Lists time ranges as a vertical stack of EntChooseTimeLayout rows, each reading start to end in
 * HH:mm. setData keeps the list it is given, adds rows only when more are needed and hides surplus
 * rows, so rows are reused across calls. Clearing a row removes that entry from the stored list
 * itself, redraws through setData and then reports the changed list to the TimesChangeListener.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.altato.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EntShowTimeLayout extends LinearLayout {

    Context context;

    List<View> timeViews;
    TimesChangeListener timesListener;
    List<long []> times;

    public EntShowTimeLayout(Context context) {
        super(context);
        init(context);
    }

    public EntShowTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 设置时间段，每项为[开始, 结束]
     * @param times
     */
    public void setData(final List<long []> times) {
        // The caller's list is kept by reference. A clear removes entries from it in place, so the
        // caller's list shrinks too.
        this.times = times;
        if (timeViews == null) {
            timeViews = new ArrayList<>();
        }
        int oldSize = timeViews.size();
        int addSize = (times == null) ? 0 : (times.size() - oldSize);

        if (addSize > 0) {
            for (int m = 0; m < addSize; m++) {
                EntChooseTimeLayout itemLayout = new EntChooseTimeLayout(context);
                timeViews.add(itemLayout);
                this.addView(itemLayout);
            }
        }

        int n = timeViews.size();
        for (int j = 0; j < n; j++) {
            EntChooseTimeLayout itemView = (EntChooseTimeLayout) timeViews.get(j);
            if (times == null || j > times.size() - 1) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // Index 0 of each array is the start and index 1 the end, and both are formatted
                // with the HH:mm pattern. An array shorter than two elements throws here.
                String startTime = AppUtils.formatDate(times.get(j)[0], "HH:mm");
                String endTime = AppUtils.formatDate(times.get(j)[1], "HH:mm");
                itemView.setTime(startTime + "至" + endTime);
                // position is fixed per row, but every setData call replaces the listeners, so
                // after a removal each listener matches its row's current index. E.g. clearing
                // index 0 of three entries shifts the others to 0 and 1 before any further clear.
                final int position = j;
                itemView.setClearTimeLisner(new EntChooseTimeLayout.ClearTimeListener() {
                    @Override
                    public void clear() {
                        EntShowTimeLayout.this.times.remove(position);
                        setData(EntShowTimeLayout.this.times);
                        if (timesListener != null) {
                            timesListener.onTimesChanged(EntShowTimeLayout.this.times);
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces any earlier listener, which is notified after each clear but not after setData.
     */
    public void setReturnMet(TimesChangeListener timesListener) {
        this.timesListener = timesListener;
    }

    public interface TimesChangeListener {
        void onTimesChanged(List<long []> times);
    }
}
