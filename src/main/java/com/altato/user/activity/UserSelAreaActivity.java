/*
 * Lets the user pick a city and then one of its areas, and returns the choice as an activity
 * result. onCreate reads the three flags, adds a header with the saved location city and the "不限"
 * row, and starts loadCities, which loads the list in the background and posts it to the UI
 * thread. selectedCity is the mode switch: while it is null the adapter shows cities and back
 * leaves the screen. Once it is set, the adapter shows areas, the header is hidden and back
 * returns to the cities. City picks made from a row, the location header or the search screen all
 * go through onCitySelected.
 */
package com.altato.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvonia.utillibrary.BackgroundTask;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.CityRepository;
import com.altato.LineLoadingClickListener;
import com.altato.UserPrefs;
import com.altato.activity.BaseActivity;
import com.altato.lib.LineLoading;
import com.altato.user.entity.City;
import com.altato.user.entity.CityInfo;
import com.altato.user.entity.SelectableOption;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker, then (unless "isGetCity") the city's areas. Extras: isHideNoSel hides the "不限" row,
 * isHideAreaNoSel hides the "全市" row of the areas, isGetCity picks the city alone.
 * Results: city alone -> code 4 with cityNm/cityId; city and area -> code 3 with cityNm/cityId/areaNm/areaId
 * (areaId 0 = the whole city). The search row opens UserSelAreaSearchActivity, which answers code 8 with
 * the index of the city in the list it was given.
 */
public class UserSelAreaActivity extends BaseActivity implements View.OnClickListener {
    private boolean isHideNoSel;
    private boolean isHideAreaNoSel;
    private boolean isGetCity;

    private LineLoading loadingView;
    private ListView listView;
    private View topView;
    /**
     * An inner adapter that reads cities, areas and selectedCity directly, so every mode change
     * must be followed by notifyDataSetChanged.
     */
    private AreaAdapter adapter = new AreaAdapter();

    /**
     * Null until the first successful load. Search and location taps do nothing until then.
     */
    private List<City> cities;
    /** The city whose areas are shown; null while the cities are shown. */
    private City selectedCity;
    /**
     * Refilled on each city pick, on the UI thread.
     */
    private final List<SelectableOption> areas = new ArrayList<>();

