/*
 * Builds a vehicle image request for one VIN and fetches it from the SDK's vehicle image
 * repository, suspending until the result arrives. loadPerspective and loadFront each go through
 * loadDefault into load, which sends the request. All of them ask for a cutout background and a
 * single 1920x1080 PNG exterior image with best-effort cropping. They differ only in viewing angle
 * and in whether a fallback image may be returned.
 */
package mercedesbenz.feature.common.vehicleselection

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

internal class VehicleImageLoader(private val vin: String) {

    suspend fun load(
        imageConfig: ImageConfig,
        imageKeys: List<ImageKey>,
    ): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        // Each key becomes one image in the same request, so a single repository call covers all
        // requested keys.
        val imageRequest = VehicleImageRequest.Builder(vin, imageConfig).run {
            imageKeys.forEach { addImage(it) }
            build()
        }
        return MBCarKit.vehicleImageRepository().fetchVehicleImagesAwait(imageRequest)
    }

    suspend fun loadPerspective(
        layoutDirection: LayoutDirection,
    ): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        // For any direction other than RTL, takeUnless keeps 40 degrees; for RTL it yields null
        // and the elvis picks 320, which is 360 minus 40, so the car faces the other way. The
        // fallback image is allowed here.
        return loadDefault(
            Degrees.DEGREES_40.takeUnless { layoutDirection == LayoutDirection.RTL } ?: Degrees.DEGREES_320,
            ImageManipulation.Crop(ImageCropOption.BEST_EFFORT),
            true,
        )
    }

    suspend fun loadFront(): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        // A straight front view at 0 degrees, with no fallback image allowed.
        return loadDefault(Degrees.DEGREES_0, ImageManipulation.Crop(ImageCropOption.BEST_EFFORT), false)
    }

    private suspend fun loadDefault(
        degrees: Degrees,
        manipulation: ImageManipulation,
        fallbackImage: Boolean,
    ): AsyncResult<List<VehicleImage>, ResponseError<RequestError>> {
        val imageConfig = ImageConfig.Builder(ImageBackground.CUTOUT).apply {
            // allowFallbackImage is called only when the flag is true; otherwise the builder's own
            // default is kept.
            fallbackImage.takeIf { it }?.let { allowFallbackImage() }
        }.build()

        // One dynamic exterior key carrying the chosen angle, PNG size and crop.
        val imageKey = ImageKey.DynamicExterior(
            ImagePerspective.PerspectiveExterior(degrees),
            VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080),
            manipulation,
        )
        return load(imageConfig, listOf(imageKey))
    }
}
