/*
 * Fetches the remaining charging credit for one content provider. It reads the current charge
 * context, calls the generated residual-volume endpoint with that context's token, vin and ciamId,
 * and turns a successful response body into ChargingStationCreditInfo. Errors are handed back
 * unchanged.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertToName
import com.ixtatia.mystar.chargingstationsapi.domain.createResidualResponse
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models.ApiResidualRequestBody
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models.ApiResidualResponseBody
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.apis.ResidualVolumeApi as GeneratedResidualVolumeApi

internal class ResidualVolumeApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val residualVolumeApi: ApiCreator<GeneratedResidualVolumeApi>
) : ResidualVolumeApi {
    override suspend fun getResidualVolume(providerType: ContentProviderType): MBResult<ChargingStationCreditInfo> {
        // The context is read once before the call, so the API instance and the request share the
        // same token, vin and ciamId.
        val chargeContext = chargeContextHelper.getChargeContext()

        val result = safeApiCall {
            // ciamId goes both into the call parameters and into the request body, and the
            // provider type is sent by its converted name.
            residualVolumeApi.getApi(chargeContext.token).v1CustomerdataResidualVolumePost(
                vin = chargeContext.vin,
                ciamId = chargeContext.ciamId,
                body = ApiResidualRequestBody(
                    ciamId = chargeContext.ciamId,
                    providerName = providerType.convertToName()
                )
            )
        }

        // Only success data is mapped through createResidualResponse, and an Error is returned as
        // it is.
        return when (result) {
            is MBResult.Success<ApiResidualResponseBody> -> MBResult.Success(createResidualResponse(result.data))
            is MBResult.Error -> result
        }
    }
}
