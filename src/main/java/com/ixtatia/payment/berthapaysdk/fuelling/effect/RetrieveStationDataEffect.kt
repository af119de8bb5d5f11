/*
 * Loads station details by id and maps the Result to a FuelingAction. Success gives
 * StationDataInternal, and no connection gives NoInternetConnection with the retry action. Any
 * other API error gives a RetrievingStation error.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelAndPayRepository

internal class RetrieveStationDataEffect(private val repository: FuelAndPayRepository) {

    suspend fun execute(effect: FuelingEffect.RetrieveStationData): FuelingAction {
        // capture all parameters
        val id = effect.id
        val actionToRetry = effect.actionToRetry

        return when (val result =
            repository.stationDetail(id)) {
            is Result.Success -> {
                FuelingAction.Station.StationDataInternal(result.data)
            }
            is Result.ApiError -> {
                when (result) {
                    is Result.ApiError.NoInternetConnection -> {
                        FuelingAction.ErrorInternalAction.NoInternetConnection(actionToRetry)
                    }
                    else -> {
                        // Here result is known only as an ApiError, so both Error and Custom
                        // report the message from its exception field. Custom error codes are not
                        // inspected.
                        FuelingAction.ErrorInternalAction.RetrievingStation(result.exception.message)
                    }
                }
            }
        }
    }
}
