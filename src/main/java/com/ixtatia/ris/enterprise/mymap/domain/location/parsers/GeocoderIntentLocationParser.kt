/*
 * Turns an intent into a shared location by running a subclass's geocoder lookup on the calling
 * thread. The task is completed or failed before it is returned. fromIntent is final, so
 * subclasses supply only getFromGeoCoder. A null result and a thrown exception both end as a
 * GeocoderError failure.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SharedLocation
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.toSharedLocation

abstract class GeocoderIntentLocationParser(context: Context) : LocationParser {

    /**
     * One Geocoder per parser instance, built from the constructor's context and reused on every
     * call.
     */
    private val geocoder = Geocoder(context)

    final override fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationParser.LocationExtractorError> {
        val task = TaskObject<SharedLocation, LocationParser.LocationExtractorError>()
        try {
            val address = getFromGeoCoder(geocoder, intent)
            val sharedLocation = address?.toSharedLocation()

            // Null from either the lookup or toSharedLocation lands in the failure branch.
            if (sharedLocation != null) {
                task.complete(sharedLocation)
            } else {
                task.fail(LocationParser.LocationExtractorError.GeocoderError(RuntimeException("Can not extract location data from intent \"$intent\"")))
            }
        } catch (e: Exception) {
            task.fail(LocationParser.LocationExtractorError.GeocoderError(e))
        }
        return task.futureTask()
    }

    protected abstract fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address?
}
