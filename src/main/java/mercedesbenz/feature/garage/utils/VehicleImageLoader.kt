/*
 * Fetches one vehicle's images through the SDK image repository, checking VehicleImageCache first
 * and storing only successful results there. loadPerspective builds a cut-out exterior PNG request
 * whose angle follows layout direction and passes it to load, which does the cache lookup and the
 * fetch. The identifier and direction are fixed per instance and go into every cache call.
 */
package mercedesbenz.feature.garage.utils

import androidx.compose.ui.unit.LayoutDirection

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.Degrees
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageBackground
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageConfig
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageCropOption
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageKey
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageManipulation
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImagePerspective
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImagePngSize
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageType

class VehicleImageLoader(
    private val finOrVin: String,
    private val layoutDirection: LayoutDirection,
) {

    /**
     * A cached list for this identifier and direction is returned as is, before any request is
     * built from imageConfig or imageKeys.
     */
    suspend fun load(
        imageConfig: ImageConfig,
        imageKeys: List<ImageKey>,
    ): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        val cachedImages = VehicleImageCache.getCachedImages(finOrVin, layoutDirection)
        if (cachedImages != null) {
            return AsyncResult.Success(cachedImages)
        }

        val imageRequestBuilder = VehicleImageRequest.Builder(finOrVin, imageConfig)
        imageKeys.forEach { imageRequestBuilder.addImage(it) }
        val vehicleImageRequest = imageRequestBuilder.build()

        // Failures are returned unchanged and never cached, so the next call repeats the fetch.
        val result = MBCarKit.vehicleImageRepository().fetchVehicleImagesAwait(vehicleImageRequest)
        if (result is AsyncResult.Success) {
            VehicleImageCache.cacheImages(finOrVin, result.value, layoutDirection)
        }

        return result
    }

    /**
     * Requests one best-effort cropped image and allows the repository to return a fallback image.
     */
    suspend fun loadPerspective() = loadDefault(ImageManipulation.Crop(ImageCropOption.BEST_EFFORT), true)

    private suspend fun loadDefault(
        imageManipulation: ImageManipulation,
        allowFallback: Boolean,
    ): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        val builder = ImageConfig.Builder(ImageBackground.CUTOUT)
        if (allowFallback) {
            builder.allowFallbackImage()
        }
        val imageConfig = builder.build()
        // Rtl selects DEGREES_320 and Ltr selects DEGREES_40. Because the angle follows
        // layoutDirection, a direction change empties the cache, so images taken at the other
        // angle are not served.
        val angle = if (layoutDirection == LayoutDirection.Rtl) {
            Degrees.DEGREES_320
        } else {
            Degrees.DEGREES_40
        }
        // Exactly one image key is requested: a dynamic exterior view at the chosen angle, as a
        // 1920x1080 PNG with the caller's manipulation.
        return load(
            imageConfig,
            listOf(
                ImageKey.DynamicExterior(
                    perspective = ImagePerspective.PerspectiveExterior(angle),
                    type = VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080),
                    manipulation = imageManipulation,
                ),
            ),
        )
    }
}
