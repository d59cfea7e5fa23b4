// Stand-in for the AMap 3D map SDK (com.amap.api.maps): the map view is a renderer, so this is a plain
// view that draws one solid colour. Its AMap keeps the camera, markers and listeners.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xD8));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
