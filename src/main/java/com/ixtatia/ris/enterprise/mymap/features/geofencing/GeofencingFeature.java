package com.ixtatia.ris.enterprise.mymap.features.geofencing;

import androidx.fragment.app.Fragment;

import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailFragment;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListFragment;
import com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsFragment;

/**
 * The geofencing screens of the map (areas, new area, violations), as the geofencing feature module
 * gives them.
 */
public interface GeofencingFeature {

    Fragment getGeofencingFragment();

    Fragment getNewAreaLocationFragment();

    Fragment getNewAreaBehaviourFragment();

    ViolationsListFragment getViolationsListFragment();

    ViolationDetailsFragment getViolationDetailsFragment();

    GeofencingDetailFragment getGeofencingDetailFragment();
}
