/*
 * Tracks the device location through the fused location client and publishes it as LiveData,
 * driven by lifecycle callbacks. onStart checks permission, seeds from the client's cached last
 * fix and subscribes this object to updates; onStop unsubscribes. Every fix goes through
 * onLocationChanged. On the main-dispatcher scope it shifts the fix via the map manager and always
 * posts it to lastKnownLocation, but posts it to currentLocation only when the comparator prefers
 * it and its accuracy is positive. Provider-enabled changes are deduplicated through a cached
 * flag, and getCountryIsoCode reverse-geocodes the last known location.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Default implementation of LocationProvider interface using FusedLocationProviderClient
 */

class DefaultLocationProvider(private val context: Context,
                              private val mapManager: MapManager,
                              override val locationProviderEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
                              override val currentLocation: MutableLiveData<Location> = MutableLiveData(),
                              override var lastKnownLocation: MutableLiveData<Location> = MutableLiveData(),
                              private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context),
                              override val hasLocationPermission: MutableLiveData<Boolean> = MutableLiveData(true),
                              private val locationComparator: LocationComparator = LocationComparatorImpl(),
                              private val locationManagerCompatWrapper: LocationManagerCompatWrapper = LocationManagerCompatWrapper(),
                              private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)) :
    LocationProvider, LocationCallback() {

    companion object {
        /**
         * Update interval in milliseconds passed to LocationRequest.Builder, so fixes are
         * requested about every 2 seconds.
         */
        private const val MINIMUM_TIME_INTERVAL = 2000L
        private const val TAG = "DefaultLocationProvider"
    }

    override val locationProviderEventLiveData: MutableLiveEvent<LocationServiceEvent> = MutableLiveEvent()
    /**
     * Last enabled state that was posted. It is null until the first report, so the first report
     * always posts, even when it equals the LiveData's initial true.
     */
    private var currentLocationProviderEnabledState: Boolean? = null
    /**
     * Set only once updates are requested with permission. Together with a true permission value
     * it makes a repeated onStart return early, so a second onStart (lifecycle dispatch plus
     * DevicePositionLiveData's direct calls) does not register the callback twice.
     */
    private var started = false

    override fun getCountryIsoCode(): String? {
        // Asks Geocoder for at most one address at the last known coordinate and returns its
        // countryCode. A missing location, an empty result or an exception all end in null.
        getLastKnownIfValid()?.let {
            try {
                Geocoder(context).getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()?.let { address ->
                    return address.countryCode
                }
            } catch (e: Exception) {
                MyStarLogger.d("Error getting from location via Geocoder. ${e.message}", TAG)
                return null
            }
        }
        MyStarLogger.d("No last known location available", TAG)
        return null
    }

    private fun onProviderAvailabilityChanged(isEnable: Boolean) {
        // Posts only on a real change; postValue lets this run from any thread.
        if (isEnable != currentLocationProviderEnabledState) {
            currentLocationProviderEnabledState = isEnable
            locationProviderEnabled.postValue(isEnable)
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // lastLocation is the newest fix in the batch and can be null, which onLocationChanged
        // drops.
        onLocationChanged(locationResult.lastLocation)
    }

    private fun onLocationChanged(loc: Location?) {
        if (loc == null) {
            MyStarLogger.d("Skipping location changed update, it changed to null", TAG)
            return
        }

        coroutineScope.launch {
            // A fix replaces currentLocation only if the comparator prefers it and it has an
            // accuracy above 0. A fix with accuracy 0 still reaches lastKnownLocation below. An
            // accepted fix also marks the provider as enabled.
            if (locationComparator.isNewLocationBetter(loc, currentLocation.value) && loc.hasAccuracy() && loc.accuracy > 0) {
                onProviderAvailabilityChanged(true)
                currentLocation.postValue(mapManager.shiftDeviceCoordinate(context, loc))
            }

            // Every non-null fix is kept here, whatever its quality.
            lastKnownLocation.postValue(mapManager.shiftDeviceCoordinate(context, loc))
        }
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        // Either source suffices: if the fused client reports unavailable but the system location
        // setting is on, the result is still true.
        val isAvailable = availability.isLocationAvailable ||
                                  locationManagerCompatWrapper.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        onProviderAvailabilityChanged(isAvailable)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Re-runs when the permission value is not true, so a permission granted later starts
        // updates on the next onStart.
        if (started && (hasLocationPermission.value == true)) return
        // The enabled state is refreshed even when permission is missing.
        onProviderAvailabilityChanged(locationManagerCompatWrapper.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager))

        if (hasLocationPermissionsGranted()) {
            started = true
            hasLocationPermission.postValue(true)
            // The cached fix passes through the same filter as live updates.
            fusedLocationClient.lastLocation.addOnSuccessListener { onLocationChanged(it) }
            // Callbacks are delivered on the main looper.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), this, Looper.getMainLooper())
        } else {
            hasLocationPermission.postValue(false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Rechecked on every resume, so permission changes made in settings are picked up.
        hasLocationPermission.postValue(hasLocationPermissionsGranted())
    }

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, MINIMUM_TIME_INTERVAL).build()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cleared so the next onStart registers again. Updates are removed only while permission
        // is held.
        started = false
        if (hasLocationPermissionsGranted()) {
            hasLocationPermission.postValue(true)
            fusedLocationClient.removeLocationUpdates(this)
        } else {
            hasLocationPermission.postValue(false)
        }
    }

    override fun getPositionIfValid(): GeoCoordinate? {
        // Only the coordinates are kept and the accuracy is dropped. The result is null until a
        // fix has been accepted.
        return currentLocation.value?.let { GeoCoordinate(it.latitude, it.longitude) }
    }

    override fun getLastKnownIfValid(): GeoCoordinate? {
        return lastKnownLocation.value?.let { GeoCoordinate(it.latitude, it.longitude) }
    }

    private fun hasLocationPermissionsGranted(): Boolean {
        // Either fine or coarse permission counts as granted.
        return context.checkSelfPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                       context.checkSelfPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
