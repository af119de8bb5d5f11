/*
 * Wraps the static LocationManagerCompat location-enabled check in an instance method that tests
 * can replace.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.location.LocationManager

import androidx.annotation.VisibleForTesting
import androidx.core.location.LocationManagerCompat

@VisibleForTesting
class LocationManagerCompatWrapper {
    fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
