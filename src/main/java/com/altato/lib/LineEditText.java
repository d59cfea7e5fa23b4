/*
 * Draws a one-pixel blue line along the bottom edge after the normal EditText drawing, giving an
 * underlined input box.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

// 带下划线的输入框
public class LineEditText extends EditText {
    private Paint paint = new Paint();

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.BLUE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so it sits over the text and background; height minus one puts
        // it on the last visible row.
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1,
                this.getHeight() - 1, this.paint);
    }
}
