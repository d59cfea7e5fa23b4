package com.altato;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;

import java.util.Calendar;
import java.util.List;

public class PickerDialogs2 {
    public static void showSinglePicker(Context context, OnSelectListener listener) {
        PickerHelper.showBirthPicker(context, listener);
    }

    // 日期选择器
    public static void showDatePicker(Context context, String title, final OnDateSelectListener selectListener) {
        // The selection and the upper bound both start at the current time.
        Calendar selectCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1969. The time of day stays at the
        // current time.
        minCalendar.set(1969, 0, 1);
        // 最大时间
        Calendar maxCalendar = Calendar.getInstance();
        new l5(context, selectListener).g(selectCalendar)
                .u(title)
                .f(17)
                .t(18)
                .n(17)
                .h(-3355444)
                .d(-1)
                .r(ContextCompat.getColor(context, R.color.bottom_dialog_gray_f8))
                .s(ContextCompat.getColor(context, R.color.text_content))
                .e(ContextCompat.getColor(context, R.color.text_hint))
                .o(ContextCompat.getColor(context, R.color.green_home_2019))
                .p(ContextCompat.getColor(context, R.color.green_home_2019))
                .q(ContextCompat.getColor(context, R.color.bottom_dialog_gray_b5))
                .k(2.8f)
                .i(7)
                .b(false)
                .l(0x44000000)
                .m(minCalendar, maxCalendar)
                .v(new boolean[]{true, true, false, false, false, false})
                .j("", "", "", "", "", "")
                .c(true)
                .a()
                .u();
    }


    /**
     * Three entries each, matching the three labels showThreeColumnPicker reads. The arrays are
     * public and mutable, so writing to them affects every later caller.
     */
    public static String defaultLabels[] = {"—", "", ""};
    public static String emptyLabels[] = {"", "", ""};

    // 三级联动picker
    public static <T> y5 showThreeColumnPicker(Context context,
                                               String title,
                                               List<T> wageTypes,
                                               List<T> minWageLevels,
                                               List<T> maxWageLevels,
                                               String[] labels,
                                               boolean hasLinkage,
                                               q5 changeListener,
                                               r5 selectListener) {
        // labels must hold at least three entries, or this throws ArrayIndexOutOfBoundsException.
        y5 pickerView = PickerHelper.createOptionsBuilder(context, selectListener).y(title).n(0).d(true).c(hasLinkage).j(labels[0], labels[1], labels[2]).l(changeListener).a();
        pickerView.z(wageTypes, minWageLevels, maxWageLevels);
        pickerView.u();
        return pickerView;
    }

    public static <T> void showListPicker(Context context, String title, List<T> strData, r5 onOptionsSelectListener) {
        y5 pickerView = PickerHelper.createOptionsBuilder(context, onOptionsSelectListener)
                .y(title)
                .n(0)
                .d(false)
                .c(true) //联动设置
                .j("", "", "")
                .l(new q5() {

                    @Override
                    public void a(int options1, int options2, int options3) {

                    }
                }).a();
        // Only the first column gets data, and the other two are null.
        pickerView.z(strData, null, null);
        pickerView.u();
    }

    public static void showLinkedPicker(Context context, String title, List<String> strData, List<List<String>> linkedData, r5 onOptionsSelectListener) {
        // strData needs at least two entries and linkedData at least one to keep both arguments of
        // o non-negative. For example, 5 and 3 entries give 3 and 2.
        y5 pickerView = PickerHelper.createOptionsBuilder(context, onOptionsSelectListener)
                .y(title)
                .o(strData.size() - 2, linkedData.size() - 1)
                .d(true)
                .c(true) //联动设置
                .j("", "", "")
                .l(new q5() {

                    @Override
                    public void a(int options1, int options2, int options3) {

                    }
                }).a();
        pickerView.B(strData, linkedData);
        pickerView.u();
    }

    public static void showWorkYearPicker(Context context, OnSelectListener onSelectListener) {
        PickerHelper.showWorkYearPicker(context, onSelectListener);
    }
}
