/*
 * Loads vehicle images through VehicleImageLoader, front or perspective, and takes the bytes of
 * the first image. If size limits are given, it scales that image and re-encodes it with the
 * injected BitmapConverter. If the load fails, returns no images or gives an image with no bytes,
 * it returns the bitmap from fallbackImageFactory converted to bytes. When fallbacks are not
 * allowed, it returns a NoVehicleImageAvailableException error instead. A new VehicleImageLoader
 * is made for each request, so calls share no loader state.
 */
package mercedesbenz.feature.common.menu.interactor

import android.graphics.Bitmap
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import mercedesbenz.feature.common.utils.BitmapConverter
import mercedesbenz.feature.common.utils.convertWith
import mercedesbenz.feature.common.utils.resizeBitmap
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.common.vehicleselection.VehicleImageLoader

class VehicleImageInteractorImpl(
    private val bitmapConverter: BitmapConverter,
    private val fallbackImageFactory: () -> Bitmap
) : VehicleImageInteractor {

    /**
     * Implements RequestError so that resultWithFallbackImage can wrap it with
     * ResponseError.requestError.
     */
    class NoVehicleImageAvailableException : IllegalArgumentException(), RequestError

    override suspend fun loadVehicleImage(
        finOrVin: String,
        imageResize: VehicleImageInteractor.ImageResize?,
        allowFallbackImage: Boolean,
        mode: VehicleImageInteractor.Mode,
        layoutDirection: LayoutDirection?
    ): AsyncResult<ByteArray, ResponseError<out RequestError>> {
        // A null layoutDirection becomes LTR, and only perspective mode uses it. getOrNull drops
        // any load error, so a failed request and an empty image list both reach the fallback
        // path.
        return load(finOrVin, mode, layoutDirection ?: LayoutDirection.LTR).getOrNull()?.firstOrNull()?.imageBytes?.let {
            AsyncResult.Success(resizeImage(it, imageResize))
        } ?: resultWithFallbackImage(allowFallbackImage)
    }

    override fun fallbackImage() = fallbackImageFactory().convertWith(bitmapConverter)

    private suspend fun load(
        finOrVin: String,
        mode: VehicleImageInteractor.Mode,
        layoutDirection: LayoutDirection
    ): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> =
        when (mode) {
            VehicleImageInteractor.Mode.FRONT -> loadFrontImage(finOrVin)
            VehicleImageInteractor.Mode.PERSPECTIVE -> loadPerspectiveImage(finOrVin, layoutDirection)
        }

    private fun resultWithFallbackImage(
        allowFallbackImage: Boolean
    ): AsyncResult<ByteArray, ResponseError<out RequestError>> =
        if (allowFallbackImage) {
            AsyncResult.Success(fallbackImage())
        } else {
            AsyncResult.Error(ResponseError.requestError(NoVehicleImageAvailableException()))
        }

    private suspend fun loadFrontImage(
        finOrVin: String
    ): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> =
        VehicleImageLoader(finOrVin).loadFront()

    private suspend fun loadPerspectiveImage(
        finOrVin: String,
        layoutDirection: LayoutDirection
    ): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> =
        VehicleImageLoader(finOrVin).loadPerspective(layoutDirection)

    /**
     * With a null resize the bytes come back unchanged; otherwise the resized bitmap is encoded
     * again with bitmapConverter.
     */
    private fun resizeImage(bytes: ByteArray, resize: VehicleImageInteractor.ImageResize?): ByteArray {
        return resize
            ?.let { bytes.resizeBitmap(it.maxWidth, it.maxHeight) }
            ?.convertWith(bitmapConverter)
            ?: bytes
    }
}
