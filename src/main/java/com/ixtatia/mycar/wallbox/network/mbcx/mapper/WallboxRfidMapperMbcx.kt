/*
 * Translates RFID token data between the generated MBCX API models and the domain models, in both
 * directions. Responses from the API may be null at every level, and they are flattened into
 * non-null domain objects by filling in empty strings, empty lists and fallback enum values.
 * Requests going out are built from non-null domain bodies. The public methods keep no state and
 * hand the field and enum conversion to the private helpers below.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

import com.ixtatia.mycar.wallbox.domain.rfid.model.GetTokensResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseActivationStatus
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseType
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.UpdateTokenResponse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenDetail
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokensResponseType

/**
 * Wallbox Rfid Mapper
 */
class WallboxRfidMapperMbcx {

    /**
     * A null response or a null data list yields an empty token list, and a missing trackingId
     * yields an empty string; each present entry goes through toTokenDetailsResponse.
     */
    fun toGetTokensResponse(fromObject: ApiTokensResponseType?): GetTokensResponse {
        return GetTokensResponse(
            fromObject?.data?.map { toTokenDetailsResponse(it) } ?: listOf(),
            fromObject?.trackingId ?: ""
        )
    }

    /**
     * Even when the response or its data is null, a TokenDetailsResponse is still built with empty
     * strings and fallback enums rather than returning null.
     */
    fun toUpdateTokenResponse(fromObject: ApiTokenResponseType?): UpdateTokenResponse {
        return UpdateTokenResponse(
            toTokenDetailsResponse(fromObject?.data),
            fromObject?.trackingId ?: ""
        )
    }

    /**
     * Arguments are positional, so their order must match the ApiTokenCreateRequest constructor;
     * the domain type and status are first narrowed to the API's own enums.
     */
    fun toApiTokenCreationRequest(fromObject: TokenCreationRequestBody): ApiTokenCreateRequest {
        return ApiTokenCreateRequest(
            toApiTokenCreationRequestType(fromObject.type),
            fromObject.uid,
            toApiTokenCreationRequestActivationStatus(fromObject.activationStatus),
            fromObject.wallboxId,
            fromObject.issuer,
            fromObject.reference,
            fromObject.visualNumber
        )
    }

    /**
     * Only the reference is carried over; no other field of the body reaches the update request.
     */
    fun toApiTokenUpdateRequest(fromObject: TokenUpdateRequestBody): ApiTokenUpdateRequest {
        return ApiTokenUpdateRequest(fromObject.reference)
    }

    /**
     * Every string falls back to an empty string, so callers never see null here; for example a
     * null detail becomes a token with all strings empty, type NO_AUTHORIZATION and status
     * DEACTIVATED.
     */
    private fun toTokenDetailsResponse(fromObject: ApiTokenDetail?): TokenDetailsResponse {
        return TokenDetailsResponse(
            fromObject?.id ?: "",
            toTokenDetailsResponseType(fromObject?.type),
            fromObject?.uid ?: "",
            fromObject?.userId ?: "",
            toTokenDetailsResponseActivationStatus(fromObject?.activationStatus),
            fromObject?.reference ?: "",
            fromObject?.visualNumber ?: "",
        )
    }

    /**
     * Listed API types map by name; null, or any value without a branch, falls back to
     * NO_AUTHORIZATION.
     */
    private fun toTokenDetailsResponseType(fromObject: ApiTokenDetail.Type?): TokenDetailsResponseType {
        return when (fromObject) {
            ApiTokenDetail.Type.CENTRAL -> TokenDetailsResponseType.CENTRAL
            ApiTokenDetail.Type.LOCAL -> TokenDetailsResponseType.LOCAL
            ApiTokenDetail.Type.EMAID -> TokenDetailsResponseType.EMAID
            ApiTokenDetail.Type.MAC_ADDRESS -> TokenDetailsResponseType.MAC_ADDRESS
            ApiTokenDetail.Type.NO_AUTHORIZATION -> TokenDetailsResponseType.NO_AUTHORIZATION
            ApiTokenDetail.Type.ISO14443 -> TokenDetailsResponseType.ISO14443
            ApiTokenDetail.Type.ISO15693 -> TokenDetailsResponseType.ISO15693
            ApiTokenDetail.Type.KEY_CODE -> TokenDetailsResponseType.KEY_CODE
            else -> TokenDetailsResponseType.NO_AUTHORIZATION
        }
    }

    /**
     * ACTIVATED and INACTIVE map by name; null or any other API status becomes DEACTIVATED.
     */
    private fun toTokenDetailsResponseActivationStatus(fromObject: ApiTokenDetail.ActivationStatus?): TokenDetailsResponseActivationStatus {
        return when (fromObject) {
            ApiTokenDetail.ActivationStatus.ACTIVATED -> TokenDetailsResponseActivationStatus.ACTIVATED
            ApiTokenDetail.ActivationStatus.INACTIVE -> TokenDetailsResponseActivationStatus.INACTIVE
            else -> TokenDetailsResponseActivationStatus.DEACTIVATED
        }
    }

    /**
     * Values without a branch, including CENTRAL and NO_AUTHORIZATION, are sent as LOCAL.
     */
    private fun toApiTokenCreationRequestType(fromObject: TokenDetailsResponseType): ApiTokenCreateRequest.Type {
        return when (fromObject) {
            TokenDetailsResponseType.LOCAL -> ApiTokenCreateRequest.Type.LOCAL
            TokenDetailsResponseType.EMAID -> ApiTokenCreateRequest.Type.EMAID
            TokenDetailsResponseType.MAC_ADDRESS -> ApiTokenCreateRequest.Type.MAC_ADDRESS
            TokenDetailsResponseType.ISO14443 -> ApiTokenCreateRequest.Type.ISO14443
            TokenDetailsResponseType.ISO15693 -> ApiTokenCreateRequest.Type.ISO15693
            TokenDetailsResponseType.KEY_CODE -> ApiTokenCreateRequest.Type.KEY_CODE
            else -> ApiTokenCreateRequest.Type.LOCAL
        }
    }

    /**
     * With no else branch, this when must cover every TokenDetailsResponseActivationStatus value,
     * so a new value will not compile until it is mapped here.
     */
    private fun toApiTokenCreationRequestActivationStatus(fromObject: TokenDetailsResponseActivationStatus): ApiTokenCreateRequest.ActivationStatus {
        return when (fromObject) {
            TokenDetailsResponseActivationStatus.ACTIVATED -> ApiTokenCreateRequest.ActivationStatus.ACTIVATED
            TokenDetailsResponseActivationStatus.INACTIVE -> ApiTokenCreateRequest.ActivationStatus.INACTIVE
            TokenDetailsResponseActivationStatus.DEACTIVATED -> ApiTokenCreateRequest.ActivationStatus.DEACTIVATED
        }
    }
}
