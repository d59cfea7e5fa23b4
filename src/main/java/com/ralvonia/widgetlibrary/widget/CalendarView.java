/*
 * Shows one month as a 6×7 grid of day cells inside a ViewFlipper with two identical pages, and
 * slides between the pages when the user swipes or a caller changes the month. init builds both
 * pages and sets year, month and currentDate. setCalendarDate then fills whichever page
 * currentPage points to, writes each cell's yyyy-MM-dd string into the shared dates array and
 * styles the cell. A day is enabled according to allowedDates and the startTime/endTime bounds,
 * and it is highlighted when it is in selectedDates or equals singleTime. Month changes report the
 * full year and a 1-based month to DateChangedListener, and cell taps report the row, column and
 * date to DayClickListener.
 */
package com.ralvonia.widgetlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.DateUtil;
import com.ralvonia.utillibrary.CommonUtil;
import com.ralvonia.widgetlibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({"NewApi", "SimpleDateFormat"})
public class CalendarView extends ViewFlipper implements GestureDetector.OnGestureListener
{
    // Read from R.dimen.historyscore_tb in buildGrid; the gap below the weekday header is 1.2
    // times this value.
    private                  float                     dimension;
    private                  DayClickListener          clickListener;
    private                  DateChangedListener       dateChangedListener;
    private                  Context                   context;
    private                  int                       textColor           = Color.parseColor("#223a50");   // text default color
    private                  int                       selectedColor       = Color.parseColor("#13BFA8"); // select text default color
    private                  int                       markColor           = Color.parseColor("#FF8533");    // mark color default
    // Text color for days that pass isSelectable, while disabledTextColor is used for the rest; on
    // selected days both give way to white.
    private                  int                       selectableTextColor = Color.parseColor("#223a50");
    private                  int                       disabledTextColor   = Color.parseColor("#DBDFE3");
    private                  GestureDetector           gestureDetector;
    // year holds the full year (e.g. 2024) and month is 0-based (0 = January); each month change
    // updates both together with currentDate.
    private                  int                       year, month;
    // currentDate is the first day of the shown month, built with Date(year - 1900, month, 1), so
    // its getYear() is offset by 1900 and its getMonth() is 0-based.
    private                  Date                      currentDate, today;
    // currentPage is the page that setCalendarDate fills and getDayCell reads; it is toggled
    // between pageOne and pageTwo before each animated flip.
    private                  LinearLayout              pageOne, pageTwo, currentPage; // pageLayout
    private                  Animation                 pushLeftIn, pushLeftOut, pushRightIn, pushRightOut;
    // Set to 30dp in init before buildGrid runs, so the day TextViews are created 30dp square;
    // changing it afterwards does not resize cells that already exist.
    private                  int                       cellSize            = 0;              // 日期单元格大小
    private                  int                       rows                = 6;
    private                  int                       columns             = 7;
    // Holds the yyyy-MM-dd string of each cell on the page that setCalendarDate filled last; both
    // pages share this one array, and the click handler reads it by the tapped cell's row and
    // column.
    private                  String[][]                dates               = new String[rows][columns]; //6*7
    // Column 0 is Sunday, which matches Date.getDay() where 0 means Sunday; setCalendarDate relies
    // on this to place the 1st of the month.
    private                  String[]                  weekLabels          = new String[]{"日", "一", "二", "三", "四", "五", "六",};
    // null means there is no whitelist; a non-null list limits the selectable days to its
    // yyyy-MM-dd entries, so an empty list makes every day unselectable.
    private                  List<String>              allowedDates        = null;
    // Entries are yyyy-MM-dd strings. setTimeStatus toggles them and setAll replaces them; because
    // setTimeStatus removes an entry that is already present, it never adds the same date twice.
    private                  List<String>              selectedDates       = new ArrayList<>(); //选中的或者说被打勾的日期
    private                  String                    singleTime;//单个日期
    // startTime and endTime are inclusive yyyy-MM-dd bounds, and either one may be null to leave
    // that end open.
    private                  String                    startTime;
    private                  String                    endTime;

