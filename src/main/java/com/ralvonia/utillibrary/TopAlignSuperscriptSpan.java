/*
 * Shrinks superscript text by shrinkFactor (half size) and raises it so its top lines up with the
 * top of the surrounding text; measuring applies the same change, so layout width matches drawing.
 */
package com.ralvonia.utillibrary;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    protected int shrinkFactor = 2;
    protected float alignRatio = 0.0f;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float ascent = textPaint.ascent();
        textPaint.setTextSize(textPaint.getTextSize() / shrinkFactor);
        float smallAscent = textPaint.getFontMetrics().ascent;
        // Ascents are negative, so the shift adds (ascent - smallAscent)(1 - alignRatio): ascent
        // -40 and smallAscent -20 with alignRatio 0 raise the text 20 px, and alignRatio 1 leaves
        // it on the baseline.
        textPaint.baselineShift = (int) (textPaint.baselineShift + (ascent - alignRatio * ascent - (smallAscent - alignRatio * smallAscent)));
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        updateDrawState(textPaint);
    }
}
