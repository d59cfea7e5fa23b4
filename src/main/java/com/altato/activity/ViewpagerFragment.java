/*
 * Lets a pager fragment receive its data through initData and keeps that data and a loaded flag
 * across state saves. The saved values are read back in onActivityCreated.
 */
package com.altato.activity;

import android.os.Bundle;

import java.io.Serializable;

public abstract class ViewpagerFragment extends BaseFragment {
    /**
     * Saved under "isGetData" and restored from it, so a recreated fragment knows whether initData
     * already ran.
     */
    protected boolean dataLoaded = false;
    protected Object savedData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //恢复数据
        if (null != savedInstanceState) {
            dataLoaded = savedInstanceState.getBoolean("isGetData");
            savedData = savedInstanceState.getSerializable("ObjData");
        }
    }

    /** The tab strip calls this by name with the tab's tag when the tab is first shown. */
    public void initData(Object data) {
        savedData = data;
        dataLoaded = true;
        // loadData runs now only if the view exists; otherwise the stored data is waiting for
        // later use.
        if (getView() != null)
            loadData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //储存数据
        outState.putBoolean("isGetData", dataLoaded);
        if (null != savedData) {
            // A non-null savedData must implement Serializable, or this cast throws
            // ClassCastException.
            outState.putSerializable("ObjData", (Serializable) savedData);
        }
        super.onSaveInstanceState(outState);
    }
}
