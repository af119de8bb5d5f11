/*
 * Implements the wallbox session operations (start, stop and list charging sessions) by calling
 * the generated sessions API with a bearer token from the token helper. Each call runs inside
 * safeApiCallWithCodes, and the isSuccess flag of the returned object decides the outcome. Any
 * failure becomes a generic wallbox backend error. Starting and stopping yield Unit, while listing
 * maps the payload through the mapper.
 */
package com.ixtatia.mycar.wallbox.domain.session

import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionsResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.SessionsApi
import com.ixtatia.mycar.wallbox.network.cscs.mapper.WallboxSessionMapperCscs
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

internal class BackendWallboxSessionManagerCscs(
    private val mapper: WallboxSessionMapperCscs,
    private val sessionsApi: SessionsApi,
    private val tokenHelper: WallboxTokenHelper
) : WallboxSessionManager {
    override suspend fun startChargingSession(ciamId: String, wallboxId: String): MBResult<Unit> =
        with(safeApiCallWithCodes {
            // The bearer token is requested inside the wrapped block, so it is fetched anew on
            // each call.
            sessionsApi.startChargingSession(
                bearer = tokenHelper.getBearerToken(),
                ciamId = ciamId,
                wallboxUuid = wallboxId
            )
        }) {
            // Any unsuccessful outcome, whatever its status code, becomes the same generic error,
            // and the response is discarded.
            when {
                isSuccess -> MBResult.Success(Unit)
                else -> MBResult.Error(WallboxBackendGenericError())
            }
        }

    override suspend fun stopChargingSession(
        ciamId: String,
        wallboxId: String,
        sessionId: String
    ): MBResult<Unit> =
        with(safeApiCallWithCodes {
            sessionsApi.stopChargingSession(
                bearer = tokenHelper.getBearerToken(),
                sessionId = sessionId,
                ciamId = ciamId,
                wallboxUuid = wallboxId
            )
        }) {
            when {
                isSuccess -> MBResult.Success(Unit)
                else -> MBResult.Error(WallboxBackendGenericError())
            }
        }

    override suspend fun getChargingSessions(
        ciamId: String
    ): MBResult<ChargingSessionsResponse> =
        with(safeApiCallWithCodes {
            sessionsApi.getChargingSessions(
                bearer = tokenHelper.getBearerToken(),
                ciamId = ciamId,
            )
        }) {
            when {
                // The payload is read with getOrNull only on success, and then converted into the
                // domain response.
                isSuccess -> MBResult.Success(mapper.toGetChargingSessionsResponse(getOrNull()))
                else -> MBResult.Error(WallboxBackendGenericError())
            }
        }
}
