/*
 * Declares how to fetch a vehicle image as bytes by FIN or VIN, with optional size limits, an
 * optional fallback image and a choice of front or perspective view.
 */
package mercedesbenz.feature.common.menu.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.vehicleselection.LayoutDirection

interface VehicleImageInteractor {

    data class ImageResize(
        val maxWidth: Int,
        val maxHeight: Int
    )

    enum class Mode {
        FRONT, PERSPECTIVE
    }

    /**
     * The result is either image bytes or a ResponseError, and layoutDirection has no default, so
     * callers must pass it even when it is null.
     */
    suspend fun loadVehicleImage(
        finOrVin: String,
        imageResize: ImageResize? = null,
        allowFallbackImage: Boolean = true,
        mode: Mode = Mode.FRONT,
        layoutDirection: LayoutDirection?
    ): AsyncResult<ByteArray, ResponseError<out RequestError>>

    fun fallbackImage(): ByteArray
}
