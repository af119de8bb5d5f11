package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.tracking

import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionErrorCode

/**
 * The error texts of the charging tracking events.
 */
class ChargingTrackingErrorMapping {
    /**
     * A session that came back with an error code counts as failed, under the code's name; no code is no error.
     */
    fun mapError(code: ChargingSessionErrorCode?): String? = code?.name

    /**
     * A failed call: its kind (the HTTP code, or the exception's class) and its message.
     */
    fun mapError(exception: Throwable): Pair<String, String> {
        val error = (exception as? ResponseException)?.responseCode?.toString() ?: exception.javaClass.simpleName
        return error to (exception.message ?: error)
    }
}
