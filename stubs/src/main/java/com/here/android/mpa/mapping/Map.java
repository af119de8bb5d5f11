/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the camera (center, zoom, tilt, orientation), the scheme and the map objects it is given.
 * Nothing is drawn, so a pixel has no place of its own: pixelToGeo answers the center, and no
 * object is ever under a tap.
 */
public class Map {

    public enum Animation { NONE, LINEAR, BOW }

    public enum Projection { MERCATOR, GLOBE }

    public static final class Scheme {
        public static final String NORMAL_DAY = "normal.day";
        public static final String HYBRID_DAY = "hybrid.day";

        private Scheme() {
        }
    }

    public interface OnTransformListener {
        void onMapTransformStart();
        void onMapTransformEnd(MapState mapState);
    }

    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel = 10;
    private float tilt;
    private float orientation;
    private String mapScheme = Scheme.NORMAL_DAY;
    private Projection projectionMode = Projection.MERCATOR;
    private boolean extrudedBuildingsVisible;
    private ZoomLevelToTiltFunction maximumTiltFunction;
    private final List<MapObject> mapObjects = new ArrayList<>();
    private final List<OnTransformListener> transformListeners = new ArrayList<>();

    public GeoCoordinate getCenter() { return center; }
    public double getZoomLevel() { return zoomLevel; }
    public float getTilt() { return tilt; }
    public float getOrientation() { return orientation; }
    public String getMapScheme() { return mapScheme; }
    public Projection getProjectionMode() { return projectionMode; }
    public List<MapObject> getMapObjects() { return Collections.unmodifiableList(mapObjects); }

    public void setMapScheme(String scheme) { this.mapScheme = scheme; }
    public void setProjectionMode(Projection projection) { this.projectionMode = projection; }
    public void setExtrudedBuildingsVisible(boolean visible) { this.extrudedBuildingsVisible = visible; }
    public void setMaximumTiltFunction(ZoomLevelToTiltFunction function) { this.maximumTiltFunction = function; }

    public void setTilt(float tilt) {
        moveCamera(center, zoomLevel, orientation, tilt);
    }

    public void addTransformListener(OnTransformListener listener) {
        transformListeners.add(listener);
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        moveCamera(center, zoomLevel, orientation, tilt);
    }

    /** A negative zoom, orientation or tilt keeps the current one. */
    public void setCenter(GeoCoordinate center, Animation animation, double zoomLevel, float orientation, float tilt) {
        moveCamera(center, zoomLevel < 0 ? this.zoomLevel : zoomLevel,
                orientation < 0 ? this.orientation : orientation, tilt < 0 ? this.tilt : tilt);
    }

    public void zoomTo(GeoBoundingBox boundingBox, Animation animation, float orientation) {
        if (boundingBox != null) {
            moveCamera(boundingBox.getCenter(), zoomLevel, orientation < 0 ? this.orientation : orientation, tilt);
        }
    }

    public void zoomTo(GeoBoundingBox boundingBox, ViewRect viewRect, Animation animation, float orientation) {
        zoomTo(boundingBox, animation, orientation);
    }

    public GeoCoordinate pixelToGeo(PointF point) {
        return center;
    }

    public GeoBoundingBox getBoundingBox() {
        return new GeoBoundingBox(center, center);
    }

    public List<ViewObject> getSelectedObjects(PointF point) {
        return new ArrayList<>();
    }

    public boolean addMapObject(MapObject mapObject) {
        return mapObjects.add(mapObject);
    }

    public boolean addMapObjects(List<? extends MapObject> objects) {
        return mapObjects.addAll(objects);
    }

    public boolean removeMapObject(MapObject mapObject) {
        return mapObjects.remove(mapObject);
    }

    public boolean removeMapObjects(List<? extends MapObject> objects) {
        return mapObjects.removeAll(objects);
    }

    private void moveCamera(GeoCoordinate center, double zoomLevel, float orientation, float tilt) {
        for (OnTransformListener listener : transformListeners) {
            listener.onMapTransformStart();
        }
        this.center = center;
        this.zoomLevel = zoomLevel;
        this.orientation = orientation;
        this.tilt = maximumTiltFunction == null ? tilt : Math.min(tilt, maximumTiltFunction.getMaximumTilt((float) zoomLevel));
        for (OnTransformListener listener : transformListeners) {
            listener.onMapTransformEnd(new MapState());
        }
    }
}
