// Stand-in for gghl WheelView (com.gghl.view.wheelview): the code only places it in layouts, so it
// is a bare wheel: a vertical drag turns it, and a row of lines across it turns with the finger.
package com.gghl.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {

    private final Paint paint = new Paint();
    private final int rowHeight;
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFCCCCCC);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offset = (offset + event.getY() - lastY) % rowHeight;
            invalidate();
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float y = offset - rowHeight; y < getHeight(); y += rowHeight) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
