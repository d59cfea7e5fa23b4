/*
 * Watches the first visible row of a grid list of RightBean entries on every draw and reports,
 * through a HeaderCallback, when that row's section changes. The last reported section is held in
 * the static currentHeader, which all instances share and setCurrentHeader can change. The
 * callback therefore fires only when the first visible row's section differs from it. The parent's
 * layout manager must be a GridLayoutManager, and each section must be a string that
 * Integer.valueOf can parse.
 */
package com.altato.user.adapter.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altato.HeaderCallback;

import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    private List<RightBean> items;
    private int headerHeight;
    private LayoutInflater inflater;

    public ItemHeaderDecoration(Context context, List<RightBean> items) {
        this.items = items;
        Paint textPaint = new Paint();
        // The header height is 30dp converted to pixels, for example 90 px at a density of 3.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());

        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        inflater = LayoutInflater.from(context);
    }

    private HeaderCallback headerCallback;
    /**
     * Starts as "0", so a first visible row whose section is "0" does not trigger the callback on
     * the first draw.
     */
    public static String currentHeader = "0";

    public static void setCurrentHeader(String header) {
        currentHeader = header;
    }

    public void setHeaderCallback(HeaderCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    /**
     * Returns this so the call can be chained. The new list must line up with the adapter's
     * positions, because onDrawOver indexes it with layout positions.
     */
    public ItemHeaderDecoration setItems(List<RightBean> items) {
        this.items = items;
        return this;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Both casts read the same layout manager; a GridLayoutManager is also a
        // LinearLayoutManager, so one grid manager serves both the span lookup and the
        // first-visible query.
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();

        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // A span size of 1 means the first visible row is an ordinary cell rather than a
        // full-width item, and only then may the canvas be shifted below.
        int spanSize = lookup.getSpanSize(position);


        String currentSection = position + "";
        String currentTag = items.get(position).getSection();


        // This view's top and height measure how far the first visible item has scrolled past the
        // top edge.
        View childInContact = parent.findViewHolderForLayoutPosition(position).itemView;


        boolean pinned = false;

        // Reads the three items after the first visible one when the list holds at least
        // position + 4 entries.
        if (position + 3 < items.size()
                && TextUtils.equals(items.get(position).getSection(), items.get(position + 1).getSection())
                && TextUtils.equals(items.get(position).getSection(), items.get(position + 2).getSection())
                &&
                TextUtils.equals(items.get(position).getSection(), items.get(position + 3).getSection())
        ) {
            currentTag = items.get(position).getSection();

        } else {
            currentTag = items.get(position).getSection();

            String currentTop = String.valueOf(childInContact.getHeight() + childInContact.getTop());
            // 当前项底部进入顶部标题区域时，画布随之上移
            if (spanSize == 1 && childInContact.getHeight() + childInContact.getTop() < headerHeight) {
                c.save();
                pinned = true;
                // Example: with a 90 px header, an item 60 px tall whose top sits at -20 px has
                // its bottom at 40 px, so the canvas moves up by 50 px.
                c.translate(0, childInContact.getHeight() + childInContact.getTop() - headerHeight);
            }
        }


        // Restoring after each pinned save keeps the save and restore calls paired on the shared
        // canvas.
        if (pinned) {
            c.restore();
        }
        String _current = currentTag + "VS" + currentHeader;
        // When the first visible row's section differs from the last reported one, the stored
        // value is updated first. The callback then receives the section parsed as an integer,
        // with false as its second argument.
        if (!TextUtils.equals(currentTag, currentHeader)) {
            currentHeader = currentTag;
            headerCallback.onHeaderChanged(Integer.valueOf(currentTag), false);

        }

    }
}
