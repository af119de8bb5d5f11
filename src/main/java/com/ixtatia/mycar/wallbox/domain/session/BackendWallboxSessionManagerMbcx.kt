/*
 * Starts and stops charging sessions on a wallbox and lists a user's sessions through the
 * generated sessions API. Each operation runs the bearer-token fetch and the API call together
 * inside safeApiCallWithCodes. Every failure is reported as a generic backend error, so callers
 * never see the underlying codes. Only the listing operation keeps the response body, which the
 * injected mapper turns into the domain model.
 */
package com.ixtatia.mycar.wallbox.domain.session

import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionsResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.SessionsApi
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingSessionsResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxSessionMapperMbcx
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

internal class BackendWallboxSessionManagerMbcx(
    private val mapper: WallboxSessionMapperMbcx,
    private val sessionsApi: SessionsApi,
    private val tokenHelper: WallboxTokenHelper,
) : WallboxSessionManager {

    override suspend fun startChargingSession(ciamId: String, wallboxId: String): MBResult<Unit> {
        // The bearer token is fetched inside the safe call so that token failures are caught too.
        val result = safeApiCallWithCodes {
            sessionsApi.startChargingSession(
                authorization = tokenHelper.getBearerToken(),
                cscsStationId = wallboxId,
                ciamId = ciamId,
            )
        }
        // Success carries no payload, because the caller only needs to know that the start request
        // went through.
        return if (result.isSuccess) return MBResult.Success(Unit) else MBResult.Error(
            WallboxBackendGenericError(),
        )
    }

    override suspend fun stopChargingSession(
        ciamId: String,
        wallboxId: String,
        sessionId: String,
    ): MBResult<Unit> {
        val result = safeApiCallWithCodes {
            // The domain sessionId is sent as the backend transactionId, and the wallboxId is sent
            // as the station id.
            sessionsApi.stopChargingSession(
                authorization = tokenHelper.getBearerToken(),
                cscsStationId = wallboxId,
                ciamId = ciamId,
                transactionId = sessionId,
            )
        }
        return if (result.isSuccess) return MBResult.Success(Unit) else MBResult.Error(
            WallboxBackendGenericError(),
        )
    }

    override suspend fun getChargingSessions(
        ciamId: String,
    ): MBResult<ChargingSessionsResponse> {
        val result = safeApiCallWithCodes {
            sessionsApi.getChargingSessions(
                authorization = tokenHelper.getBearerToken(),
                ciamId = ciamId,
            )
        }
        return if (result.isSuccess) {
            // A successful result's payload is cast to the generated response type before it is
            // mapped into the domain response.
            MBResult.Success(mapper.toGetChargingSessionsResponse(result.getOrNull() as ApiChargingSessionsResponseType))
        } else {
            MBResult.Error(WallboxBackendGenericError())
        }
    }
}
