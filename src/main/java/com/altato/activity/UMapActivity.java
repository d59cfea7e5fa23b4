/*
 * Inflates the map layout, puts a marker at the intent's coordinates at zoom 16, and forwards each
 * activity lifecycle step to the AMap MapView, which needs onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy passed on to it.
 */
package com.altato.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixnotro.jkzhaopin.databinding.MapActivityBinding;

/**
 * 地图页：在 "lat"、"lon" 给出的位置放一个标记并移到该处；左上角返回。
 */
public class UMapActivity extends BaseActivity {
    private MapActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before getMap below; the saved bundle lets the map restore its state.
        binding.map.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so without both extras the marker lands at latitude 0,
        // longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0));
        AMap aMap = binding.map.getMap();
        aMap.addMarker(new MarkerOptions().position(latLng));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        binding.imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    /**
     * BaseActivity hook; this page has nothing to refresh.
     */
    @Override
    protected void refreshMet() {
    }
}
