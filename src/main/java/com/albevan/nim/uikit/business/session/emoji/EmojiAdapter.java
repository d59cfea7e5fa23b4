/*
 * Fills one page of the emoji grid with at most 28 cells, taken from EmojiManager's display list
 * starting at startIndex. The final cell of a full page, or the cell just after the last emoji on
 * a short page, shows the delete button instead of an emoji.
 */
package com.albevan.nim.uikit.business.session.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.albevan.nim.uikit.R;

public class EmojiAdapter extends BaseAdapter {

    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // The +1 reserves a cell for the delete button. For example, with 30 emoji and startIndex
        // 27 this gives 4 cells: emoji 27–29 and then delete. With 100 emoji and startIndex 0 it
        // is capped at 28 cells, of which 27 are emoji and one is delete.
        return Math.min(EmojiManager.getDisplayCount() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index of the emoji in the display list, not its position on the
        // page.
        return startIndex + position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh cell is inflated on every call and the recycled view is ignored, so no leftover
        // background from an earlier cell can carry over.
        view = inflateByLayoutId(R.layout.nim_emoji_item, null);
        ImageView imgEmoji = view.findViewById(R.id.imgEmoji);

        int count = EmojiManager.getDisplayCount();
        int index = startIndex + position;
        // the last cell of a page and the cell after the last emoji show the delete button
        if (position == 27 || index == count) {
            imgEmoji.setBackgroundResource(R.drawable.nim_emoji_del);
        } else if (index < count) {
            imgEmoji.setBackgroundDrawable(EmojiManager.getDisplayDrawable(context, index));
        }

        return view;
    }

    /**
     * With a null parent the view is inflated without being attached anywhere, and it is returned
     * as is.
     */
    private View inflateByLayoutId(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }
}
