package com.ixtatia.ris.enterprise.mymap.ui.sendtocar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.LocationParser
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SharedLocation

/**
 * ViewModel for the [SendToCarShareDialog]
 */
class SendToCarShareDialogViewModel : ViewModel() {
    /**
     * Starts true so progress shows until the waypoint is ready.
     */
    val loading = MutableLiveData(true)
    val location = MutableLiveData<ShareableSendToCarWaypoint>()
    val allLoaded = MutableLiveEvent<Boolean>()
    val onLoadingFailed = MutableLiveEvent<SendToCarError>()
    private var locationLoaded = false

    /**
     * Called if location parsing was successful.
     * @param sharedLocation The location parsed from the shared url.
     */
    fun onLocationParsingComplete(sharedLocation: SharedLocation) {
        wayPointReady(ShareableSendToCarWaypoint.fillBySharedLocation(sharedLocation))
    }

    /**
     * Called if location parsing was not successful.
     * @param error Details about the failure.
     */
    fun onLocationParsingFailure(error: LocationParser.LocationExtractorError) {
        MBLoggerKit.e("Failed to get location from Intent: $error")
        // Only a network error maps to NETWORK, which is the one error offered a retry. Every
        // other parser error maps to LOCATION.
        onLoadingFailed.sendEvent(
            if (error is LocationParser.LocationExtractorError.NetworkError) SendToCarError.NETWORK
            else SendToCarError.LOCATION,
        )
    }

    /**
     * Called when the waypoint to send is ready.
     * @param waypoint The waypoint built from the shared location.
     */
    fun wayPointReady(waypoint: ShareableSendToCarWaypoint) {
        MBLoggerKit.d("Location found: $waypoint")
        locationLoaded = true
        // postValue lets this run off the main thread.
        location.postValue(waypoint)
        tryStopProgress()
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
