package com.ixtatia.ris.enterprise.mymap.data.local

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * The device's position and the state of its location services, followed while the observed
 * lifecycle is started.
 */
interface LocationProvider : DefaultLifecycleObserver {

    val locationProviderEnabled: MutableLiveData<Boolean>
    val currentLocation: MutableLiveData<Location>
    var lastKnownLocation: MutableLiveData<Location>
    val hasLocationPermission: MutableLiveData<Boolean>
    val locationProviderEventLiveData: MutableLiveEvent<LocationServiceEvent>

    fun getCountryIsoCode(): String?

    fun getPositionIfValid(): GeoCoordinate?

    fun getLastKnownIfValid(): GeoCoordinate?
}
