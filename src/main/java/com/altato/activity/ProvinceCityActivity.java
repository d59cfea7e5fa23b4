/*
 * Lets the user pick a work city (a single choice, or the city found by location) or up to three
 * work areas, and returns the choice to the calling activity as intent extras. start passes the
 * mode, a preselected city name and preselected districts. onCreate configures the picker for the
 * mode, and loadProvinces fetches CityList2 data, flattens it into parallel name lists for
 * DistrictPicker, and keeps the raw response so that index-based picker results can be mapped back
 * to ids. In city mode a one-shot AMap location runs alongside, guarded by the locating flag and a
 * 12 second timeout task, and its result can be submitted directly. The submit methods set result
 * code 86 for scalar single values or 85 for parallel arrays before finishing.
 */
package com.altato.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;
import com.ralvonia.utillibrary.StatusBarUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.provincecitydistrict.DistrictPicker;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.DialogUtil;
import com.altato.ItemClickListener;
import com.altato.UserPrefs;
import com.altato.FileUriHelper;
import com.altato.PermissionCallback;
import com.altato.LifecycleCallback;
import com.altato.user.entity.CityList2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 省市选择
 */
public class ProvinceCityActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    private static final String TAG = ProvinceCityActivity.class.getSimpleName();

    private DistrictPicker districtPicker;

    private RelativeLayout locationFailLayout, locationSuccLayout;

    private TextView locationFailInfo, locationFailClick, locationInfo;

    /**
     * City name handed in by the caller; it is passed to districtPicker.setData together with
     * districtList once the data has loaded.
     */
    private String cityName;

    /**
     * Values of the showtype extra. SHOW_TYPE_CITY gives a single selection that submits on tap,
     * plus the location row; any other value gives a multi-select of at most three with a save
     * action.
     */
    public static int SHOW_TYPE_CITY = 1, SHOW_TYPE_DISTRICT = 2;

    private int showType;

    /**
     * Raw server response kept after loading. The submit methods index into its provinces, cities
     * and childArea lists with the positions encoded in picker results, so it must stay aligned
     * with the name lists below.
     */
    private CityList2 districtData;

    /**
     * Names from districtData.hotCitys in response order, passed first to setData.
     */
    private List<String> hotCityNames = new ArrayList<>();

    /**
     * provinceNames[i], cityNames[i][j] and districtNames[i][j][k] all refer to
     * districtData.provinces at the same indices.
     */
    private List<String> provinceNames = new ArrayList<>();

    private List<List<String>> cityNames = new ArrayList<>();

    private List<List<List<String>>> districtNames = new ArrayList<>();

    /**
     * Preselected districts from the districtlist extra; this is null when the caller put no such
     * extra.
     */
    private String[] districtList;

    /**
     * 定位客户端类
     */
    private AMapLocationClient locationClient = null;

    /**
     * 定位所需权限
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 定位中
     */
    private boolean locating = false;

    /**
     * Starts true so that a timeout shows the failure row. It is set false on denial, which makes
     * the failure-row tap open settings and lets onResume retry after a later grant.
     */
    private boolean permissionGranted = true;

    /**
     * Province and district from the last successful location fix. submitLocatedCity ignores taps
     * while province is still empty.
     */
    private String province, district;

    private AMapLocationClientOption locationOption = null;

    /**
     * Opens the picker for a result, using the extra keys that onCreate reads back. The caller
     * receives result code 86 with single values, or 85 with parallel arrays.
     */
    public static void start(Activity activity, int showType, int requestCode, String cityName, String[] districtList) {
        Intent intent = new Intent(activity, ProvinceCityActivity.class);
        intent.putExtra("showtype", showType);
        intent.putExtra("cityname", cityName);
        intent.putExtra("districtlist", districtList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.INSTANCE.setLightMode(this);
        StatusBarUtil.INSTANCE.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_city);
        Intent intent = getIntent();
        // A missing showtype extra falls back to city mode.
        showType = intent.getIntExtra("showtype", SHOW_TYPE_CITY);
        cityName = intent.getStringExtra("cityname");
        districtList = intent.getStringArrayExtra("districtlist");
        // initView runs before initData, so the picker mode and max count are set, and location is
        // started in city mode, before the province request begins.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the pending timeout task and the location client are released, so that neither
        // keeps running after the activity is gone.
        handler.removeCallbacks(locationTimeoutTask);
        stopLocation();
    }

    private void initData() {
        loadProvinces();
    }

    private void initView() {
        LineTop top = findViewById(R.id.line_top);
        districtPicker = findViewById(R.id.district_picker);
        LinearLayout locationLayout = findViewById(R.id.ll_location);
        locationFailLayout = findViewById(R.id.rl_location_fail);
        locationSuccLayout = findViewById(R.id.rl_location_succ);
        locationFailInfo = findViewById(R.id.tv_location_fail_info);
        locationFailClick = findViewById(R.id.tv_location_fail_click);
        locationInfo = findViewById(R.id.tv_location_info);
        locationFailClick.setOnClickListener(this);
        locationInfo.setOnClickListener(this);
        // The top bar's onStart submits the current multi-selection in either mode; onStop closes
        // without setting a result.
        top.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                submitMultiSelection();
            }

            @Override
            public void onStop() {
                finish();
            }
        });
        districtPicker.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(String str) {
                // Only city mode reacts to a tap. In district mode the selection is read later by
                // submitMultiSelection.
                if (showType == SHOW_TYPE_CITY) {
                    submitSingleSelection();
                }
            }
        });
        // City mode allows one selection and requests location immediately. District mode allows
        // up to three selections, hides the location row and makes no location request.
        if (showType == SHOW_TYPE_CITY) {
            top.setTopStyle(getString(R.string.info_work_city));
            locationLayout.setVisibility(View.VISIBLE);
            districtPicker.setIsShowSelect(false);
            districtPicker.setMaxSelectCount(1);
            requestLocation();
        } else {
            top.setTopStyle(getString(R.string.info_work_area), getString(R.string.action_save),
                    getResources().getColor(R.color.common_pri), true);
            locationLayout.setVisibility(View.GONE);
            districtPicker.setIsShowSelect(true);
            districtPicker.setMaxSelectCount(3);
        }
    }

    private void loadProvinces() {
        // The dialog is closed in onFinish right after the request returns, on success and on
        // failure alike.
        showLoadDialog(getString(R.string.hint_loading));
        executeReq(new LifecycleCallback() {
            @Override
            public void onStop() {

            }

            @Override
            public void onFinish() {
                // executeReq returns the parsed CityList2 directly here, and it replaces
                // districtData.
                districtData = executeReq("shijianke_getProvinceList", new JSONObject(), CityList2.class);

                closeLoadDialog();
                if (districtData.isSucc()) {
                    for (int i = 0; i < districtData.provinces.size(); i++) {
                        String pName = districtData.provinces.get(i).provinceName;
                        // Every occurrence of 省 is removed and an empty name becomes a single
                        // space, so there is one entry per province and the indices stay aligned;
                        // a name of 河北省 is listed as 河北.
                        provinceNames.add(TextUtils.isEmpty(pName) ? " " : pName.replace("省", ""));
                        List<String> cName = new ArrayList<>();
                        List<List<String>> disName = new ArrayList<>();
                        for (int j = 0; j < districtData.provinces.get(i).cities.size(); j++) {
                            cName.add(districtData.provinces.get(i).cities.get(j).name);
                            List<String> dName = new ArrayList<>();
                            // Each city contributes one district list, possibly empty, so
                            // districtNames[i][j] exists for every city j.
                            for (int k = 0; k < districtData.provinces.get(i).cities.get(j).childArea.size(); k++) {
                                dName.add(districtData.provinces.get(i).cities.get(j).childArea.get(k).name);
                            }
                            disName.add(dName);
                        }
                        districtNames.add(disName);
                        cityNames.add(cName);
                    }
                    for (int i = 0; i < districtData.hotCitys.size(); i++) {
                        String name = districtData.hotCitys.get(i).getCityName();
                        hotCityNames.add(name);
                    }

                    // The picker is filled through handler, with the preselection taken from the
                    // intent extras.
                    handler.postTask(new Runnable() {
                        @Override
                        public void run() {
                            districtPicker.setData(hotCityNames, provinceNames, cityNames, districtNames, cityName, districtList);
                        }
                    });
                } else {
                    // On a failed response only a toast with the server's error description is
                    // shown, and the name lists stay empty.
                    ToastUtils.showLongToastAsync(mContext, districtData.getAppErrDesc(), handler);
                }
            }

            @Override
            public void onError(String exception) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location_fail_click:
                // The failure row doubles as a retry. With permission it re-runs requestLocation;
                // otherwise it opens permission settings, and onResume picks up a grant made
                // there.
                if (permissionGranted) {
                    requestLocation();
                } else {
                    FileUriHelper.openPermissionSettings(ProvinceCityActivity.this);
                }
                break;
            case R.id.tv_location_info:
                if (showType == SHOW_TYPE_CITY) {
                    // While locating, locationInfo holds the in-progress text, so taps are ignored
                    // until stopLocation clears the flag.
                    if (!locating) {
                        submitLocatedCity();
                    }
                } else {
                    submitMultiSelection();
                }
                break;
        }
    }

    /**
     * 设置选中的城市
     */
    private void submitSingleSelection() {
        // Picker results are dash-separated. Parts 2, 3, 4 and 5 are read as district name,
        // province index, city index and district index, and only the first result is used.
        String[] results = districtPicker.getSelectedResults();
        if (results.length > 0) {
            String[] cityStr = results[0].split("-");
            // Province and city names come from the local lists, and the city id comes from
            // districtData at the same indices.
            String setProvinceName = provinceNames.get(Integer.parseInt(cityStr[3])), setCityName, setDisName;
            setDisName = cityStr[2];
            setCityName = cityNames.get(Integer.parseInt(cityStr[3])).get(Integer.parseInt(cityStr[4]));
            int cityId = districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).id;
            // The district index is bounds-checked against childArea. For parts 3, 4 and 5 of "2",
            // "1" and "4" and a city with four areas, index 4 is out of range, so districtid
            // becomes 0.
            int disId = Integer.parseInt(cityStr[5]) < districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).childArea.size() ?
                    districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).childArea.get(Integer.parseInt(cityStr[5])).id : 0;
            Intent intent = new Intent();
            intent.putExtra("provincename", setProvinceName);
            intent.putExtra("cityname", setCityName);
            intent.putExtra("districtname", setDisName);
            intent.putExtra("cityid", cityId);
            intent.putExtra("districtid", disId);
            // Result code 86 marks a single result with scalar extras.
            setResult(86, intent);
        }
        // The activity finishes even with no selection, in which case no result is set here.
        finish();
    }

    private void submitMultiSelection() {
        String[] results = districtPicker.getSelectedResults();
        if (results.length > 0) {
            try {
                // Builds five parallel arrays with one slot per picker result, using the same
                // dash-separated layout as submitSingleSelection.
                String[] setProvinceName = new String[results.length], setCityName = new String[results.length],
                        setDisName = new String[results.length];
                int[] cityId = new int[results.length], disId = new int[results.length];

                for (int i = 0; i < results.length; i++) {
                    String[] cityStr = results[i].split("-");
                    // Out-of-range indices do not throw. A missing province gives empty names and
                    // ids of 0, a missing city gives an empty city name and ids of 0, and a
                    // missing district gives districtid 0 while the city is still filled in.
                    setProvinceName[i] = provinceNames.size() > Integer.parseInt(cityStr[3]) ? provinceNames.get(Integer.parseInt(cityStr[3])) : "";
                    setDisName[i] = cityStr[2];
                    if (districtData.provinces.size() > Integer.parseInt(cityStr[3])) {
                        if (districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.size() > Integer.parseInt(cityStr[4])) {
                            setCityName[i] = districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).name;
                            cityId[i] = districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).id;
                            disId[i] = districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).childArea.size() > Integer.parseInt(cityStr[5]) ?
                                    districtData.provinces.get(Integer.parseInt(cityStr[3])).cities.get(Integer.parseInt(cityStr[4])).childArea.get(Integer.parseInt(cityStr[5])).id : 0;
                        } else {
                            setCityName[i] = "";
                            cityId[i] = 0;
                            disId[i] = 0;
                        }
                    } else {
                        setCityName[i] = "";
                        cityId[i] = 0;
                        disId[i] = 0;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("provincename", setProvinceName);
                intent.putExtra("cityname", setCityName);
                intent.putExtra("districtname", setDisName);
                intent.putExtra("cityid", cityId);
                intent.putExtra("districtid", disId);
                // Result code 85 marks the array form, where all five extras have length
                // results.length.
                setResult(85, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        finish();
    }

    /**
     * 定位页的城市
     */
    private void submitLocatedCity() {
        // Nothing is submitted and the activity stays open until a location fix has supplied a
        // province.
        if (TextUtils.isEmpty(province)) {
            return;
        }
        int cityId = 0, disId = 0;
        // Both ids default to 0. disId stays 0 unless a province, city and district all match.
        if (districtData != null) {
            boolean isFound = false;
            for (int i = 0; i < districtData.provinces.size(); i++) {
                String pn = districtData.provinces.get(i).provinceName;
                // The located province is compared with the raw provinceName, not the shortened
                // name shown in the picker.
                if (province.equals(pn)) {
                    for (int j = 0; j < districtData.provinces.get(i).cities.size(); j++) {
                        String cityName = districtData.provinces.get(i).cities.get(j).name;
                        // A city matches only if the stored located city name equals its name plus
                        // 市, so a stored 杭州市 matches a city named 杭州. With no stored name, nothing
                        // matches.
                        if (TextUtils.isEmpty(UserPrefs.getUserIndexCityName(mContext)) ? false : UserPrefs.getUserIndexCityName(mContext).equals(cityName + "市")) {
                            // cityId is kept even if no district of this city matches; the search
                            // then moves on to later cities.
                            cityId = districtData.provinces.get(i).cities.get(j).id;
                            String adCode = String.valueOf(cityId);
                            for (int k = 0; k < districtData.provinces.get(i).cities.get(j).childArea.size(); k++) {
                                // The comparison is exact, and the first match ends all three
                                // loops through isFound.
                                if (districtData.provinces.get(i).cities.get(j).childArea.get(k).name.equals(district)) {
                                    disId = districtData.provinces.get(i).cities.get(j).childArea.get(k).id;
                                    isFound = true;
                                    break;
                                }
                            }
                        }
                        if (isFound) {
                            break;
                        }
                    }
                }
                if (isFound) {
                    break;
                }
            }
        }
        // The extras carry the located names themselves, with the city name read back from
        // UserPrefs, under result code 86 like a single selection.
        Intent intent = new Intent();
        intent.putExtra("provincename", province);
        intent.putExtra("cityname", UserPrefs.getUserIndexCityName(mContext));
        intent.putExtra("districtname", district);
        intent.putExtra("cityid", cityId);
        intent.putExtra("districtid", disId);
        setResult(86, intent);
        finish();
    }

    /**
     * 初始化并启动定位
     */
    private void startLocation() {
        try {
            // Set first, so that requestLocation cannot start a second client while this one runs.
            locating = true;
            showLocationState(true, getString(R.string.location_locationing), "");
            // A new client is created for each attempt, and stopLocation destroys it and clears
            // the reference afterwards.
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置单次定位
            locationOption.setOnceLocation(true);
            //定位模式为低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            locationClient.setLocationListener(this);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            // Cached positions may be returned, and the one-shot request does not wait for the
            // most recent fix.
            locationOption.setLocationCacheEnable(true);
            locationOption.setOnceLocationLatest(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            // On an exception locating stays true; a pending timeout task clears it through
            // stopLocation.
            e.printStackTrace();
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(final AMapLocation amapLocation) {
        // A null location is ignored, which leaves the timeout to end the attempt.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Success needs error code 0 and a non-empty city code. A fix without a city code
                // is ignored, and the attempt continues until the timeout.
                if (amapLocation.getCityCode() != null && amapLocation.getCityCode().length() > 0) {
                    handler.removeCallbacks(locationTimeoutTask);
                    stopLocation();
                    DialogUtil.dismissLoadingDialog(handler);

                    String cityCode = amapLocation.getCityCode();
                    UserPrefs.setUserCityCode(mContext, cityCode);
                    UserPrefs.setUserAdCode(mContext, amapLocation.getAdCode());

                    String city = amapLocation.getCity();
                    String latitude = amapLocation.getLatitude() + "";
                    String longitude = amapLocation.getLongitude() + "";

                    // The fix is persisted in UserPrefs. submitLocatedCity later reads the stored
                    // city name back and matches it against the city list.
                    UserPrefs.setUserIndexCityName(mContext, city);
                    UserPrefs.setUserCityCode(mContext, cityCode);
                    UserPrefs.setLatitude(mContext, latitude);
                    UserPrefs.setLongitude(mContext, longitude);

                    province = amapLocation.getProvince();
                    district = amapLocation.getDistrict();
                    // A city A with district B shows as A-B in the success row, which is then the
                    // tap target for submitLocatedCity.
                    showLocatedCity(cityCode, amapLocation.getCity(), amapLocation.getDistrict());
                }
            } else {
                // Any non-zero error code ends the attempt at once and switches to the retry row.
                handler.removeCallbacks(locationTimeoutTask);
                stopLocation();
                showLocationState(false, getString(R.string.location_fail), getString(R.string.location_redo));
            }
        }
    }

    /**
     * 定位时间过长
     */
    private Runnable locationTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // After a denial the no-permission message is left in place; the client is stopped
            // either way.
            if (permissionGranted) {
                showLocationState(false, getString(R.string.location_fail), getString(R.string.location_redo));
            }
            stopLocation();
        }
    };

    /**
     * 展示定位状态
     */
    private void showLocationState(boolean locationSucc, String info, String clickInfo) {
        // Exactly one of the two rows is visible. Success puts info into locationInfo; failure
        // puts info and the action text into the failure row.
        if (locationSucc) {
            locationFailLayout.setVisibility(View.GONE);
            locationSuccLayout.setVisibility(View.VISIBLE);
            locationInfo.setText(info);
        } else {
            locationSuccLayout.setVisibility(View.GONE);
            locationFailLayout.setVisibility(View.VISIBLE);
            locationFailInfo.setText(info);
            locationFailClick.setText(clickInfo);
        }
    }

    private void showLocatedCity(String cityId, String city, String district) {
        showLocationState(true, city + "-" + district, "");
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // A call made while locating returns before posting another timeout or starting another
        // client.
        if (locating) {
            return;
        }
        // Denial puts the no-service text and the open-permission action on the failure row, and
        // onClick then routes taps to settings.
        performCodeWithPermission(getString(R.string.location_permission_hint), new PermissionCallback() {
            @Override
            public void noPermission() {
                permissionGranted = false;
                showLocationState(false, getString(R.string.location_no_service),
                        getString(R.string.location_open_permission));
            }

            @Override
            public void hasPermission() {
                permissionGranted = true;
                startLocation();
            }

        }, locationPermissions);
        // The 12 000 ms timeout is posted whatever the permission outcome. onLocationChanged
        // removes it when a result arrives, and onDestroy removes it if it is still pending.
        handler.postTaskDelayed(locationTimeoutTask, 12 * 1000);
    }

    /**
     * Only the first call touches the client, because it is then nulled. Clearing the flag is what
     * lets requestLocation and taps on the location row work again.
     */
    private void stopLocation() {
        locating = false;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void refreshMet() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only when the permissions are now granted after an earlier denial, such as on
        // return from settings opened by onClick, and then starts location.
        if (!XXPermissions.isGranted(mContext, locationPermissions)) {
            return;
        }
        if (!permissionGranted) {
            performCodeWithPermission(getString(R.string.location_permission_hint), new PermissionCallback() {
                @Override
                public void noPermission() {
                    permissionGranted = false;
                }

                @Override
                public void hasPermission() {
                    permissionGranted = true;
                    startLocation();
                }
            }, locationPermissions);
        }
    }
}
