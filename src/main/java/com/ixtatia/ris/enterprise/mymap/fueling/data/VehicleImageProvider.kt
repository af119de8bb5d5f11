/*
 * Supplies a bitmap of the selected vehicle. loadVehicleImages picks the vehicle and describes the
 * image it wants. It then refreshes the token and passes this provider, the request parameters and
 * the caller's callback to LoadVehicleImagesCallback. fetchVehicleImagesFromRemote builds and
 * sends the image request with that token. The placeholder loader and the byte decoder serve as
 * helpers, and the error handler uses the placeholder as its fallback.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.image.Degrees
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageBackground
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageConfig
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImageKey
import com.ixtatia.mbcarkit.business.model.vehicle.image.ImagePerspective
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImagePngSize
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageRequest
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImageType
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.fueling.R

class VehicleImageProvider(private val context: Context) {

    fun loadVehicleImages(callback: (Bitmap) -> Unit) {
        // With no selected vehicle, the callback gets the placeholder at once and no network call
        // is made.
        val vin = MBCarKit.selectedFinOrVin() ?: return callback(loadDefaultVehicleImage())
        // Asks for a cutout image: the exterior at 40 degrees, as a 1920x1080 PNG.
        val imageConfig = ImageConfig.Builder(ImageBackground.CUTOUT).build()
        val externalImage = ImageKey.DynamicExterior(
            perspective = ImagePerspective.PerspectiveExterior(Degrees.DEGREES_40),
            size = VehicleImageType.Png(VehicleImagePngSize.SIZE_1920x1080)
        )
        // The token refresh runs before any fetch, because fetching needs a token.
        MBIngressKit.refreshTokenIfRequired()
            .onComplete (LoadVehicleImagesCallback(this, vin, imageConfig, externalImage, callback) )
    }

    /**
     * All keys go into one request for the same vehicle and configuration. An empty list still
     * builds and sends a request.
     */
    internal fun fetchVehicleImagesFromRemote(vin: String, imageConfig: ImageConfig, imageKey: List<ImageKey>, token: String)
            : FutureTask<List<VehicleImage>, ResponseError<out RequestError>> {
        val builder = VehicleImageRequest.Builder(vin, imageConfig)
        for (key in imageKey) {
            builder.addImage(key)
        }
        val request = builder.build()
        return MBCarKit.vehicleImageService().fetchVehicleImages(token, request, isMbCar = true)
    }

    /**
     * Requires the placeholder resource to be a bitmap drawable, or the cast throws.
     */
    internal fun loadDefaultVehicleImage(): Bitmap =
        (ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder) as BitmapDrawable).bitmap

    /**
     * Returns null when the bytes cannot be decoded as an image.
     */
    internal fun ByteArray.convertToBitmap(): Bitmap? = BitmapFactory.decodeByteArray(this, 0, size)

}
