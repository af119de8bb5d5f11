/*
 * Fetches charging pools from the remote pool API and turns them into ChargingPoint domain
 * objects, either for a map bounding box or for one pool by id. Each method first reads the charge
 * context, builds the API client with its token, runs the request inside safeApiCall and maps a
 * success through createPool. Only the bounding-box search translates an error; the other two pass
 * errors through unchanged.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertTo
import com.ixtatia.mystar.chargingstationsapi.domain.createPool
import com.ixtatia.mystar.chargingstationsapi.domain.mapToPoiErrorOrNull
import com.ixtatia.mystar.chargingstationsapi.generated.pools.apis.CspoolsV5Api
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiBoundingBoxRequestV5
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiFilterToggle
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoiErrorResponse
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationsApiErrors
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.utils.rawErrorOrNull
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall

/**
 * The ApiCreator builds a CspoolsV5Api for a given token.
 */
internal class ChargingPoolApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val poolApi: ApiCreator<CspoolsV5Api>,
) : ChargingPoolApi {

    override suspend fun fetchPools(
        latBottomLeft: Double,
        lonBottomLeft: Double,
        latTopRight: Double,
        lonTopRight: Double,
        filters: Set<ChargingStationFilter>
    ): MBResult<List<ChargingPoint>> {
        // The context is read again on every call, so each request uses the current token, vin and
        // ciamId.
        val additionalData = chargeContextHelper.getChargeContext()

        // safeApiCall yields an MBResult, which the when below splits into its success and error
        // cases.
        val result = safeApiCall {
            poolApi.getApi(additionalData.token).v5CspoolsBoundingboxAppPost(
                vin = additionalData.vin,
                ciamId = additionalData.ciamId,
                ApiBoundingBoxRequestV5(
                    latBottomLeft,
                    lonBottomLeft,
                    latTopRight,
                    lonTopRight,
                    filterToggle = ApiFilterToggle(filters.map { it.convertTo() })
                )
            )
        }
        return when (result) {
            is MBResult.Success -> MBResult.Success(result.data.map { apiCPO -> createPool(apiCPO) })
            is MBResult.Error -> {
                // A bounding box that is too large is reported as a dedicated error
                val poiError = result.rawErrorOrNull()?.mapToPoiErrorOrNull() ?: return result
                // This is reached only when the raw error parses as a POI error; any other error
                // was already returned as it came.
                when (poiError.code) {
                    // Only POI_BBOX_SIZE becomes BoundingBoxTooBig. Since toString is called on
                    // the message, a null message is carried as the text "null".
                    ApiPoiErrorResponse.Code.POI_BBOX_SIZE ->
                        MBResult.Error(ChargingStationsApiErrors.BoundingBoxTooBig(poiError.message.toString()))
                    else -> result
                }
            }
        }
    }

    override suspend fun fetchPoolDetails(
        poolId: String,
        provider: ContentProviderType,
        evServiceIds: Set<Int>,
        vehicleType: CapabilityElectricVehicleType
    ): MBResult<ChargingPoint> {

        val additionalData = chargeContextHelper.getChargeContext()

        val result = safeApiCall {
            // The ciamId and vin are each sent under two parameter names. The service ids are
            // joined with ", ", so the set {1, 2} is sent as "1, 2", in the set's iteration order.
            poolApi.getApi(additionalData.token).v5CspoolsCspoolIdPoolandstationsGet(
                cspoolId = poolId,
                providerName = provider.convertTo().value,
                ciamId = additionalData.ciamId,
                ciamId2 = additionalData.ciamId,
                vehicletype = vehicleType.convertTo(),
                serviceids = evServiceIds.joinToString(", "),
                vin = additionalData.vin,
                vin2 = additionalData.vin
            )
        }
        // Unlike fetchPools, errors here keep their original form with no bounding-box mapping.
        return when (result) {
            is MBResult.Success -> MBResult.Success(createPool(result.data))
            is MBResult.Error -> result
        }
    }

    override suspend fun fetchPool(cpoEvseId: String): MBResult<ChargingPoint> {

        val additionalData = chargeContextHelper.getChargeContext()

        val result = safeApiCall {
            // This looks up a single pool by its EVSE id and needs no provider or vehicle type.
            poolApi.getApi(additionalData.token).v5CspoolsCpoevseCpoEvseIdGet(
                cpoEvseId = cpoEvseId,
                vin = additionalData.vin,
                ciamId = additionalData.ciamId
            )
        }
        // A success is mapped through the same createPool used for pool details.
        return when (result) {
            is MBResult.Success -> MBResult.Success(createPool(result.data))
            is MBResult.Error -> result
        }
    }
}
