/*
 * Fetches vehicle images from remote endpoints in three forms: image URL lists for a FIN/VIN, the
 * raw bytes behind one image URL, and top-view images as a map of byte arrays. The URL and byte
 * fetches switch to the IO dispatcher themselves, while the top-view fetch hands the work to
 * TopViewImageTask together with this class's scope. Every method returns an AsyncResult whose
 * error side is a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleImagesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleImage
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.business.TopViewImageTask
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * The default scope uses a SupervisorJob, so a failing child coroutine started in it does not
 * cancel its siblings or the scope.
 */
internal class VehicleImageRemoteDataSourceImpl(

        private val fileDownloadApi: FileDownloadApi,
        private val vehicleImagesApi: VehicleImagesApi,
        private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        private val errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default

) : VehicleImageRemoteDataSource {

    override suspend fun fetchVehicleImageUrls(
            imageRequest: VehicleImageRequest
    ): AsyncResult<List<ImageUrlResult>, ResponseError<out RequestError>> = withContext(Dispatchers.IO){

        // The mapper turns each ApiVehicleImage into an ImageUrlResult and tags it with the
        // request's finOrVin, because the API model is mapped without it.
        MappableRequestExecutor<List<ApiVehicleImage>, List<ImageUrlResult>>(mapper = { input ->
            input.map {
                it.mapToImageUrlResult(imageRequest.finOrVin)
            }
        }).execute {
            // Arguments are positional, so their order must match the API signature; each null
            // leaves that query option unset, and each boolean option is null when the request
            // gives no value.
            vehicleImagesApi.deprecatedGetVehicleImagesForFINorVIN(
                    null, null, null, null, null,
                    imageRequest.finOrVin,
                    imageRequest.keysString(),
                    null, null, null, null,
                    imageRequest.isRoofOpen()?.toBoolean(),
                    null,
                    imageRequest.isCentered()?.toBoolean(),
                    imageRequest.isNight()?.toBoolean(),
                    imageRequest.background(),
                    imageRequest.allowFallbackImage()?.toBoolean()
            )
        }.toAsyncResult()

    }

    override suspend fun fetchVehicleImageData(
            image: VehicleImage,
            url: String
    ): AsyncResult<VehicleImage, ResponseError<out RequestError>> = withContext(Dispatchers.IO) {
        try {
            val imageResponse = fileDownloadApi.fetchFile(url)
            // A response with no body still counts as Success, with imageBytes set to null.
            AsyncResult.Success(image.copy(imageBytes = imageResponse.body()?.bytes()))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            // Every other throwable, such as a network failure, is turned into a ResponseError by
            // errorMapStrategy.
            AsyncResult.Error(errorMapStrategy.get(exception))
        }
    }

    /**
     * A new TopViewImageTask is created on each call, using the shared scope.
     */
    override suspend fun fetchTopViewImages(
        finOrVin: String,
        width: Int,
        height: Int,
        isParallelScaleEnabled: Boolean
    ): AsyncResult<Map<String, ByteArray>, ResponseError<out RequestError>> =
        TopViewImageTask.create(vehicleImagesApi, isParallelScaleEnabled, scope)
            .execute(TopViewImageTask.TopViewImageRequest(finOrVin, width, height)).let {
                // Each RequestResult case maps one-to-one onto the matching AsyncResult case.
                when(it) {
                    is RequestResult.Success -> AsyncResult.Success(it.body)
                    is RequestResult.Error -> AsyncResult.Error(it.error)
                }
        }

    /**
     * A missing imageKey or url becomes an empty string rather than null, and eTag is passed
     * through unchanged.
     */
    private fun ApiVehicleImage.mapToImageUrlResult(
            finOrVin: String
    ): ImageUrlResult = ImageUrlResult(
            VehicleImage(finOrVin, imageKey ?: "", null, eTag),
            url ?: ""
    )

}
