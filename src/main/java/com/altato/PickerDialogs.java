/*
 * Builds bottom option pickers with one shared look: fixed text sizes, divider and background
 * colors, colors resolved through ContextCompat, 2.8 line spacing and seven visible rows.
 * newPickerBuilder returns the styled PickerView for callers to finish. The two show methods build
 * and display a picker themselves and turn the confirmed positions into a string for an
 * OnSelectListener.
 */
package com.altato;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixnotro.jkzhaopin.R;

import java.util.List;

public class PickerDialogs {
    /**
     * Returns the unbuilt builder with a confirm text but no title text, options or initial
     * selection, so the caller adds those, builds and shows it. The listener receives raw
     * positions, not strings.
     */
    public static PickerView newPickerBuilder(Context context, OnOptionSelectListener listener) {
        return new PickerView(context, listener)
                .setSubmitText("确认")
                .setButtonTextSize(17)
                .setTitleSize(18)
                .setContentTextSize(17)
                .setDividerColor(0xFFCCCCCC)
                .setBgColor(0xffFFFFFF)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.bottom_dialog_gray_f8))
                .setTitleColor(ContextCompat.getColor(context, R.color.text_content))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_hint))
                .setSubmitColor(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorOut(ContextCompat.getColor(context, R.color.bottom_dialog_gray_b5))
                .setLineSpacingMultiplier(2.8f)
                .setItemVisibleCount(7)
                .isCenterLabel(false)
                .setTextXOffset(0, 0, 0)
                .setOutSideColor(0x44000000);
    }

    /**
     * Shows a two-column picker in which options2.get(i) holds the second-column entries for
     * options1.get(i). option1 and option2 are passed along as the initial selection.
     */
    public static void showTwoLevelPicker(final Context context,
                                          final String title,
                                          int option1, int option2,
                                          final List<String> options1,
                                          final List<List<String>> options2,
                                          final OnSelectListener listener) {

        OnOptionSelectListener onOptionSelectListener = new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int position1, int position2, int position3, View v) {
                // The third position is ignored. Both lookups index by position1, so options2
                // needs an inner list for every first-column entry.
                String result = options1.get(position1);
                String second = options2.get(position1).get(position2);
                // An empty or null second entry leaves just the first string. With options1 ["A"]
                // and options2 [["x", ""]], position (0,0) gives "A-x" and (0,1) gives "A".
                if (!TextUtils.isEmpty(second)) {
                    result = String.format("%s-%s", result, second);
                }
                // A null listener is allowed, and the selection is then discarded.
                if (listener != null) {
                    listener.onSelect(result);
                }
            }
        };
        // Repeats the newPickerBuilder styling inline, adds the title, preselection, outside-tap
        // setting, restore flag and empty labels, and then builds an OptionsPicker.
        OptionsPicker picker = new PickerView(context, onOptionSelectListener)
                .setTitleText(title)
                .setButtonTextSize(17)
                .setTitleSize(18).setContentTextSize(17).setDividerColor(0xFFCCCCCC)
                .setSelectOptions(option1, option2)
                .setBgColor(0xffFFFFFF)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.bottom_dialog_gray_f8))
                .setTitleColor(ContextCompat.getColor(context, R.color.text_content))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_hint))
                .setSubmitColor(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorOut(ContextCompat.getColor(context, R.color.bottom_dialog_gray_b5))
                .setLineSpacingMultiplier(2.8f)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setLabels("", "", "")
                .setItemVisibleCount(7)
                .isCenterLabel(false)
                .setTextXOffset(0, 0, 0)
                .setOutSideColor(0x44000000)
                .setOptionsSelectChangeListener(new TimeSelectListener() {
                    // Scrolling between options triggers nothing. Only the confirm callback above
                    // produces a result.
                    @Override
                    public void onOptionsChanged(int index1, int index2, int index3) {

                    }
                })
                .build();
        // Supplies both lists after build. The inner lists of options2 line up with options1 by
        // index.
        picker.setLinkedPicker(options1, options2);
        picker.show();
    }

    /**
     * Single-column variant: option1 is the initial index, and the confirmed row's string is
     * passed unchanged to the listener.
     */
    public static void showOnePicker(final Context context,
                                     final String title,
                                     int option1,
                                     final List<String> options,
                                     final OnSelectListener listener) {

        OnOptionSelectListener onOptionSelectListener = new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(int position1, int position2, int position3, View v) {
                // Only position1 matters here. The other two positions and the view are unused.
                String result = options.get(position1);

                if (listener != null) {
                    listener.onSelect(result);
                }
            }
        };
        OptionsPicker picker = new PickerView(context, onOptionSelectListener)
                .setTitleText(title)
                .setButtonTextSize(17)
                .setTitleSize(18).setContentTextSize(17).setDividerColor(0xFFCCCCCC)
                .setSelectOption(option1)
                .setBgColor(0xffFFFFFF)
                .setTitleBgColor(ContextCompat.getColor(context, R.color.bottom_dialog_gray_f8))
                .setTitleColor(ContextCompat.getColor(context, R.color.text_content))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_hint))
                .setSubmitColor(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.green_home_2019))
                .setTextColorOut(ContextCompat.getColor(context, R.color.bottom_dialog_gray_b5))
                .setLineSpacingMultiplier(2.8f)
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .setLabels("", "", "")
                .setItemVisibleCount(7)
                .isCenterLabel(false)
                .setTextXOffset(0, 0, 0)
                .setOutSideColor(0x44000000)
                .setOptionsSelectChangeListener(new TimeSelectListener() {
                    @Override
                    public void onOptionsChanged(int index1, int index2, int index3) {

                    }
                })
                .build();
        // This must be the same list the callback reads from, because the callback maps positions
        // back through options.
        picker.setPicker(options);
        picker.show();
    }
}
