/*
 * Downloads a vehicle's top view archive through the images API, unzips it into named layers with
 * TopViewImages, and rescales each layer as PNG to the requested size. execute runs the request
 * with the unzip mapper, and on success hands the layers to scaleAll; an error passes through
 * unchanged. create picks the sequential or the parallel subclass. Both subclasses share scale,
 * which leaves a layer untouched when the target size is not positive, the bytes cannot be
 * decoded, or the layer already has that size.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.business

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleImagesApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.ResponseBody

/**
 * Loads the top view archive of a vehicle and scales its layers to the requested size, one after
 * the other or (with parallel scaling) all at once on the given scope.
 */
internal abstract class TopViewImageTask(private val api: VehicleImagesApi) {

    data class TopViewImageRequest(val finOrVin: String, val width: Int, val height: Int)

    suspend fun execute(request: TopViewImageRequest): RequestResult<Map<String, ByteArray>> {
        /**
         * The mapper reads the whole body into memory before unzipping, and the layers come back
         * keyed by file name without path or extension.
         */
        val result = MappableRequestExecutor<ResponseBody, Map<String, ByteArray>>(
            mapper = { TopViewImages.unzip(it.bytes()) }
        ).execute { api.getTopViewImageForFINorVIN(finOrVin = request.finOrVin) }
        /**
         * Only a successful download is scaled; an error is wrapped again with the same error
         * because the success type now holds scaled layers.
         */
        return when (result) {
            is RequestResult.Success -> RequestResult.Success(scaleAll(result.body, request.width, request.height))
            is RequestResult.Error -> RequestResult.Error(result.error)
        }
    }

    protected abstract suspend fun scaleAll(layers: Map<String, ByteArray>, width: Int, height: Int): Map<String, ByteArray>

    /** A layer that cannot be decoded is kept as it came. */
    protected fun scale(bytes: ByteArray, width: Int, height: Int): ByteArray {
        // A target such as 0x400 means no scaling, so the bytes are returned as downloaded.
        if (width <= 0 || height <= 0) return bytes
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return bytes
        // A layer that already matches the target is not re-encoded, so its bytes stay exactly as
        // served.
        if (bitmap.width == width && bitmap.height == height) return bytes
        val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return ByteArrayOutputStream().use {
            // The output is always PNG, which is lossless, so the quality value has no effect on
            // it.
            scaled.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, it)
            it.toByteArray()
        }
    }

    private class Sequential(api: VehicleImagesApi) : TopViewImageTask(api) {
        override suspend fun scaleAll(layers: Map<String, ByteArray>, width: Int, height: Int) =
            layers.mapValues { (_, bytes) -> scale(bytes, width, height) }
    }

    private class Parallel(api: VehicleImagesApi, private val scope: CoroutineScope) : TopViewImageTask(api) {
        /**
         * Each layer is scaled in its own async on the given scope, whose dispatcher decides how
         * much runs at once; awaitAll returns results in input order, so toMap keeps the archive's
         * layer order.
         */
        override suspend fun scaleAll(layers: Map<String, ByteArray>, width: Int, height: Int) =
            layers.map { (name, bytes) -> scope.async { name to scale(bytes, width, height) } }.awaitAll().toMap()
    }

    companion object {
        private const val PNG_QUALITY = 100

        fun create(api: VehicleImagesApi, isParallelScaleEnabled: Boolean, scope: CoroutineScope): TopViewImageTask =
            if (isParallelScaleEnabled) Parallel(api, scope) else Sequential(api)
    }
}
