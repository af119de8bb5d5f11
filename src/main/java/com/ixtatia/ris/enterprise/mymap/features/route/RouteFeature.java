package com.ixtatia.ris.enterprise.mymap.features.route;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate;
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail;
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.LastMileNotification;

/**
 * The route screens of the map (route planning, route search, first-mile navigation), as the route
 * feature module gives them, and its last-mile navigation (the walk from the parked car to the destination).
 */
public interface RouteFeature {

    Fragment getRouteFragment(@Nullable PoiDetail destination);

    Fragment getRouteSearchFragment(int index);

    Fragment getFirstMileNavigationFragment();

    /** Whether last-mile navigation is offered: its flag and the vehicle's last-mile navigation service. */
    boolean isLastMileActive(Context context);

    /** The car, parked at {@code from}, had {@code to} as its destination: tells the user the way on foot. */
    void handleLastMileBluetoothEvent(GeoCoordinate from, GeoCoordinate to, LastMileNotification notification, Context context);
}
