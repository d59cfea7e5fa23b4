/*
 * Plans public-transit routes on a map between a start text and an end text. planRoute checks the
 * two texts and then starts a chain of asynchronous calls. A POI search for the start text runs
 * first, its first hit feeds a POI search for the end text, and that first hit feeds a bus route
 * search. onPoiSearched tells the two POI replies apart by comparing the returned query with
 * startPoiQuery and endPoiQuery, and onBusRouteSearched stores the paths, fills the collapsible
 * list and draws the first path. The intent's coordinates or address only place a marker through
 * geocoding, while a one-shot location fix may overwrite the start text and replan.
 */
package com.altato.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralvonia.utillibrary.PreferenceUtils;
import com.ralvonia.utillibrary.StringUtil;
import com.ralvonia.utillibrary.ToastUtils;
import com.ralvonia.widgetlibrary.widget.LineTop;
import com.ixnotro.jkzhaopin.R;
import com.altato.activity.BaseActivity;
import com.altato.ActionCallback;
import com.altato.ApiRequest2;
import com.altato.BusRouteOverlay;
import com.altato.DialogUtil;
import com.altato.LatLonUtil;
import com.altato.LoginHelper;
import com.altato.PermissionCallback;
import com.altato.UserPrefs;
import com.altato.AppUtils;
import com.altato.user.adapter.BusLineAdapter;
import com.altato.user.dialog.AddressDialog;
import com.altato.user.entity.ServicePaymentInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 公交线路查询
public class QueryBusActivity extends BaseActivity implements View.OnClickListener,
			AMap.OnMarkerClickListener,AMap.InfoWindowAdapter,
			GeocodeSearch.OnGeocodeSearchListener,RouteSearch.OnRouteSearchListener,
			AMap.OnMapClickListener,AMap.OnInfoWindowClickListener,
			PoiSearch.OnPoiSearchListener,AMapLocationListener{
    /**
     * Created in initSearchers; its replies arrive in onGeocodeSearched and onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;    //地理编码搜索
    /**
     * Also created in initSearchers; bus route replies arrive in onBusRouteSearched.
     */
    private RouteSearch routeSearch;        //路径规划搜索
	private int searchPage = 1;						//搜索起点页码
	/**
	 * Passed as the mode argument of the bus route query built in searchBusRoute; nothing here
	 * changes it.
	 */
	private int routeStrategy = 0;					//路径规划起点首选项0
	/**
	 * Set from the first POI hit for the start text and kept across searches, so it is reused when
	 * the start text shows the fixed map-start label.
	 */
	private LatLonPoint startPoiPoint = null;		// 搜索起点的poi坐标
	/**
	 * Set from the first POI hit for the end text; reused by searchEndPoint when the end text
	 * shows the fixed map-end label.
	 */
	private LatLonPoint endPoiPoint = null;			// 搜索终点的poi坐标
    private AMap aMap; 					//地图对象
    private MapView mapView;	
    private String address;				
    /**
     * Built from the intent's lat and lon extras, each defaulting to 0; reverse geocoded only when
     * lat is above 0.
     */
    private LatLonPoint startPoint;
	/**
	 * Address saved by an earlier location fix; when non-empty it becomes the start text and
	 * triggers planning in init.
	 */
	private String currentLocation;		//我当前的位置
	private LinearLayout busTopLayout,busListLayout;		
	private FrameLayout mapContainer;	
    private ListView busListView;		
	/**
	 * True while the list shows every path; toggled by taps on the list header and reset to false
	 * by each new route result.
	 */
	private boolean busListExpanded=false;
	/**
	 * Decides which text view becomes unclickable and grey on the next swap; it starts true, so
	 * the first swap greys the start view.
	 */
	private boolean isSwapped=true; 	
	private BusLineAdapter busPathAdapter;
	/**
	 * Paths of the latest successful bus search, or null after an empty result; the list shows
	 * either all of them or just the first.
	 */
	private List<BusPath> busPaths;		//公交路径
	private TextView endAddressText,startPlaceText;
	private ImageView swapButton;
	private String startText;
	private String endText;
	private String city;
	/**
	 * A new dialog is created on each tap of a text view; only the latest one is held, so only
	 * that one is dismissed on exit.
	 */
	private AddressDialog startInputDialog;
	private AddressDialog endInputDialog;
	/**
	 * Kept so that onPoiSearched can tell which search a reply belongs to.
	 */
	private PoiSearch.Query startPoiQuery;
	private PoiSearch.Query endPoiQuery;
	private AMapLocationClient locationClient;
	/**
	 * Row and header heights in dp, used to estimate the expanded list height before conversion to
	 * pixels.
	 */
	private int busItemHeight=75;
	private int busHeaderHeight=35;
	/**
	 * Requested together in requestLocationPermission before the location client starts.
	 */
	protected String[] locationPermissions = {
	        Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};

	/**
	 * Empty override; this screen does nothing in this hook.
	 */
	@Override
	protected void refreshMet() {
	}
	/***
	 * 列表的刷新
	 * @param isExpand 列表项是否展开
	 */
	private void updateBusList(final boolean isExpand) {
		// Every view and adapter change happens inside the task posted to the handler, not in the
		// caller.
		handler.postTask(new Runnable() {
			@Override
			public void run() {
				// Starts empty, so when there are no paths the adapter gets an empty list after
				// the toast.
				List<BusPath> paths=new ArrayList<BusPath>();
				if(busPaths!=null && busPaths.size()>0) {
					busTopLayout.setVisibility(View.VISIBLE);
					busListLayout.setVisibility(View.VISIBLE);
					if(isExpand){
						paths=busPaths;
						// Estimates the pixel height of the header plus one row per path. For
						// example, 5 paths give 5*75+35 = 410 dp.
						int maxListHeight = AppUtils.dpToPx(mContext, busItemHeight)*busPaths.size()+AppUtils.dpToPx(mContext, busHeaderHeight);//展开后列表所需高度
						int maxListViewHeight = mapContainer.getHeight(); //地图区域的高度
						// When the estimate is taller than the map container, the list is capped
						// 40 dp short of the container height; otherwise it wraps its content.
						if(maxListHeight>maxListViewHeight){
							FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) busListLayout.getLayoutParams();
							lp.height = maxListViewHeight-AppUtils.dpToPx(mContext, 40.0F);
							busListLayout.setLayoutParams(lp);
						}else{
							FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) busListLayout.getLayoutParams();
							lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
							busListLayout.setLayoutParams(lp);
						}
					}else{
						// The collapsed list shows only the first path, which is the same path
						// onBusRouteSearched draws on the map.
						paths.add(busPaths.get(0));
						FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) busListLayout.getLayoutParams();
						lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
						busListLayout.setLayoutParams(lp);
					}
				}else{
					ToastUtils.showLongToastAsync(mContext, "对不起，没有搜索到相关公交路线", handler);
				}
				// The adapter is created once; later lists are handed to it through updatePaths.
				if(busPathAdapter == null){
					busPathAdapter = new BusLineAdapter(mContext, paths);
					busListView.setAdapter(busPathAdapter);
				}else{
					busPathAdapter.updatePaths(paths);
				}
			}
		});
	}
	
	/***
	 * 逆向地理编码
	 */
	private void reverseGeocode(LatLonPoint llp) {
		// Queries around the intent coordinates with radius 200 and the AMAP coordinate type; the
		// reply is handled in onRegeocodeSearched.
		RegeocodeQuery query = new RegeocodeQuery(llp,200,GeocodeSearch.AMAP);//逆地理编码查询条件
		geocodeSearch.getFromLocationAsyn(query);//设置异步逆地理编码请求
	}
	
	
	/***
	 * 搜索地址初始化
	 */
	private void initSearchers() {
		try {
			geocodeSearch = new GeocodeSearch(this);
			geocodeSearch.setOnGeocodeSearchListener(this);
			routeSearch = new RouteSearch(this);
			routeSearch.setRouteSearchListener(this);
		} catch (AMapException e) {
			e.printStackTrace();
		}
		// A lat extra above 0 selects reverse geocoding of startPoint. A missing extra reads as 0,
		// so the address extra is geocoded instead when it is non-empty. Either way the result
		// only places a marker and does not change the route texts.
		if(getIntent().getDoubleExtra("lat",0)>0){
			reverseGeocode(startPoint);
		}else{
			if(StringUtil.isNotEmpty(address)){
				//没有经纬度时根据地址进行地理编码，在地图上标出该地址
				geocodeAddress(address);
			}
		}
	}
	

	/***
	 * 开启定位
	 */
	private void startLocation(){
		AMapLocationClientOption mLocationOption = null;
		try {
			// 创建定位客户端
			locationClient = new AMapLocationClient(getApplicationContext());
			//设置定位参数
	    	mLocationOption = new AMapLocationClientOption();
	    	// 设置是否返回地址信息（默认返回地址信息）
        	mLocationOption.setNeedAddress(true);
        	// Asks for a single fix in battery-saving mode, with the cache allowed and without
        	// waiting for the newest fix; onLocationChanged also stops the client after the first
        	// fix that has a city code.
        	mLocationOption.setOnceLocation(true);//只定位一次
        	mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving );      	
        	mLocationOption.setLocationCacheEnable(true);
        	mLocationOption.setOnceLocationLatest(false);
			// 设置定位监听
			locationClient.setLocationListener(this);
			// 设置定位参数
			locationClient.setLocationOption(mLocationOption);
			// 启动定位
			locationClient.startLocation();
		} catch (Exception ex) {
			// If creating or starting the client fails, the error is printed and location does not
			// start.
			ex.printStackTrace();
		}
	}
	
	/***
	 * 判断当前app是否有定位权限
	 */
	private void requestLocationPermission(){
		//判断是否有 定位权限，获取定位的位置
		if(UserPrefs.hasPrefFlag(mContext,"isLocationDeniedNever")){
		}else{
			// The request is skipped once the isLocationDeniedNever flag is stored. Otherwise the
			// base class checks the permissions, the outcome is saved as 0 or 1 under
			// localePermission, and only a grant starts location.
			performCodeWithPermission("为了不影响您的正常使用，请您去设置中开启 允许程序使用定位 权限", new PermissionCallback() {
				@Override
				public void noPermission() {
					PreferenceUtils.putString(mContext, "localePermission", "0");
				}
				@Override
				public void hasPermission() {
					PreferenceUtils.putString(mContext, "localePermission", "1");
					startLocation();
				}
			}, locationPermissions);
		}
	}
	
	/**
	 * 上传简历更新简历中的修改地址
	 */
	private void uploadResumeAddress(final String address){
		// requestSync runs on this new thread, off the caller's thread. Any exception, including
		// JSON errors, is shown as a toast through the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					JSONObject obj = new JSONObject();
					obj.put("true_name", UserPrefs.getUserName(mContext));
					obj.put("obode",address);
					// Coordinates are sent only when a latitude is stored, for example after
					// onLocationChanged has saved one.
					if(AppUtils.isNotBlank(UserPrefs.getLatitude(mContext))){
						obj.put("lat", UserPrefs.getLatitude(mContext));
						obj.put("lng", UserPrefs.getLongitude(mContext));
					}
					obj.put("address_area_id", UserPrefs.get(mContext, "resume_detail_address_area_id"));
					obj.put("city_id", UserPrefs.get(mContext, "resume_detail_city_id"));
					obj.put("is_map_search", 1);
					ApiRequest2 api = new ApiRequest2();
					api.requestSync(mContext, "shijianke_postResumeInfo_V1", obj, ServicePaymentInfo.class, handler);
				}catch(Exception ex){
					ToastUtils.showShortToastAsync(mContext, ex.getMessage(), handler);
				}	
			}
		}).start();
	}
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	private void init() {
		LineTop lineTop=this.findViewById(R.id.lib_top);
		lineTop.initStyle();
		lineTop.setTopStyle("公交路线");
		lineTop.setLOrRClick(new ActionCallback() {  
			@Override
			public void onStop() {
				closeDialogsAndFinish();
			}

			@Override
			public void onStart() {
			}
		});
		// getMap runs once per activity instance; the map listeners, searchers and permission
		// request are set up in the same pass, so the geocode callbacks find aMap set.
		if (aMap == null) {
            aMap = mapView.getMap();
			setMapListeners();
            initSearchers();
            requestLocationPermission();
        }
		swapButton=findViewById(R.id.swich_tv);
		swapButton.setOnClickListener(this);
		busListView=findViewById(R.id.lv_bus);
		busListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		busListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the row holder stored as the view tag and passes its path's steps, as a
				// Serializable under the key data, to the detail screen.
				final BusLineAdapter.BusLineViewHolder holder= (BusLineAdapter.BusLineViewHolder) view.getTag();
				List<BusStep> busSteps=holder.path.getSteps();
				Bundle b=new Bundle();
				b.putSerializable("data", (Serializable) busSteps);
				Intent intent = new Intent(mContext,BusLineDetailActivity.class);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		busTopLayout=findViewById(R.id.ll_bus_top);
		busTopLayout.setOnClickListener(this);
		// The list header and body stay hidden until a bus search returns paths.
		busTopLayout.setVisibility(View.GONE);
		mapContainer = findViewById(R.id.fl_map);
		busListLayout = findViewById(R.id.ll_bus);
		busListLayout.setVisibility(View.GONE);
		endAddressText=findViewById(R.id.tv_address);
		// The end text starts as the intent's address extra. If that is empty, the planRoute call
		// below stops with a toast asking for an end point.
		endAddressText.setText(address);
		endAddressText.setOnClickListener(this);
		startPlaceText=findViewById(R.id.tv_place);
		startPlaceText.setOnClickListener(this);
		currentLocation=UserPrefs.getMAddress(mContext);
		// A stored address starts planning at once. Otherwise the placeholder stays until a
		// location fix or user input replaces it, and swapStartAndEnd refuses to swap while the
		// placeholder is shown.
		if(StringUtil.isNotEmpty(currentLocation)) {
			startPlaceText.setText(currentLocation);
			planRoute();
		}else {
			startPlaceText.setText("我的位置");
		}
	}
	/**
	 * Registers this activity for marker, info window and map clicks; only marker clicks and the
	 * info window view do anything here.
	 */
	private void setMapListeners() {
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMapClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
	}

	/**
	 * Stops and releases the client and clears the field, so a second call, such as from onDestroy
	 * after a fix, does nothing.
	 */
	private void stopLocation() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}
	
	/**
	 * 起点终点交换
	 */
	private void swapStartAndEnd() {
		// Both texts are read before either is overwritten, because each is written into the other
		// view.
		String tmpstartPlace =startPlaceText.getText().toString();
		String tmpEnd = endAddressText.getText().toString();
		// The placeholder start text cannot move into the end view; the user has to enter a start
		// first.
		if(!tmpstartPlace.equals("我的位置")){
			// One view becomes clickable and white and the other unclickable and grey; the roles
			// alternate as isSwapped flips on each swap.
			if(isSwapped) {
				startPlaceText.setOnClickListener(null);
				endAddressText.setOnClickListener(this);
				startPlaceText.setTextColor(Color.parseColor("#929394"));
				endAddressText.setTextColor(Color.parseColor("#ffffff"));
			}else {
				startPlaceText.setOnClickListener(this);
				endAddressText.setOnClickListener(null);
				endAddressText.setTextColor(Color.parseColor("#929394"));
				startPlaceText.setTextColor(Color.parseColor("#ffffff"));
			}
			isSwapped=!isSwapped;
			startPlaceText.setText(tmpEnd);
			endAddressText.setText(tmpstartPlace);	
			// Replans with the swapped texts, so both POI searches run again unless a map-point
			// label is shown.
			planRoute();	
		}else{
			ToastUtils.showShortToast(mContext, "请填写您的位置地址哦");
		}
	}
	
	/**
	 * 点击搜索按钮开始Poi搜索
	 * 在这里offset, page都默认了，并没有经过用户设置。
	 */
	public void searchEndPoint() {
		// When endPoiPoint is already set and the end text is the fixed map-end label, the POI
		// search is skipped and the stored point goes to searchBusRoute together with
		// startPoiPoint.
		endText = endAddressText.getText().toString().trim();
		if(endPoiPoint!=null && endText.equals("地图上的终点")){
			searchBusRoute(startPoiPoint, endPoiPoint);
		}else{
			DialogUtil.showLoadingDialog(mContext, false, "查询中...");
			// Searches the end text within city on the first page of up to 20 results;
			// onPoiSearched takes the first hit and dismisses the loading dialog shown here.
			endPoiQuery = new PoiSearch.Query(endText, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			endPoiQuery.setPageNum(0);// 设置查第一页
			endPoiQuery.setPageSize(20);// 设置查询每页多少条数据
			try {
				PoiSearch poiSearch = new PoiSearch(this, endPoiQuery);
				poiSearch.setOnPoiSearchListener(this);
				poiSearch.searchPOIAsyn();// 异步搜索
			} catch (AMapException e) {
				e.printStackTrace();
			} 
		}
	}
	
	/**
	 * 判断是否安装高德地图
	 * @return
	 */
	public boolean isAmapInstalled(){
		PackageManager manager = this.getPackageManager();
		PackageInfo info = null;
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and that
			// case returns false.
			info = manager.getPackageInfo("com.autonavi.minimap", 0);
		} catch (PackageManager.NameNotFoundException e) {
			info = null;
		}
		if (info == null) {
			return false;
		}
		return true;
	}
	/**
	 * 获取应用(APP)名称
	 * @return
	 */
	public String getAppName() {
		PackageManager pm = null;
		ApplicationInfo ai = null;
		try {
			pm = getApplicationContext().getPackageManager();
			// Returns the label of this app's own package, which is sent as the source name in the
			// map-app intent.
			ai = pm.getApplicationInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		String appName = (String) pm.getApplicationLabel(ai);
		return appName;
	}
	/**
	 * 响应地理编码
	 */
	public void geocodeAddress(String address) {
		// Searches the text within city; onGeocodeSearched marks the first match.
		GeocodeQuery query = new GeocodeQuery(address,city);
		geocodeSearch.getFromLocationNameAsyn(query);
	}
	
	/**
	 * 自定义infowinfow窗口
	 */
	@Override
	public View getInfoWindow(final Marker marker) {
		// Builds the custom info window from the marker's title and a button that passes this
		// marker to openAmapNavigation.
		View view = getLayoutInflater().inflate(R.layout.poikeywordsearch_uri,null);
		TextView title = view.findViewById(R.id.title);
		title.setText(marker.getTitle());
		ImageButton button = view.findViewById(R.id.start_amap_app);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAmapNavigation(marker);
			}
		});
		return view;
	}

	/**
	 * 规划公交路线
	 */
	public void planRoute() {
		startText = startPlaceText.getText().toString().trim();
		endText = endAddressText.getText().toString().trim();
		// An empty start or end text stops planning with a toast before any search runs.
		if(startText==null || startText.length()==0){
			ToastUtils.showLongToast(mContext, "请选择起点");
			return; 
		}
		if(endText==null || endText.length()==0){
			ToastUtils.showLongToast(mContext, "请选择终点");
			return; 
		}
		// Identical texts also stop planning, for example when start and end hold the same street
		// name, so no POI or route search runs.
		if(this.startText.equals(endText)){
			ToastUtils.showLongToast(mContext, "起点与终点距离很近，您可以步行前往");
			return;		
		}
		// Starts the chain: start POI, then end POI, then bus route, with each step launched from
		// the previous asynchronous reply.
		searchStartPoint();
	}
	
	/**
	 * 开始搜索公交路线
	 */
	public void searchBusRoute(LatLonPoint startPoint,LatLonPoint endPoint ) {
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		// Builds the query with routeStrategy as the mode, the current city and 0 as the last
		// argument; the result comes back in onBusRouteSearched.
		RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, routeStrategy,city, 0);
		routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
	}
	
	
	/**
	 * 搜索起点
	 */
	public void searchStartPoint(){
		startText = startPlaceText.getText().toString().trim();	
		// Works like searchEndPoint: a stored startPoiPoint together with the fixed map-start
		// label skips straight to the end search.
		if(this.startPoiPoint!=null && startText.equals("地图上的起点")){
			searchEndPoint();
		}else{
			DialogUtil.showLoadingDialog(mContext, false, "查询中...");
			// Uses the same query shape as the end search: the start text within city, first page,
			// 20 results.
			startPoiQuery = new PoiSearch.Query(startText, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			startPoiQuery.setPageNum(0);// 设置查第一页
			startPoiQuery.setPageSize(20);// 设置查询每页多少条数据
			try {
				PoiSearch poiSearch = new PoiSearch(this, startPoiQuery);
				poiSearch.setOnPoiSearchListener(this);
				poiSearch.searchPOIAsyn();// 异步搜索
			} catch (AMapException e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * 调取高德地图app进行导航
	 */
	public void openAmapNavigation(Marker makerp) {
		// If the package com.autonavi.minimap is installed, a view-map URI carrying this app's
		// name, the marker title and the marker's latitude and longitude is sent to that package
		// alone. Otherwise a web address built from the same coordinates and title is handed to
		// whatever app handles ACTION_VIEW.
		if(isAmapInstalled()){
			Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://viewMap?" + "sourceApplication=" + getAppName() + "&poiname=" + makerp.getTitle() + "&lat=" + makerp.getPosition().latitude + "&lon=" + makerp.getPosition().longitude+ "&dev=0"));
			intent.setPackage("com.autonavi.minimap");
			startActivity(intent);
		}else{
			String url = "http://mo.amap.com/?dev=0&q="+makerp.getPosition().latitude+","+makerp.getPosition().longitude+"&name="+makerp.getTitle();
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	}
	
	/**
	 * Dismisses any input dialog that was created and the loading dialog, then finishes; the back
	 * key, the top bar and the return button all call this.
	 */
	public void closeDialogsAndFinish() {
		if(startInputDialog!=null){
			startInputDialog.dismiss();
		}
		if(endInputDialog!=null){
			endInputDialog.dismiss();
		}
		closeLoadDialog();
		finish();
	}
	
	@Override
	public void onBackPressed() {
		closeDialogsAndFinish();
	}
	
	/**
	 * 公交路线查询回调
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
		// The loading dialog from the POI searches is dismissed whatever the result code.
		DialogUtil.dismissLoadingDialog(handler);
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				try {
					// On success with at least one path, the paths are stored and the list
					// collapses. The map is then cleared, and only the first path is drawn with
					// its start and end markers and zoomed to fit.
					if (result != null && result.getPaths() != null&&result.getPaths().size()>0) {
						busPaths=result.getPaths();
						busListExpanded=false;
						updateBusList(false);
						BusPath busPath=result.getPaths().get(0);
						// Clearing also removes the geocoding marker and any earlier route.
						aMap.clear();// 清理地图上的所有覆盖物
						BusRouteOverlay busrouteOverlay = new BusRouteOverlay(mContext, aMap, busPath, result.getStartPos(), result.getTargetPos());
						busrouteOverlay.addStartAndEndMarker();// 添加起点终点图标到地图上
						busrouteOverlay.addToMap();// 添加公交路线到地图上
						busrouteOverlay.zoomToSpan();// 调整视野使起点终点在视野内
					}else {
						// Only a route drawn for earlier paths is cleared; markers of a first search stay.
						if(busPaths!=null){
							aMap.clear();
						}
						// Clearing busPaths and hiding the list layouts keeps the previous
						// search's list from staying on screen.
						busPaths=null;
						busListExpanded=false;
						busTopLayout.setVisibility(View.GONE);
						busListLayout.setVisibility(View.GONE);
						ToastUtils.showLongToastAsync(mContext, "对不起，没有搜索到相关公交路线",handler);
					}
				} catch (Exception e) {
					// An exception in the list or drawing code hides the list body and shows the
					// no-route toast.
					busListLayout.setVisibility(View.GONE);
					ToastUtils.showLongToastAsync(mContext, "对不起，没有搜索到相关公交路线",handler);
				}
		}
		else if(rCode == 27) {
			// Codes 27 and 32 each get their own message; any other failure code is included in
			// the toast text.
			ToastUtils.showLongToastAsync(mContext, "哎呀，断网了",handler);
		}
		else if(rCode == 32) {
			ToastUtils.showLongToastAsync(mContext, "key验证无效！",handler);
		}
		else {
			ToastUtils.showLongToastAsync(mContext, "未知错误，请稍后重试!错误码为"+rCode,handler);
		}		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//点击关闭界面
			case R.id.imgReturn:
				closeDialogsAndFinish();
				break;
			//点击展开
			case R.id.ll_bus_top:
				// updateBusList receives the new state before busListExpanded flips. For example,
				// a collapsed list (false) calls updateBusList(true) and then stores true.
				if(busListExpanded){
					updateBusList(false);
				}else{
					updateBusList(true);
				}
				busListExpanded=!busListExpanded;
				break;
		    //点击切换地址
			case R.id.swich_tv:
				swapStartAndEnd();
				break;
			case R.id.tv_address:
				// The dialog opens prefilled with the current end text.
				String aiWeiEnd = endAddressText.getText().toString().trim();
				endInputDialog = new AddressDialog(mContext, "请输入终点" ,"地址不能为空哦~",aiWeiEnd,LoginHelper.isRalvoNiaUser(mContext));
				endInputDialog.setListener(new AddressDialog.OnResultListener() {
					@Override
					public void onResult(boolean isOk, String txt, boolean isChange) {						
						// Confirmed input replaces the end text and replans; when the dialog
						// reports a change, the text is also uploaded as the resume address.
						// Cancelling only hides the keyboard.
						if(isOk){
							endAddressText.setText(txt);
							planRoute();
							//判断用户修改地址需要上传简历信息去修改简历中的地址信息
							if(isChange) {
								uploadResumeAddress(txt);
							}
						}else{
							AppUtils.hideKeyboard(mContext);
						}
					}
				});
				endInputDialog.show();
				break;
			case R.id.tv_place:
				// The placeholder is not prefilled, so the dialog opens empty until a real start
				// exists.
				String aiWei = startPlaceText.getText().toString().trim().equals("我的位置")?"":startPlaceText.getText().toString().trim();
				startInputDialog = new AddressDialog(mContext, "请输入起点", "地址不能为空哦~",aiWei,LoginHelper.isRalvoNiaUser(mContext));
				startInputDialog.setListener(new AddressDialog.OnResultListener() {
					@Override
					public void onResult(boolean isOk, String txt,boolean isChange) {
						if(isOk){
							startPlaceText.setText(txt);
							planRoute();
							// Changed start text is uploaded as the resume address too, the same
							// as changed end text.
							if(isChange) {
								uploadResumeAddress(txt);
							}
						}else{
							AppUtils.hideKeyboard(mContext);
						}
					}
				});
				startInputDialog.show();
				break;
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setEnableGesture(false);
		setContentView(R.layout.query_bus_activity);
		mapView = findViewById(R.id.map);
		// MapView must receive onCreate before init calls getMap; its other lifecycle calls are
		// forwarded further down.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		// Missing extras read as 0, which makes initSearchers fall back to the address extra.
		startPoint = new LatLonPoint(getIntent().getDoubleExtra("lat", 0),getIntent().getDoubleExtra("lon", 0));
		address = getIntent().getStringExtra("address");
		// The stored user city scopes the POI, geocode and bus queries; a fixed city name is used
		// when none is stored.
		if(StringUtil.isNotEmpty(UserPrefs.getUserIndexCityName(mContext))){
			city = UserPrefs.getUserIndexCityName(mContext);
		}else{
			city = "福州";
		}
		// init runs last because it needs mapView, startPoint, address and city to be set.
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Releases the location client if no usable fix has already stopped it.
		stopLocation();
	}

	/**
	 * 地理编码查询回调 显示地图获取到的信息
	 */
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			// Only the first match is marked: the camera zooms to level 15 on it, and a draggable
			// marker titled with the formatted address opens its info window.
			if (result != null&& result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
				try {
					GeocodeAddress address = result.getGeocodeAddressList().get(0);
					aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLonUtil.toLatLng(address.getLatLonPoint()), 15));//设置当前地图显示为当前选择点
					MarkerOptions options=new MarkerOptions();
					options.position(LatLonUtil.toLatLng(address.getLatLonPoint()));
					options.title(address.getFormatAddress());
					options.draggable(true);
					aMap.addMarker(options).showInfoWindow();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(rCode == 27) {
			ToastUtils.showLongToastAsync(mContext, "哎呀，断网了",handler);
		}
		else if(rCode == 32) {
			ToastUtils.showLongToastAsync(mContext, "key验证无效！",handler);
		}
		else {
			ToastUtils.showLongToastAsync(mContext, "未知错误，请稍后重试!错误码为"+rCode,handler);
		}
	}

	/**
	 * Empty; navigation is handled by the info window's own button instead.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		
	}
	
	/*** 开始定位的回调*/
	@Override
	public void onLocationChanged(AMapLocation loc) {
		// Fixes without a city code are ignored and leave the client in place; the first usable
		// fix stops it.
		if (loc != null && loc.getCityCode()!=null &&loc.getCityCode().length()>0) {
			stopLocation();
			String cityno = loc.getCityCode();
			UserPrefs.setUserCityCode(mContext, cityno);
			UserPrefs.setUserAdCode(mContext, loc.getAdCode());
			// The fix's address, reduced by extractCityName, is stored for later and becomes the
			// start text, and planning then runs with it.
			String address = loc.getAddress();
			address = AppUtils.extractCityName(address);
			UserPrefs.setMAddress(mContext, address);
			startPlaceText.setText(address);
            String cityname = loc.getCity();
            String latitude = loc.getLatitude() + "";
            String longitude = loc.getLongitude() + "";
            // The stored latitude and longitude are the values uploadResumeAddress later sends.
            UserPrefs.setActivieCityName(mContext, cityname);
            UserPrefs.setActivieCityNo(mContext, cityno);
            UserPrefs.setLatitude(mContext, latitude);
            UserPrefs.setLongitude(mContext, longitude);
            planRoute();
		}
	}
	
	@Override
	public boolean onMarkerClick(Marker makerp) {
		// Shows this marker's custom info window; returning false leaves the map's own click
		// handling in place.
		makerp.showInfoWindow();
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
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

	/**
	 * poi查询结果的回调
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		DialogUtil.dismissLoadingDialog(handler);
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			// A reply matching startPoiQuery stores its first hit and starts the end search, and
			// one matching endPoiQuery stores its first hit and starts the bus search. An empty
			// hit list ends the chain there.
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(startPoiQuery)) {// 是否是同一条
					if (result.getPois() != null && result.getPois().size() > 0) {
						startPoiPoint=result.getPois().get(0).getLatLonPoint();
						searchEndPoint();
					}
				} else if (result.getQuery().equals(endPoiQuery)) {
					if (result.getPois() != null && result.getPois().size() > 0) {
						endPoiPoint=result.getPois().get(0).getLatLonPoint();
						searchBusRoute(startPoiPoint, endPoiPoint);
					}
				}
			}
		}
		else if(rCode == 27) {
			ToastUtils.showLongToastAsync(mContext, "哎呀，断网了",handler);
		}
		else if(rCode == 32) {
			ToastUtils.showLongToastAsync(mContext, "key验证无效！",handler);
		}
		else {
			ToastUtils.showLongToastAsync(mContext, "未知错误，请稍后重试!错误码为"+rCode,handler);
		}		
	}

	
	/**
	 * 逆地理编码回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
				// The marker is placed at the intent coordinates in startPoint, not at a point
				// from the result; only the title comes from the formatted address.
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLonUtil.toLatLng(startPoint), 15));//设置当前地图显示为当前选择点
				MarkerOptions options=new MarkerOptions();
				options.position(LatLonUtil.toLatLng(startPoint));
				options.title(result.getRegeocodeAddress().getFormatAddress());
				options.draggable(true);
				aMap.addMarker(options).showInfoWindow();
			}
		}
		else if(rCode == 27) {
			ToastUtils.showLongToastAsync(mContext, "哎呀，断网了",handler);
		}
		else if(rCode == 32) {
			ToastUtils.showLongToastAsync(mContext, "key验证无效！",handler);
		}
		else {
			ToastUtils.showLongToastAsync(mContext, "未知错误，请稍后重试!错误码为"+rCode,handler);
		}		
	}
	
	/**
	 * This and the route callbacks below are empty; only POI searches, bus routes and the two
	 * geocoders are used on this screen.
	 */
	@Override
	public void onPoiItemSearched(PoiItem poiItem, int myCode) {
	}
		
	/**
	 * 驾车路线搜索的回调
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
	}
	
	@Override
	public void onRideRouteSearched(RideRouteResult result, int rCode) {
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		// Returns null, so the window content comes from getInfoWindow.
		return null;
	}


	/**
	 * Map taps do nothing, although the listener is registered in setMapListeners.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		
	}

}
