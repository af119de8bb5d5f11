/*
 * Declares a suspending lookup that turns free-text user input into coordinates or a response
 * error, and supplies a default search radius.
 */
package mercedesbenz.feature.common.app

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

interface DealerSearchGeocoder {
    suspend fun coordinatesFromUserInputAwait(userInput: String): AsyncResult<GeoCoordinates, ResponseError<out RequestError>>

    /**
     * The default getter builds a new Radius of "50" and "km" on each read, and implementers may
     * override it.
     */
    val radius: Radius
        get() = Radius(DEFAULT_RADIUS, DEFAULT_RADIUS_UNIT)

    companion object {
        const val DEFAULT_RADIUS = "50"
        const val DEFAULT_RADIUS_UNIT = "km"
    }
}
