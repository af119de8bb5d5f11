/*
 * Fetches cut-out exterior vehicle images by VIN, viewing angle and image type, and keeps each
 * result in an in-memory cache. It returns the result either through callbacks on the main thread
 * or as a suspend return value. Both entry points build an ImageKey and go through
 * internalLoadImage. That method checks the cache, asks VehicleImageRepo for a centered image and
 * then an uncentered one, and finally falls back to a bundled placeholder bitmap. Cache reads and
 * writes synchronize on the cache object itself.
 */
package com.ixtatia.mycar.screen.hometab.header.vehicleImage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleImageRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageBackground
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageConfig
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImageKey
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.ImagePerspective
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.primaryKey
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.getBitmap
import com.ixtatia.ris.enterprise.shared.utils.initHash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleImageProviderImpl(private val context: Context) : VehicleImageProvider {
    /**
     * Keyed by an int hash chained from the VIN and the ImageKey's string form, and entries are
     * never removed. Once a result is stored, including a placeholder, later calls for the same
     * VIN and key return it without fetching again.
     */
    private val cachedImages = SparseArrayCompat<VehicleImageWrapper>()

    override fun loadVehicleImage(
        vin: String,
        degree: Degrees,
        successCallback: (String, VehicleImageWrapper) -> Unit,
        errorCallback: (String, VehicleImageWrapper) -> Unit,
        vehicleImageType: VehicleImageType
    ) {
        // The load runs on the IO dispatcher in GlobalScope, so it is not tied to any screen's
        // lifecycle. The result is switched to the main dispatcher before either callback is
        // invoked.
        GlobalScope.launch(Dispatchers.IO) {
            val wrapper = internalLoadImage(vin, getImageKey(degree, vehicleImageType))
            withContext(Dispatchers.Main) {
                // A failure is recognised only by the placeholder primaryKey string; any wrapper
                // the repo produced counts as success.
                if (wrapper.primaryKey == "placeholder") {
                    errorCallback(vin, wrapper)
                } else {
                    successCallback(vin, wrapper)
                }
            }
        }
    }

    /**
     * Same lookup, retry and fallback as loadVehicleImage, but the wrapper is returned directly,
     * so the caller detects the placeholder by its primaryKey.
     */
    override suspend fun loadVehicleImageAwait(
        vin: String,
        degree: Degrees,
        vehicleImageType: VehicleImageType
    ): VehicleImageWrapper = internalLoadImage(vin, getImageKey(degree, vehicleImageType))

    private fun getImageKey(degree: Degrees, vehicleImageType: VehicleImageType): ImageKey =
        ImageKey.DynamicExterior(
            ImagePerspective.PerspectiveExterior(degree),
            vehicleImageType
        )

    /**
     * The background is always a cut-out; centering is applied only when requested, which lets
     * internalLoadImage try the centered variant first.
     */
    private fun getImageConfig(centered: Boolean) = with(ImageConfig.Builder(ImageBackground.CUTOUT)) {
        if (centered) centered()
        build()
    }

    private suspend fun internalLoadImage(
        vin: String,
        imageKey: ImageKey
    ): VehicleImageWrapper {
        // Only the lookup is locked, not the fetch, so two concurrent calls for the same key can
        // both reach the repo; the later cacheAndReturn replaces the earlier entry.
        synchronized(cachedImages) {
            cachedImages[initHash().addHash(vin)
                .addHash(imageKey.toString())]
        }?.let {
            return it
        }

        getImageConfig(centered = true).let { imageConfig ->
            val imageRequest = VehicleImageRequest.Builder(
                vin,
                imageConfig
            ).addImage(imageKey)
                .build()

            VehicleImageRepo.fetchVehicleImages(imageRequest).run {
                if (this is MBResult.Success) {
                    // Only the first image of a successful result is used; an empty list or a
                    // non-success result falls through to the uncentered retry.
                    data.firstOrNull()?.run {
                        return cacheAndReturn(vin, imageKey, VehicleImageWrapper(finOrVin, primaryKey, getBitmap(context), false))
                    }
                }
            }
        }

        // Retry without centering, falling back to the placeholder image
        return getImageConfig(centered = false).let { imageConfig ->
            val imageRequest = VehicleImageRequest.Builder(
                vin,
                imageConfig
            ).addImage(imageKey)
                .build()

            VehicleImageRepo.fetchVehicleImages(imageRequest).run {
                if (this is MBResult.Success) {
                    data.firstOrNull()?.run {
                        return cacheAndReturn(vin, imageKey, VehicleImageWrapper(finOrVin, primaryKey, getBitmap(context), false))
                    }
                }
            }
            // Reached when both requests fail or return no image. The placeholder is cached under
            // the same key, so this VIN and key keep getting it without another request.
            cacheAndReturn(vin, imageKey, VehicleImageWrapper(vin, "placeholder", loadDefaultVehicleImage(), true))
        }
    }

    /**
     * Must derive the key exactly as the lookup in internalLoadImage does, or stored entries would
     * never be hit.
     */
    private fun cacheAndReturn(vin: String, imageKey: ImageKey, imageWrapper: VehicleImageWrapper) =
        imageWrapper.also {
            synchronized(cachedImages) {
                cachedImages.put(initHash().addHash(vin)
                    .addHash(imageKey.toString()), imageWrapper)
            }
        }

    /**
     * Requires the placeholder drawable to resolve to a BitmapDrawable; any other drawable type
     * makes the cast throw.
     */
    private fun loadDefaultVehicleImage(): Bitmap =
        (ContextCompat.getDrawable(context, R.drawable.vehicle_placeholder) as BitmapDrawable).bitmap
}
