/*
 * A filter bar with four entries (location, job class, settlement method and sorting), each a
 * LineSearchItem in user_index_search, keyed by FilterType in itemMap. A tap on an entry is only
 * reported to the FilterSelectListener as its FilterType. Highlighting is set separately through
 * setSelType, which leaves at most one entry highlighted. setText replaces an entry's label after
 * its initial text.
 */
package com.altato.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnotro.jkzhaopin.R;
import com.altato.FilterSelectListener;
import com.altato.FilterType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LineUserIndexSearch extends LinearLayout implements View.OnClickListener {
    Context context;

    public LineUserIndexSearch(Context context) {
        super(context);
        initView(context);
    }

    public LineUserIndexSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    Map<FilterType, LineSearchItem> itemMap;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.user_index_search, this);
        setOrientation(LinearLayout.VERTICAL);

        // In the layout preview this returns before itemMap is built, which is why resetOthers and
        // setText check it for null.
        if (isInEditMode()) {
            return;
        }

        itemMap = new HashMap<>();
        LineSearchItem lineSearchLocation = findViewById(R.id.lineSearchLocation);
        lineSearchLocation.setInitText("位置");
        lineSearchLocation.setOnClickListener(this);
        itemMap.put(FilterType.Location, lineSearchLocation);

        LineSearchItem lineSearchClass = findViewById(R.id.lineSearchClass);
        lineSearchClass.setInitText("职位");
        lineSearchClass.setOnClickListener(this);
        itemMap.put(FilterType.Class, lineSearchClass);
        LineSearchItem lineSearchSettlement = findViewById(R.id.lineSearchSettlement);
        lineSearchSettlement.setInitText("结算方式");
        lineSearchSettlement.setOnClickListener(this);
        itemMap.put(FilterType.SettlementMethod, lineSearchSettlement);
        LineSearchItem lineSearchSorting = findViewById(R.id.lineSearchSorting);
        lineSearchSorting.setInitText("默认排序");
        lineSearchSorting.setOnClickListener(this);
        itemMap.put(FilterType.Sorting, lineSearchSorting);
    }

    /**
     * Sets the status of every entry except selType to false. Passing a type that is not in the
     * map clears them all.
     */
    public void resetOthers(FilterType selType) {
        if (itemMap == null) {
            return;
        }
        Iterator<Map.Entry<FilterType, LineSearchItem>> iterator = itemMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<FilterType, LineSearchItem> entry = iterator.next();
            if (entry.getKey() != selType) {
                entry.getValue().setStatus(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each entry's view id to its FilterType. It does not change any highlight; the
        // caller does that with setSelType.
        switch (v.getId()) {
            case R.id.lineSearchLocation:
                if (null != listener) {
                    listener.onFilterClick(FilterType.Location);
                }
                break;
            case R.id.lineSearchClass:
                if (null != listener) {
                    listener.onFilterClick(FilterType.Class);
                }
                break;
            case R.id.lineSearchSettlement:
                if (null != listener) {
                    listener.onFilterClick(FilterType.SettlementMethod);
                }
                break;
            case R.id.lineSearchSorting:
                if (null != listener) {
                    listener.onFilterClick(FilterType.Sorting);
                }
                break;
        }
    }

    private FilterSelectListener listener;

    public void setMyClickListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * After resetOthers, only the chosen entry, if it is in the map, is set to true, so at most
     * one is highlighted. For example, setSelType(Sorting) after Location was selected clears
     * Location and highlights Sorting.
     */
    public void setSelType(FilterType selTyp) {
        resetOthers(selTyp);
        if (itemMap.containsKey(selTyp)) {
            itemMap.get(selTyp).setStatus(true);
        }
    }

    /**
     * Types that are not in the map are ignored.
     */
    public void setText(FilterType type,String text) {
        if (itemMap == null) {
            return;
        }
        if (itemMap.containsKey(type)) {
            itemMap.get(type).setText(text);
        }
    }
}
