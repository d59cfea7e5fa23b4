/*
 * Shows job categories as a three-column grid of full-width title rows and their second-level
 * entries. It reports each picked entry to an ItemPickListener instead of keeping a checked list.
 * rightBeans is built in loadData4 and shared by the adapter, the span lookup and the header
 * decoration; with selectFirst, the first entry of the first category starts checked. jumpTo
 * scrolls the nearest title at or above a position to the top, and ScrollAlignListener finishes
 * the jump when that title starts below the screen.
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

import com.ixnotro.jkzhaopin.R;
import com.altato.HeaderCallback;
import com.altato.ItemClickListener3;
import com.altato.activity.BaseFragment;
import com.altato.activity.IntentionSelActivity;
import com.altato.user.adapter.sort.ItemHeaderDecoration;
import com.altato.user.adapter.sort.RightBean;
import com.altato.user.adapter.sort.SortSecondAdapter;
import com.altato.user.entity.FirstLevelJobClassify;
import com.altato.user.entity.JobClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SortSecondFragment extends BaseFragment implements HeaderCallback, IntentionSelActivity.TagRemoveListener {

    private RecyclerView recyclerView;
    private SortSecondAdapter adapter;
    private GridLayoutManager layoutManager;
    private boolean pendingScroll = false;
    private int targetPosition = 0;
    private ItemHeaderDecoration headerDecoration;
    private HeaderCallback listener;
    private List<RightBean> rightBeans = new ArrayList<>();
    private List<RightBean> selectedBeans = new ArrayList<>();
    /**
     * Left null by the no-argument constructor; loadData4 then builds an empty list.
     */
    private List<FirstLevelJobClassify> classifies;
    private boolean selectFirst=false;

    public SortSecondFragment(List<FirstLevelJobClassify> conditions, boolean selectFirst) {
        this.classifies = conditions;
        this.selectFirst=selectFirst;
    }

    public SortSecondFragment() {
    }

    private void setupRecycler() {
        adapter = new SortSecondAdapter(activityContext, rightBeans, new ItemClickListener3() {
            @Override
            public void onItemClick(View v, int index, int index2) {
                RightBean rightBean = (RightBean) v.getTag(R.id.tag_data);
                if (rightBean == null) return;
                // Clicks on the item's root view and views with no bound bean are ignored.
                if (index == R.id.root) return;
                // When the first category has children, index 1 is its first child, the entry
                // selectFirst checks, so any pick clears that default mark. The picked bean's own
                // state is left to the listener.
                rightBeans.get(1).setChecked(false);
                if(itemPickListener!=null) itemPickListener.onItemPicked(index2,rightBean);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        headerDecoration = new ItemHeaderDecoration(activityContext, rightBeans);
        recyclerView.addItemDecoration(headerDecoration);
        // The decoration keeps whatever listener is set now, so setListener has to be called
        // before onActivityCreated.
        headerDecoration.setHeaderCallback(listener);
        loadData4();
    }

    private void loadData4() {
        rightBeans.clear();
        if (classifies != null) {
            for (int i = 0; i < classifies.size(); i++) {
                RightBean titleBean = new RightBean(classifies.get(i).first_level_job_classify_name);
                titleBean.setTitle(true);
                titleBean.setCode(classifies.get(i).first_level_job_classify_name);
                titleBean.setSection((i + ""));
                rightBeans.add(titleBean);
                List<JobClassifyEntity> sub = classifies.get(i).second_level_job_classify_list;
                // A category whose child list is null still gets its title row.
                if(sub==null) continue;
                for (int j = 0; j < sub.size(); j++) {
                    RightBean childBean = new RightBean(sub.get(j).job_classify_name);
                    childBean.setPosition(sub.get(j).id);
                    childBean.setChecked(false);
                    childBean.setSection(i + "");
                    childBean.setCode(classifies.get(i).first_level_job_classify_name);
                    // Example: with category A (ids 3, 4) and selectFirst, the list is [A title,
                    // 3, 4] and only entry 3 at index 1 starts checked.
                    if(selectFirst&&i==0&&j==0)childBean.setChecked(true);
                    rightBeans.add(childBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        headerDecoration.setItems(rightBeans);
    }


    /**
     * Target at or above the first visible row goes straight to the top. A visible target is
     * scrolled by its child's top offset. A target below is brought in and aligned later by
     * ScrollAlignListener.
     */
    private void scrollToIndex(int target) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        if (target <= firstItem) {
            recyclerView.scrollToPosition(target);
        } else if (target <= lastItem) {
            int movePosition = target - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // target is below the screen: bring it in first, then align it to the top in the scroll listener
            recyclerView.scrollToPosition(target);
            pendingScroll = true;
        }
    }

    public void jumpTo(int position) {
        targetPosition = position;
        recyclerView.stopScroll();
        // scroll to the nearest title at or above the position
        for(int i=position;i>=0;i--){
            if(rightBeans.get(i).isTitle()){
                targetPosition = i;
                scrollToIndex(i);
                break;
            }
        }
    }

    public void setListener(HeaderCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's second click index and the picked bean; while null, picks are not
     * reported.
     */
    private ItemPickListener itemPickListener;

    public void setItemPickListener(ItemPickListener listener){
        this.itemPickListener=listener;
    }

    public interface ItemPickListener{
        void onItemPicked(int index, RightBean rightBean);
    }

    @Override
    public void onHeaderChanged(int index, boolean state) {
        listener.onHeaderChanged(index, state);
    }

    @Override
    public void onTagRemoved(View tag) {
        // Parses the id from the tag view's own tag and unchecks only the first bean whose
        // position matches.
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

        // Scroll listener and layout manager are set before setupRecycler attaches the adapter and
        // fills the data.
        recyclerView.addOnScrollListener(new ScrollAlignListener());
        layoutManager = new GridLayoutManager(activityContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int index) {
                // Titles span all three columns so each category starts a new row.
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
            // If the deferred alignment is still pending when scrolling stops, it finishes with a
            // smooth scroll. Clearing the flag first keeps the two callbacks from both applying
            // it.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int position = targetPosition - layoutManager.findFirstVisibleItemPosition();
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
                // Runs after scrollToPosition lays the target in. Its index among attached
                // children is range-checked because the target may still be off screen.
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
