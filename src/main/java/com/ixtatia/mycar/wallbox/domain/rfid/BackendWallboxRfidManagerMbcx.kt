/*
 * Lists, creates, updates and deletes the RFID tokens of a CIAM id through the backend TokensApi.
 * Each method builds its request inside safeApiCallWithCodes, gets a bearer token from the helper
 * for that call and passes null as the first argument. On success the mapper turns the API payload
 * into the domain response. Otherwise a WallboxBackendGenericError is returned.
 */
package com.ixtatia.mycar.wallbox.domain.rfid

import com.ixtatia.mycar.wallbox.domain.rfid.model.GetTokensResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.UpdateTokenResponse
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.WallboxBackendGenericError
import com.ixtatia.mycar.wallbox.network.mbcx.generated.apis.TokensApi
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxRfidMapperMbcx
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithCodes

internal class BackendWallboxRfidManagerMbcx (
    private val mapper : WallboxRfidMapperMbcx,
    private val tokenApi: TokensApi,
    private val tokenHelper: WallboxTokenHelper
) : WallboxRfidManager {

    override suspend fun getRfidTokens(ciamId: String): MBResult<GetTokensResponse> {
        // The bearer token is requested inside the block, so each call reads it anew; this class
        // does not hold it.
        val apiTokenResponse  = safeApiCallWithCodes {
            tokenApi.getTokens(
                null,
                tokenHelper.getBearerToken(),
                ciamId
            )
        }
        if(apiTokenResponse.isSuccess){
            return MBResult.Success(mapper.toGetTokensResponse(apiTokenResponse.getOrNull()))
        }
       // Every failure becomes the same generic error here and the cause is dropped, unlike in
       // updateRfidToken.
       return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun createRfidToken(ciamId: String, tokenCreationRequestBody : TokenCreationRequestBody)
            : MBResult<UpdateTokenResponse> {

        val apiTokenResponse = safeApiCallWithCodes {
            tokenApi.createToken(
                null,
                tokenHelper.getBearerToken(),
                ciamId,
                mapper.toApiTokenCreationRequest(tokenCreationRequestBody)
            )
        }

        if (apiTokenResponse.isSuccess) {
            return MBResult.Success(mapper.toUpdateTokenResponse(apiTokenResponse.getOrNull()))
        }

        return MBResult.Error(WallboxBackendGenericError())
    }

    override suspend fun updateRfidToken(
        tokenId : String,
        ciamId : String,
        wallboxId : String,
        tokenUpdateRequestBody : TokenUpdateRequestBody
        ) : MBResult<UpdateTokenResponse> {

        val apiTokenResponse  = safeApiCallWithCodes{
            // The arguments follow the generated API's order. wallboxId goes last, after the
            // mapped body, although it comes before the body in this method's own parameters.
            tokenApi.updateToken(
                null,
                tokenHelper.getBearerToken(),
                tokenId,
                ciamId,
                mapper.toApiTokenUpdateRequest(tokenUpdateRequestBody),
                wallboxId
            )
        }

        if (apiTokenResponse.isSuccess) {
            return MBResult.Success(mapper.toUpdateTokenResponse(apiTokenResponse.getOrNull()))
        }
        // Only this method passes on the failure's message. If the result holds no exception, the
        // message is null.
        return MBResult.Error(WallboxBackendGenericError(errorMessage = apiTokenResponse.exceptionOrNull()?.message))
    }

    override suspend fun deleteRfidToken(tokenId: String, ciamId: String): MBResult<Unit> {

        val apiTokenResponse = safeApiCallWithCodes {
            tokenApi.deleteToken(
                null,
                tokenHelper.getBearerToken(),
                tokenId,
                ciamId
            )
        }

        if (apiTokenResponse.isSuccess) {
            // Delete maps no response body, so a successful call alone yields Unit.
            return MBResult.Success(Unit)
        }

        return MBResult.Error(WallboxBackendGenericError())
    }
}
