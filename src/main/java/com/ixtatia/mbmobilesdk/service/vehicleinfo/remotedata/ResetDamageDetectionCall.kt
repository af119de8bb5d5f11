/*
 * Wraps one damage detection reset request: invoking it sends the stored PIN for finOrVin through
 * the data source's vehicleApi and returns the raw Retrofit response without mapping it.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiResetDamageDetectionRequest
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResetDamageDetectionCall(
    private val dataSource: VehicleInfoRemoteDataSourceImpl,
    private val finOrVin: String,
    private val pin: String
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return dataSource.vehicleApi.resetDamageDetection(
            finOrVin = finOrVin,
            body = ApiResetDamageDetectionRequest(pin)
        )
    }
}