    // Receives the full year and a 1-based month after each month change.
    public interface DateChangedListener
    {
        void onDateChanged(int year, int month);
    }
    /**
     * day click
     */
    public interface DayClickListener
    {
        /**
         * Receives the tapped cell's grid position and the date string stored for that cell in
         * dates.
         */
        void onDayClick(int row, int columns, String date);
    }

    // init builds both grids but leaves the cells without text until setCalendarDate runs, either
    // directly or through one of the setters.
    public CalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    // Left-pads with zeros for n = 2 or 4 and otherwise returns the plain number; for example,
    // padNumber(5, 2) gives "05", padNumber(7, 4) gives "0007", and padNumber(2024, 4) falls
    // through to "2024".
    private static String padNumber(int number, int n)
    {
        if(n == 2)
        {
            if(number < 10) return "0" + number;
        } else if(n == 4)
        {
            if(number < 10) //1-9
            {
                return "000" + number;
            } else if((number < 100) && (number > 10)) //10-99
            {
                return "00" + number;
            } else if((number < 1000) && (number > 100)) //100-999
            {
                return "0" + number;
            }
        }
        return number + "";
    }

    /**
     * 初始化布局
     */
    private void buildGrid(LinearLayout ll)
    {
        // Each page gets two children in a fixed order: index 0 is this weekday header row and
        // index 1 is the vertical container of day rows, and getDayCell depends on that order.
        LinearLayout llWeekday = new LinearLayout(context);
        llWeekday.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lllp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dimension = getResources().getDimension(R.dimen.historyscore_tb);
        lllp.setMargins(0, 0, 0, (int) (dimension * 1.2));
        llWeekday.setLayoutParams(lllp);
        ll.addView(llWeekday);
        for (int i = 0; i < columns; i++)
        {
            TextView tvWeekday = new TextView(context);
            tvWeekday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvWeekday.setGravity(Gravity.CENTER);
            tvWeekday.setText(weekLabels[i]);
            tvWeekday.setTextColor(textColor);
            // Zero width with weight 1 splits the row into seven equal columns; the day cells
            // below use the same scheme, so the headers line up with the days.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            tvWeekday.setLayoutParams(params);
            llWeekday.addView(tvWeekday);
        }
        LinearLayout llDay = new LinearLayout(context);
        llDay.setOrientation(LinearLayout.VERTICAL);
        llDay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.addView(llDay);
        for (int r = 0; r < rows; r++)
        {
            LinearLayout llRow = new LinearLayout(context);
            llRow.setOrientation(LinearLayout.HORIZONTAL);
            // Each of the six rows is 38dp tall, so the day area has a fixed height no matter how
            // many weeks the month spans.
            llRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(context, 38)));
            llDay.addView(llRow);
            for (int c = 0; c < columns; c++)
            {
                RelativeLayout rlDay = new RelativeLayout(context);
                rlDay.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1));
                rlDay.setGravity(Gravity.CENTER);
                TextView tvDay = new TextView(context);
                tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // cellSize is the 30dp value from init, so each day TextView is a fixed square
                // centred in its weighted cell, and the selected oval background is drawn at that
                // size.
                tvDay.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));
                tvDay.setGravity(Gravity.CENTER);
                rlDay.addView(tvDay);
                // Row and column are stored as tags so that the shared click logic can recover the
                // cell's position.
                rlDay.setTag(R.id.tag_1, r);//row
                rlDay.setTag(R.id.tag_2, c); //column
                llRow.addView(rlDay);
                rlDay.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The tags come back as Object and are converted with CommonUtil.toInt
                        // before they index dates.
                        int row     = CommonUtil.toInt(v.getTag(R.id.tag_1));
                        int columns = CommonUtil.toInt(v.getTag(R.id.tag_2));
                        if(clickListener != null)
                        {
                            // dates is read at click time, so the string is whatever
                            // setCalendarDate last wrote for this position.
                            clickListener.onDayClick(row, columns, dates[row][columns]);
                        }
                    }
                });
            }
        }
    }

    /**
     * format date
     */
    private String formatDate(Date d)
    {
        // Date stores the year minus 1900 and a 0-based month, so both are shifted back; for
        // example, new Date(124, 2, 5) becomes "2024-03-05".
        return padNumber((d.getYear() + 1900), 4) + "-" + padNumber((d.getMonth() + 1), 2) + "-" + padNumber(d.getDate(), 2);
    }

    /**
     * 获取指定月份的天数
     */
    private int daysInMonth(int year, int month)
    {
        // Takes a Date-style year (the actual year minus 1900) and a 0-based month. clear() resets
        // every field first, so getActualMaximum sees only the given year and month; for example,
        // (124, 1) gives 29 for February 2024.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year + 1900);
        cal.set(Calendar.MONTH, month);
        return cal.getActualMaximum(Calendar.DATE);
    }

    private RelativeLayout getDayCell(int row, int column)
    {
        // Goes through currentPage's child 1, the day-row container, to the row and then to the
        // column; only cells on the current page can be reached this way.
        LinearLayout llRow = (LinearLayout) ((LinearLayout) currentPage.getChildAt(1)).getChildAt(row);
        return (RelativeLayout) llRow.getChildAt(column);
    }

    /**
     * 设置属性
     */
    private void init(Context context)
    {
        this.context = context;
        // Must be set before buildGrid, which reads cellSize when it creates the day TextViews.
        cellSize = CommonUtil.dp2px(context, 30);
        // Passing this makes the view its own OnGestureListener, so onFling receives swipes.
        gestureDetector = new GestureDetector(this);
        pushLeftIn = AnimationUtils.loadAnimation(this.context, R.anim.push_left_in);
        pushLeftOut = AnimationUtils.loadAnimation(this.context, R.anim.push_left_out);
        pushRightIn = AnimationUtils.loadAnimation(this.context, R.anim.push_right_in);
        pushRightOut = AnimationUtils.loadAnimation(this.context, R.anim.push_right_out);
        // All four slides are set to 300 ms, whatever duration the animation resources specify.
        pushLeftIn.setDuration(300);
        pushLeftOut.setDuration(300);
        pushRightIn.setDuration(300);
        pushRightOut.setDuration(300);
        pageOne = new LinearLayout(this.context);
        pageOne.setOrientation(LinearLayout.VERTICAL);
        pageOne.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageTwo = new LinearLayout(this.context);
        pageTwo.setOrientation(LinearLayout.VERTICAL);
        pageTwo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // pageOne is the first child added to the flipper, so it is the page shown first.
        currentPage = pageOne;
        addView(pageOne);
        addView(pageTwo);
        // Both pages get identical grids, so either one can be filled and flipped in.
        buildGrid(pageOne);
        buildGrid(pageTwo);
        today = new Date();
        year = today.getYear() + 1900;
        month = today.getMonth();
        // The shown month starts at today's month, but no cell text is written until
        // setCalendarDate runs.
        currentDate = new Date(year - 1900, month, 1);
    }

    private void setSelectedBackground(final TextView textView)
    {
        // setBackground needs API 16; older versions use setBackgroundDrawable with the same
        // drawable.
        if(Build.VERSION.SDK_INT >= 16)
        {
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.oval_40_primary));
        } else
        {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.oval_40_primary));
        }
    }

    /**
     * 设置day item的状态
     */
    private void styleDayCell(TextView dayCell, int date, String completeDate)
    {
        // Only the day number is shown; the full date string decides the color and the highlight.
        dayCell.setText(String.format("%s", date));
        //设置满足筛选条件的日期的颜色
        if(isSelectable(completeDate))
        {
            dayCell.setTextColor(selectableTextColor);
        } else
        {
            dayCell.setTextColor(disabledTextColor);
        }

        //选中
        if((selectedDates.contains(completeDate) || (completeDate.equals(singleTime))))
        {
            // A selected day, whether from selectedDates or singleTime, replaces the enabled or
            // disabled color with white on the oval background.
            dayCell.setTextColor(Color.WHITE);
            setSelectedBackground(dayCell);
        } else //未选中
        {
            // Cells are reused on every refill, so an unselected cell must have its old highlight
            // cleared here.
            dayCell.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // Parses both yyyy-MM-dd strings into getTime() milliseconds and returns true when endTime is
    // the same day or later, so ("2024-03-01", "2024-03-01") is true. If parsing throws,
    // endTimeInSeconds stays -1, so for dates after 1970 the result is false.
    private boolean isBeforeOrEqual(String startTime, String endTime)
    {
        long               startTimeInSeconds = 0;
        long               endTimeInSeconds   = -1;
        SimpleDateFormat   sdf                = new SimpleDateFormat("yyyy-MM-dd");
        boolean            selectable         = false;
        try
        {
            startTimeInSeconds = sdf.parse(startTime).getTime();
            endTimeInSeconds = sdf.parse(endTime).getTime();
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        if(endTimeInSeconds >= startTimeInSeconds)
        {
            selectable = true;
        }
        return selectable;
    }

    // The whitelist is checked first and then the inclusive bounds; with startTime "2024-03-01"
    // and endTime null, "2024-02-29" is false and "2024-03-01" is true.
    public boolean isSelectable(String date)
    {
        if(allowedDates != null && !allowedDates.contains(date))
        {
            return false;
        }
        if(startTime == null && endTime == null)
        {
            return true;
        }
        if(startTime != null && endTime != null)
        {
            return (isBeforeOrEqual(startTime, date) && isBeforeOrEqual(date, endTime));
        } else if(startTime != null)
        {
            return isBeforeOrEqual(startTime, date);
        } else
        {
            return isBeforeOrEqual(date, endTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Every event goes to the gesture detector before the children see it, so a fling over the
        // day cells is still detected. The detector callbacks here return false, so the event is
        // not consumed and the cells still get their clicks.
        if(gestureDetector != null)
        {
            if(gestureDetector.onTouchEvent(event))
            {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public int getMonth()
    {
        // Returns a 1-based month for the shown page, for example 3 for March.
        return currentDate.getMonth() + 1;
    }

    public int getYear()
    {
        return currentDate.getYear() + 1900;
    }

    // Converts each selected yyyy-MM-dd string with DateUtil.parseSeconds, in list order; an empty
    // selection gives an empty array rather than null.
    public long[] getSelectedDateMillis()
    {
        if(selectedDates != null && selectedDates.size() >= 1)
        {
            long[] resultData = new long[selectedDates.size()];
            for (int i = 0; i < resultData.length; i++)
            {
                resultData[i] = DateUtil.parseSeconds(selectedDates.get(i), "yyyy-MM-dd");
            }
            return resultData;
        }
        return new long[0];
    }

    public synchronized void showPreviousMonth()
    {
        // The page that slides in must be filled before it is shown, so currentPage switches to
        // the hidden page before setCalendarDate runs; with only two children, showPrevious then
        // brings that page in.
        currentPage = (currentPage == pageOne) ? pageTwo : pageOne;
        setInAnimation(pushRightIn);
        setOutAnimation(pushRightOut);
        // January wraps to December of the previous year, so year 2024 with month 0 becomes 2023
        // with month 11.
        if(month == 0)
        {
            year = year - 1;
            month = 11;
        } else
        {
            month = month - 1;
        }
        currentDate = new Date(year - 1900, month, 1);
        setCalendarDate();
        showPrevious();
        if(dateChangedListener != null)
        {
            dateChangedListener.onDateChanged(year, month + 1);
        }

    }

    /**
     * next month
     */
    public synchronized void showNextMonth()
    {
        // Same order as showPreviousMonth: fill the hidden page first, then flip to it with
        // left-slide animations.
        currentPage = (currentPage == pageOne) ? pageTwo : pageOne;
        setInAnimation(pushLeftIn);
        setOutAnimation(pushLeftOut);
        // December wraps to January of the next year.
        if(month == 11)
        {
            year = year + 1;
            month = 0;
        } else
        {
            month = month + 1;
        }
        currentDate = new Date(year - 1900, month, 1);
        setCalendarDate();
        showNext();
        if(dateChangedListener != null)
        {
            dateChangedListener.onDateChanged(year, month + 1);
        }

    }

    @Override
    public boolean onDown(MotionEvent motionEvent)
    {
        // Returning false lets the down event continue on to the day cells.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2,
                            float distanceX,
                            float distanceY)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent)
    {

    }

    /**
     * 滑动来触发上一月/下一月事件
     */
    @Override
    public boolean onFling(MotionEvent e1,
                           MotionEvent e2,
                           float velocityX,
                           float velocityY)
    {
        // A horizontal travel of more than 30 pixels picks the direction. A finger moving left
        // (start x 300, end x 200) shows the next month and one moving right shows the previous
        // month; smaller moves and the velocities are ignored.
        if(e1.getX() - e2.getX() > 30)
        {
            showNextMonth();
        } else if(e1.getX() - e2.getX() < -30)
        {
            showPreviousMonth();
        }
        // Returns false even after a flip, so the fling is not reported as consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 重置到今天所在的月份
     */
    public void resetToToday()
    {
        // Refills the current page in place, without switching pages or animating, and reports the
        // new month; the today field is left unchanged.
        Date thisday = new Date();
        year = thisday.getYear() + 1900;
        month = thisday.getMonth();
        currentDate = new Date(year - 1900, month, 1);
        setCalendarDate();
        if(dateChangedListener != null)
        {
            dateChangedListener.onDateChanged(year, month + 1);
        }
    }

    /**
     * @param year  eg: 2016 2017
     * @param month eg: 1-12   系统是0-11
     */
    public void setYearMonth(int year, int month)
    {
        // Converts the 1-based month to the 0-based field, so setYearMonth(2024, 3) shows March
        // 2024 and reports (2024, 3).
        this.year = year;
        this.month = month - 1;
        currentDate = new Date(this.year - 1900, this.month, 1);
        setCalendarDate();
        if(dateChangedListener != null)
        {
            dateChangedListener.onDateChanged(this.year, this.month + 1);
        }
    }

    public void setAll(boolean isAll)
    {
        if(isAll)
        {
            // Selecting all replaces the selection with DateUtil.getDatesInRange over startTime to
            // endTime, limited by allowedDates, and deselecting clears the selection; either way
            // the page is redrawn.
            List<String> all = DateUtil.getDatesInRange(startTime, endTime, "yyyy-MM-dd", allowedDates);
            selectedDates.clear();
            selectedDates.addAll(all);
        } else
        {
            selectedDates.clear();
        }
        setCalendarDate();
    }

    public void setAllowSelDateMap(List<Long> seldata)
    {
        // null removes the whitelist entirely, while a non-null list, even an empty one, replaces
        // it; nothing is redrawn, so the change shows at the next setCalendarDate.
        if(seldata == null)
        {
            this.allowedDates = null;
            return;
        }
        allowedDates = new ArrayList<>();
        if(seldata.size() > 0)
        {
            for (Long obj : seldata)
            {
                // Each long is formatted as a yyyy-MM-dd string so that it can be compared with
                // the cell strings.
                allowedDates.add(DateUtil.formatDate(obj, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * 设置日历日期
     */
    public void setCalendarDate()
    {
        // currentDate is the 1st of the month, so getDay() gives the column where the 1st goes (0
        // = Sunday).
        int startDayOfWeek  = currentDate.getDay();// 本月第一天是星期几 0代表星期天 1代表星期一
        int daysInMonth     = daysInMonth(currentDate.getYear(), currentDate.getMonth());
        int dayOfMonth      = 1;
        int dayOfNextMonth  = 1;
        int innerDate       = 0;
        // The previous month and its Date-style year, with January wrapping back to December of
        // the year before.
        int lastMonthName   = (currentDate.getMonth() == 0) ? 11 : (currentDate.getMonth() - 1);
        int lastMonthYear   = (currentDate.getMonth() == 0) ? (currentDate.getYear() - 1) : currentDate.getYear();
        int daysInLastMonth = daysInMonth(lastMonthYear, lastMonthName);
        // Fills all 42 cells in order: the leading days of the previous month, then the current
        // month, then the next month from day 1. For March 2024 the 1st is a Friday (5) and
        // February has 29 days, so row 0 columns 0-4 get Feb 25-29, March 1-31 follow, and the
        // last 6 cells get April 1-6.
        for (int row = 0; row < rows; row++)
        {
            for (int col = 0; col < columns; col++)
            {
                //第一个单元格；且第一天非星期天
                if((row == 0) && (col == 0) && (startDayOfWeek != 0))
                {
                    // When the 1st is a Sunday this branch is skipped and row 0 starts with the
                    // 1st; otherwise dayLabel is the previous month's date in column 0, which is
                    // 29 - 5 + 1 = 25 in the March 2024 example.
                    int dayLabel = daysInLastMonth - startDayOfWeek + 1;
                    for (int i = 0; i < startDayOfWeek; i++)
                    {
                        TextView dayCell = (TextView) getDayCell(0, i).getChildAt(0);
                        //前一个月的日期
                        innerDate = dayLabel + i;
                        dates[0][i] = formatDate(new Date(lastMonthYear, lastMonthName, innerDate));
                        styleDayCell(dayCell, innerDate, dates[0][i]);
                    }
                    // Skips the columns just filled; the loop's col++ then moves to
                    // startDayOfWeek, where the 1st goes.
                    col = startDayOfWeek - 1;
                } else
                {
                    TextView dayCell = (TextView) getDayCell(row, col).getChildAt(0);
                    //小于等于本月天数，是本月的日期
                    if(dayOfMonth <= daysInMonth)
                    {
                        dates[row][col] = formatDate(new Date(currentDate.getYear(), currentDate.getMonth(), dayOfMonth));
                        styleDayCell(dayCell, dayOfMonth, dates[row][col]);
                        dayOfMonth++;
                    } else
                    {
                        //下一个月的日期
                        if(currentDate.getMonth() == 11)
                        {
                            // December's trailing days belong to January of the next year.
                            dates[row][col] = formatDate(new Date(currentDate.getYear() + 1, 0, dayOfNextMonth));
                        } else
                        {
                            dates[row][col] = formatDate(new Date(currentDate.getYear(), (currentDate.getMonth() + 1), dayOfNextMonth));
                        }
                        styleDayCell(dayCell, dayOfNextMonth, dates[row][col]);
                        dayOfNextMonth++;
                    }
                }
            }
        }
    }

    public void setOnCalendarClickListener(DayClickListener listener)
    {
        this.clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(DateChangedListener listener)
    {
        this.dateChangedListener = listener;
    }

    // A date that fails isSelectable is ignored and the previous singleTime stays in place;
    // otherwise it replaces singleTime and the page is redrawn.
    public void setSingleTime(final String stime)
    {
        if(!isSelectable(stime))
        {
            return;
        }
        singleTime = stime;
        setCalendarDate();
    }

    public void setStartOrEndTime(final String startT, final String endT)
    {
        // Either bound may be null for an open end; the page is redrawn at once, but selectedDates
        // is not pruned to the new range.
        startTime = startT;
        endTime = endT;
        setCalendarDate();
    }

    public void setThisday(Date today)
    {
        this.today = today;
    }

    // Toggles a selectable date in or out of selectedDates, so a second call with the same date
    // undoes the first; unselectable dates are ignored.
    public void setTimeStatus(final String seltime)
    {
        if(!isSelectable(seltime))
        {
            return;
        }
        if(selectedDates.contains(seltime))
        {
            selectedDates.remove(seltime);
        } else
        {
            selectedDates.add(seltime);
        }
        setCalendarDate();
    }

    public void setStartOrEndTime(final long startT, final long endT)
    {
        // The long bounds are formatted to the same yyyy-MM-dd strings that the String overload
        // stores.
        startTime = DateUtil.formatDate(startT, "yyyy-MM-dd");
        endTime = DateUtil.formatDate(endT, "yyyy-MM-dd");
        setCalendarDate();
    }
    public CalendarView(Context context)
    {
        // Same setup as the attribute constructor.
        super(context);
        init(context);
    }
}
