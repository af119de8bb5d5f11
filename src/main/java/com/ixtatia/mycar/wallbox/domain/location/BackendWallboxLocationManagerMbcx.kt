/*
 * Adapts a backend charging-park API to the WallboxLocationManager contract. Each operation gets a
 * bearer token from tokenHelper, makes one API call inside safeApiCallWithCodes, and reduces the
 * outcome to an MBResult. The mapper converts between app models and API payloads in both
 * directions: list results on the way in, create and upsert bodies on the way out. Every failure,
 * whatever its cause or status code, becomes the same WallboxBackendGenericError, so callers can
 * tell success from failure but not why. The class keeps no state of its own between calls.
 */
package com.ixtatia.mycar.wallbox.domain.location

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateConnectedLocationBodyRequest
import com.ixtatia.mycar.wallbox.domain.location.model.request.CreateNonConnectedLocationBodyRequest
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.ChargingParksApi
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxLocationMapperMbcx
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

class BackendWallboxLocationManagerMbcx(
    private val chargingParksApi: ChargingParksApi,
    private val tokenHelper: WallboxTokenHelper,
    private val mapper: WallboxLocationMapperMbcx
) : WallboxLocationManager {

    /**
     * Lists the user's charging parks as ChargingLocation values, one per park, in the order the
     * API returns them.
     */
    override suspend fun getLocations(ciamId: String): MBResult<List<ChargingLocation>> {
        // The token is requested inside the wrapped block, so it is fetched anew on every call.
        val apiResult = safeApiCallWithCodes {
            chargingParksApi.getChargingParks(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId
            )
        }
        return if (apiResult.isSuccess) {
            // A successful response with null data yields Success with an empty list rather than
            // an error; three parks in data give three locations.
            MBResult.Success(
                apiResult.getOrNull()?.data?.map { chargingPark ->
                    mapper.toChargingLocation(chargingPark)
                } ?: listOf()
            )
        } else {
            // Failure details are dropped here, and only the generic error reaches the caller.
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    /**
     * Creates a charging park tied to an existing connected station, with the body converted by
     * mapper.toApiRequest; success carries no payload.
     */
    override suspend fun createConnectedLocation(
        ciamId: String,
        bodyRequest: CreateConnectedLocationBodyRequest
    ): MBResult<Unit> {
        val apiResult = safeApiCallWithCodes {
            chargingParksApi.createChargingParkWithChargingStationId(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                newChargingParkWithChargingStationId = mapper.toApiRequest(bodyRequest)
            )
        }
        return if (apiResult.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    /**
     * Picks the endpoint by locationId: null creates a new park from the request, while a value
     * such as 42 upserts the station into park 42.
     */
    override suspend fun createNonConnectedLocation(
        ciamId: String,
        bodyRequest: CreateNonConnectedLocationBodyRequest
    ): MBResult<Unit> {

        // Without a location id a new charging park is created, otherwise the station is upserted into it
        val apiResult = if (bodyRequest.locationId == null) {
            safeApiCallWithCodes {
                chargingParksApi.createChargingParkWithNonConnectedStation(
                    authorization = tokenHelper.getBearerToken(),
                    ciamId = ciamId,
                    newChargingParkWithNonConnectedStation = mapper.toCreateApiRequest(bodyRequest)
                )
            }
        } else {
            safeApiCallWithCodes {
                chargingParksApi.upsertNonConnectedChargingStation(
                    authorization = tokenHelper.getBearerToken(),
                    ciamId = ciamId,
                    chargingParkId = bodyRequest.locationId,
                    upsertChargingStation = mapper.toUpsertApiRequest(bodyRequest)
                )
            }
        }
        // Both branches yield a result of the same kind, so this one check covers both create and
        // upsert.
        return if (apiResult.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }


    /**
     * Links the given charging park to the station with mbcxStationId; unassignLocation with the
     * same pair of ids reverses it.
     */
    override suspend fun assignLocation(
        ciamId: String,
        chargingParkId: Int,
        mbcxStationId: Int
    ): MBResult<Unit> {
        val apiResult = safeApiCallWithCodes {
            chargingParksApi.assignChargingParkToChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                chargingParkId = chargingParkId,
                mbcxStationId = mbcxStationId
            )
        }
        return if (apiResult.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    override suspend fun unassignLocation(
        ciamId: String,
        chargingParkId: Int,
        mbcxStationId: Int
    ): MBResult<Unit> {
        val apiResult = safeApiCallWithCodes {
            chargingParksApi.unassignChargingParkToChargingStation(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                chargingParkId = chargingParkId,
                mbcxStationId = mbcxStationId
            )
        }
        return if (apiResult.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }

    /**
     * Removes the non-connected station at the given park; no station id is passed, so the park id
     * alone selects it.
     */
    override suspend fun deleteNonConnectedStation(
        ciamId: String,
        chargingParkId: Int
    ): MBResult<Unit> {
        val apiResult = safeApiCallWithCodes {
            chargingParksApi.deleteNonConnectedChargingStationAtChargingPark(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                chargingParkId = chargingParkId
            )
        }
        // As in the other operations, any failure maps to WallboxBackendGenericError.
        return if (apiResult.isSuccess) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }
}
