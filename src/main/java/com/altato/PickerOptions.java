/*
 * Shared builder base for picker dialogs, holding title, button texts, text sizes, colours,
 * outside-tap cancel and cyclic flags. Each setter stores one value and returns this cast to the
 * subclass type B, so a chain of calls stays on the concrete builder.
 */
package com.altato;

import android.content.Context;
import android.graphics.Color;

/**
 * Look of a picker dialog, shared by the options picker builder (PickerView) and DatePickerBuilder.
 * The wheels are the platform's NumberPicker, which draws its own rows and dividers: divider colour,
 * line spacing, visible item count and outer text colour are accepted and have no effect.
 */
@SuppressWarnings("unchecked")
abstract class PickerOptions<B extends PickerOptions<B>> {
    final Context context;
    /**
     * Empty by default, so there is no title text unless one is set.
     */
    String title = "";
    /**
     * Default button texts are 确定 and 取消; cancelText has no setter here.
     */
    String submitText = "确定";
    String cancelText = "取消";
    /**
     * Text sizes default to 17 for buttons and 18 for title and content.
     */
    int buttonTextSize = 17;
    int titleSize = 18;
    int contentTextSize = 18;
    /**
     * Colours are ARGB ints, the same form Color.WHITE uses.
     */
    int bgColor = Color.WHITE;
    int titleBgColor = 0xFFF5F5F5;
    int titleColor = Color.BLACK;
    int cancelColor = 0xFF057DFF;
    int submitColor = 0xFF057DFF;
    int textColorCenter = 0xFF2A2A2A;
    int outSideColor = 0x60000000;
    boolean outSideCancelable = true;
    boolean cyclic;

    PickerOptions(Context context) {
        this.context = context;
    }

    public B setTitleText(String title) {
        this.title = title;
        // The cast holds when a subclass names itself as B, e.g. X extends PickerOptions<X>, which
        // keeps chained calls on X.
        return (B) this;
    }

    public B setSubmitText(String submitText) {
        this.submitText = submitText;
        return (B) this;
    }

    public B setButtonTextSize(int size) {
        this.buttonTextSize = size;
        return (B) this;
    }

    public B setTitleSize(int size) {
        this.titleSize = size;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        this.contentTextSize = size;
        return (B) this;
    }

    public B setBgColor(int color) {
        this.bgColor = color;
        return (B) this;
    }

    public B setTitleBgColor(int color) {
        this.titleBgColor = color;
        return (B) this;
    }

    public B setTitleColor(int color) {
        this.titleColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        this.cancelColor = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        this.submitColor = color;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        this.textColorCenter = color;
        return (B) this;
    }

    public B setOutSideColor(int color) {
        this.outSideColor = color;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return (B) this;
    }

    public B setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return (B) this;
    }

    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setTextColorOut(int color) {
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        return (B) this;
    }

    public B setItemVisibleCount(int count) {
        return (B) this;
    }
}
