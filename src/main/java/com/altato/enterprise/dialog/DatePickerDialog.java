/*
 * Shows a month calendar dialog that reports one picked date or a set of selected dates. The
 * constructor loads the layout, sets the title and wires the buttons and calendar listeners;
 * callers then configure it with setAllowedDates, setDateRange, setPickCallback or
 * enableMultiSelect before showing. In single mode a tap records selectedDate, and when
 * confirmOnPick is false and the day is selectable it reports the Date and its weekday and closes
 * at once. The confirm button reports the selected millis in multi mode, or in single mode with
 * confirmOnPick the picked date or nulls. show() and showAtDate share firstShow, so only the first
 * display positions the calendar.
 */
package com.altato.enterprise.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.CalendarView;
import com.ralvonia.widgetlibrary.widget.MyImageView;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.Callback;
import com.altato.ResultListener;

import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class DatePickerDialog extends Dialog implements View.OnClickListener
{
    private MyImageView allSelImage;
    private Context context;
    private CalendarView calendarView;
    private TextView yearText;
    private TextView monthText;
    /**
     * Set only by enableMultiSelect; it switches day taps from picking to toggling.
     */
    private boolean multiSelect = false;
    private boolean confirmOnPick;
    /**
     * Shared by show() and showAtDate, so whichever runs first decides the starting month and
     * later shows keep the month the user left it on.
     */
    private boolean firstShow = true;
    /**
     * Day string of the last tapped day in single mode, parsed as yyyy-MM-dd; null until a day is
     * tapped.
     */
    private String selectedDate;
    private boolean showAllSel, allSelChecked;
    private ResultListener pickCallback = null;
    private Callback multiCallback = null;

    /**
     * An empty title keeps the layout's own title. showAllSel, allSelChecked and context are
     * assigned before initWindow because initCalendar and the width calculation read them.
     */
    public DatePickerDialog(Context context, String title, boolean showAllSel,
            boolean allSelChecked)
    {
        super(context, R.style.my_dialog);
        this.setContentView(R.layout.e_pop_datepicker);
        showTitle(title);
        this.showAllSel = showAllSel;
        this.allSelChecked = allSelChecked;
        this.context = context;
        initWindow();
    }

    private void initWindow()
    {
        this.setCanceledOnTouchOutside(true);
        final Window window = this.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = AppUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        initCalendar();
    }

    private void initCalendar()
    {
        calendarView = findViewById(R.id.calendar);
        monthText = findViewById(R.id.calendarCenterMonth);
        yearText = findViewById(R.id.calendarCenterYear);

        calendarView.setOnCalendarClickListener(new CalendarView.DayClickListener()
        {
            @Override
            public void onDayClick(int year, int month, String dayString)
            {
                if (multiSelect)
                {
                    // In multi mode a tap only toggles that day's status inside the calendar;
                    // nothing is reported until confirm.
                    calendarView.setTimeStatus(dayString);
                }
                else
                {
                    selectedDate = dayString;
                    calendarView.setSingleTime(dayString);
                    // Immediate pick: with confirmOnPick false, a selectable day is reported and
                    // the dialog closes at once; a day that is not selectable is only highlighted.
                    if (!confirmOnPick && calendarView.isSelectable(selectedDate))
                    {
                        if (null != pickCallback)
                        {
                            Date date = DateUtil.parseDate(selectedDate, "yyyy-MM-dd");
                            pickCallback.handleResult(date, DateUtil.getWeekdayOf(date));
                            dismiss();
                        }
                    }
                }
            }
        });

        calendarView.setOnCalendarDateChangedListener(new CalendarView.DateChangedListener()
        {
            @Override
            public void onDateChanged(int year, int month)
            {
                // The header shows the month number in one view and the year, prefixed by " / ",
                // in the other.
                monthText.setText(String.format("%s", month));
                yearText.setText(String.format(" / %s", year));
            }
        });

        findViewById(R.id.calendarLeft).setOnClickListener(this);
        findViewById(R.id.calendarRight).setOnClickListener(this);

        LinearLayout allSelButton = findViewById(R.id.lineAllSel);
        allSelImage = findViewById(R.id.imgBtnAllSel);
        // The row's tag holds the current checked state as a Boolean; onClick reads and flips it.
        allSelButton.setTag(allSelChecked);
        allSelButton.setOnClickListener(this);

        if (showAllSel)
        {
            allSelButton.setVisibility(View.VISIBLE);
            allSelImage
                    .setImageResource(allSelChecked ? R.drawable.ic_check_circle
                            : R.drawable.ic_uncheck_circle);
        }
        else
        {
            allSelButton.setVisibility(View.GONE);
        }
    }

    /**
     * The button row is turned visible only by enableMultiSelect, because in multi mode the user
     * has to confirm explicitly.
     */
    private void setButtonsVisible(boolean visible)
    {
        RelativeLayout rlButton = findViewById(R.id.rl_button);
        if (visible)
            rlButton.setVisibility(View.VISIBLE);
        else
            rlButton.setVisibility(View.GONE);
    }

    private void showTitle(String title)
    {
        if (StringUtil.isEmpty(title))
            return;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setAllowedDates(List<Long> allowedDates)
    {
        // Call after construction; calendarView is set up in the constructor, so this only fails
        // if called on a view that was never built.
        calendarView.setAllowSelDateMap(allowedDates);
    }

    public void enableMultiSelect(Callback callback)
    {
        this.multiCallback = callback;
        this.multiSelect = true;
        setButtonsVisible(true);
    }

    public void setPickCallback(ResultListener callback)
    {
        this.pickCallback = callback;
    }

    public void setDateRange(String startDate, String endDate)
    {
        calendarView.setStartOrEndTime(startDate, endDate);
        // Reapplies the all-select state from the constructor's allSelChecked, not the toggled
        // value held in the row tag.
        calendarView.setAll(allSelChecked);
    }

    /**
     * Only the first display jumps to the year and month of dateTime; it calls super.show()
     * directly, so the reset to today in show() is skipped and later show() calls keep that month.
     */
    public void showAtDate(long dateTime)
    {
        if (this.firstShow)
        {
            int year = DateUtil.getYear(dateTime);
            int month = DateUtil.getMonth(dateTime);
            this.firstShow = false;
            calendarView.setYearMonth(year, month);
        }
        super.show();
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            case R.id.lineAllSel:
                // The tag was set to a Boolean in initCalendar, so the unboxing cast always has a
                // value.
                final boolean checked = !(boolean) v.getTag();
                if (checked)
                {
                    allSelImage.setImageResource(R.drawable.ic_check_circle);
                }
                else
                {
                    allSelImage.setImageResource(R.drawable.ic_uncheck_circle);
                }
                calendarView.setAll(checked);
                v.setTag(checked);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (multiSelect)
                {
                    // Multi mode hands the calendar's selected dates as millis to multiCallback,
                    // then falls through to dismiss.
                    if (multiCallback != null && calendarView != null)
                        multiCallback.callback(calendarView.getSelectedDateMillis());
                }
                else
                {
                    if (null != pickCallback)
                    {
                        // With a pickCallback but confirmOnPick false, no report is made here
                        // because the tap already reported; the dialog just closes.
                        if (confirmOnPick)
                        {
                            if (StringUtil.isNotEmpty(selectedDate))
                            {
                                if (calendarView.isSelectable(selectedDate))
                                {
                                    Date date = DateUtil.parseDate(selectedDate, "yyyy-MM-dd");
                                    pickCallback.handleResult(date, DateUtil.getWeekdayOf(date));
                                }
                                else
                                {
                                    // A selected day that is not selectable, or no selection at
                                    // all, is reported as (null, null) so the caller can tell it
                                    // was rejected.
                                    pickCallback.handleResult(null, null);
                                }
                            }
                            else
                            {
                                pickCallback.handleResult(null, null);
                            }
                        }
                    }
                    else
                    {
                        // Single mode without a pickCallback only closes the dialog.
                        dismiss();
                        return;
                    }
                }
                dismiss();
                break;
            case R.id.calendarLeft:
                calendarView.showPreviousMonth();
                break;
            case R.id.calendarRight:
                calendarView.showNextMonth();
                break;
            default:
                break;
        }
    }

    @Override
    public void show()
    {
        // First display with plain show() starts on today's month; afterwards the calendar keeps
        // the month the user last viewed.
        if (this.firstShow)
        {
            this.firstShow = false;
            calendarView.resetToToday();
        }
        super.show();
    }
}
