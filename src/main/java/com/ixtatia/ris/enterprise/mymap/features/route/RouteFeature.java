package com.ixtatia.ris.enterprise.mymap.features.route;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail;

/**
 * The route screens of the map (route planning, route search, first-mile navigation), as the route
 * feature module gives them.
 */
public interface RouteFeature {

    Fragment getRouteFragment(@Nullable PoiDetail destination);

    Fragment getRouteSearchFragment(int index);

    Fragment getFirstMileNavigationFragment();
}
