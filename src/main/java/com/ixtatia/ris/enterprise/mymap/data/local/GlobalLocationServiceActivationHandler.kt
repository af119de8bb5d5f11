package com.ixtatia.ris.enterprise.mymap.data.local

import android.app.Activity
import android.content.IntentSender

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * The class which is responsible for enabling the location service globally on the user device or
 * asking for permission.
 */
class GlobalLocationServiceActivationHandler : LocationServiceActivationHandler {

    /**
     * Activates the user's location service globally.
     *
     * @param activity the given host activity, from which the location service activation will be
     * requested.
     */
    override fun activateLocationService(activity: Activity) = LocationRequest.create()?.let { locationRequest ->
            locationRequest.interval = UPDATE_INTERVAL
            // Own requests run every 10 s, but updates requested by others may arrive as often as
            // every 5 s.
            locationRequest.fastestInterval = FASTEST_INTERVAL
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            // Only checks the settings and requests no updates. A resolvable failure shows the
            // system dialog, whose result reaches the activity with REQUEST_CHECK_SETTINGS. Other
            // failures are ignored.
            LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
                .addOnFailureListener { exception ->
                    try {
                        (exception as? ResolvableApiException)?.startResolutionForResult(
                            activity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                        // Failing to launch the dialog is only logged.
                        MyStarLogger.w(ex.message.toString())
                    }
                }
            // Returns Unit whether or not create() gave null.
            Unit
        } ?: Unit

    companion object {
        // Request code to use when launching the resolution activity
        private const val REQUEST_CHECK_SETTINGS = 42

        private const val UPDATE_INTERVAL = 10000L

        private const val FASTEST_INTERVAL = 5000L
    }
}
