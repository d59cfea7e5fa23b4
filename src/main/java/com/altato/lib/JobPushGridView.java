/*
 * Shows a titled grid of PickerItem chips that the user toggles, in single- or multi-select mode,
 * with an optional leading "all" entry. setData stores the caller's list as items, optionally
 * inserting a header item with id -1 at index 0, and binds GridAdapter. The adapter draws items
 * and sends every chip tap to onClick, which rewrites the isSel flags in place and refreshes the
 * grid. The getSelected methods read those same flags back. setData must run before any tap or
 * getter, because items and adapter are only set there.
 */
package com.altato.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.user.entity.JobSelectEntity;
import com.altato.user.entity.PickerItem;

import java.util.ArrayList;
import java.util.List;

public class JobPushGridView extends LinearLayout implements View.OnClickListener {

    private NestGridView gridView = null;
    private GridAdapter adapter;
    private TextView label;
    /**
     * Shared by the adapter, onClick and the getters; when hasHeader is on, index 0 holds the
     * header with id -1.
     */
    private List<PickerItem> items;
    private boolean multiSelect;//单选 or 多选
    private boolean hasHeader;//是否有全部选项
    private boolean limitChoose;//是否需要 限定选择数量
    /**
     * Only checked when limitChoose is on; nothing in this class changes it, so it stays 5.
     */
    private int maxChoose = 5;//最多可选的数量

    public JobPushGridView(Context context) {
        super(context);
        init(context);
    }

    public JobPushGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private Context context;

