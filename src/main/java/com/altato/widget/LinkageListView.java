/*
 * Two-pane category picker: a RecyclerView of first-level categories on the left and a
 * SortSecondFragment in fl_second on the right. setData must run first, because it supplies the
 * FragmentManager and the data, builds the adapter and, for a non-empty list, adds the fragment.
 * Left clicks and the fragment's header callbacks both end in selectPosition, which keeps the
 * highlight, the right-hand position, the current header and the left scroll in step.
 */
package com.altato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotro.jkzhaopin.R;
import com.altato.HeaderCallback;
import com.altato.ItemClickListener3;
import com.altato.user.adapter.sort.ItemHeaderDecoration;
import com.altato.user.adapter.sort.SortAdapter;
import com.altato.user.adapter.sort.ui.SortSecondFragment;
import com.altato.user.entity.FirstLevelJobClassify;

import java.util.List;

/**
 *
 * 功能描述: 联动列表
 */
public class LinkageListView extends LinearLayout implements HeaderCallback {
    private Context context;
    private RecyclerView listView;
    private FrameLayout container;
    private LinearLayoutManager layoutManager;
    private SortAdapter adapter;
    private SortSecondFragment secondFragment;
    private List<FirstLevelJobClassify> classifyList;

    private int selectedPosition;
    /**
     * True between a left click and the next header callback, so that callback does not select
     * again.
     */
    private boolean fromClick;

    private FragmentManager fragmentManager;
    private SortSecondFragment.ItemPickListener secondListener;
    private boolean showFlag;

    public LinkageListView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LinkageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LinkageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void setupAdapter() {
        adapter = new SortAdapter(context, classifyList, new ItemClickListener3() {
            @Override
            public void onItemClick(View view, int position, int dataPosition) {
                // Clicks made before the fragment exists are ignored, since selectPosition jumps
                // within that fragment.
                if(secondFragment!=null){
                    fromClick = true;
                    selectedPosition = dataPosition;
                    selectPosition(dataPosition,true);
                }
            }
        });
        listView.setAdapter(adapter);
        if(classifyList!=null && classifyList.size()>0){
            showSecondFragment();
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_linkage_list_view,this);
        listView = findViewById(R.id.rv_first);
        container = findViewById(R.id.fl_second);
        layoutManager = new LinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
    }

    /**
     * 通过设定垂直滚动距离，移动 item 到 RecyclerView 可视区域中间位
     */
    private void scrollToPosition(int pos) {
        // getChildAt counts from the first visible row, and a row that is not laid out gives null
        // and no scroll; for example, first visible 4, pos 6, top 300 and height 800 give child 2,
        // center 400 and dy -100, which brings the row's top to mid-height.
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        // 有空 item 的判断
        View view = listView.getChildAt(pos - firstIndex);
        if (view != null) {
            int top = view.getTop();
            int mRvCenter = listView.getHeight() / 2;
            int smoothDy = top - mRvCenter;
            // 平滑数值
            listView.smoothScrollBy(0, smoothDy);
        }
    }

    private void selectPosition(int position,boolean fromList){
        String.valueOf(position);
        if(fromList){
            adapter.setSelectedPosition(position);
            // The right-hand index is the sum of all earlier groups' second-level list sizes plus
            // position, one extra slot per earlier group; sizes 3 and 5 with position 2 give 8 + 2
            // = 10. Each earlier list must be non-null.
            int beforeCount = 0;
            for (int i = 0; i < position; i++) {
                beforeCount+=classifyList.get(i).second_level_job_classify_list.size();
            }
            secondFragment.jumpTo(beforeCount+position);
            String header = String.valueOf(selectedPosition);
            // ItemHeaderDecoration is called statically, so the current header is shared by every
            // user of that class.
            ItemHeaderDecoration.setCurrentHeader(header);
        }else {
            // After a left click the adapter already holds the selection, so here the flag is only
            // cleared.
            if(fromClick){
                fromClick = false;
            }else {
                adapter.setSelectedPosition(position);
            }
            String header = String.valueOf(position);
            ItemHeaderDecoration.setCurrentHeader(header);
        }
        scrollToPosition(position);
    }


    @Override
    public void onHeaderChanged(int position, boolean fromList) {
        selectPosition(position,fromList);
    }

    public void showSecondFragment() {
        // Needs the FragmentManager from setData, and each call adds a new fragment to fl_second.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        secondFragment = new SortSecondFragment(classifyList,showFlag);
        secondFragment.setListener(this);
        secondFragment.setItemPickListener(secondListener);
        ft.add(R.id.fl_second,secondFragment);
        // commitAllowingStateLoss does not throw if state was already saved, and
        // executePendingTransactions runs the add now, so the fragment is attached before this
        // method returns.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

    }

    public void setData(FragmentManager fragmentManager, List<FirstLevelJobClassify> jobClassifies,
                        boolean showFlag, SortSecondFragment.ItemPickListener listener) {
        // The fields are stored before setupAdapter because it reads all of them.
        this.fragmentManager = fragmentManager;
        this.classifyList = jobClassifies;
        secondListener = listener;
        this.showFlag = showFlag;
        setupAdapter();
    }
    /**
     * Requires the fragment, that is, an earlier setData with a non-empty list.
     */
    public void setRightListPosition(int position){
        secondFragment.jumpTo(position);
    }
}
