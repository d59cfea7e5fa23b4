/*
 * Prepares option lists for the birth-date and work-year pickers and shows them through
 * PickerDialogs. The lists live in static fields and are filled lazily on the first show call,
 * guarded by a loaded flag. They are therefore computed once, from the year current at that
 * moment, and reused on every later call.
 */
package com.altato;

import android.content.Context;

import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择器辅助类
 */
public class PickerHelper {
    private static List<String> birthYears = new ArrayList<>();
    private static List<List<String>> birthMonths = new ArrayList<>();
    private static boolean birthYearsLoaded = false;

    private static List<String> workYears = new ArrayList<>();
    private static boolean workYearsLoaded = false;

    private static List<PickerItem> pickerItems = new ArrayList<>();

    /**
     * 创建一个选择器
     *
     * @param context  上下文
     * @param listener 选择器选择回调
     * @return 选择器View
     */
    public static PickerView createPicker(Context context, OnOptionSelectListener listener) {
        return PickerDialogs.newPickerBuilder(context, listener);
    }

    /**
     * 读取并加载出生日期数据
     */
    private static void loadBirthDates() {
        // With current year Y, years run from Y-70 to Y-16, 55 entries in all. Each year is paired
        // with its month list at the same index in birthMonths.
        int start = 16;
        int end = 70;
        int y = Calendar.getInstance().get(Calendar.YEAR);
        int m = Calendar.getInstance().get(Calendar.MONTH);
        for (int i = y - end; i <= y - start; i++) {
            birthYears.add(i + "");
            List<String> months = new ArrayList<>();
            // Calendar.MONTH is zero-based, so the latest year lists months only up to the current
            // one. In March, for example, m is 2 and the list runs from 01 to 03.
            if (i == (y - start)) {
                for (int j = 1; j <= m + 1; j++) {
                    months.add(String.format("%02d", j));
                }
            } else {
                for (int j = 1; j <= 12; j++) {
                    months.add(String.format("%02d", j));
                }
            }
            birthMonths.add(months);
        }
        birthYearsLoaded = true;
    }

    /**
     * 读取并加载工作年份数据
     */
    private static void loadWorkYears() {
        int y = Calendar.getInstance().get(Calendar.YEAR);
        int end = 10;
        workYears.add("在校生");
        workYears.add("应届生");
        // After the two fixed labels, years run from Y down to Y-9. The last pass adds one Y-10
        // catch-all label, giving 13 entries in all.
        for (int j = y; j >= (y - end + 1); j--) {
            workYears.add(j + "年");
            if (j == (y - end + 1)) {
                workYears.add((y - end) + "年以前");
            }
        }
        workYearsLoaded = true;
    }

    /**
     * 展示出生日期选择器
     *
     * @param context  上下文
     * @param listener 选择器选择回调
     */
    public static void showBirthPicker(Context context, OnSelectListener listener) {
        if (!birthYearsLoaded) {
            loadBirthDates();
        }
        PickerDialogs.showTwoLevelPicker(context, "出生年月", 46, 5, birthYears, birthMonths, listener);
    }

    /**
     * 展示工作年份选择器
     *
     * @param context  上下文
     * @param listener 选择器选择回调
     */
    public static void showWorkYearPicker(Context context, OnSelectListener listener) {
        if (!workYearsLoaded) {
            loadWorkYears();
        }
        PickerDialogs.showOnePicker(context, "参加工作年份", 2, workYears, listener);
    }
}
