/*
 * Fetches a vehicle's images from the SDK image repository inside doInBackground and returns them
 * as the app's MBResult type. The request is converted to the SDK form and awaited, and each
 * returned image is mapped back to the app's VehicleImage.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImage
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.VehicleImageRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.mapVehicleImage

object VehicleImageRepo : BaseRepo {

    suspend fun fetchVehicleImages(imageRequest: VehicleImageRequest): MBResult<List<VehicleImage>> {
        return doInBackground {
            val asyncResult =
                vehicleImageRepo().fetchVehicleImagesAwait(imageRequest.mapVehicleImageRequest())
            // An SDK error is handed to getError rather than thrown. On success every image is
            // mapped, so an empty SDK list gives an empty Success.
            when (asyncResult) {
                is AsyncResult.Success -> MBResult.Success(asyncResult.value.map { it.mapVehicleImage() })
                is AsyncResult.Error -> getError(asyncResult.error)
            }
        }
    }

}
