/*
 * Drives five number wheels that together pick a date and time within the limits of a
 * DatePickerConfig. Each wheel's range runs from DateCalculator's minimum to its maximum for the
 * values already chosen above it, and each selected value is the wheel index plus that minimum, so
 * every getter recomputes the levels above it. Changing a wheel rebuilds the ranges of every wheel
 * below it through the listeners registered in bindViews. Hidden wheels get no adapter, so their
 * getters add the minimum to whatever index the wheel holds.
 */
package com.mibetra.widget;

import android.content.Context;
import android.view.View;

import com.mibetra.widget.wheel.OnWheelChangedListener;
import com.mibetra.widget.wheel.WheelView;
import com.ixnotro.jkzhaopin.R;
import com.altato.DateCalculator;
import com.altato.DatePickerConfig;
import com.altato.NumericWheelAdapter;
import com.altato.WheelVisibility;

import java.util.Calendar;

class DateWheelController {
    private Context context;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private DatePickerConfig config;
    private DateCalculator dateCalculator;

    /**
     * The config must be set before init, since bindViews reads its mode and the adapters read its
     * units and cyclic settings.
     */
    DateWheelController(View contentView, DatePickerConfig config) {
        this.config = config;
        this.dateCalculator = new DateCalculator(config);
        this.context = contentView.getContext();
        init(contentView);
    }

    /**
     * Builds the day range first, then moves to the start date's day as an offset from the first
     * allowed day: start day 15 with a minimum of 1 gives index 14, and with a minimum of 10 gives
     * index 5.
     */
    private void initDay() {
        updateDay();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int currentDay = dateCalculator.getMinDay(year, month);
        dayWheel.setCurrentItem(dateCalculator.getStartDate().day - currentDay);
    }

    private void initHour() {
        updateHour();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int currentHour = dateCalculator.getMinHour(year, month, day);
        hourWheel.setCurrentItem(dateCalculator.getStartDate().hour - currentHour);
    }

    private void initMinute() {
        updateMinute();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int currentMinute = dateCalculator.getMinMinute(year, month, day, hour);
        minuteWheel.setCurrentItem(dateCalculator.getStartDate().minute - currentMinute);
    }

    private void initMonth() {
        updateMonth();
        int selectedYear = getSelectedYear();
        int minMonth = dateCalculator.getMinMonth(selectedYear);
        monthWheel.setCurrentItem(dateCalculator.getStartDate().month - minMonth);
    }

    private void bindViews(View view) {
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);

