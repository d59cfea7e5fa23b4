/*
 * Adds a coloured gap above every list item except the first in a vertical RecyclerView.
 * getItemOffsets reserves the gap, and onDraw fills that same strip with the paint colour, inset
 * by the left and right offsets.
 */
package cc.ralvonia.messagelibrary.nim.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description 线性布局添加间隔
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    // 间隔距离
    private float spacing = 1;
    private Paint paint;
    private int leftOffset = 0;
    private int rightOffEst = 0;

    /**
     * 线性布局添加间隔
     *
     * @param color       分割线颜色
     * @param spacing     间隔距离
     * @param leftOffset  距离左侧的距离
     * @param rightOffset 距离右侧的距离
     */
    public LinearSpacingDecoration(@ColorInt int color, int spacing, int leftOffset, int rightOffset) {
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.spacing = spacing;
        this.leftOffset = leftOffset;
        this.rightOffEst = rightOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no top offset, so no gap appears above the list. The float
        // spacing is truncated when cast to int.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = (int) spacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(view) != 0) {
                float left = view.getTop() - spacing;
                float top = parent.getPaddingLeft() + leftOffset;
                float right = view.getTop();
                float bottom = parent.getWidth() - parent.getPaddingRight() - rightOffEst;
                // drawRect takes left, top, right and bottom in that order. The strip therefore
                // runs horizontally from parent padding plus leftOffset to width minus padding
                // minus rightOffEst, and vertically from spacing above the child's top down to its
                // top; for example, width 1080, no padding, offsets 30, spacing 2 and child top
                // 200 give x 30 to 1050 and y 198 to 200.
                canvas.drawRect(top, left, bottom, right, paint);
            }
        }
    }

}
