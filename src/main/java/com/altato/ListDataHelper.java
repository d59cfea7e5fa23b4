package com.altato;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a page of a paged list into its adapter and ends the refresh layout's pull or load:
 * refreshType 0 (first load) and 1 (pull to refresh) replace the rows, 2 (load more) adds them;
 * a page shorter than AppConstants.pageSize means there is no more.
 */
public class ListDataHelper {
    @SuppressWarnings("unchecked")
    public static void bindListData(int refreshType, List list, int pageIndex, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        List rows = list == null ? new ArrayList() : list;
        if (refreshType == 2) {
            adapter.addData(rows);
        } else {
            adapter.setNewInstance(new ArrayList(rows));
        }
        refreshLayout.finishRefresh();
        if (rows.size() < AppConstants.pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
