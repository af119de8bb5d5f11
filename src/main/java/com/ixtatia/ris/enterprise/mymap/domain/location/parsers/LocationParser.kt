/*
 * Contract for turning a shared intent into a location delivered through a FutureTask, which fails
 * with one of three error kinds that each wrap the underlying exception.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Intent

import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SharedLocation

interface LocationParser {

    fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationExtractorError>

    sealed class LocationExtractorError(val e: Exception) {
        class IntentParseError(e: Exception) : LocationExtractorError(e)
        class GeocoderError(e: Exception) : LocationExtractorError(e)
        class NetworkError(e: Exception) : LocationExtractorError(e)
    }
}
