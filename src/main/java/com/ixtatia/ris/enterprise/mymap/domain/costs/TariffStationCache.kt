/*
 * Builds per-station charging cost summaries from the station's tariff and its per-EVSE estimated
 * costs, and keeps the pieces in memory. getStationPricingFor first checks the summary cache. On a
 * miss it runs getChargingTariff and, if asked, one getEstimatedCost per EVSE concurrently, then
 * hands the successes to handleAllResponses to build and store the summary. The callback-based
 * ChargingApi fetches are turned into suspending results with suspendCoroutine, which the load
 * helpers resume. getChargingTariffV2 is a separate path that checks chargingDataHelper, then its
 * own map, then the API. No code in the class ever removes map entries.
 */
package com.ixtatia.ris.enterprise.mymap.domain.costs

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationCostSummary
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.helper.ChargingDataHelper
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TariffStationCache(
    private val chargingApi: ChargingApi,
    private val chargingDataHelper: ChargingDataHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Summaries keyed by station id; an entry is reused only while isCurrent accepts it for the
     * requested SoC and estimate setting.
     */
    private val tariffMap = ConcurrentHashMap<String, StationCostSummary>()
    /**
     * Keyed by EVSE id, so one entry per EVSE; fetching for a different SoC overwrites the earlier
     * entry.
     */
    private val estimatedCostsMap = ConcurrentHashMap<String, EstimatedCostsForEvse>()
    /**
     * Keyed by station id only, so a hit is returned whatever poolId or providerType the later
     * call passes.
     */
    private val stationCostsMap = ConcurrentHashMap<String, StationPricingData>()

    /**
     * Keyed by cpoEvseId, so EVSEs of one station are cached separately; only successful V2
     * results are stored.
     */
    private val priceElements = ConcurrentHashMap<String, List<PriceElement>>()

    internal suspend fun getStationPricingFor(
        station: ChargingStationData,
        poolId: String,
        soc: VehicleAttribute<Int, RatioUnit>?,
        providerType: ContentProviderType?,
        onSuccess: (StationCostSummary) -> Unit,
        onError: (List<Throwable>) -> Unit,
        estimatedCostsAvailable: Boolean = true
    ) = coroutineScope {
        MyStarLogger.e("getStationPricingFor ${station.name}", "TariffStationCache")
        // Return cached cost data only if it matches the requested estimated-costs state and SoC
        tariffMap[station.id]?.takeIf { isCurrent(it, soc, estimatedCostsAvailable) }?.run(onSuccess) ?: run {
            // Typed MBResult<*> because it mixes the tariff result with estimated-cost results;
            // handleAllResponses later separates them by data type.
            val deferredTariffs = arrayListOf<Deferred<MBResult<*>>>()

            deferredTariffs.add(async { getChargingTariff(station, poolId, providerType) })

            // When false, no estimates are requested and the summary has an empty estimatedCosts
            // list, which is what isCurrent requires for a later cache hit with false.
            if (estimatedCostsAvailable) {
                // Request estimated costs for all EVSEs
                station.evses.map { chargingEvseData ->
                    deferredTariffs.add(
                        async {
                            getEstimatedCost(
                                poolId = poolId,
                                stationId = chargingEvseData.stationId,
                                evseId = chargingEvseData.id,
                                maxSoc = soc,
                                providerType = providerType,
                            )
                        }
                    )
                }
            }

            // Waits for every request; API failures arrive as MBResult.Error values through the
            // onError callbacks rather than as thrown exceptions.
            val parserResults = deferredTariffs.awaitAll()
            val successResults = parserResults.filterIsInstance<MBResult.Success<*>>()
            val errorResults = parserResults.filterIsInstance<MBResult.Error>()

            // onSuccess fires only if the tariff request succeeded, but onError is called after it
            // every time on this path, possibly with an empty list, so a caller can receive both
            // callbacks.
            handleAllResponses(successResults, onSuccess, station)
            onError(errorResults.map { it.exception })
        }
    }

    internal suspend fun getChargingTariff(
        station: ChargingStationData,
        poolId: String,
        providerType: ContentProviderType?,
    ): MBResult<StationPricingData> {
        return coroutineScope {
            // check if the station is already in the map
            stationCostsMap[station.id]?.let { stationCosts ->
                // If costs have already been found
                return@coroutineScope MBResult.Success(data = stationCosts)
            }
            // Suspends until loadChargingTariff's callback resumes the continuation; the launch
            // runs in the enclosing coroutineScope. Concurrent calls for the same uncached station
            // each start their own fetch.
            suspendCoroutine<MBResult<StationPricingData>> { continuation ->
                launch {
                    loadChargingTariff(
                        cache = stationCostsMap,
                        poolId = poolId,
                        station = station,
                        providerType = providerType,
                        continuation = continuation,
                    )
                }
            }
        }
    }

    internal suspend fun getChargingTariffV2(
        evse: ChargingEvseData,
        providerType: ContentProviderType?,
    ): MBResult<out List<PriceElement>> =
        withContext(dispatcher) {

            // check if charging data for the station is already available in the helper
            chargingDataHelper.gmcst(evse.stationId)?.let {
                // A non-null result from the helper wins over the local map and skips the network.
                return@withContext MBResult.Success(it)
            }

            val cacheKey = evse.cpoEvseId
            // check if the data for evseId is in local cache
            priceElements[cacheKey]?.let {
                return@withContext MBResult.Success(it)
            }

            chargingApi.fetchChargingTariffV2(
                stationId = evse.stationId,
                providerType = providerType,
                evse = evse,
            ).also {
                // Errors are not cached, so the next call for this EVSE fetches again.
                if (it is MBResult.Success) {
                    priceElements[cacheKey] = it.data
                }
            }
        }

    internal suspend fun getEstimatedCost(
        poolId: String,
        stationId: String,
        evseId: String,
        maxSoc: VehicleAttribute<Int, RatioUnit>?,
        providerType: ContentProviderType?,
    ): MBResult<EstimatedCostsForEvse> {
        return coroutineScope {
            // Reduces the SoC attribute to an Int; a null or non-ValidWithUnit SoC becomes 0, so
            // requests without a usable SoC share cache entries with each other.
            val maxSocValue = getSoc(maxSoc)
            val estimatedCostsForEvse =
                estimatedCostsMap[evseId] // Estimated costs for evse in local cache (if any).
            val estimatedCostsForStation =
                chargingDataHelper.gmcsec(stationId) // estimated costs for the station held by the helper

            // Estimates held by the helper are returned without checking the requested SoC, before
            // the local map is consulted.
            if (estimatedCostsForStation != null) {
                return@coroutineScope MBResult.Success(estimatedCostsForStation)
            }
            // Use local cached data only if both (current, cached) maxSoc are the same
            if (estimatedCostsForEvse != null && estimatedCostsForEvse.maxSoc == maxSocValue) {
                return@coroutineScope MBResult.Success(estimatedCostsForEvse)
            }

            // The fetch stores its result under evseId with maxSocValue. For example, cached 80
            // with request 80 is a hit, while request 90 refetches and replaces the 80 entry.
            suspendCoroutine<MBResult<EstimatedCostsForEvse>> { continuation ->
                launch {
                    loadEstimatedCost(
                        cache = estimatedCostsMap,
                        poolId = poolId,
                        stationId = stationId,
                        evseId = evseId,
                        maxSoc = maxSocValue,
                        providerType = providerType,
                        continuation = continuation,
                    )
                }
            }
        }
    }

    /**
     * Fetches the station's tariff, keeps it in [cache] by station id and resumes [continuation]
     * once with the result.
     */
    private suspend fun loadChargingTariff(
        cache: ConcurrentHashMap<String, StationPricingData>,
        poolId: String,
        station: ChargingStationData,
        providerType: ContentProviderType?,
        continuation: Continuation<MBResult<StationPricingData>>,
    ) {
        // The station's EVSE list is passed along, and the station id is used both for the request
        // and as the cache key.
        chargingApi.fetchChargingTariff(
            poolId = poolId,
            stationId = station.id,
            providerType = providerType,
            evses = station.evses,
            onSuccess = { pricing ->
                cache[station.id] = pricing
                continuation.resume(MBResult.Success(pricing))
            },
            onError = { continuation.resume(MBResult.Error(it)) }
        )
    }

    /**
     * Fetches the EVSE's estimated costs for [maxSoc], keeps them in [cache] by EVSE id and
     * resumes [continuation] once with the result.
     */
    private suspend fun loadEstimatedCost(
        cache: ConcurrentHashMap<String, EstimatedCostsForEvse>,
        poolId: String,
        stationId: String,
        evseId: String,
        maxSoc: Int,
        providerType: ContentProviderType?,
        continuation: Continuation<MBResult<EstimatedCostsForEvse>>,
    ) {
        // The SoC used for the request is kept inside EstimatedCostsForEvse; getEstimatedCost and
        // isCurrent compare against it later.
        chargingApi.fetchEstimatedCost(
            poolId = poolId,
            stationId = stationId,
            evseId = evseId,
            soc = maxSoc,
            providerType = providerType,
            onSuccess = { costs ->
                val estimatedCosts = EstimatedCostsForEvse(evseId, costs, maxSoc)
                cache[evseId] = estimatedCosts
                continuation.resume(MBResult.Success(estimatedCosts))
            },
            onError = { continuation.resume(MBResult.Error(it)) }
        )
    }

    /** True if [summary] matches the requested estimated costs state and soc. */
    private fun isCurrent(
        summary: StationCostSummary,
        soc: VehicleAttribute<Int, RatioUnit>?,
        estimatedCostsAvailable: Boolean
    ): Boolean {
        if (!estimatedCostsAvailable) return summary.estimatedCosts.isEmpty()
        val socValue = getSoc(soc)
        // Every EVSE estimate must carry the requested SoC, and an empty list fails. For example,
        // at SoC 80, estimates [80, 80] are current, [80, 70] are not, and a summary whose
        // estimate requests all failed is fetched again.
        return summary.estimatedCosts.isNotEmpty() && summary.estimatedCosts.all { it.maxSoc == socValue }
    }

    /** Convert [maxSoc] to an integer value. */
    private fun getSoc(maxSoc: VehicleAttribute<Int, RatioUnit>?): Int {
        return maxSoc?.let {
            when {
                it.isValid -> {
                    if (it.value != null && RatioUnit::class.java == NoUnit::class.java) {
                        VehicleProperty.ValidNoUnit(it.value!!)
                    } else if (it.value == null || it.unit == null) {
                        VehicleProperty.Invalid()
                    } else {
                        VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                    }
                }

                it.isNoValue -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
        }
            ?.let {
                // Only ValidWithUnit yields its number (80 stays 80); NoValue, Invalid and
                // ValidNoUnit all give 0.
                if (it is VehicleProperty.ValidWithUnit<*, *>) {
                    (it.value as Number).toInt()
                } else {
                    0
                }
            } ?: 0
    }

    private fun handleAllResponses(
        responses: List<MBResult.Success<*>>,
        onSuccess: (StationCostSummary) -> Unit,
        station: ChargingStationData
    ) {
        // The tariff is found by data type, not by position; if it failed, there is no
        // StationPricingData, so nothing is cached and any successful estimates are dropped.
        responses.map {
            it.data
        }.filterIsInstance<StationPricingData>().firstOrNull()?.run {
            val estimatedCostsList = responses.map {
                it.data
            }.filterIsInstance<EstimatedCostsForEvse>()
            val stationCost = StationCostSummary(
                stationPricing = this,
                estimatedCosts = estimatedCostsList,
            )

            // Stored before onSuccess runs, so a call made from the callback already finds the
            // summary in tariffMap.
            tariffMap[station.id] = stationCost
            onSuccess.invoke(stationCost)
        }
    }
}