        // Hide the wheels the selected mode does not use
        switch (config.mode) {
            case YEAR_MONTH_DAY:
                WheelVisibility.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                WheelVisibility.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                WheelVisibility.hideViews(yearWheel);
                break;
            case HOURS_MINS:
                WheelVisibility.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            case YEAR:
                WheelVisibility.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
        }
        // Each wheel gets the listeners of every level below it, so turning the year rebuilds the
        // month, day, hour and minute ranges, while turning the hour rebuilds only the minutes;
        // the minute wheel needs none.
        yearWheel.addChangingListener(yearWheelListener);
        yearWheel.addChangingListener(monthWheelListener);
        yearWheel.addChangingListener(dayWheelListener);
        yearWheel.addChangingListener(hourWheelListener);
        monthWheel.addChangingListener(monthWheelListener);
        monthWheel.addChangingListener(dayWheelListener);
        monthWheel.addChangingListener(hourWheelListener);
        dayWheel.addChangingListener(dayWheelListener);
        dayWheel.addChangingListener(hourWheelListener);
        hourWheel.addChangingListener(hourWheelListener);
    }

    /**
     * The year range depends on no other wheel, so it is built directly here without an update
     * method.
     */
    private void initYear() {
        int startYear = dateCalculator.getMinYear();
        int endYear = dateCalculator.getMaxYear();
        yearAdapter = new NumericWheelAdapter(context, startYear, endYear, "%02d", config.yearUnit);
        yearAdapter.setConfig(config);

        yearWheel.setViewAdapter(yearAdapter);
        int currentIndex = dateCalculator.getStartDate().year - startYear;
        yearWheel.setCurrentItem(currentIndex);
    }

    /**
     * Order matters: year comes first because every later init reads getSelectedYear, and each
     * level's index must be in place before the next level asks for its range.
     */
    private void init(View view) {
        bindViews(view);
        initYear();
        initMonth();
        initDay();
        initHour();
        initMinute();
    }

    private void updateDay() {
        // A hidden day wheel never has its range built, so dayAdapter stays unset.
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, month);
        int maxDay = dateCalculator.getMaxDay(year, month);
        int currentDay = dateCalculator.getMinDay(year, month);
        dayAdapter = new NumericWheelAdapter(context, currentDay, maxDay, "%02d", config.dayUnit);
        dayAdapter.setConfig(config);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCyclic(config.cyclic);
        // Short ranges do not wrap: with a threshold of 10, days 25 to 31 span 6 and stay
        // non-cyclic even when config.cyclic is on.
        if (maxDay - currentDay < config.cyclicThreshold) {
            dayWheel.setCyclic(false);
        }

        final boolean minTimeOn = dateCalculator.isMinMonth(year, month);
        // When the selected month is the earliest allowed one, the day jumps to its first item,
        // the earliest allowed day.
        if (minTimeOn) {
            dayWheel.setCurrentItem(0, true);
        }
        int adapterCount = dayAdapter.getItemsCount();
        // Keeps the index inside the new range: index 30 (day 31) becomes 27 (day 28) on a switch
        // to a 28-day month with a minimum of 1.
        if (dayWheel.getCurrentItem() >= adapterCount) {
            dayWheel.setCurrentItem(adapterCount - 1, true);
        }
    }

    private void updateHour() {
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int currentHour = dateCalculator.getMinHour(year, month, day);
        int maxHour = dateCalculator.getMaxHour(year, month, day);
        hourAdapter = new NumericWheelAdapter(context, currentHour, maxHour, "%02d", config.hourUnit);
        hourAdapter.setConfig(config);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCyclic(config.cyclic);
        if (maxHour - currentHour < config.cyclicThreshold) {
            hourWheel.setCyclic(false);
        }
        final boolean minTimeOn = dateCalculator.isMinDay(year, month, day);
        // The hour index is reset only when the chosen day is the minimum day; otherwise it keeps
        // its old position against the new range.
        if (minTimeOn) {
            hourWheel.setCurrentItem(0, false);
        }
    }

    private void updateMinute() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int currentMinute = dateCalculator.getMinMinute(year, month, day, hour);
        int maxMinute = dateCalculator.getMaxMinute(year, month, day, hour);
        minuteAdapter = new NumericWheelAdapter(context, currentMinute, maxMinute, "%02d", config.minuteUnit);
        minuteAdapter.setConfig(config);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCyclic(config.cyclic);
        if (maxMinute - currentMinute < config.cyclicThreshold) {
            minuteWheel.setCyclic(false);
        }
        final boolean minTimeOn = dateCalculator.isMinHour(year, month, day, hour);
        if (minTimeOn) {
            minuteWheel.setCurrentItem(0, false);
        }
    }

    private void updateMonth() {
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }
        int selectedYear = getSelectedYear();
        int minMonth = dateCalculator.getMinMonth(selectedYear);
        int maxMonth = dateCalculator.getMaxMonth(selectedYear);
        monthAdapter = new NumericWheelAdapter(context, minMonth, maxMonth, "%02d", config.monthUnit);
        monthAdapter.setConfig(config);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCyclic(config.cyclic);
        if (maxMonth - minMonth < config.cyclicThreshold) {
            monthWheel.setCyclic(false);
        }
        final boolean minTimeOn = dateCalculator.isMinYear(selectedYear);
        // In the earliest allowed year, the month snaps back to its first item, the earliest
        // allowed month.
        if (minTimeOn) {
            monthWheel.setCurrentItem(0, false);
        }
    }

    /**
     * Resolves year and month first because the day minimum depends on them; a wheel index of 0
     * always means the minimum day for that month.
     */
    int getSelectedDay() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int minDay = dateCalculator.getMinDay(year, month);
        return dayWheel.getCurrentItem() + minDay;
    }

    @SuppressWarnings("WeakerAccess")
    int getSelectedHour() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int minHour = dateCalculator.getMinHour(year, month, day);
        return hourWheel.getCurrentItem() + minHour;
    }

    @SuppressWarnings("WeakerAccess")
    int getSelectedMinute() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int minMinute = dateCalculator.getMinMinute(year, month, day, hour);
        return minuteWheel.getCurrentItem() + minMinute;
    }

    @SuppressWarnings("WeakerAccess")
    int getSelectedMonth() {
        int selectedYear = getSelectedYear();
        int minMonth = dateCalculator.getMinMonth(selectedYear);
        return monthWheel.getCurrentItem() + minMonth;
    }

    @SuppressWarnings("WeakerAccess")
    int getSelectedYear() {
        // Index 0 maps to getMinYear, so with a minimum of 2020, index 3 is 2023.
        return yearWheel.getCurrentItem() + dateCalculator.getMinYear();
    }

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;
    private NumericWheelAdapter hourAdapter;
    private NumericWheelAdapter minuteAdapter;

    /**
     * Each listener ignores which wheel fired and the old and new values, and only rebuilds the
     * range of one level down.
     */
    private OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMonth();
        }
    };
    private OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDay();
        }
    };
    private OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHour();
        }
    };
    private OnWheelChangedListener hourWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinute();
        }
    };
}
