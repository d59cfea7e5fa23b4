/*
 * Draws thin grid lines over a RecyclerView of image cells. After the children are drawn, each
 * cell whose width differs from the display width gets a strip along its bottom edge and its right
 * edge in light grey.
 */
package com.albevan.nim.uikit.common.media.imagepicker.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albevan.nim.uikit.R;
import com.albevan.nim.uikit.common.util.sys.ScreenUtil;
import com.altato.ChatFacade;

public class ImageItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int dividerSize;
    public ImageItemDecoration() {
        this.paint.setColor(ChatFacade.getAppContext().getResources().getColor(R.color.color_grey_eaeaea));
        // The divider is 1dp converted to pixels once, at construction. The colour is read from
        // the app context's resources, so building the decoration needs no view.
        this.dividerSize = ScreenUtil.dip2px(1);
    }

    /**
     * No offsets are added, so the lines are drawn inside each cell over its image, not in gaps
     * between cells.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = parent.getChildCount();

        for(int i = 0; i < count; ++i) {
            View v = parent.getChildAt(i);
            // full-width items get no divider lines
            if (v.getWidth()!=ScreenUtil.getDisplayWidth()) {
                int left = v.getLeft();
                int right = v.getRight();
                int top = v.getTop();
                int bottom = v.getBottom();
                // Both rectangles lie inside the child's bounds. For example, with a 3px divider,
                // a cell at left 0, right 360 and bottom 360 gets (0,357,360,360) along the bottom
                // and (357,top,360,360) along the right.
                c.drawRect(left, bottom - this.dividerSize, right, bottom, this.paint);
                c.drawRect(right - this.dividerSize, top, right, bottom, this.paint);
            }
        }

    }
}
