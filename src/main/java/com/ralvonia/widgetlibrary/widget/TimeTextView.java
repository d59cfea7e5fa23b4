/*
 * Shows a countdown in a text field that ignores touches. setTimes stores a millisecond count and
 * posts message 1 to a main-looper handler, which shows the remaining time, subtracts one second
 * and posts itself again one second later. Once the count is zero or less, the view is hidden and
 * the listener's onTimesUp gets 0. Detaching from the window drops all pending messages, which
 * stops the ticks. Text comes from the listener's formatText when that returns something
 * non-empty, and from formatTime otherwise.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class TimeTextView extends EditText {
    /**
     * Milliseconds still to show; each displayed tick lowers it by exactly 1000, so ticks stay on
     * the offset of the value given to setTimes.
     */
    long remainingTime;
    /**
     * When false, a tick sets the view to GONE instead of drawing the count and posts no further
     * tick.
     */
    private boolean running = true;

    @SuppressLint("NewApi")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (running) {
                    // Example: setTimes(2500) shows "2秒", then 1500 shows "1秒", then 500 shows
                    // "0秒", then -500 falls into the time's-up branch.
                    if (remainingTime > 0) {
                        setVisibility(View.VISIBLE);
                        if (timesUpListener != null) {
                            String formatText = timesUpListener.formatText(remainingTime);
                            if (!TextUtils.isEmpty(formatText)) {
                                setText(formatText);
                            } else {
                                setText(formatTime(remainingTime));
                            }
                        } else {
                            setText(formatTime(remainingTime));
                        }
                        // Decrementing after drawing means the first tick shows the full value
                        // passed to setTimes.
                        remainingTime -= 1000;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // Drops any other queued tick so the listener is reached once per chain.
                        handler.removeMessages(1);
                        setVisibility(View.INVISIBLE);
                        if (timesUpListener != null) {
                            timesUpListener.onTimesUp(0);
                        }
                    }
                } else {
                    setVisibility(View.GONE);
                }
            }
        }
    };
    private TimeListener timesUpListener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the self-posting delayed message would keep the countdown running after the
        // view leaves the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("NewApi")
    public void setTimes(long times) {
        this.remainingTime = times;
        // Clearing first keeps a second setTimes call from leaving two tick chains running, which
        // would count down twice per second.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(1);
    }

    public void setTimesUpListener(TimeListener timesUpListener) {
        this.timesUpListener = timesUpListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false ignores every touch, so a tap cannot focus or edit the text.
        return false;
    }

    public interface TimeListener {
        void onTimesUp(long time);

        String formatText(long time);
    }

    /**
     * Splits milliseconds into days, hours mod 24, minutes mod 60 and seconds; any zero day, hour
     * or minute is omitted and seconds are always appended. Example: 86401000 ms is 86401 s, which
     * gives day 1, hour 0, minute 0, second 1, written as "1天1秒".
     */
    public static String formatTime(long ms) {
        long totalSeconds = ms / 1000;
        int second = (int) (totalSeconds % 60);
        int minute = (int) (totalSeconds / 60 % 60);
        int hour = (int) (totalSeconds / 3600 % 24);
        int day = (int) (totalSeconds / 86400);

        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        sb.append(second + "秒");
        return sb.toString();
    }
}
