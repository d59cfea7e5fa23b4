/*
 * Provides a three-column region picker: a column of groups, led by an optional hot-city group and
 * followed by provinces; the cities of the chosen group; and the districts of the chosen city,
 * plus a trailing "no limit" row. An optional strip below shows the chosen results. setData stores
 * the caller's nested string lists, and initData rebuilds item objects from them, applies the
 * defaults, and shows the first group's cities and districts. Clicks move the two selection
 * indices, refill the shared cityItems and districtItems lists in place, and notify the adapters
 * that were built over those same list objects. addSelectResult and removeSelectResult each write
 * both selectResults (ordered, displayed) and selectedItemMap (keyed by district code), then
 * refresh the count text and adapters.
 */
package com.ralvonia.widgetlibrary.provincecitydistrict;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvonia.widgetlibrary.R;
import com.ralvonia.widgetlibrary.provincecitydistrict.adapter.CityAdapter;
import com.ralvonia.widgetlibrary.provincecitydistrict.adapter.DistrictAdapter;
import com.ralvonia.widgetlibrary.provincecitydistrict.adapter.ProvinceAdapter;
import com.ralvonia.widgetlibrary.provincecitydistrict.adapter.SelectResultAdapter;
import com.ralvonia.widgetlibrary.provincecitydistrict.view.FlowLayoutManager;
import com.altato.ItemClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.altato.CityItem;
import com.altato.DistrictItem;
import com.altato.ItemGroup;
import com.altato.SelectResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DistrictPicker extends FrameLayout {

    /**
     * Context saved by initView; later used for the adapters, the layout managers, the toast and
     * string lookups.
     */
    private Context context;
    /**
     * Raw input from setData. cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of that city, so the three lists must line up
     * index by index or initData throws IndexOutOfBoundsException.
     */
    private List<String> hotCities;
    private List<String> provinces;
    private List<List<String>> cities;
    private List<List<List<String>>> districts;
    private String defaultCity;
    private String[] defaultDistricts;
    /**
     * True when initData put a hot-city group at provinceItems position 0, which shifts every
     * stored province index down by one.
     */
    private boolean hasHotCity;
    /**
     * The adapters hold these exact list objects, so the lists are final and are only cleared and
     * refilled, never replaced.
     */
    private final List<ItemGroup> provinceItems = new ArrayList<>();
    private final List<CityItem> cityItems = new ArrayList<>();
    private final List<DistrictItem> districtItems = new ArrayList<>();
    private final List<SelectResultItem> selectResults = new ArrayList<>();
    /**
     * Created lazily on the first recorded result and keyed by district code; initData clears it
     * only if it already exists.
     */
    private HashMap<String, SelectResultItem> selectedItemMap;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private DistrictAdapter districtAdapter;
    private SelectResultAdapter selectResultAdapter;
    /**
     * Positions in provinceItems and cityItems of the group and city currently shown; initData
     * resets both to 0.
     */
    private int selectedProvinceIndex;
    private int selectedCityIndex;
    private RecyclerView provinceRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView districtRecyclerView;
    private RecyclerView selectResultRecyclerView;
    /**
     * Container of the selected-results strip and count; hidden when isShowSelect is false.
     */
    LinearLayout selectLayout;
    private TextView selectNumTextView;
    /**
     * Last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;
    private ItemClickListener itemClickListener;
    private int selectedColor;
    private int provinceSelectedIcon;
    private int citySelectedIcon;
    private int districtSelectedIcon;
    private int selectedCount;
    private boolean isShowSelect;
    private int maxSelectCount;

    public DistrictPicker(@NonNull Context context) {
        this(context, null);
    }

    public DistrictPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled attributes are read first because initView needs selectedColor and isShowSelect, and
     * the adapters built in initViews need the icons and color. Defaults: panel shown, at most 3
     * selections, the common_pri color and three bundled icons. The TypedArray is recycled once
     * read.
     */
    public DistrictPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DistrictPicker);
        isShowSelect = attributes.getBoolean(R.styleable.DistrictPicker_isShowSelect, true);
        maxSelectCount = attributes.getInteger(R.styleable.DistrictPicker_maxSelectCount, 3);
        selectedColor = attributes.getColor(R.styleable.DistrictPicker_selectedColor, ContextCompat.getColor(getContext(), R.color.common_pri));
        citySelectedIcon = attributes.getResourceId(R.styleable.DistrictPicker_citySelectedIcon, R.drawable.ic_arrow_selected);
        provinceSelectedIcon = attributes.getResourceId(R.styleable.DistrictPicker_provinceSelectedIcon, R.drawable.location_selected_tag);
        districtSelectedIcon = attributes.getResourceId(R.styleable.DistrictPicker_districtSelectedIcon, R.drawable.ic_selected);
        attributes.recycle();

        initView(context);
        initViews();
    }

    private void initView(Context context) {
        // Inflates the layout into this FrameLayout itself, so the findViewById calls below search
        // this view's own children.
        View.inflate(context, R.layout.layout_province_city, this);
        this.context = context;

        provinceRecyclerView = findViewById(R.id.rv_province);
        cityRecyclerView = findViewById(R.id.rv_city);
        districtRecyclerView = findViewById(R.id.rv_district);
        selectResultRecyclerView = findViewById(R.id.rv_selectResult);
        selectLayout = findViewById(R.id.ll_select);
        selectNumTextView = findViewById(R.id.tv_selectnum);
        selectNumTextView.setTextColor(selectedColor);

        // Only hides the panel; nothing in this method ever makes it visible again.
        if (!isShowSelect) {
            selectLayout.setVisibility(GONE);
        }
    }

    /**
     * Builds all four adapters over the still-empty shared lists; they show nothing until setData
     * fills the lists and notifies them.
     */
    private void initViews() {
        initProvinceView();
        initCityView();
        initDistrictView();
        initSelectResultView();
    }

    private void initProvinceView() {
        provinceAdapter = new ProvinceAdapter(context, provinceItems, provinceSelectedIcon, selectedColor);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            // Clicking the group already shown does nothing, so its city and district lists are
            // not reset.
            if (selectedProvinceIndex != position) {
                ItemGroup selectedProvince = provinceItems.get(position);
                // Read before selectedProvinceIndex is updated at the end of this block, so it
                // refers to the group that was shown before the click.
                ItemGroup lastProvince = provinceItems.get(selectedProvinceIndex);
                lastProvince.setSelected(false);
                selectedProvince.setSelected(true);
                provinceAdapter.notifyDataSetChanged();

                // The old city is unflagged before the list is cleared because that CityItem stays
                // in its group's list; otherwise it would still show as selected when that group
                // is opened again.
                cityItems.get(selectedCityIndex).setSelected(false);
                selectedCityIndex = 0;
                cityItems.clear();
                cityItems.addAll(selectedProvince.getCities());
                // Selects the new group's first city, so every group must have at least one city
                // or get(0) throws.
                cityItems.get(selectedCityIndex).setSelected(true);
                cityAdapter.notifyDataSetChanged();

                // Shows the districts of the new group's first city, matching the city row just
                // flagged.
                updateDistrictList(selectedProvince.getCities().get(0));
                selectedProvinceIndex = position;
            }
        });
        provinceRecyclerView.setAdapter(provinceAdapter);
    }

    private void initCityView() {
        cityAdapter = new CityAdapter(context, cityItems, citySelectedIcon, selectedColor);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            // Only the two rows whose flags change are redrawn, old row first, then the clicked
            // row.
            if (selectedCityIndex != position) {
                CityItem selectedCity = cityItems.get(position);
                cityItems.get(selectedCityIndex).setSelected(false);
                cityAdapter.notifyItemChanged(selectedCityIndex);
                selectedCity.setSelected(true);
                cityAdapter.notifyItemChanged(position);

                updateDistrictList(selectedCity);
                selectedCityIndex = position;
            }
        });
        cityRecyclerView.setAdapter(cityAdapter);
    }

    private void initDistrictView() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 25 spare row views of view type 0 in a pool owned by the district list.
        recycledViewPool.setMaxRecycledViews(0, 25);
        districtRecyclerView.setRecycledViewPool(recycledViewPool);
        districtAdapter = new DistrictAdapter(context, districtItems, districtSelectedIcon, selectedColor);
        districtRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A click on a selected district removes its result. A click on an unselected one adds a
        // result, subject to the limit check when the panel is shown.
        districtAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            DistrictItem district = districtItems.get(position);
            ItemGroup province = provinceItems.get(selectedProvinceIndex);
            CityItem city = cityItems.get(selectedCityIndex);
            if (district.isSelected()) {
                selectedCount -= 1;
                removeSelectResult(district.getCode());
            } else {
                if (isShowSelect) {
                    // The limit applies only when maxSelectCount is above 1. For example, with a
                    // maximum of 3 and three results, a fourth pick shows the toast and adds
                    // nothing. With a maximum of 1, addSelectResult first drops the old result, so
                    // each pick replaces it.
                    if (maxSelectCount > 1 && selectResults.size() >= maxSelectCount) {
                        showToast(context, getContext().getString(R.string.max_select_district));
                    } else {
                        selectedCount += 1;
                        addSelectResult(district, province, city, position);
                        if (itemClickListener != null) {
                            // The listener receives the district code, which is the district name,
                            // or the city name plus "0" for the "no limit" row.
                            itemClickListener.onItemClick(district.getCode());
                        }
                    }
                } else {
                    addSelectResult(district, province, city, position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(district.getCode());
                    }
                }
            }
        });
        districtRecyclerView.setAdapter(districtAdapter);
    }

    private void initSelectResultView() {
        selectResultAdapter = new SelectResultAdapter(selectResults);
        // Result chips wrap line by line through FlowLayoutManager; clicking a chip removes that
        // result by code.
        FlowLayoutManager manager = new FlowLayoutManager();
        selectResultRecyclerView.setLayoutManager(manager);
        selectResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Checks the position against the current list size before reading from it.
                if (position >= 0 && selectResults.size() > position) {
                    removeSelectResult(selectResults.get(position).getCode());
                }
            }
        });
        selectResultRecyclerView.setAdapter(selectResultAdapter);
    }

    /**
     * Clears every item list, the result list, the map, the indices and the count before
     * rebuilding from the stored input. Calling setData again therefore drops earlier selections.
     */
    private void initData() {
        hasHotCity = false;
        provinceItems.clear();
        cityItems.clear();
        selectResults.clear();
        if (selectedItemMap != null) {
            selectedItemMap.clear();
        }
        selectedProvinceIndex = 0;
        selectedCityIndex = 0;
        selectedCount = 0;
        selectNumTextView.setText(String.valueOf(selectResults.size()));
        selectResultAdapter.notifyDataSetChanged();

        // The hot-city group is built only from a non-null, non-empty list. It becomes the
        // selected group, and its first city the selected city.
        if (hotCities != null && hotCities.size() > 0) {
            hasHotCity = true;
            ItemGroup hotCityItem = new ItemGroup();
            hotCityItem.setSelected(true);
            hotCityItem.setName(getContext().getString(R.string.hot_city));
            hotCityItem.setType(0);
            List<CityItem> hotCityList = new ArrayList<>();
            for (int i = 0; i < hotCities.size(); i++) {
                CityItem item = new CityItem();
                if (i == 0) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
                item.setName(hotCities.get(i));
                item.setType(0);
                hotCityList.add(item);
            }
            hotCityItem.setCities(hotCityList);
            provinceItems.add(hotCityItem);
        }

        // Without a hot group, the first province is flagged as selected, and so is the first city
        // in every province.
        for (int i = 0; i < provinces.size(); i++) {
            String province = provinces.get(i);
            ItemGroup provinceItem = new ItemGroup();
            if (!hasHotCity && i == 0) {
                provinceItem.setSelected(true);
            } else {
                provinceItem.setSelected(false);
            }
            provinceItem.setName(province);
            provinceItem.setType(0);
            List<CityItem> cityItemsList = new ArrayList<>();
            List<String> city = cities.get(i);

            for (int j = 0; j < city.size(); j++) {
                CityItem item = new CityItem();
                if (!hasHotCity && j == 0) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
                item.setName(city.get(j));
                item.setType(0);
                List<String> districtList = districts.get(i).get(j);
                List<DistrictItem> districtItemsList = new ArrayList<>();
                for (int k = 0; k < districtList.size(); k++) {
                    DistrictItem districtItem = new DistrictItem();
                    districtItem.setSelected(false);
                    districtItem.setName(districtList.get(k));
                    // The district name doubles as its code, which is the key used by
                    // selectedItemMap, removeSelectResult, the row matching and the listener.
                    districtItem.setCode(districtList.get(k));
                    districtItemsList.add(districtItem);
                }
                item.setDistricts(districtItemsList);
                cityItemsList.add(item);
                // Hands the same district list to any hot-city entry with this name, so flags set
                // through either entry appear in both. A hot city whose name matches no province
                // city never gets districts from here.
                setCityDistricts(city.get(j), districtItemsList);
            }
            provinceItem.setCities(cityItemsList);
            provinceItems.add(provinceItem);
        }
        // Shows the cities of group 0 (the hot cities, when present); this needs provinceItems to
        // be non-empty.
        cityItems.addAll(provinceItems.get(0).getCities());
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        // Defaults are turned into results before updateDistrictList runs, because that method
        // clears the row flags and re-derives them from selectResults.
        preselectDistricts(defaultCity, defaultDistricts);
        updateDistrictList(cityItems.get(0));
    }

    /**
     * Runs only once a hot group exists. It scans every hot city by exact name, so duplicate names
     * all receive the list.
     */
    private void setCityDistricts(String city, List<DistrictItem> districts) {
        if (hasHotCity && provinceItems.size() > 0) {
            for (int i = 0; i < provinceItems.get(0).getCities().size(); i++) {
                if (provinceItems.get(0).getCities().get(i).getName().equals(city)) {
                    provinceItems.get(0).getCities().get(i).setDistricts(districts);
                }
            }
        }
    }

    /**
     * Finds defaultCity by exact name among the real groups and records results without checking
     * maxSelectCount. Default names that match a district become results and flip that district's
     * flag. The first empty or unmatched name instead adds one "no limit" result and stops.
     * Example: defaults {"A","X"} with no "X" gives a result for A, then a "no limit" result, so
     * two results. A null array adds only the "no limit" result.
     */
    private void preselectDistricts(String defaultCity, String[] defaultDistricts) {
        if (TextUtils.isEmpty(defaultCity)) {
            return;
        }
        boolean isCity = false;
        // The search skips the hot-city group, if any, and stores t minus that offset, matching the
        // province indices addSelectResult records. For example, with hot cities a city found in
        // the group at position 4 is stored with province index 3.
        int offset = hasHotCity ? 1 : 0;
        for (int t = offset; t < provinceItems.size(); t++) {
            for (int i = 0; i < provinceItems.get(t).getCities().size(); i++) {
                if (provinceItems.get(t).getCities().get(i).getName().equals(defaultCity)) {
                    String province = provinceItems.get(t).getName();
                    List<DistrictItem> districts = provinceItems.get(t).getCities().get(i).getDistricts();
                    if (defaultDistricts != null) {
                        for (String district : defaultDistricts) {
                            boolean isDefault = false;
                            if (!TextUtils.isEmpty(district)) {

                                for (int j = 0; j < districts.size(); j++) {
                                    if (district.equals(districts.get(j).getName())) {
                                        DistrictItem districtItem = districts.get(j);
                                        SelectResultItem item = new SelectResultItem(province, defaultCity, districtItem.getName(), districtItem.getCode(), t - offset, i, j);
                                        if (selectedItemMap == null) {
                                            selectedItemMap = new HashMap<>();
                                        }
                                        selectedItemMap.put(districtItem.getCode(), item);
                                        selectResults.add(item);
                                        selectNumTextView.setText(String.valueOf(selectResults.size()));
                                        districtItem.setSelected(true);
                                        isDefault = true;
                                        break;
                                    }
                                }
                            }
                            if (!isDefault) {
                                // The district index districts.size() is the position of the "no
                                // limit" row that updateDistrictList appends after the city's
                                // districts; with 5 districts it is 5.
                                SelectResultItem item = new SelectResultItem(province, defaultCity, context.getString(R.string.no_limit), defaultCity + "0", t - offset, i, districts.size());
                                if (selectedItemMap == null) {
                                    selectedItemMap = new HashMap<>();
                                }
                                selectedItemMap.put(defaultCity + "0", item);
                                selectResults.add(item);
                                selectNumTextView.setText(String.valueOf(selectResults.size()));
                                isCity = true;
                                break;
                            }
                            if (isCity) {
                                break;
                            }
                        }
                    } else {
                        SelectResultItem item = new SelectResultItem(province, defaultCity, context.getString(R.string.no_limit), defaultCity + "0", t - offset, i, districts.size());
                        if (selectedItemMap == null) {
                            selectedItemMap = new HashMap<>();
                        }
                        selectedItemMap.put(defaultCity + "0", item);
                        selectResults.add(item);
                        selectNumTextView.setText(String.valueOf(selectResults.size()));
                        isCity = true;
                    }
                    // Only a "no limit" entry ends the search; otherwise the next province is checked
                    break;
                }
            }
            // Leaves the group loop once a "no limit" result has been added.
            if (isCity) {
                break;
            }
        }
        // Both adapters are refreshed even when defaultCity matched no city.
        districtAdapter.notifyDataSetChanged();
        selectResultAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the shown rows as the city's districts followed by a new "no limit" row coded as
     * the city name plus "0". That row is new on every call, so its flag comes only from the
     * matching below. getDistricts() must not return null, since addAll would throw.
     */
    private void updateDistrictList(CityItem cityItem) {
        districtItems.clear();
        districtItems.addAll(cityItem.getDistricts());
        DistrictItem current = new DistrictItem();
        current.setSelected(false);
        current.setName(getContext().getString(R.string.no_limit));
        current.setCode(cityItem.getName() + "0");
        districtItems.add(current);
        // Clears the flags on the city's shared DistrictItem objects, so leftover flags from
        // earlier clicks never survive a city switch.
        for (DistrictItem allItem : districtItems) {
            allItem.setSelected(false);
        }
        if (selectResults.size() > 0) {
            // Each row ends selected only if some result of this city has its code: a match sets
            // true and stops, a mismatch sets false. With no results, the rows stay cleared.
            for (DistrictItem allItem : districtItems) {
                for (SelectResultItem selResultItem : selectResults) {
                    if (allItem.getCode().equals(selResultItem.getCode())
                            && TextUtils.equals(selResultItem.getCity(), cityItem.getName())) {
                        allItem.setSelected(true);
                        break;
                    } else {
                        allItem.setSelected(false);
                    }
                }
            }
        }
        // The whole list is redrawn because the rows and every flag may have changed.
        districtAdapter.notifyDataSetChanged();
    }

    private void showToast(Context context, String content) {
        if (context == null) {
            return;
        }
        // Cancelling the previous toast stops repeated limit hits from queueing messages.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * With a maximum above 1, results from other cities are dropped, so all results belong to one
     * city; picking in city B after choosing in city A clears A's result first. With a maximum of
     * 1 or less, every result is dropped and the shown rows are unflagged, so the new pick
     * replaces the old one.
     */
    private void addSelectResult(DistrictItem districtItem, ItemGroup province, CityItem city, int districtIndex) {
        Iterator<SelectResultItem> iterator = selectResults.iterator();
        //判断是否能跨市选择
        if (maxSelectCount > 1) {
            while (iterator.hasNext()) {
                if (!TextUtils.equals(iterator.next().getCity(), city.getName())) {
                    iterator.remove();
                }
            }
        } else {
            while (iterator.hasNext()) {
                SelectResultItem resultItem = iterator.next();
                iterator.remove();
            }
            for (DistrictItem item : districtItems) {
                item.setSelected(false);
            }
        }
        // "No limit" and specific districts exclude each other among the shown rows. Picking "no
        // limit" removes any selected specific row, and picking a specific row removes a selected
        // "no limit". removeSelectResult changes only flags in districtItems, so the loop over it
        // is not disturbed.
        if (getContext().getString(R.string.no_limit).equals(districtItem.getName())) {
            for (DistrictItem item : districtItems) {
                if (!getContext().getString(R.string.no_limit).equals(item.getName())) {
                    if (item.isSelected()) {
                        removeSelectResult(item.getCode());
                    }
                }
            }
        } else {
            for (DistrictItem item : districtItems) {
                if (getContext().getString(R.string.no_limit).equals(item.getName())) {
                    if (item.isSelected()) {
                        removeSelectResult(item.getCode());
                    }
                }
            }
        }
        String provinceTitle = province.getName();
        int provinceIndex = selectedProvinceIndex;
        int cityIndex = selectedCityIndex;
        // With hot cities, index 0 is the hot-city group, so its city is looked up by name in the
        // later groups to get the real province name and indices. Stored province indices are then
        // one less than the list position, e.g. the group at position 3 is stored as 2.
        if (hasHotCity && selectedProvinceIndex == 0) {
            boolean isCity = false;
            for (int i = 1; i < provinceItems.size(); i++) {
                for (int j = 0; j < provinceItems.get(i).getCities().size(); j++) {
                    if (TextUtils.equals(provinceItems.get(i).getCities().get(j).getName(), city.getName())) {
                        provinceTitle = provinceItems.get(i).getName();
                        provinceIndex = i - 1;
                        cityIndex = j;
                        isCity = true;
                        break;
                    }
                }
                if (isCity) {
                    break;
                }
            }
        } else {
            provinceIndex = hasHotCity ? selectedProvinceIndex - 1 : selectedProvinceIndex;
        }
        // Bundles names and indices. For a district, districtIndex is its row position; for "no
        // limit" it is the position of that last row.
        SelectResultItem selectedItem = new SelectResultItem(provinceTitle, city.getName(), districtItem.getName(),
                districtItem.getCode(), provinceIndex, cityIndex, districtIndex);
        if (selectedItemMap == null) {
            selectedItemMap = new HashMap<>();
        }
        // A result is recorded in the map, the list and the count text, and its row is flagged,
        // before both lists are redrawn.
        selectedItemMap.put(districtItem.getCode(), selectedItem);
        selectResults.add(selectedItem);
        selectNumTextView.setText(String.valueOf(selectResults.size()));
        districtItem.setSelected(true);
        districtAdapter.notifyDataSetChanged();
        selectResultAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the map entry, then the first list entry with this code. The break after the remove
     * is needed because a for-each that kept going after a removal would throw
     * ConcurrentModificationException. Only a shown row with this code is unflagged; a code from
     * another city leaves the rows as they are.
     */
    private void removeSelectResult(String id) {
        selectedItemMap.remove(id);
        for (SelectResultItem selectResult : selectResults) {
            if (selectResult.getCode().equals(id)) {
                selectResults.remove(selectResult);
                break;
            }
        }
        selectNumTextView.setText(String.valueOf(selectResults.size()));
        for (DistrictItem districtsItem : districtItems) {
            if (districtsItem.getCode().equals(id)) {
                districtsItem.setSelected(false);
                break;
            }
        }
        districtAdapter.notifyDataSetChanged();
        selectResultAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the given lists by reference and rebuilds all state through initData. provinces must
     * not be null, while hotCities may be null or empty. defaultDistricts is read only when
     * defaultCity is non-empty.
     */
    public void setData(List<String> hotCities, List<String> provinces, List<List<String>> cities, List<List<List<String>>> districts, String defaultCity, String[] defaultDistricts) {
        this.hotCities = hotCities;
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
        this.defaultCity = defaultCity;
        this.defaultDistricts = defaultDistricts;
        initData();
    }

    /**
     *  isShowSelect： 是否展示已选
     * @param isShowSelect select
     */
    public void setIsShowSelect(boolean isShowSelect) {
        // The flag is also read on every district click. Passing false hides the panel, but
        // passing true later does not show it again here.
        this.isShowSelect = isShowSelect;
        if (!isShowSelect) {
            selectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置最多可选的Item总数
     * @param maxSelectCount
     */
    public void setMaxSelectCount(int maxSelectCount) {
        // Read at click time, so a new value applies to the next pick; results already past the
        // new limit are kept.
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * 监听选择区域的id
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 获取已选的地址列表，每项各字段以"-"连接
     */
    public String[] getSelectedResults() {
        String[] results = new String[selectResults.size()];
        for (int i = 0; i < selectResults.size(); i++) {
            SelectResultItem selectResultItem = selectResults.get(i);
            String result = selectResultItem.getProvince() + "-" + selectResultItem.getCity() + "-" + selectResultItem.getDistrict() +
                    "-" + selectResultItem.getProvinceIndex() + "-" + selectResultItem.getCityIndex() + "-" + selectResultItem.getDistrictIndex();
            results[i] = result;
        }
        return results;
    }
}
