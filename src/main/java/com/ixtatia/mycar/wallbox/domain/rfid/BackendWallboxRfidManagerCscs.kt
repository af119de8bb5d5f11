/*
 * Carries out the wallbox RFID token operations (list, create, update and delete) against a
 * backend token API. Each method fetches a bearer token from the helper inside a
 * safeApiCallWithCodes block and, where a request body exists, converts it to the API's V1 request
 * with the mapper. A successful result is mapped back into a domain response inside
 * MBResult.Success. Any other outcome becomes MBResult.Error with a WallboxBackendGenericError.
 * The class holds no state of its own beyond its three collaborators, so its methods may be called
 * in any order.
 */
package com.ixtatia.mycar.wallbox.domain.rfid

import com.ixtatia.mycar.wallbox.domain.rfid.model.GetTokensResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.UpdateTokenResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.cscs.generated.apis.TokenApi
import com.ixtatia.mycar.wallbox.network.cscs.mapper.WallboxRfidMapperCscs
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

internal class BackendWallboxRfidManagerCscs(
    private val mapper: WallboxRfidMapperCscs,
    private val tokenApi: TokenApi,
    private val tokenHelper: WallboxTokenHelper
) : WallboxRfidManager {

    override suspend fun getRfidTokens(ciamId: String): MBResult<GetTokensResponse> {
        // The bearer token is fetched again on every call, inside the wrapped block rather than
        // before it.
        val result = safeApiCallWithCodes {
            tokenApi.getTokens(tokenHelper.getBearerToken(), ciamId)
        }
        return if (result.isSuccess) {
            // On success, the payload from getOrNull is handed to the mapper to build the domain
            // response.
            MBResult.Success(mapper.toGetTokensResponse(result.getOrNull()))
        } else {
            MBResult.Error(
                WallboxBackendGenericError()
            )
        }
    }

    override suspend fun createRfidToken(
        ciamId: String,
        tokenCreationRequestBody: TokenCreationRequestBody
    ): MBResult<UpdateTokenResponse> {
        val result = safeApiCallWithCodes {
            // The domain creation body is converted to the API's V1 request shape before it is
            // sent.
            tokenApi.createToken(
                tokenHelper.getBearerToken(),
                ciamId,
                mapper.toApiTokenCreationRequestV1(tokenCreationRequestBody)
            )
        }
        return if (result.isSuccess) {
            MBResult.Success(mapper.toUpdateTokenResponse(result.getOrNull()))
        } else {
            MBResult.Error(
                WallboxBackendGenericError()
            )
        }
    }

    override suspend fun updateRfidToken(
        tokenId: String,
        ciamId: String,
        wallboxId: String,
        tokenUpdateRequestBody: TokenUpdateRequestBody
    ): MBResult<UpdateTokenResponse> {
        val result = safeApiCallWithCodes {
            // The API takes ciamId before tokenId and wallboxId last, unlike this method's
            // parameter order, so the arguments are reordered here.
            tokenApi.updateToken(
                tokenHelper.getBearerToken(),
                ciamId,
                tokenId,
                mapper.toApiTokenUpdateRequestV1(tokenUpdateRequestBody),
                wallboxId
            )
        }
        return if (result.isSuccess) {
            MBResult.Success(mapper.toUpdateTokenResponse(result.getOrNull()))
        } else {
            // Only the update path copies the failure's message into the error; the other
            // operations return the error without one.
            MBResult.Error(
                WallboxBackendGenericError(errorMessage = result.exceptionOrNull()?.message)
            )
        }
    }

    override suspend fun deleteRfidToken(tokenId: String, ciamId: String): MBResult<Unit> {
        val result = safeApiCallWithCodes {
            tokenApi.deleteToken(
                tokenHelper.getBearerToken(),
                ciamId,
                tokenId
            )
        }
        return if (result.isSuccess) {
            // Deletion yields no payload, so success carries Unit and the call's result value is
            // not read.
            MBResult.Success(Unit)
        } else {
            MBResult.Error(
                WallboxBackendGenericError()
            )
        }
    }
}
