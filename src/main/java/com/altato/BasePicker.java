/*
 * Base of the picker dialogs. The constructor builds the whole layout from PickerOptions: a bar
 * with cancel, a stretching title and confirm, then an empty row for the wheels. It puts that
 * layout in a borderless dialog pinned to the bottom of the screen. Subclasses add their wheels
 * through addWheel and read the chosen values in onSubmit. show() only displays the dialog, so all
 * wheels should be added before it is called.
 */
package com.altato;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog of the options and date pickers: cancel, title and confirm above a row of wheels.
 */
abstract class BasePicker {
    final Context context;
    final Dialog dialog;
    private final LinearLayout wheels;
    /**
     * Kept after construction because addWheel still needs the cyclic flag and the text settings.
     */
    private final PickerOptions<?> options;

    BasePicker(PickerOptions<?> options) {
        this.options = options;
        this.context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = barText(options.cancelText, options.cancelColor, options.buttonTextSize);
        TextView title = barText(options.title, options.titleColor, options.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.submitText, options.submitColor, options.buttonTextSize);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space left over. That pushes cancel
        // to the left edge and confirm to the right.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dim level is taken only from the alpha of outSideColor. For example, alpha 0x80
            // (128) gives 128/255, about 0.5; the colour's RGB part is ignored.
            window.setDimAmount(Color.alpha(options.outSideColor) / 255f);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs before dismiss, so subclasses can still read the wheel values
                // while the dialog is open.
                onSubmit(v);
                dialog.dismiss();
            }
        });
    }

    private TextView barText(String text, int color, int size) {
        TextView view = new TextView(context);
        // The padding is 12dp converted to pixels, for example 36px on a screen with density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        // This size is in sp, because TextView.setTextSize(float) uses that unit by default.
        view.setTextSize(size);
        return view;
    }

    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus stops the wheel's inner text field from taking focus, so
        // tapping a value does not open the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(options.cyclic);
        // NumberPicker's setTextColor and setTextSize exist only from Android 10 (API 29). On
        // older devices the wheels keep the system's text look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(options.textColorCenter);
            // NumberPicker.setTextSize takes pixels, so the sp value in the options is converted
            // first.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        // Width 0 with weight 1 gives every wheel an equal share of the row's width.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Called with the confirm view before the dialog closes. */
    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }
}