    private void init(Context ctx) {
        context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.job_grid_view, this);
        label = findViewById(R.id.tv_yixiang);
        gridView = findViewById(R.id.gridView);
        gridView.setSelector(new ColorDrawable(0));//去掉默认的黄色选中样式
    }

    /**
     * Returns false for a null or empty list; setData uses it to decide whether the header starts
     * selected.
     */
    public boolean hasAnySelected(List<PickerItem> list) {
        if (list == null || list.size() < 1) return false;
        for (PickerItem item : list) {
            if (item.isSel()) return true;
        }
        return false;
    }

    /**
     * Counts items whose isSel is true, giving 0 for a null or empty list.
     */
    public int countSelected(List<PickerItem> list) {
        int n = 0;
        if (list == null || list.size() < 1) return n;
        for (PickerItem item : list) {
            if (item.isSel()) n++;
        }
        return n;
    }

    /**
     * 返回选中的职位，首项固定为"精选"
     */
    public List<JobSelectEntity> getSelectedJobs() {
        List<JobSelectEntity> selectedJobs = new ArrayList<>();
        // The fixed first entry has an empty id; selected items follow in list order with their
        // int id turned into text, and a selected header is included with id "-1". Example: with
        // A(3) and B(7) selected the result is 精选/"", A/"3", B/"7".
        selectedJobs.add(new JobSelectEntity("精选", ""));
        for (PickerItem item : items) {
            if (item.isSel())
                selectedJobs.add(new JobSelectEntity(item.getTitle(), item.getId() + ""));
        }
        return selectedJobs;
    }

    public int[] getSelectedIds() {
        int[] ret = null;
        if (items != null && items.size() >= 1) {
            // A selected header means no narrowing and is reported as null, the same as an empty
            // list or no selection.
            if (items.get(0).getId() == -1 && items.get(0).isSel()) return null;
            List<Integer> selectedIds = new ArrayList<>();
            for (PickerItem item : items) {
                if (item.isSel()) selectedIds.add(item.getId());
            }
            if (selectedIds.size() < 1) return null;
            // Copies the boxed ids into a plain array in list order; for selected ids 4 and 9 the
            // result is {4, 9}.
            ret = new int[selectedIds.size()];
            for (int i = 0; i < selectedIds.size(); i++) {
                ret[i] = selectedIds.get(i);
            }
            selectedIds.clear();
        }
        return ret;
    }

    public String[] getSelectedTitles() {
        String[] ret = null;
        if (items != null && items.size() >= 1) {
            // Same rules as getSelectedIds, but yields titles and returns null in the same cases.
            if (items.get(0).getId() == -1 && items.get(0).isSel()) return null;
            List<String> selectedTitles = new ArrayList<>();
            for (PickerItem item : items) {
                if (item.isSel()) selectedTitles.add(item.getTitle());
            }
            if (selectedTitles.size() < 1) return null;
            ret = new String[selectedTitles.size()];
            for (int i = 0; i < selectedTitles.size(); i++) {
                ret[i] = selectedTitles.get(i);
            }
            selectedTitles.clear();
        }
        return ret;
    }


    @Override
    public void onClick(View v) {
        PickerItem item = (PickerItem) v.getTag(R.id.tag_1);
        // Tapping the header while it is already selected changes nothing, and the grid is not
        // refreshed.
        if (item.isSel() && item.getId() == -1) return;
        // Choosing the header clears every other choice.
        if (item.getId() == -1) {
            for (PickerItem t : items) {
                t.setSel(false);
            }
            item.setSel(true);
        } else {
            // The target state is taken before any clearing, so in single-select mode tapping the
            // selected chip still deselects it.
            boolean sel = !item.isSel();
            // Any concrete choice drops the header.
            if (items.get(0).getId() == -1) items.get(0).setSel(false);
            if (!multiSelect) {//单选模式
                for (PickerItem t : items) {
                    t.setSel(false);
                }
            }
            // The count is taken after the single-select clearing, so the limit only applies in
            // multi-select mode, and only when selecting. Example with maxChoose 5: with four
            // chosen, the next tap counts 4 and is accepted; the one after counts 5, shows the
            // toast and returns without a refresh.
            if (limitChoose && sel) {//当为选中并且 有选择数量限制
                int count = countSelected(items);
                if (count >= maxChoose) {
                    ToastUtils.showShortToast(context, String.format("最多可选%s个", maxChoose));
                    return;
                }
            }
            item.setSel(sel);
        }
        //有全部选项时 如果全部没选中，则恢复选中 全部选项
        if (hasHeader) {
            boolean sel = false;
            for (PickerItem t : items) {
                if (t.isSel()) {
                    sel = true;
                    break;
                }
            }
            if (!sel) {
                items.get(0).setSel(true);
            }
        }
        // Every path that changed a flag ends here so the cells redraw their styling.
        adapter.notifyDataSetChanged();
    }

    /**
     * The header is inserted into the caller's own list, so that list grows by one; zeroItem is
     * the header's title and is unused without a header.
     */
    public void setData(List<PickerItem> list, boolean hasHeader, String zeroItem, boolean multiSelect, String title) {
        label.setText(title);
        this.multiSelect = multiSelect;
        this.hasHeader = hasHeader;
        items = list;
        if (items == null) items = new ArrayList<>();
        if (this.hasHeader) {
            PickerItem header = new PickerItem(-1, zeroItem);
            // The header starts selected only when nothing in the list came preselected.
            if (!hasAnySelected(items)) header.setSel(true);
            items.add(0, header);
        }
        // The adapter is created once and reads items live, so later calls only need a refresh.
        if (adapter == null) {
            adapter = new GridAdapter();
            gridView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    public void setisLimitChooseNum(boolean isLimitChooseNum) {
        // Takes effect on the next tap; choices already past the limit stay selected.
        limitChoose = isLimitChooseNum;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (items == null) return 0;
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The click listener is attached only when a cell is inflated, and a recycled cell
            // keeps it. The tag_1 tag, reset on every bind, tells onClick which item the cell
            // shows now.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.user_job_push_item, null);
                holder = new ViewHolder();
                holder.textView = convertView.findViewById(R.id.txtContent);
                holder.textView.setOnClickListener(JobPushGridView.this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.item = items.get(position);
            holder.textView.setText(holder.item.getTitle());
            holder.textView.setTag(R.id.tag_1, holder.item);
            // Both branches set both background and text colour, because a recycled cell still
            // carries the look of the item it showed before.
            if (holder.item.isSel()) {
                holder.textView.setBackgroundResource(R.drawable.push_blue_corner);
                holder.textView.setTextColor(Color.parseColor("#007188"));
            } else {
                holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_btn_press2));
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_content));
            }
            return convertView;
        }
    }

    /**
     * Stored as the cell's plain tag so a recycled cell finds its TextView without another lookup.
     */
    private class ViewHolder {
        TextView textView;
        PickerItem item;
    }
}
