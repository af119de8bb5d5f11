/*
 * Translates RFID token payloads in both directions between the generated CSCS API models and the
 * domain models. Incoming responses are nullable and defaulted field by field, and every token
 * goes through toTokenDetailsResponse and its two enum mappers. Outgoing creation and update
 * requests take non-null domain bodies and pass their fields through positionally. The type
 * mappers are not symmetric, so a token that is read and then sent back in a creation request can
 * change type.
 */
package com.ixtatia.mycar.wallbox.network.cscs.mapper

import com.ixtatia.mycar.wallbox.domain.rfid.model.GetTokensResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenCreationRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponse
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseActivationStatus
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenDetailsResponseType
import com.ixtatia.mycar.wallbox.domain.rfid.model.TokenUpdateRequestBody
import com.ixtatia.mycar.wallbox.domain.rfid.model.UpdateTokenResponse
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetTokens200Response
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiTokenCreationRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiTokenDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiTokenUpdateRequestV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiUpdateToken200Response

class WallboxRfidMapperCscs {
    fun toGetTokensResponse(fromObject: ApiGetTokens200Response?): GetTokensResponse = GetTokensResponse(
        toTokenDetailsResponseList(fromObject?.data),
        fromObject?.traceId ?: ""
    )

    private fun toTokenDetailsResponseList(from: List<ApiTokenDetailsResponseV1>?): List<TokenDetailsResponse> =
        from?.map { item -> toTokenDetailsResponse(item) } ?: emptyList()

    /**
     * Arguments are positional, so their order must follow the domain constructor. A null item
     * gives a token with empty strings, NO_AUTHORIZATION type and DEACTIVATED status.
     */
    private fun toTokenDetailsResponse(from: ApiTokenDetailsResponseV1?): TokenDetailsResponse =
        TokenDetailsResponse(
            from?.id ?: "",
            toTokenDetailsResponseType(from?.type),
            from?.uid ?: "",
            from?.userId ?: "",
            toTokenDetailsResponseActivationStatus(from?.activationStatus),
            from?.reference ?: "",
            from?.visualNumber ?: "",
        )

    /**
     * A null type falls into the else branch and becomes NO_AUTHORIZATION, the same as an explicit
     * NO_AUTHORIZATION from the server, so the two cases cannot be told apart afterwards.
     */
    private fun toTokenDetailsResponseType(from: ApiTokenDetailsResponseV1.Type?): TokenDetailsResponseType =
        when (from) {
            ApiTokenDetailsResponseV1.Type.CENTRAL -> TokenDetailsResponseType.CENTRAL
            ApiTokenDetailsResponseV1.Type.LOCAL -> TokenDetailsResponseType.LOCAL
            ApiTokenDetailsResponseV1.Type.EMAID -> TokenDetailsResponseType.EMAID
            ApiTokenDetailsResponseV1.Type.MAC_ADDRESS -> TokenDetailsResponseType.MAC_ADDRESS
            ApiTokenDetailsResponseV1.Type.NO_AUTHORIZATION -> TokenDetailsResponseType.NO_AUTHORIZATION
            ApiTokenDetailsResponseV1.Type.ISO14443 -> TokenDetailsResponseType.ISO14443
            ApiTokenDetailsResponseV1.Type.ISO15693 -> TokenDetailsResponseType.ISO15693
            ApiTokenDetailsResponseV1.Type.KEY_CODE -> TokenDetailsResponseType.KEY_CODE
            else -> TokenDetailsResponseType.NO_AUTHORIZATION
        }

    /**
     * Only ACTIVATED and INACTIVE are matched; null and every API value other than these two map
     * to DEACTIVATED.
     */
    private fun toTokenDetailsResponseActivationStatus(from: ApiTokenDetailsResponseV1.ActivationStatus?): TokenDetailsResponseActivationStatus =
        when (from) {
            ApiTokenDetailsResponseV1.ActivationStatus.ACTIVATED -> TokenDetailsResponseActivationStatus.ACTIVATED
            ApiTokenDetailsResponseV1.ActivationStatus.INACTIVE -> TokenDetailsResponseActivationStatus.INACTIVE
            else -> TokenDetailsResponseActivationStatus.DEACTIVATED
        }

    /**
     * The single token is mapped directly from data, so a null data field gives the default token
     * described at toTokenDetailsResponse.
     */
    fun toUpdateTokenResponse(fromObject: ApiUpdateToken200Response?): UpdateTokenResponse = UpdateTokenResponse(
        toTokenDetailsResponse(fromObject?.data),
        fromObject?.traceId ?: ""
    )

    fun toApiTokenCreationRequestV1(fromObject: TokenCreationRequestBody): ApiTokenCreationRequestV1 =
        ApiTokenCreationRequestV1(
            toApiTokenCreationRequestV1Type(fromObject.type),
            fromObject.uid,
            fromObject.wallboxId,
            fromObject.reference,
            toApiTokenCreationRequestV1ActivationStatus(fromObject.activationStatus),
            fromObject.visualNumber,
            fromObject.issuer,
        )

    /**
     * CENTRAL and NO_AUTHORIZATION have no branch here and fall to else, so both are sent as
     * LOCAL; for example, a token read as CENTRAL and reused in a creation request is created as
     * LOCAL.
     */
    private fun toApiTokenCreationRequestV1Type(from: TokenDetailsResponseType): ApiTokenCreationRequestV1.Type =
        when (from) {
            TokenDetailsResponseType.LOCAL -> ApiTokenCreationRequestV1.Type.LOCAL
            TokenDetailsResponseType.EMAID -> ApiTokenCreationRequestV1.Type.EMAID
            TokenDetailsResponseType.MAC_ADDRESS -> ApiTokenCreationRequestV1.Type.MAC_ADDRESS
            TokenDetailsResponseType.ISO14443 -> ApiTokenCreationRequestV1.Type.ISO14443
            TokenDetailsResponseType.ISO15693 -> ApiTokenCreationRequestV1.Type.ISO15693
            TokenDetailsResponseType.KEY_CODE -> ApiTokenCreationRequestV1.Type.KEY_CODE
            else -> ApiTokenCreationRequestV1.Type.LOCAL
        }

    /**
     * There is no else branch, so the when must cover every domain status, and adding a new status
     * value stops compilation until a branch is added here.
     */
    private fun toApiTokenCreationRequestV1ActivationStatus(from: TokenDetailsResponseActivationStatus): ApiTokenCreationRequestV1.ActivationStatus =
        when (from) {
            TokenDetailsResponseActivationStatus.ACTIVATED -> ApiTokenCreationRequestV1.ActivationStatus.ACTIVATED
            TokenDetailsResponseActivationStatus.INACTIVE -> ApiTokenCreationRequestV1.ActivationStatus.INACTIVE
            TokenDetailsResponseActivationStatus.DEACTIVATED -> ApiTokenCreationRequestV1.ActivationStatus.DEACTIVATED
        }

    /**
     * Only reference is read from the body and sent in the update request.
     */
    fun toApiTokenUpdateRequestV1(fromObject: TokenUpdateRequestBody): ApiTokenUpdateRequestV1 =
        ApiTokenUpdateRequestV1(
            fromObject.reference,
        )
}
