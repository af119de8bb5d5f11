/*
 * Merges the provider's current location with the compass heading into a single DevicePosition
 * stream. Both sources call combineLatestData. It yields a position only when both have values and
 * the permission LiveData is true; otherwise nothing is set and the previous value stays. The
 * heading starts at 0, so the first location can emit at once. Observing attaches the provider to
 * the owner's lifecycle, while start and stop drive the provider and the heading sensor by hand.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition

/**
 * MediatorLiveData that combines location Live Data and Sensor Data
 */

class DevicePositionLiveData(private val locationProvider: LocationProvider, context: Context) : MediatorLiveData<DevicePosition>(), HeadingCalculator.HeadingListener {

    private val location = locationProvider.currentLocation
    private val heading = MutableLiveData(0)
    private val bearingSensor = HeadingCalculator(context, this)

    init {
        addSource(location) {
            combineLatestData()?.let { value = it }
        }

        addSource(heading) {
            combineLatestData()?.let { value = it }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in DevicePosition>) {
        super.observe(owner, observer)
        addLifecycleObservers(owner)
    }

    private fun combineLatestData(): DevicePosition? {
        // Returns null unless both the location and the heading are non-null.
        val (location, heading) = location.value?.let { location ->
            heading.value?.let { heading ->
                location to heading
            }
        } ?: return null

        // Without permission no position is produced, so observers keep the last one.
        return if (locationProvider.hasLocationPermission.value == true) {
            DevicePosition(GeoCoordinate(location.latitude, location.longitude), location.accuracy.toDouble(), heading.toDouble())
        } else {
            null
        }
    }

    private fun addLifecycleObservers(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(locationProvider)
        // Only an owner exactly in STARTED triggers the explicit start here; a RESUMED owner skips
        // this branch. addObserver itself still dispatches catch-up lifecycle events to the
        // provider.
        if (owner.lifecycle.currentState == Lifecycle.State.STARTED) {
            locationProvider.onStart(owner)
            bearingSensor.start()
        }
    }

    fun start(owner: LifecycleOwner) {
        locationProvider.onStart(owner)
        bearingSensor.start()
    }

    fun stop(owner: LifecycleOwner) {
        locationProvider.onStop(owner)
        bearingSensor.stop()
    }

    override fun onHeadingChanged(azimuth: Int) {
        // Posts only when the azimuth differs, which avoids redundant recombination.
        if (heading.value != azimuth) {
            heading.postValue(azimuth)
        }
    }
}
