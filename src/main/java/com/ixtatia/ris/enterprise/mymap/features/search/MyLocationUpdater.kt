/*
 * Turns location updates into address lookups at a fixed rate of one per minute. The observer
 * stores only the newest coordinate in pendingData, overwriting older ones. A timer takes and
 * clears that coordinate on each tick, requests its address, and passes only Address results to
 * the callback. Call startContinuouslyUpdate to begin and stopUpdate to cancel the timer and
 * detach the observer.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import android.location.Location
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.util.Timer
import java.util.TimerTask

internal class MyLocationUpdater(
    private val locationProvider: LocationProvider,
    private val addressRepository: AddressRepository
) {
    private var carousalTimer: Timer? = null
    var pendingData: GeoCoordinate? = null
    fun startContinuouslyUpdate(callback: (Address) -> Unit) {
        locationProvider.currentLocation.observeForever(observer)
        carousalTimer = Timer()
        // The first tick runs at once (delay 0), so with no location yet it does nothing; later
        // ticks follow every 60000 ms.
        carousalTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                checkForPendingData(callback)
            }
        }, 0, UPDATE_PERIOD)
    }

    private val observer = Observer<Location> { location ->
        location?.let {
            // In this lambda, this is the MyLocationUpdater, so it shares the lock used in
            // checkForPendingData.
            synchronized(this) { pendingData = GeoCoordinate(location.latitude, location.longitude) }
        }
    }

    private fun checkForPendingData(callback: (Address) -> Unit) {
        // Reading and clearing in one locked step means each coordinate is requested at most once,
        // and a tick with no new location makes no request.
        synchronized(this) { pendingData.also { pendingData = null } }?.let {
            requestNewAddress(it, callback)
        }
    }

    fun stopUpdate() {
        carousalTimer?.cancel()
        locationProvider.currentLocation.removeObserver(observer)
        // Drops any coordinate that arrived after the last tick, so it is never looked up.
        pendingData = null
    }
    private fun requestNewAddress(coordinate: GeoCoordinate, callback: (Address) -> Unit) {
        addressRepository.getAddress(coordinate) {
            (it as? Address)?.let { address ->
                callback(address)
            }
        }
    }

    companion object {
        private const val UPDATE_PERIOD = 60000L
    }
}
