/*
 * Exchanges a payment asset and the paypoint data for a fueling token, then maps the outcome to
 * the next FuelingAction. execute may first install the caller's access token, saves the payment
 * asset, and calls PumpnGoRepository. On success the returned token replaces the one in
 * TokenProvider and the flow moves on to fetching station data for the same poiId. Failures become
 * error actions, and custom errors are checked for an out-of-range code.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.ErrorInternalAction.ErrorRetrievingFuelingToken
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.RetrieveStationData
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.GrantType
import com.ixtatia.payment.berthapaysdk.fueling.TokenProvider
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.cache.PaymentAssetRepository

internal class RetrieveFuelingTokenEffect(
    private val repository: PumpnGoRepository,
    private val tokenProvider: TokenProvider,
    private val paymentAssetRepository: PaymentAssetRepository
) {

    suspend fun execute(effect: FuelingEffect.RetrieveFuelingToken): FuelingAction {
        // Only under the AuthorizationCode grant is the caller's userAccessToken set before the
        // request; other grant types keep whatever token is already held.
        if (SDKProvider.grantType == GrantType.AuthorizationCode) tokenProvider.setToken(effect.params.userAccessToken)
        paymentAssetRepository.save(effect.params.paymentAsset)
        return when (val result = repository.fuelingToken(
                paypointSerialNo = effect.params.poiId,
                lat = effect.params.poiLat,
                lng = effect.params.poiLng,
                body = effect.params.paymentAsset.toPaymentToken()
            )
        ) {
            is Result.Success -> {
                // The fueling token overwrites any user token set above, so calls made after this
                // one use the fueling token.
                tokenProvider.setToken(result.data.access_token)
                RetrieveStationData(effect.params.poiId)
            }
            is Result.ApiError -> when (result) {
                is Result.ApiError.NoInternetConnection ->
                    ErrorInternalAction.NoInternetConnection
                is Result.ApiError.Error -> ErrorRetrievingFuelingToken(result.exception.message)
                is Result.ApiError.Custom -> retrieveCustomError(result)
            }
        }
    }

    /**
     * Any entry with code poi_out_of_range turns the error into StationTooFar; otherwise,
     * including an empty error list, a token error with a null message is returned.
     */
    private fun retrieveCustomError(result: Result.ApiError.Custom) =
        result.errors.find { it.code == "poi_out_of_range" }
            ?.let { ErrorInternalAction.StationTooFar }
            ?: ErrorRetrievingFuelingToken(null)

}
