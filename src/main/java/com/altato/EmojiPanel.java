/*
 * Builds a paged emoji picker inside a given panel view. Entries are read from EmojiData and split
 * into pages of 23 plus a delete key. Each page becomes a six-column GridView inside a ViewPager,
 * with a blank page before and after the grids. A row of dots tracks the page, hiding the dots of
 * the blank ends, and the pager bounces back whenever a blank end is reached. Taps are resolved
 * against the current page's adapter and reported to an EmojiListener as either a delete or a
 * styled SpannableString.
 */
package com.altato;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixnotro.jkzhaopin.R;
import com.altato.lib.HackyViewPager;
import com.altato.user.adapter.FaceListAdapter;
import com.altato.user.adapter.ViewPagerAdapter;
import com.altato.user.entity.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanel implements AdapterView.OnItemClickListener {
    private static final String TAG = EmojiPanel.class.getSimpleName();

    private HackyViewPager viewPager;
    private ArrayList<View> pageViews;
    private ArrayList<ImageView> dotViews;
    private LinearLayout dotContainer;

    private EmojiListener listener;
    /**
     * Number of emojis per page before the delete key is appended, so each page holds 24 items,
     * exactly four rows of the six-column grid.
     */
    private int pageSize = 23;
    private List<FaceListAdapter> gridAdapters;
    private List<SelectableItem> emojis = new ArrayList<>();
    /**
     * Holds one list per grid page and is filled by loadEmojis; its index matches gridAdapters and
     * is one less than the pager position.
     */
    public List<List<SelectableItem>> emojiPages = new ArrayList<>();
    /**
     * Index into gridAdapters for the visible grid, kept at pager position minus one because pager
     * position 0 is a blank page.
     */
    private int currentPage = 0;
    private Context context;

    /**
     * loadEmojis must run before init because setupGrids builds one grid from each entry of
     * emojiPages.
     */
    public EmojiPanel(Context context, View panelView) {
        this.context = context;
        viewPager = panelView.findViewById(R.id.vp_contains);
        dotContainer = panelView.findViewById(R.id.iv_image);
        loadEmojis();
        init();
    }

    /**
     * Static helper: the repository first converts the raw text, then EmojiSpanBuilder turns the
     * result into spans sized by textSize.
     */
    public static SpannableString buildSpannable(Context context, String text, int textSize) {
        String content = EmojiRepository.getInstance(context).convertText(text);
        return EmojiSpanBuilder.build(context, content, textSize);
    }

    // 初始化表情面板内容
    private void setupViewPager() {
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Position 1 is the first real grid. currentPage is set by hand because the page listener
        // is attached only afterwards, so this jump reaches no onPageSelected.
        viewPager.setCurrentItem(1);
        currentPage = 0;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 当滑动状态改变时调用
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // 当当前页面被滑动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position :当前页面，及你点击滑动的页面
                // positionOffset:当前页面偏移的百分比
                // positionOffsetPixels:当前页面偏移的像素位置
            }

            // 当新的页面被选中时调用
            @Override
            public void onPageSelected(int position) {
                // 设置底部小点选中状态
                currentPage = position - 1;
                // Dots are indexed like pager positions, so the dot with the same index as the
                // selected page is the one highlighted.
                updateDots(position);
                // Landing on a blank end page is undone by jumping to the nearest real grid, and
                // currentPage is -1 in the meantime. Example: with 3 grids the pager has 5 pages,
                // so landing on 4 jumps to 3 and landing on 0 jumps to 1.
                if (position == dotViews.size() - 1 || position == 0) {
                    if (position == 0) {
                        viewPager.setCurrentItem(position + 1);// 第二屏 会再次实现该回调方法实现跳转.
                        dotViews.get(1).setBackgroundResource(
                                R.drawable.icon_jw_face_index_prs);
                    } else {
                        viewPager.setCurrentItem(position - 1);// 倒数第二屏
                        dotViews.get(position - 1).setBackgroundResource(
                                R.drawable.icon_jw_face_index_prs);
                    }
                }
            }
        });
    }

    // 初始化表情面板底部小点
    private void setupDots() {
        dotViews = new ArrayList<>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.icon_jw_face_index_nor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins and size are raw pixel values, since LayoutParams fields are in pixels, and
            // the 12 by 12 size replaces the wrap-content values passed in.
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.width = 12;
            params.height = 12;
            dotContainer.addView(imageView, params);
            // The dots of the two blank end pages are hidden, so only real grids show a dot. Dot 1
            // starts highlighted to match the initial pager position 1.
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.icon_jw_face_index_prs);
            }
            dotViews.add(imageView);
        }
    }

    private void setupGrids() {
        pageViews = new ArrayList<>();
        // The blank page added before the grids, and the one added after them, give the pager a
        // page to swipe into past each end, which the page listener then bounces back from.
        View leadingBlankView = new View(context);
        leadingBlankView.setBackgroundColor(Color.TRANSPARENT);
        // 添加首页
        pageViews.add(leadingBlankView);
        gridAdapters = new ArrayList<>();
        // 主要就是在这里添加一个要显示的GridView，把表情全部平均分配给各个GridView
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView view = new GridView(context);
            FaceListAdapter adapter = new FaceListAdapter(context, emojiPages.get(i));
            view.setAdapter(adapter);
            gridAdapters.add(adapter);
            // All grids share this panel as their click listener; onItemClick picks the adapter by
            // currentPage, not by the view that was clicked.
            view.setOnItemClickListener(this);
            view.setNumColumns(6);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(0, 0, 0, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        View trailingBlankView = new View(context);
        trailingBlankView.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(trailingBlankView);
    }

    // 获取分页后的表情数据源
    private void loadEmojis() {
        try {
            int drawableId;
            int length = EmojiData.drawableIds.length;
            // 将表情数据添加到实体对象的集合
            for (int i = 0; i < length; i++) {
                drawableId = EmojiData.drawableIds[i];
                // Zero ids are skipped. The drawable id is stored as the item's count and later
                // used to look up the emoji text.
                if (drawableId != 0) {
                    SelectableItem item = new SelectableItem();
                    item.setCount(drawableId);
                    item.setLabel(EmojiData.labels[i]);
                    emojis.add(item);
                }
            }

            // 获取页数
            int pageCount = (int) Math.ceil(emojis.size() / (double) pageSize);

            // 根据页数，从源数据中获取对应的数据组成新的集合
            for (int i = 0; i < pageCount; i++) {
                emojiPages.add(buildPage(i));
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    // 分页
    private List<SelectableItem> buildPage(int position) {

        // For page 2 of 50 emojis, start is 46 and end is 69, which is clipped to 50, giving 4
        // emojis.
        int start = position * pageSize;
        int end = start + pageSize;
        if (end > emojis.size()) {
            end = emojis.size();
        }
        List<SelectableItem> pageList = new ArrayList<>();
        pageList.addAll(emojis.subList(start, end));

        // A short last page is padded with items that set no count or label; the 4-emoji page
        // above gets 19 of them.
        if (pageList.size() < pageSize) {
            for (int i = pageList.size(); i < pageSize; i++) {
                SelectableItem item = new SelectableItem();
                pageList.add(item);
            }
        }

        // After padding, every page has exactly pageSize items, so the delete key is always
        // appended last. Its selected flag is what onItemClick uses to tell it apart from emojis.
        if (pageList.size() == pageSize) {
            SelectableItem item = new SelectableItem();
            item.setCount(R.drawable.face_del_icon);
            item.setSelected(true);
            pageList.add(item);
        }

        return pageList;
    }

    /**
     * Order matters: the dots are built from pageViews, and the pager listener reads dotViews.
     */
    private void init() {
        setupGrids();
        setupDots();
        setupViewPager();
    }

    public void updateDots(int curPosition) {
        // Starts at 1 because dot 0 belongs to the hidden leading blank page.
        for (int i = 1; i < dotViews.size(); i++) {
            if (curPosition == i) {
                dotViews.get(i).setBackgroundResource(
                        R.drawable.icon_jw_face_index_prs);
            } else {
                dotViews.get(i).setBackgroundResource(
                        R.drawable.icon_jw_face_index_nor);
            }
        }
    }

    public void setListener(EmojiListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the tap came from the grid currently shown, so currentPage must match the pager.
        FaceListAdapter adapter = gridAdapters.get(currentPage);
        SelectableItem emoji = (SelectableItem) adapter.getItem(position);
        // The delete key is recognised by its selected flag, and the delete callback fires only
        // when a listener is set.
        if (emoji.isSelected() && listener != null) {
            listener.onDeleteClick();
        }

        // Only unselected items with a nonzero count are emoji. The repository maps the stored
        // drawable id to its text and builds the span from the label and that text.
        if (!emoji.isSelected() && emoji.getCount() != 0) {
            String content = EmojiRepository.getInstance(context).getEmojiText(emoji.getCount());
            SpannableString spannable =
                    EmojiRepository.getInstance(context).toSpannable(context, emoji.getLabel(), content);
            spannable.toString();
            if (listener != null)
                listener.onEmojiSelected(spannable);
        }
    }

    /**
     * Callbacks for the panel's owner; each tap fires at most one of them, for the delete key or
     * for an emoji.
     */
    public interface EmojiListener {
        void onDeleteClick();

        /**
         * 当选择表情时回调方法
         *
         * @param spannable
         */
        void onEmojiSelected(SpannableString spannable);
    }


}
