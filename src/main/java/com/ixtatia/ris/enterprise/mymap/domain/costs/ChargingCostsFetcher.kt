/*
 * Decides whether charging prices and estimated costs can be offered for a charge point and, if
 * so, fetches them from the tariff station cache. Availability depends on the station's payment
 * types, the vehicle's fuel type, a constructor flag and the live charge state read from the
 * vehicle data provider. Each fetch turns the cache's MBResult into a plain value, so an error
 * comes back as an empty list or null, the same as "not available". The callback-based V1 path
 * hands its own estimated-cost flag to the cache and does not compute costs here.
 */
package com.ixtatia.ris.enterprise.mymap.domain.costs

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationPaymentType
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationCostSummary
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * The showEstimatedCosts flag defaults to true and is one of the four conditions in
 * areEstimatedCostsAvailable, so passing false hides estimated costs while tariff prices stay
 * available.
 */
class ChargingCostsFetcher(
    private val vehicleDataProvider: VehicleDataProvider,
    private val tariffStationCache: TariffStationCache,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val showEstimatedCosts: Boolean = true
) {

    /**
     * An empty list comes back both when the station takes no contract payment and when the cache
     * reports an error, so callers cannot tell these cases apart.
     */
    suspend fun fetchPrices(evseChargingContext: EvseChargingContext): List<PriceElement> {
        return if (areTariffsAvailable(evseChargingContext.evseData)) {
            getPriceElements(evseChargingContext)
        } else {
            emptyList()
        }
    }

    suspend fun fetchEstimatedCosts(evseChargingContext: EvseChargingContext): EstimatedCostsForEvse? {
        val costsAvailable = areEstimatedCostsAvailable(evseChargingContext.evseData)

        // Null here means at least one of the four availability checks failed, before any cache
        // call is made.
        return if (costsAvailable.not()) {
            null
        } else {
            getEstimatedCosts(evseChargingContext)
        }
    }

    suspend fun fetchPricesV1(
        evseChargingContext: EvseChargingContext,
        chargingStationData: ChargingStationData
    ): StationPricingData? {
        return if (areTariffsAvailable(evseChargingContext.evseData)) {
            // Only the context's EVSE is used for the availability check, while pricing is
            // requested for the whole station and pool.
            getStationPricingData(chargingStationData, evseChargingContext.poolId, evseChargingContext.providerType)
        } else null
    }

    suspend fun getStationPricingV1For(
        station: ChargingStationData,
        poolId: String,
        soc: VehicleAttribute<Int, RatioUnit>?,
        providerType: ContentProviderType?,
        onSuccess: (StationCostSummary) -> Unit,
        onError: (List<Throwable>) -> Unit
    ) {
        // Only the first EVSE decides availability. A station with no EVSEs goes straight to
        // onError.
        val evseData = station.evses.firstOrNull()

        if (evseData != null && areTariffsAvailable(evseData)) {
            // This flag checks only contract payment and the charging state. Unlike
            // areEstimatedCostsAvailable, it ignores fuel type, showEstimatedCosts and the SoC
            // limits.
            val areEstimatedCostsAvailable = (areTariffsAvailable(station.evses.first())
                    && vehicleDataProvider.isVehicleCharging.value.not()
                    )
            tariffStationCache.getStationPricingFor(
                station,
                poolId,
                soc,
                providerType,
                onSuccess,
                onError,
                areEstimatedCostsAvailable
            )
        } else {
            // An empty error list signals that pricing is unavailable rather than reporting a
            // failure cause.
            onError(emptyList())
        }
    }

    // Tariffs are considered available when the station accepts payment by contract.
    fun areTariffsAvailable(evseData: ChargingEvseData): Boolean {
        return evseData.stationPaymentTypes.orEmpty().contains(ChargingStationPaymentType.Contract)
    }

    /**
     * The && chain short-circuits, so the vehicle state is read only when the payment, fuel-type
     * and flag checks have all passed.
     */
    fun areEstimatedCostsAvailable(evseData: ChargingEvseData): Boolean {
        return areTariffsAvailable(evseData)
                && isElectricFuelType()
                && showEstimatedCosts
                && validVehicleState()
    }

    private fun validVehicleState(): Boolean {
        // For example, a current SoC of 60 with a max of 80 passes, but only while the vehicle is
        // not charging.
        return isCurrentSocBelowMaxSoc()
                && vehicleDataProvider.isVehicleCharging.value.not()
    }

    private suspend fun getPriceElements(evseChargingContext: EvseChargingContext): List<PriceElement> {
        val evseData = evseChargingContext.evseData
        val providerType = evseChargingContext.providerType

        return when (val result = tariffStationCache.getChargingTariffV2(evseData, providerType)) {
            is MBResult.Success -> {
                result.data
            }
            is MBResult.Error -> {
                emptyList()
            }
        }
    }

    private suspend fun getStationPricingData(
        station: ChargingStationData,
        poolId: String,
        providerType: ContentProviderType?
    ): StationPricingData? {
        return when (val result = tariffStationCache.getChargingTariff(station, poolId, providerType)) {
            is MBResult.Success -> {
                result.data
            }
            is MBResult.Error -> {
                null
            }
        }
    }

    private suspend fun getEstimatedCosts(evseChargingContext: EvseChargingContext): EstimatedCostsForEvse? {
        val poolId = evseChargingContext.poolId
        val stationId = evseChargingContext.evseData.stationId
        val evseId = evseChargingContext.evseData.id
        // The full max-SoC attribute is sent to the cache as the SoC, not the current SoC. It is
        // not checked for validity here.
        val soc = vehicleDataProvider.maxSoc.value
        val providerType = evseChargingContext.providerType

        return when (val result = tariffStationCache.getEstimatedCost(
            poolId,
            stationId,
            evseId,
            soc,
            providerType
        )) {
            is MBResult.Success -> {
                result.data
            }
            is MBResult.Error -> {
                null
            }
        }
    }

    private fun getCurrentSoc(): Int? = vehicleDataProvider.vehicleStateOfCharge.value

    // Only a valid max SoC that carries both a value and a unit is used.
    private fun getMaxSoc(): Int? =
        vehicleDataProvider.maxSoc.value?.takeIf { it.isValid && it.unit != null }?.value

    private fun isCurrentSocBelowMaxSoc(): Boolean {
        val vehicleMaxSoc = getMaxSoc()
        val vehicleCurrentSoc = getCurrentSoc()

        // A missing value on either side gives false. Equal values, such as 80 and 80, also give
        // false, so a vehicle already at its limit gets no estimate.
        return (vehicleMaxSoc != null)
                && (vehicleCurrentSoc != null)
                && (vehicleCurrentSoc < vehicleMaxSoc)
    }

    private fun isElectricFuelType(): Boolean {
        // An unknown or non-electric fuel type gives false.
        return FuelType.ELECTRIC == vehicleCapabilitiesProvider.vehicleFuelType
    }

}
