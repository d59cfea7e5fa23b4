/*
 * Narrows a list of cities, passed in the launching intent's "data" extra, as the user types into
 * the search box. Each text change runs filterCities, which rebuilds results, shows or hides the
 * no-result message and refreshes SearchAdapter, which renders results directly. Each result keeps
 * its city's index in the original list. Tapping a row sends that index back under "index" with
 * result code 8 and closes the screen. The close view only hides the keyboard and finishes.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.AppUtils;
import com.altato.user.entity.CityInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSelAreaSearchActivity extends BaseActivity implements View.OnClickListener {

    EditText searchInput;
    ListView listView;
    SearchAdapter adapter;

    List<CityInfo> cities;
    /**
     * Shared with SearchAdapter, which reads it on every getCount and getView, so it is only
     * rebuilt from the UI-thread text callback.
     */
    List<SearchResult> results = new ArrayList<SearchResult>();

    boolean ready = true;

    @Override
    protected void refreshMet() {

    }

    /**
     * A city matches when the trimmed, lowercased query is a prefix of jianpin,
     * pinyin_first_letter or spelling, or appears anywhere in name; for example, typing " BJ "
     * searches for "bj".
     */
    private void filterCities() {

        // Clearing first means an empty or all-blank query leaves zero results, so the no-result
        // message shows with empty quotes rather than listing every city.
        results.clear();

        String strWord = searchInput.getText().toString().trim().toLowerCase();

        if (strWord.length() > 0) {

            for (int i = 0; i < cities.size(); i++) {

                CityInfo city = cities.get(i);

                if (city.jianpin.toLowerCase().startsWith(strWord) ||
                        city.pinyin_first_letter.toLowerCase().startsWith(strWord) ||
                        city.name.toLowerCase().indexOf(strWord) != -1 ||
                        city.spelling.toLowerCase().startsWith(strWord)) {

                    // Stores the index into cities, not the row position, so the caller can map a
                    // choice back to its own list even when two cities share a name.
                    SearchResult result = new SearchResult(city.name, i);

                    results.add(result);

                }
            }
        }

        if (results.size() == 0) {

            TextView txtNoResult = findViewById(R.id.tv_noresult);
            txtNoResult.setText("抱歉，没有搜索到与 \"" + searchInput.getText().toString().trim() + "\" 相关城市");
            txtNoResult.setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.tv_noresult).setVisibility(View.GONE);
        }

        // The adapter is created on the first text change, so the list stays without an adapter
        // until the user types.
        if (adapter == null) {
            adapter = new SearchAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtClose) {
            AppUtils.hideKeyboard(mContext);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_sel_area_search);

        cities = (List<CityInfo>) getIntent().getSerializableExtra("data");

        if (cities == null) {
            this.finish();
        }

        ImageView imgClose = this.findViewById(R.id.txtClose);
        imgClose.setOnClickListener(this);

        listView = this.findViewById(R.id.lvArea);

        searchInput = this.findViewById(R.id.editSearch);

        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                filterCities();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppUtils.hideKeyboard(mContext);
                Intent data = new Intent();
                // Reads the tag that getView set to the original city index; the caller must check
                // result code 8 and the "index" extra.
                data.putExtra("index", Integer.parseInt(view.getTag(R.id.tag_1).toString()));
                setResult(8, data);
                UserSelAreaSearchActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list references when the activity is destroyed.
        cities = null;
        results = null;
    }

    private class SearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled through convertView, so the text and the tag are reset for every
         * position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(UserSelAreaSearchActivity.this)
                        .inflate(R.layout.user_sel_area_search_item, null);
            }

            TextView txtContent = view.findViewById(R.id.txtContent);
            txtContent.setText(results.get(position).name);

            // The tag is keyed by tag_1 and holds the index into cities, which the item click
            // listener reads back.
            view.setTag(R.id.tag_1, results.get(position).position);

            return view;
        }
    }

    /**
     * Pairs the name to display with the city's index in the original list.
     */
    protected class SearchResult {
        String name;
        int position;

        public SearchResult(String name, int position) {
            this.name = name;
            this.position = position;
        }
    }
}
