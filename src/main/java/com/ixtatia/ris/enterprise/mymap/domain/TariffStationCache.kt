/*
 * Loads a charging station's pricing by running one tariff request and, if enabled, one
 * cost-estimate request per EVSE at the same time, then combines the results into a
 * StationCostSummary. getStationPricingFor first checks a per-station cache and returns from it on
 * a hit. On a miss it starts the requests through the Async helpers, which turn the callback-based
 * ChargingApi into Deferred values. It waits for all of them, passes the successes to
 * handleAllResponses, which builds, caches and reports the summary, and passes the collected
 * errors to onError.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationCostSummary
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TariffStationCache(private val chargingApi: ChargingApi) : ViewModelScope {

    /**
     * Holds one request's outcome: data is null on failure, and the error is kept alongside it.
     */
    private inner class Response<out T>(
            val data: T?,
            val error: Throwable? = null
    )

    /**
     * Keyed by station id and filled only once a tariff has arrived; a hit skips every network
     * call, and entries are never removed here.
     */
    private val tariffMap = HashMap<String, StationCostSummary>()

    suspend fun getStationPricingFor(
            station: ChargingStationData,
            poolId: String,
            soc: VehicleAttribute<Int, RatioUnit>,
            onSuccess: (StationCostSummary) -> Unit,
            onError: (List<Throwable>) -> Unit,
            estimatedCostsAvailable: Boolean = true
    ) {
        MBLoggerKit.e("getStationPricingFor ${station.name}", tag = "TariffStationCache")
        /**
         * On a cache hit, soc and estimatedCostsAvailable are ignored, and onSuccess gets the
         * stored summary.
         */
        tariffMap[station.id]?.let {
            onSuccess(it)
            return
        }
        val pricingResponses =
                mutableListOf<Deferred<Response<Any>>>()

        /**
         * A station with no EVSEs sends an empty string as evseId.
         */
        pricingResponses.add(
                chargingTariffAsync(
                        stationId = station.id,
                        poolId = poolId,
                        evseId = station.evses.firstOrNull()?.id.orEmpty()
                )
        )

        /**
         * A station with 3 EVSEs gives 4 requests: 1 tariff plus 3 estimates, or just the tariff
         * when estimatedCostsAvailable is false.
         */
        for (evse in station.evses) {
            if (estimatedCostsAvailable) {
                pricingResponses.add(
                        estimatedCostAsync(
                                poolId = poolId,
                                stationId = evse.stationId,
                                evseId = evse.id,
                                maxSoc = getSoc(soc)
                        )
                )
            }
        }
        val responses = pricingResponses.awaitAll()

        /**
         * A response counts as failed whenever data is null, even if its error is also null; such
         * a response reaches neither callback.
         */
        val successResponses = responses.filter { it.data != null }
        val errorResponses = responses.filter { it.data == null }

        handleAllResponses(successResponses, onSuccess, station)

        /**
         * Runs after handleAllResponses, so a call with some failed estimates can fire onSuccess
         * with a partial summary and then onError.
         */
        if (errorResponses.mapNotNull { it.error }.isNotEmpty()) {
            onError(errorResponses.mapNotNull { it.error })
        }
    }

    /**
     * Returns a value only when the attribute maps to ValidWithUnit, so a valid 80 with a unit
     * gives 80. A null attribute, no value, an invalid attribute or a missing unit all give 0.
     */
    private fun getSoc(maxSoc: VehicleAttribute<Int, RatioUnit>?): Int {
        val vehicleEnergyState: VehicleProperty<Int, RatioUnit>? = when {
            maxSoc == null -> null
            maxSoc.isValid() -> when {
                maxSoc.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(maxSoc.value!!)
                maxSoc.value != null && maxSoc.unit != null ->
                    VehicleProperty.ValidWithUnit(maxSoc.value!!, maxSoc.unit!!)
                else -> VehicleProperty.Invalid()
            }
            maxSoc.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        var soc = 0
        if (vehicleEnergyState is VehicleProperty.ValidWithUnit)
            soc = vehicleEnergyState.value
        return soc
    }

    private fun handleAllResponses(
            responseWithNoError: List<Response<Any>>,
            onSuccess: (StationCostSummary) -> Unit,
            station: ChargingStationData
    ) {
        // A summary exists only if the tariff request succeeded; its estimate list may be empty.
        // Without a tariff, nothing is cached and onSuccess is never called.
        responseWithNoError.mapNotNull { it.data }.filterIsInstance<StationPricingData>()
                .firstOrNull()?.let { tariff ->
                    responseWithNoError.mapNotNull { it.data }
                            .filterIsInstance<EstimatedCostsForEvse>().let { costs ->
                                StationCostSummary(
                                        tariff,
                                        costs
                                ).also {
                                    // Caching happens before the callback, so a call made from
                                    // inside onSuccess already hits the cache.
                                    tariffMap[station.id] = it
                                    onSuccess(it)
                                }
                            }
                }

    }

    private suspend fun chargingTariffAsync(stationId: String, poolId: String, evseId: String): Deferred<Response<StationPricingData>> {
        // async runs in viewModelScopeContext, and suspendCoroutine suspends until one of the API
        // callbacks resumes the continuation. The inner launch starts the fetch as a child of that
        // async. Resuming the same continuation a second time throws IllegalStateException.
        return async(viewModelScopeContext) {
            suspendCoroutine<Response<StationPricingData>> { continuation ->
                launch {
                    chargingApi.fetchChargingTariff(
                            poolId = poolId,
                            stationId = stationId,
                            evseId = evseId,
                            {
                                continuation.resume(Response(it))
                            },
                            {
                                continuation.resume(Response(null, it))
                            }
                    )
                }
            }
        }
    }

    private suspend fun estimatedCostAsync(poolId: String, stationId: String, evseId: String, maxSoc: Int): Deferred<Response<EstimatedCostsForEvse>> {
        return async(viewModelScopeContext) {
            suspendCoroutine<Response<EstimatedCostsForEvse>> { continuation ->
                launch {
                    chargingApi.fetchEstimatedCost(
                            poolId = poolId,
                            stationId = stationId,
                            evseId = evseId,
                            maxSoc = maxSoc,
                            {
                                // Wraps the result with the EVSE id so each estimate in the
                                // summary can be matched to its EVSE.
                                continuation.resume(Response(EstimatedCostsForEvse(evseId, it)))
                            },
                            {
                                continuation.resume(Response(null, it))
                            }
                    )
                }
            }
        }
    }
}
