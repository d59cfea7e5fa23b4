/*
 * Shows job categories as a three-column grid in which each first-level category is a full-width
 * title row followed by its second-level entries, and lets the user check up to five entries. The
 * flat list rightBeans is built in loadData3 and shared by the adapter, the span lookup and the
 * header decoration. Each change to the checked set is pushed to the hosting IntentionSelActivity
 * through restoreSelection. jumpTo scrolls a position to the top, and ScrollAlignListener finishes
 * the jump when the target starts below the screen.
 */
package com.altato.user.adapter.sort.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonia.utillibrary.ToastUtils;
import com.ixnotro.jkzhaopin.R;
import com.altato.HeaderCallback;
import com.altato.ItemClickListener3;
import com.altato.activity.BaseFragment;
import com.altato.activity.IntentionSelActivity;
import com.altato.user.adapter.sort.ClassifyDetailAdapter;
import com.altato.user.adapter.sort.ItemHeaderDecoration;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.entity.FirstLevelJobClassify;
import com.altato.user.entity.JobClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SortDetailFragment extends BaseFragment implements HeaderCallback, IntentionSelActivity.TagRemoveListener {

    private RecyclerView recyclerView;

    private ClassifyDetailAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Set when scrollToIndex has to bring the target in from below; the next scroll callback
     * aligns targetPosition to the top and clears it.
     */
    private boolean pendingScroll = false;
    private int targetPosition = 0;
    private ItemHeaderDecoration headerDecoration;
    private HeaderCallback listener;
    /**
     * Flat list holding, per category, a title bean followed by its child beans; indexes here are
     * adapter positions.
     */
    private List<RightBean> rightBeans = new ArrayList<>();
    /**
     * Reused buffer: loadData3 fills it with the preselected beans, and every getSelectedItems
     * call refills it from rightBeans.
     */
    private List<RightBean> selectedBeans = new ArrayList<>();
    private List<FirstLevelJobClassify> classifies = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Used by the framework when it re-creates the fragment; the lists start empty.
     */
    public SortDetailFragment() {
    }

    /**
     * Categories to show and the ids of entries that start checked; both lists are kept by
     * reference.
     */
    public SortDetailFragment(List<FirstLevelJobClassify> conditions, List<Integer> selectedIds) {
        this.classifies = conditions;
        this.selectedIds = selectedIds;
    }

    private void setupRecycler() {
        adapter = new ClassifyDetailAdapter(activityContext, rightBeans, new ItemClickListener3() {
            @Override
            public void onItemClick(View v, int index, int index2) {
                RightBean rightBean = (RightBean) v.getTag(R.id.tag_data);
                if (rightBean == null) return;
                if (index == R.id.root) return;
                boolean newState = !rightBean.isChecked();
                // Only a check that would raise the count is blocked: with five already checked, a
                // sixth is refused with a toast, while unchecking still works.
                if (getSelectedItems().size() >= 5 && newState) {
                    ToastUtils.showShortToast(activityContext, "最多可选5个");
                    return;
                }
                rightBean.setChecked(!rightBean.isChecked());
                if (getActivity() != null)
                    ((IntentionSelActivity) getActivity()).restoreSelection(getSelectedItems());
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        headerDecoration = new ItemHeaderDecoration(activityContext, rightBeans);
        recyclerView.addItemDecoration(headerDecoration);
        // The decoration keeps whatever listener is set now, so setListener has to be called
        // before onActivityCreated.
        headerDecoration.setHeaderCallback(listener);
        loadData3();
    }

    private void loadData3() {
        rightBeans.clear();
        selectedBeans.clear();
        // Example: categories A (ids 7, 9) and B (id 12) give [A title, 7, 9, B title, 12] with
        // sections "0","0","0","1","1"; position holds the entry id.
        for (int i = 0; i < classifies.size(); i++) {
            RightBean titleBean = new RightBean(classifies.get(i).first_level_job_classify_name);
            titleBean.setTitle(true);
            titleBean.setCode(classifies.get(i).first_level_job_classify_name);
            titleBean.setSection((i + ""));
            rightBeans.add(titleBean);

            List<JobClassifyEntity> sub = classifies.get(i).second_level_job_classify_list;
            for (int j = 0; j < sub.size(); j++) {
                RightBean childBean = new RightBean(sub.get(j).job_classify_name);
                childBean.setPosition(sub.get(j).id);
                childBean.setChecked(false);
                childBean.setSection(i + "");
                childBean.setCode(classifies.get(i).first_level_job_classify_name);
                // An id listed twice in selectedIds adds the same bean twice to selectedBeans.
                for (int x = 0; x < selectedIds.size(); x++) {
                    if (sub.get(j).id == selectedIds.get(x)) {
                        childBean.setChecked(true);
                        selectedBeans.add(childBean);
                    }
                }
                rightBeans.add(childBean);
            }
        }
        ((IntentionSelActivity) getActivity()).restoreSelection(selectedBeans);
        adapter.notifyDataSetChanged();
        headerDecoration.setItems(rightBeans);
    }


    private void scrollToIndex(int target) {
        // Target at or above the first visible row: scrollToPosition puts it at the top. Inside
        // the visible range: scroll by its child's top offset. Below: scrollToPosition only brings
        // it to the bottom edge, so alignment is deferred.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        if (target <= firstItem) {
            recyclerView.scrollToPosition(target);
        } else if (target <= lastItem) {
            // Example: first visible 10, target 15 gives child index 5, whose top offset is
            // scrolled away so row 15 sits at the top.
            int movePosition = target - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // target is below the screen: bring it in first, then align it to the top in the scroll listener
            recyclerView.scrollToPosition(target);
            pendingScroll = true;
        }
    }


    /**
     * Returns the shared buffer, so a caller holding an earlier result sees it refilled.
     */
    public List<RightBean> getSelectedItems() {
        selectedBeans.clear();
        for (RightBean temp : rightBeans)
            if (temp.isChecked()) selectedBeans.add(temp);
        return selectedBeans;
    }

    public void jumpTo(int position) {
        targetPosition = position;
        recyclerView.stopScroll();
        scrollToIndex(position);
    }

    public void setListener(HeaderCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onHeaderChanged(int index, boolean state) {
        listener.onHeaderChanged(index, state);
    }

    @Override
    public void onTagRemoved(View tag) {
        // The tag view's own tag holds the entry id as text; only the first bean whose position
        // equals it is unchecked.
        int id = Integer.valueOf(tag.getTag().toString());
        for (RightBean temp : rightBeans) {
            if (temp.position == id) {
                temp.setChecked(false);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // recyclerView comes from onCreateView, which runs first; listener and layout manager are
        // in place before setupRecycler attaches the adapter.
        recyclerView.addOnScrollListener(new ScrollAlignListener());
        layoutManager = new GridLayoutManager(activityContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                // Titles take all three columns so each category starts on its own row.
                return (rightBeans.get(index).isTitle()) ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        setupRecycler();
    }

    private class ScrollAlignListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Covers the case where the deferred jump only settles at idle. Whichever callback
            // runs first clears pendingScroll, so the alignment is applied once.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int position = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // The index is relative to attached children and is range-checked because the
                // target may still not be laid out.
                if (0 <= position && position < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(position).getTop();
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pendingScroll) {
                pendingScroll = false;
                int position = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (0 <= position && position < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(position).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View contextView = inflater.inflate(R.layout.fragment_sort_detail, container, false);

        recyclerView = contextView.findViewById(R.id.rv);

        return contextView;
    }

    /**
     * The list is built from the constructor data in onActivityCreated, so this hook does nothing.
     */
    @Override
    protected void loadData() {

    }
}
