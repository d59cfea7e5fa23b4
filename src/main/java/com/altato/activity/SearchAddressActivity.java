/*
 * Lets the user search places by keyword and returns the chosen place's coordinates to the caller.
 * Each text change with non-blank input starts an asynchronous AMap POI search limited to the
 * cityCode passed in the intent. onPoiSearched accepts only the result of the latest query and
 * shows its items through updateList. Tapping a row puts the latitude and longitude in the result
 * intent with code 72 and closes the screen without animation.
 */
package com.altato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.ixnotro.jkzhaopin.R;
import com.altato.AppUtils;
import com.altato.PoiAdapter;

import java.util.List;

public class SearchAddressActivity extends BaseActivity implements
        OnClickListener, OnPoiSearchListener {
    EditText searchEdit;
    ListView poiList;
    ImageView clearButton;
    /**
     * Holds the most recent query; onPoiSearched compares each result against it so that only the
     * latest search fills the list.
     */
    Query query;
    PoiSearch poiSearch;
    List<PoiItem> poiItems;
    PoiAdapter adapter;

    /**
     * Read from the intent and may be null, in which case it is set to an empty string before the
     * first search.
     */
    String cityCode;

    private void initView() {
        cityCode = getIntent().getStringExtra("cityCode");
        poiList = findViewById(R.id.lvPoiList);
        poiList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The PoiItem for the row is read from the row view's tag under tag_1, not from
                // the adapter position.
                LatLonPoint latLonPoint = ((PoiItem) view.getTag(R.id.tag_1)).getLatLonPoint();
                Intent intent = new Intent();
                intent.putExtra("Latitude", latLonPoint.getLatitude());
                intent.putExtra("Longitude", latLonPoint.getLongitude());
                setResult(72, intent);

                finish();
                overridePendingTransition(0, 0);
                AppUtils.hideKeyboard(mContext);
            }
        });

        findViewById(R.id.txt_cancel).setOnClickListener(this);
        clearButton = findViewById(R.id.img_clear);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this);
        searchEdit = findViewById(R.id.edit_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Blank or whitespace-only input does not search; it hides the clear button and
                // empties the list.
                if (searchEdit.getText().toString().trim().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    if (SearchAddressActivity.this.cityCode == null) {
                        SearchAddressActivity.this.cityCode = "";
                    }
                    // The untrimmed text is sent as the keywords, and a new query is started for
                    // every change.
                    searchPoi(searchEdit.getText().toString(), SearchAddressActivity.this.cityCode);
                } else {
                    clearButton.setVisibility(View.GONE);
                    // The list is cleared in place, so the adapter that shares it shows nothing.
                    if (poiItems != null) {
                        poiItems.clear();
                    }
                    updateList(poiItems);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateList(List<PoiItem> items) {
        // The adapter is created on first use and reused afterwards, so the ListView keeps one
        // adapter.
        if (adapter == null) {
            adapter = new PoiAdapter(this, items);
            poiList.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_clear:
                // Clearing the text fires onTextChanged, which hides the clear button and empties
                // the list.
                searchEdit.setText("");
                break;
            case R.id.txt_cancel:
                finish();
                overridePendingTransition(0, 0);
                AppUtils.hideKeyboard(mContext);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        closeAnimation();

        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        setContentView(R.layout.search_address_activity);
        initView();
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // A result whose query is not the latest one shows the no-results message instead
                // of replacing the list.
                if (result.getQuery().equals(query)) {
                    if (poiItems != null) {
                        poiItems.clear();
                    }
                    poiItems = result.getPois();
                    updateList(poiItems);
                } else {
                    showMsg("对不起，没有搜索到相关数据");
                }
            } else {
                showMsg("对不起，没有搜索到相关数据");
            }
        } else if (resultCode == 27) {
            showMsg("搜索失败,请检查网络连接！");
        } else if (resultCode == 32) {
            showMsg("key验证无效！");
        } else {
            showMsg("未知错误，请稍后重试!错误码为" + resultCode);
        }
    }

    protected void searchPoi(String keywords, String cityCode) {
        query = new Query(keywords, "", cityCode);
        // Only the first page of up to 30 items is requested, so results beyond that are not
        // shown.
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

}
