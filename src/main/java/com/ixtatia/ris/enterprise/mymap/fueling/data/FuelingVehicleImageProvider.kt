/*
 * Supplies a bitmap of the currently selected vehicle for the fueling map, falling back to a
 * bundled placeholder image. loadVehicleImages reads the selected vehicle ID, builds a single
 * exterior image request, fetches it through VehicleImageRepo and decodes the first returned
 * image's bytes. Each failure along that path (no selected vehicle, an error result, an empty
 * list, missing bytes or undecodable bytes) ends in the placeholder, so the caller always receives
 * a Bitmap.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleImageRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageBackground
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageConfig
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageKey
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImagePerspective
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImage
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImagePngSize
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageType

class FuelingVehicleImageProvider(private val context: Context) {

    suspend fun loadVehicleImages(): Bitmap {
        val vinNumber = VehicleRepo.selectedVehicleId()
            ?: return loadDefaultVehicleImage() // Return default image if VIN is null
        // Asks for a cut-out background; together with the single key below, this requests one
        // exterior view at 40 degrees as a 1920x1080 PNG.
        val imageConfig = ImageConfig.Builder(background = ImageBackground.CUTOUT).build()
        val imageKeys = listOf(
            ImageKey.DynamicExterior(
                perspective = ImagePerspective.PerspectiveExterior(Degrees.DEGREES_40),
                type = VehicleImageType.Png(VehicleImagePngSize.SIZE_1920_1080)
            )
        )

        return when (val vehicleImages = fetchVehicleImagesFromRemote(vinNumber, imageConfig, imageKeys)) {
            is MBResult.Success -> {
                // Only the first returned image is used; missing bytes and bytes that fail to
                // decode both fall back to the placeholder.
                vehicleImages.data.firstOrNull()?.imageBytes?.let { imageBytes ->
                    convertToBitmap(imageBytes) ?: loadDefaultVehicleImage()
                } ?: loadDefaultVehicleImage()
            }
            is MBResult.Error -> loadDefaultVehicleImage()
        }
    }

    private suspend fun fetchVehicleImagesFromRemote(
        vin: String,
        imageConfig: ImageConfig,
        imageKey: List<ImageKey>
    ): MBResult<List<VehicleImage>> {
        // Each key in the list is added to the builder before build() creates one request for this
        // vehicle ID.
        val request = VehicleImageRequest.Builder(
            finOrVin = vin,
            config = imageConfig
        ).apply {
            imageKey.forEach {
                addImage(it)
            }
        }.build()
        return VehicleImageRepo.fetchVehicleImages(request)
    }

    // Loads the placeholder vehicle image used when no remote image is available
    private fun loadDefaultVehicleImage(): Bitmap {
        // The placeholder resource must be a BitmapDrawable; any other drawable type makes this
        // cast throw a ClassCastException.
        return (ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder) as BitmapDrawable).bitmap
    }

    // Function to convert ByteArray to Bitmap
    private fun convertToBitmap(bytes: ByteArray): Bitmap? {
        // BitmapFactory returns null when the bytes cannot be decoded as an image, and the caller
        // then uses the placeholder.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
