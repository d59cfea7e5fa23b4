/*
 * Static helpers that open picker dialogs: a date picker styled here, single-column, three-column
 * and linked option pickers built through PickerHelper.createPicker, and two calls that pass
 * straight through to other PickerHelper pickers. Each method builds the picker, fills its data
 * and shows it at once; only showThreeColumnPicker returns the picker, so the caller can keep a
 * reference.
 */
package com.altato;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;

import java.util.Calendar;
import java.util.List;

public class PickerDialogs2 {
    /**
     * Passes straight through to PickerHelper.showBirthPicker with the same listener.
     */
    public static void showSinglePicker(Context context, OnSelectListener listener) {
        PickerHelper.showBirthPicker(context, listener);
    }

    // 日期选择器
    public static void showDatePicker(Context context, String title, final OnDateSelectListener selectListener) {
        // The initial selection and the upper bound are both taken at the moment of the call, so
        // no later date can be picked; the lower bound is a fixed calendar day set just below.
        Calendar selectCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(1969, 0, 1);
        // 最大时间
        Calendar maxCalendar = Calendar.getInstance();
        // Only the first two of the six column flags are on, and every column label is empty.
        new DatePickerBuilder(context, selectListener).setDate(selectCalendar)
                .setTitleText(title)
                .setButtonTextSize(17)
                .setTitleSize(18)
                .setContentTextSize(17)
                .setDividerColor(-3355444)
                .setBgColor(-1)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.bottom_dialog_gray_f8))
                .setTitleColor(ContextCompat.getColor(context, R.color.text_content))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_hint))
                .setSubmitColor(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorOut(ContextCompat.getColor(context, R.color.bottom_dialog_gray_b5))
                .setLineSpacingMultiplier(2.8f)
                .setItemVisibleCount(7)
                .setCyclic(false)
                .setOutSideColor(0x44000000)
                .setRangeDate(minCalendar, maxCalendar)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDialog(true)
                .build()
                .show();
    }


    /**
     * Three-entry label sets sized for showThreeColumnPicker, which reads labels[0] to labels[2];
     * defaultLabels gives the first column a dash label and leaves the others blank.
     */
    public static String defaultLabels[] = {"—", "", ""};
    public static String emptyLabels[] = {"", "", ""};

    // 三级联动picker
    public static <T> OptionsPicker showThreeColumnPicker(Context context,
                                               String title,
                                               List<T> wageTypes,
                                               List<T> minWageLevels,
                                               List<T> maxWageLevels,
                                               String[] labels,
                                               boolean hasLinkage,
                                               TimeSelectListener changeListener,
                                               OnOptionSelectListener selectListener) {
        // labels must hold at least three entries, or the indexing throws
        // ArrayIndexOutOfBoundsException; hasLinkage feeds isRestoreItem, and the first option
        // starts selected.
        OptionsPicker pickerView = PickerHelper.createPicker(context, selectListener).setTitleText(title).setSelectOption(0).setOutSideCancelable(true).isRestoreItem(hasLinkage).setLabels(labels[0], labels[1], labels[2]).setOptionsSelectChangeListener(changeListener).build();
        // The three lists are handed to setNPicker in column order.
        pickerView.setNPicker(wageTypes, minWageLevels, maxWageLevels);
        pickerView.show();
        return pickerView;
    }

    public static <T> void showListPicker(Context context, String title, List<T> strData, OnOptionSelectListener onOptionsSelectListener) {
        // Single-column variant: the second and third lists are null, outside taps are set not to
        // cancel, and the change listener ignores every change.
        OptionsPicker pickerView = PickerHelper.createPicker(context, onOptionsSelectListener)
                .setTitleText(title)
                .setSelectOption(0)
                .setOutSideCancelable(false)
                .isRestoreItem(true) //联动设置
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new TimeSelectListener() {

                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {

                    }
                }).build();
        pickerView.setNPicker(strData, null, null);
        pickerView.show();
    }

    public static void showLinkedPicker(Context context, String title, List<String> strData, List<List<String>> linkedData, OnOptionSelectListener onOptionsSelectListener) {
        // strData needs at least two entries and the inner list of linkedData at the second-to-last
        // position at least one to keep both arguments of setSelectOptions non-negative. For
        // example, 5 entries with 3 in that inner list give 3 and 2.
        OptionsPicker pickerView = PickerHelper.createPicker(context, onOptionsSelectListener)
                .setTitleText(title)
                .setSelectOptions(strData.size() - 2, linkedData.get(strData.size() - 2).size() - 1)
                .setOutSideCancelable(true)
                .isRestoreItem(true) //联动设置
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new TimeSelectListener() {

                    @Override
                    public void onOptionsChanged(int options1, int options2, int options3) {

                    }
                }).build();
        // The preselection indexes linkedData with a strData position, so linkedData needs at
        // least strData.size() - 1 lists.
        pickerView.setLinkedPicker(strData, linkedData);
        pickerView.show();
    }

    /**
     * Passes straight through to PickerHelper.showWorkYearPicker.
     */
    public static void showWorkYearPicker(Context context, OnSelectListener onSelectListener) {
        PickerHelper.showWorkYearPicker(context, onSelectListener);
    }
}
