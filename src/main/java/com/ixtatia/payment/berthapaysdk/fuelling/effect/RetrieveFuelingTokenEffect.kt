/*
 * Requests a fuelling session token for a station and a payment asset, then maps the repository
 * Result to the next FuelingAction in the fuelling flow. On success the access token is stored in
 * tokenProvider before the action is returned. Station data is requested only when the params say
 * it is not yet available. Every error becomes an error action, and custom API errors are checked
 * for an out-of-range code.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinComponent
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.TokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository
import com.ixtatia.payment.berthapaysdk.fuelling.api.request.PaymentToken

internal class RetrieveFuelingTokenEffect(
    private val repository: FuelAndPayRepository,
    private val tokenProvider: TokenProvider
) : FuelNPayIsolatedKoinComponent {

    suspend fun execute(effect: FuelingEffect.RetrieveFuelingToken): FuelingAction {
        // capture all parameters
        val paymentAsset = effect.params.paymentAsset
        val actionToRetry = effect.actionToRetry
        val poiId = effect.params.poiId
        val poiLat = effect.params.poiLat
        val poiLng = effect.params.poiLng

        return when (val result =
            repository.fuelingToken(
                poiId,
                poiLat,
                poiLng,
                PaymentToken(paymentAsset.assetId, paymentAsset.getTokenType())
            )) {
            is Result.Success -> {
                // The token is set before any action is returned, so whichever action follows is
                // handled after the update.
                tokenProvider.setToken(result.data.accessToken)
                // If station data is already loaded, only the token update is signalled; otherwise
                // station data for the same poiId is fetched next.
                if (effect.params.stationDataAvailable) {
                    FuelingAction.Station.FuelingSessionTokenUpdated
                } else {
                    FuelingAction.Station.RetrieveStationDataInternal(effect.params.poiId)
                }
            }
            is Result.ApiError -> {
                when (result) {
                    is Result.ApiError.NoInternetConnection -> {
                        // Only a lost connection carries actionToRetry; the other errors do not.
                        FuelingAction.ErrorInternalAction.NoInternetConnection(actionToRetry)
                    }
                    is Result.ApiError.Error -> {
                        FuelingAction.ErrorInternalAction.ErrorRetrievingFuelingToken(result.exception.message)
                    }
                    is Result.ApiError.Custom -> {
                        retrieveCustomError(result);
                    }
                }
            }
        }
    }

    /**
     * Returns StationTooFar as soon as any error has the code poi_out_of_range. Otherwise,
     * including for an empty error list, it returns a generic token error with a null message.
     */
    private fun retrieveCustomError(result: Result.ApiError.Custom): FuelingAction.ErrorInternalAction {
        result.errors.forEach { customApiError ->
            if (customApiError.code == "poi_out_of_range") {
                return FuelingAction.ErrorInternalAction.StationTooFar
            }
        }
        return FuelingAction.ErrorInternalAction.ErrorRetrievingFuelingToken(null)
    }
}