    @Override
    protected void refreshMet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_sel_area);
        isHideNoSel = getIntent().getBooleanExtra("isHideNoSel", false);
        isHideAreaNoSel = getIntent().getBooleanExtra("isHideAreaNoSel", false);
        isGetCity = getIntent().getBooleanExtra("isGetCity", false);

        LineTop top = findViewById(R.id.lib_top);
        top.setTopStyle("选择城市");
        // The title-bar button goes through onBackPressed, so from the areas it returns to the
        // cities instead of closing.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                onBackPressed();
            }
        });
        loadingView = findViewById(R.id.lineLoading);
        // A tap on the loading view retries the city load.
        loadingView.setLineLoadingClick(new LineLoadingClickListener() {
            @Override
            public void onClick() {
                loadCities();
            }
        });
        findViewById(R.id.lineToSearch).setOnClickListener(this);

        listView = findViewById(R.id.lvArea);
        // Inflated against the list for layout params but not attached. addHeaderView adds it as
        // the list's first row.
        topView = LayoutInflater.from(this).inflate(R.layout.user_sel_area_top, listView, false);
        TextView locationName = topView.findViewById(R.id.txtLocationNm);
        locationName.setText(UserPrefs.get(mContext, "User_LocationCityName"));
        topView.findViewById(R.id.lineLocationNm).setOnClickListener(this);
        View noSel = topView.findViewById(R.id.txtNoSel);
        // The "不限" row hides when isHideNoSel is set. The location row stays visible.
        noSel.setVisibility(isHideNoSel ? View.GONE : View.VISIBLE);
        noSel.setOnClickListener(this);
        listView.addHeaderView(topView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the parent, so the header's position offset is handled.
                // The header row is neither a City nor a SelectableOption and is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof City)
                    onCitySelected((City) item);
                else if (item instanceof SelectableOption)
                    onAreaSelected((SelectableOption) item);
            }
        });
        loadCities();
    }

    private void loadCities() {
        loadingView.setShowLoadding();
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                // A null list means failure, and the cause is read from the shared lastError
                // field.
                final List<City> list = CityRepository.loadCityList(mContext, handler, true);
                if (list == null) {
                    loadingView.setError(handler, CityRepository.lastError, true);
                    return;
                }
                loadingView.setError(handler, null);
                // cities is assigned on the UI thread because the adapter reads it there.
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        cities = list;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void onCitySelected(final City city) {
        // In city-only mode the pick returns at once with code 4, and no areas are loaded.
        if (isGetCity) {
            Intent data = new Intent();
            data.putExtra("cityNm", city.name);
            data.putExtra("cityId", city.id);
            setResult(4, data);
            finish();
            return;
        }
        loadingView.setShowLoadding();
        startThread(new BackgroundTask() {
            @Override
            public void doInBackground() throws InterruptedException {
                final List<SelectableOption> list = CityRepository.loadChildAreas(mContext, String.valueOf(city.id), handler);
                // A null list with no lastError counts as a city without areas. The list then
                // holds only the "全市" row, or nothing if that row is hidden.
                if (list == null && CityRepository.lastError != null) {
                    loadingView.setError(handler, CityRepository.lastError, true);
                    return;
                }
                loadingView.setError(handler, null);
                handler.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // The "全市" row goes first when shown, then the loaded areas.
                        areas.clear();
                        if (!isHideAreaNoSel) {
                            SelectableOption all = new SelectableOption();
                            all.name = "全市";
                            areas.add(all);
                        }
                        if (list != null)
                            areas.addAll(list);
                        // selectedCity is set only after areas is filled, and then the adapter is
                        // told. The header belongs to the city view, so it is hidden.
                        selectedCity = city;
                        topView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Reached only in area mode, so selectedCity is non-null here.
     */
    private void onAreaSelected(SelectableOption area) {
        Intent data = new Intent();
        data.putExtra("cityNm", selectedCity.name);
        data.putExtra("cityId", selectedCity.id);
        data.putExtra("areaNm", area.name);
        data.putExtra("areaId", area.id);
        setResult(3, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lineToSearch) {
            if (cities == null)
                return;
            // The cities are copied into CityInfo objects in the same order. The index the search
            // screen returns can then be used directly on cities.
            ArrayList<CityInfo> infos = new ArrayList<>();
            for (City c : cities)
                infos.add(new CityInfo(c.jianPin, c.id, c.pinyinFirstLetter, c.name, c.areaCode, c.spelling));
            Intent intent = new Intent(mContext, UserSelAreaSearchActivity.class);
            intent.putExtra("data", infos);
            startActivityForResult(intent, 8);
        } else if (id == R.id.lineLocationNm) {
            if (cities == null)
                return;
            // The saved location city is matched by id. With no match the tap does nothing.
            int locationId = UserPrefs.getUserLocationCityId(mContext);
            for (City c : cities) {
                if (c.id == locationId) {
                    onCitySelected(c);
                    return;
                }
            }
        } else if (id == R.id.txtNoSel) {
            // "不限" returns city id 0 with no area extras. It uses code 4 in city-only mode and 3
            // otherwise.
            Intent data = new Intent();
            data.putExtra("cityNm", "不限");
            data.putExtra("cityId", 0);
            setResult(isGetCity ? 4 : 3, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 is handled. It relies on data being present, and a missing index
        // picks the first city.
        if (resultCode == 8 && cities != null)
            onCitySelected(cities.get(data.getIntExtra("index", 0)));
    }

    @Override
    public void onBackPressed() {
        // From the areas, back returns to the cities.
        if (selectedCity != null) {
            // Clearing selectedCity switches the adapter back to cities, and the header reappears.
            selectedCity = null;
            topView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        super.onBackPressed();
    }

    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts whichever list the current mode shows. Before the cities load, the count is
            // 0.
            if (selectedCity != null)
                return areas.size();
            return cities == null ? 0 : cities.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedCity != null ? areas.get(position) : cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when possible. Both modes use the same layout, so every branch sets
            // both text views.
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(R.layout.user_sel_area_item, parent, false);
            TextView content = convertView.findViewById(R.id.txtContent);
            TextView letter = convertView.findViewById(R.id.txtLeft);
            if (selectedCity != null) {
                content.setText(areas.get(position).name);
                letter.setVisibility(View.GONE);
            } else {
                // The first letter heads each group of cities.
                City city = cities.get(position);
                content.setText(city.name);
                String first = city.pinyinFirstLetter;
                // The letter shows only where it differs from the previous city, so the list must
                // be grouped by letter. For A, A, B, rows 0 and 2 show the letter and row 1 does
                // not. A null letter always counts as a head.
                boolean head = position == 0 || first == null
                        || !first.equals(cities.get(position - 1).pinyinFirstLetter);
                letter.setText(first);
                // INVISIBLE instead of GONE keeps city names aligned under the letter column.
                letter.setVisibility(head ? View.VISIBLE : View.INVISIBLE);
            }
            return convertView;
        }
    }
}
