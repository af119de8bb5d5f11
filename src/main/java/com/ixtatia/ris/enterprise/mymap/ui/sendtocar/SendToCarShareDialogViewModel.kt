package com.ixtatia.ris.enterprise.mymap.ui.sendtocar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SharedLocation
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import java.io.IOException

/**
 * ViewModel for the [SendToCarShareDialog]
 */
class SendToCarShareDialogViewModel : ViewModel() {
    /**
     * Starts true so progress shows until the waypoint is ready.
     */
    val loading = MutableLiveData(true)
    val waypoint = MutableLiveData<ShareableSendToCarWaypoint>()
    val allLoaded = MutableLiveEvent<Boolean>()
    val onLoadingFailed = MutableLiveEvent<SendToCarError>()

    /**
     * Where the share came from (another app, or the app itself); set before the share starts.
     */
    val originType = NonNullableLiveData(OriginTypes.EXTERNAL_APP)
    val waypoints = MutableLiveData<List<ShareableSendToCarWaypoint>>()
    val routeType = MutableLiveData<RouteType>()
    val routeTitle = MutableLiveData<String>()
    val readyToShareSinglePoi = MutableLiveEvent<Unit>()
    val readyToShareRoute = MutableLiveEvent<Unit>()
    private var locationLoaded = false

    /**
     * Called if location parsing was successful.
     * @param sharedLocation The location parsed from the shared url.
     */
    fun onLocationParsingComplete(sharedLocation: SharedLocation) {
        waypointReady(ShareableSendToCarWaypoint.fromSharedLocation(sharedLocation))
    }

    /**
     * Called if location parsing was not successful.
     * @param error Details about the failure.
     */
    fun onLocationParsingFailure(error: Throwable) {
        MBLoggerKit.e("Failed to get location from Intent: $error")
        // Only a network failure (an I/O error) maps to NETWORK, which is the one error offered a
        // retry. Every other parser error maps to LOCATION.
        onLoadingFailed.sendEvent(
            if (error is IOException) SendToCarError.NETWORK
            else SendToCarError.LOCATION,
        )
    }

    /**
     * Called when the waypoint to send is ready.
     * @param waypoint The waypoint built from the shared location.
     */
    fun waypointReady(waypoint: ShareableSendToCarWaypoint) {
        MBLoggerKit.d("Location found: $waypoint")
        locationLoaded = true
        // postValue lets this run off the main thread. The ready event is posted after the
        // waypoint, so its observer reads the new waypoint.
        this.waypoint.postValue(waypoint)
        tryStopProgress()
        readyToShareSinglePoi.sendEvent(Unit)
    }

    /**
     * Called when a route of the app is to be shared: its waypoints, kind and title.
     */
    fun routeReady(waypoints: List<ShareableSendToCarWaypoint>, routeType: RouteType, routeTitle: String) {
        this.waypoints.postValue(waypoints)
        this.routeType.postValue(routeType)
        this.routeTitle.postValue(routeTitle)
        loading.postValue(false)
        readyToShareRoute.sendEvent(Unit)
    }

    private fun tryStopProgress() {
        // Progress ends once the location is loaded or a failure event has been sent.
        if (locationLoaded || onLoadingFailed.value?.peekContent() != null) {
            loading.postValue(false)
            // True only when no failure was sent, so a success that follows a failure still
            // reports false.
            allLoaded.sendEvent(onLoadingFailed.value?.peekContent() == null)
        }
    }
}
