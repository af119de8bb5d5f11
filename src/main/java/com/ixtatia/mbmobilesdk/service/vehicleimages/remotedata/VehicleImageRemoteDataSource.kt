/*
 * Declares the remote side of vehicle images in two steps: fetchVehicleImageUrls turns a request
 * into download URLs with image metadata, then fetchVehicleImageData loads one image's bytes from
 * such a URL. fetchTopViewImages fetches the scaled top view layers by name.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest

interface VehicleImageRemoteDataSource {
    suspend fun fetchVehicleImageUrls(imageRequest: VehicleImageRequest): AsyncResult<List<ImageUrlResult>, ResponseError<out RequestError>>
    suspend fun fetchVehicleImageData(image: VehicleImage, url: String): AsyncResult<VehicleImage, ResponseError<out RequestError>>
    suspend fun fetchTopViewImages(finOrVin: String, width: Int, height: Int, isParallelScaleEnabled: Boolean): AsyncResult<Map<String, ByteArray>, ResponseError<out RequestError>>
}
