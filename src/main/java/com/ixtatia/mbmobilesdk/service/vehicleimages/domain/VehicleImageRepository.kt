/*
 * Declares the vehicle image repository: it fetches the images for a request, fetches top view
 * layers by name scaled to a width and height (optionally in parallel), and clears session data
 * for vehicles already fetched.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest

interface VehicleImageRepository {
    suspend fun fetchVehicleImagesAwait(imageRequest: VehicleImageRequest): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>>
    suspend fun fetchTopViewImagesAwait(finOrVin: String, width: Int, height: Int, isParallelScaleEnabled: Boolean): AsyncResult<Map<String, ByteArray>, ResponseError<out RequestError>>
    fun clearSessionDataForFetchedFins()
}
