/*
 * Lets the user pick a location by panning a map under a fixed center marker. Once a location
 * callback has arrived, each finished camera move reverse-geocodes the map center within 200
 * metres and fills a list with nearby POIs, with the first one preselected. Location fixes flow
 * from the AMap location client through activate and onLocationChanged to the map's location
 * layer, and the client is torn down after the first good fix. Tapping a list entry recenters the
 * map without starting a new lookup, using a flag shared with onCameraChangeFinish. The confirm
 * button returns the selected POI with the last reverse-geocoded address as result code 73.
 */
package com.altato.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.permissions.XXPermissions;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.ActionCallback;
import com.altato.AppUtils;
import com.altato.PermissionCallback;
import com.altato.PoiListAdapter;
import com.altato.user.entity.PoiLocation;
import com.altato.user.entity.SelectablePoi;

import java.util.ArrayList;
import java.util.List;

public class LocationSourceActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    MapView mapView;
    AMap aMap;
    AMapLocationClient locationClient;
    AMapLocationClientOption locationOption;
    ListView poiListView;
    /**
     * Callback supplied by the map, set in activate and cleared in deactivate; onLocationChanged
     * forwards fixes only while it is non-null.
     */
    LocationSource.OnLocationChangedListener mListener;
    GeocodeSearch geocodeSearch;
    LineTop titleBar;
    PoiListAdapter poiAdapter;
    /**
     * Backing list for the adapter. Once created it is reused by clearing it, not replaced by a
     * new list.
     */
    List<SelectablePoi> poiItems;
    /**
     * Entry returned by the confirm button. It becomes the first POI of each non-empty lookup, and
     * any tapped entry.
     */
    SelectablePoi selectedPoi;
    /**
     * Address from the latest successful reverse-geocode. Both this and selectedPoi must be
     * non-null before confirm succeeds.
     */
    RegeocodeAddress regeocodeAddress;
    protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private LinearLayout centerView;
    private String cityCode;
    private Animation bounceAnimation;
    private String title;
    /**
     * Set by the first location callback, successful or not. Camera moves that finish before then
     * trigger no reverse-geocode.
     */
    private boolean locationReceived = false;
    /**
     * Set by a list tap so the next camera-finish event skips its lookup and keeps the current
     * list; that event sets it back to false.
     */
    private boolean skipNextCameraMove = false;
    private UiSettings uiSettings;
    private ImageView centerMarkerImage;

    /**
     * Rebuilds the list from a lookup's POIs with only the first one marked selected, then caps
     * the list view height at 40% of the screen. Example: on a 2000-pixel-tall screen the cap is
     * 800, so a list measuring 1100 is set to 800 and scrolls. A null or empty input leaves the
     * list empty.
     */
    private void updatePoiList(List<PoiItem> items) {
        if (poiItems != null) {
            poiItems.clear();
        }
        if (poiItems == null) {
            poiItems = new ArrayList<>();
        }
        int j = 0;
        if (items != null) for (PoiItem item : items) {
            j++;
            // j counts from 1, so only the first item is marked selected and stored as
            // selectedPoi.
            if (j == 1) {
                selectedPoi = new SelectablePoi(item, true);
                poiItems.add(selectedPoi);
            } else {
                poiItems.add(new SelectablePoi(item, false));
            }
        }
        // The adapter is built on the first call and given the new data on later calls.
        if (poiAdapter == null) {
            poiAdapter = new PoiListAdapter(this, poiItems);
            poiListView.setAdapter(poiAdapter);
        } else {
            poiAdapter.setData(poiItems);
        }
        int maxHeight = (int) (AppUtils.getScreenHeight(this) * 0.4);
        int listviewTotalHeight = AppUtils.measureListViewHeight(poiListView, poiAdapter);
        if (listviewTotalHeight > maxHeight) {
            listviewTotalHeight = maxHeight;
        }
        poiListView.getLayoutParams().height = listviewTotalHeight;
        // Scrolls back to the top so the preselected first entry is visible.
        poiListView.setSelection(0);
    }

    /**
     * The result arrives asynchronously in onRegeocodeSearched, which replaces the stored address
     * and the POI list.
     */
    private void searchAddress(LatLonPoint point) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Runs only once location permission is held. It centers the camera on a fixed point at zoom
     * 15 and styles the location dot with a custom icon and a fully transparent accuracy circle.
     * It registers this activity as the location source, so enabling the location layer leads the
     * map to call activate. Finally it binds listeners and creates the geocoder.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        LatLng latLng = new LatLng(26.075302, 119.306239);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.setLocationSource(this);// 设置定位监听
        uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        bindMapListeners();

        // The GeocodeSearch constructor can throw AMapException; the exception is only logged.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    private void bindMapListeners() {
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        // Both the start and the end of the bounce set the center marker to the same drawable.
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                centerMarkerImage.setImageResource(R.drawable.bubble_end);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                centerMarkerImage.setImageResource(R.drawable.bubble_end);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Clears every entry's flag, then sets it on the given entry, so only that entry stays
     * selected. Returns without change before the first list is built.
     */
    private void selectPoi(SelectablePoi selPoiItem) {
        if (poiItems == null) {
            return;
        }
        for (SelectablePoi poiItem : poiItems) {
            poiItem.isSel = false;
        }
        selPoiItem.isSel = true;
        selectedPoi = selPoiItem;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                locationClient.setLocationListener(this);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (72 == requestCode) {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (resultCode == 72) {
            double lat = data.getDoubleExtra("Latitude", 0);
            double lon = data.getDoubleExtra("Longitude", 0);
            if (lat != 0 && lon != 0) {
                LatLng latLng = new LatLng(lat, lon);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                centerView.startAnimation(bounceAnimation);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        centerView.startAnimation(bounceAnimation);
        if (skipNextCameraMove) {
            skipNextCameraMove = !skipNextCameraMove;
            return;
        }
        if (locationReceived) {
            LatLonPoint centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            searchAddress(centerPoint);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_search_address) {
            Intent intent = new Intent(mContext, SearchAddressActivity.class);
            intent.putExtra("cityCode", cityCode);
            startActivityForResult(intent, 72);
            overridePendingTransition(0, 0);
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnableGesture(false);
        setContentView(R.layout.locationsource_activity);
        findViewById(R.id.rl_search_address).setOnClickListener(this);
        titleBar = findViewById(R.id.mLineTop);
        titleBar.setTopStyle("选择地址", "确定");
        titleBar.setLOrRClick(new ActionCallback() {
            @Override
            public void onStart() {
                if (regeocodeAddress == null || selectedPoi == null) {
                    showMsg("没有选中的位置");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("MyPoiItem", new PoiLocation(selectedPoi.mPoiItem, regeocodeAddress));
                String adName = selectedPoi.mPoiItem.getAdName();
                String adCode = selectedPoi.mPoiItem.getAdCode();
                setResult(73, intent);
                finish();
            }

            @Override
            public void onStop() {

                finish();
            }
        });
        title = getIntent().getStringExtra("title");
        if (StringUtil.isNotEmpty(title)) {
            titleBar.setTopStyle(title);
        }
        mapView = findViewById(R.id.map);
        // The MapView needs the activity lifecycle calls that this class forwards, starting with
        // this one.
        mapView.onCreate(savedInstanceState);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_interpolator);
        centerMarkerImage = findViewById(R.id.centerMarkerImg);
        centerView = findViewById(R.id.centerView);
        poiListView = findViewById(R.id.lvPoiList);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry is read from the row view's tag rather than looked up by
                // position.
                SelectablePoi poiItem = (SelectablePoi) view.getTag(R.id.tag_1);
                poiItem.isSel = true;
                LatLonPoint latLonPoint = poiItem.mPoiItem.getLatLonPoint();
                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                // Set before the move so the camera-finish event caused by this move keeps the
                // current list instead of replacing it.
                skipNextCameraMove = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                centerView.startAnimation(bounceAnimation);
                selectPoi(poiItem);
                poiAdapter.notifyDataSetChanged();
            }
        });
        if (XXPermissions.isGranted(mContext, locationPermissions)) {
            initMap();
            return;
        }
        performCodeWithPermission("为了不影响您的正常使用，请您去设置中开启 允许程序使用定位 权限", new PermissionCallback() {
            @Override
            public void hasPermission() {
                initMap();
            }

            @Override
            public void noPermission() {
            }
        }, locationPermissions);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the map view is destroyed.
        deactivate();
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                cityCode = aMapLocation.getCityCode();
                locationReceived = true;
                //显示系统小蓝点
                mListener.onLocationChanged(aMapLocation);
                deactivate();
            } else {
                locationReceived = true;
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                showMsg(errText);

            }
        }
    }

    @Override
    public void onMapLoaded() {
        centerView.startAnimation(bounceAnimation);
        CameraUpdateFactory.zoomTo(16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {

                regeocodeAddress = result.getRegeocodeAddress();

                updatePoiList(regeocodeAddress.getPois());
            }
        } else if (rCode == 27) {
            showMsg("搜索失败,请检查网络连接！");
        } else if (rCode == 32) {
            showMsg("key验证无效！");
        } else {
            showMsg("未知错误，请稍后重试!错误码为" + rCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void refreshMet() {

    }
}
