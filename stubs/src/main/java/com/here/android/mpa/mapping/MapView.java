/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.mapping;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** An empty view that holds its map, gestures and render listeners. */
public class MapView extends FrameLayout {

    public interface OnMapRenderListener {
    }

    private Map map;
    private final MapGesture mapGesture = new MapGesture();
    private final List<OnMapRenderListener> renderListeners = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public Map getMap() { return map; }
    public void setMap(Map map) { this.map = map; }
    public MapGesture getMapGesture() { return mapGesture; }

    public void addOnMapRenderListener(OnMapRenderListener listener) { renderListeners.add(listener); }
    public void removeOnMapRenderListener(OnMapRenderListener listener) { renderListeners.remove(listener); }

    public void onResume() {
    }

    public void onPause() {
    }
}
