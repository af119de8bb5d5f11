/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.ViewObject;
import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners and switches it is given; no touch reaches it. */
public class MapGesture {

    public interface OnGestureListener {
        void onPanStart();
        void onPanEnd();
        void onMultiFingerManipulationStart();
        void onMultiFingerManipulationEnd();
        boolean onMapObjectsSelected(List<ViewObject> objects);
        boolean onTapEvent(PointF point);
        boolean onDoubleTapEvent(PointF point);
        void onPinchLocked();
        boolean onPinchZoomEvent(float scaleFactor, PointF point);
        void onRotateLocked();
        boolean onRotateEvent(float rotateAngle);
        boolean onTiltEvent(float tiltAngle);
        boolean onLongPressEvent(PointF point);
        void onLongPressRelease();
        boolean onTwoFingerTapEvent(PointF point);
    }

    private final List<OnGestureListener> listeners = new ArrayList<>();
    private boolean tiltEnabled = true;
    private boolean rotateEnabled = true;
    private boolean pinchEnabled = true;
    private boolean twoFingerPanningEnabled = true;
    private boolean fixedMapCenterOnMapRotateZoom;

    public void addOnGestureListener(OnGestureListener listener, int priority, boolean deliverConsumedEvents) {
        listeners.add(listener);
    }

    public List<OnGestureListener> getListeners() { return listeners; }

    public void setTiltEnabled(boolean enabled) { tiltEnabled = enabled; }
    public void setRotateEnabled(boolean enabled) { rotateEnabled = enabled; }
    public void setPinchEnabled(boolean enabled) { pinchEnabled = enabled; }
    public void setTwoFingerPanningEnabled(boolean enabled) { twoFingerPanningEnabled = enabled; }
    public void setFixedMapCenterOnMapRotateZoom(boolean fixed) { fixedMapCenterOnMapRotateZoom = fixed; }

    public void setAllGesturesEnabled(boolean enabled) {
        tiltEnabled = enabled;
        rotateEnabled = enabled;
        pinchEnabled = enabled;
        twoFingerPanningEnabled = enabled;
    }

    public boolean isTiltEnabled() { return tiltEnabled; }
    public boolean isRotateEnabled() { return rotateEnabled; }
    public boolean isPinchEnabled() { return pinchEnabled; }
}
