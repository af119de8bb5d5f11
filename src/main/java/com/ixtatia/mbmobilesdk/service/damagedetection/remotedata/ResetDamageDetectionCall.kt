/*
 * Bundles one reset request, holding finOrVin and the PIN, and sends it through the data source's
 * vehicleApi.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiResetDamageDetectionRequest

internal class ResetDamageDetectionCall(
    private val dataSource: DamageDetectionRemoteDataSourceImpl,
    private val finOrVin: String,
    private val pin: String,
) {
    /**
     * Each invocation sends a new reset request with the PIN wrapped in
     * ApiResetDamageDetectionRequest.
     */
    suspend operator fun invoke() =
        with(dataSource.vehicleApi) {
            resetDamageDetection(
                finOrVin = finOrVin,
                body = ApiResetDamageDetectionRequest(pin),
            )
        }
}
