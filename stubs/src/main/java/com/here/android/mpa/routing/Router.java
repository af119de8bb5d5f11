/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

public interface Router<T, E> {

    interface Listener<T, E> {
        void onProgress(int percent);
        void onCalculateRouteFinished(T result, E error);
    }

    void calculateRoute(RoutePlan plan, Listener<T, E> listener);

    void cancel();
}
