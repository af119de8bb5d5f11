/*
 * Creates the display item for one EVSE and picks the V2 or V1 item type from a feature flag. V2
 * items get the factory's collaborators and fetch nothing here. All V1 items share one loading
 * flag owned by the factory. When station data is present, the factory also launches a coroutine
 * that fetches prices and estimated costs and writes them into the V1 item. An atomic counter of
 * running fetches keeps the shared flag set until every launched fetch has finished.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseV2Item
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseV1Item
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * The collaborators and enablement switches are fixed for the factory's lifetime, so every item it
 * creates sees the same scope, session LiveData and flags.
 */
@Suppress("LongParameterList")
class EvseItemFactory(
    private val vehicleDataProvider: VehicleDataProvider,
    private val navigator: MapNavigator,
    private val startChargingSession: StartChargingSessionButton.StartChargingSession,
    private val context: Context,
    private val activeChargingSession: MutableLiveData<ChargingSessionResult>,
    private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
    private val isChaDemoCardEnabled: Boolean,
    private val isStartChargingButtonEnabled: Boolean,
    private val isMmChargeServiceAvailable: Boolean,
    private val coroutineScope: CoroutineScope,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val reservationTimeFormatter: TimeFormatter,
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val durationFormatter: DurationFormatter
) {
    /**
     * This single loading flag is shared by every V1 item the factory creates and is true while at
     * least one cost fetch is running.
     */
    private val loadingTariff = NonNullableLiveData(initial = false)
    /**
     * Counts cost fetches that have started but not finished, across all items. For example, if
     * two items launch fetches, the count goes to 1 and then 2. The first fetch to finish brings
     * it back to 1 and leaves the flag set, and the second brings it to 0 and clears the flag.
     */
    private val pendingTariffFetches = AtomicInteger(0)

    @Suppress("LongMethod")
    fun getEvseItem(
        evseChargingContext: EvseChargingContext,
        stationData: ChargingStationData?,
        chargingApi: ChargingApi,
        isTeslaStation: Boolean
    ): EvseItem {
        // The flag is read on every call, so a change in visibility affects only items created
        // afterwards, and one factory may return both kinds.
        if (featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-tariff-v2")) {
            // V2 items get neither the shared loading flag nor the EVSE selection listener, and
            // this factory launches no cost fetch for them.
            return EvseV2Item(
                isStartChargingButtonEnabled = isStartChargingButtonEnabled,
                isMmChargeServiceAvailable = isMmChargeServiceAvailable,
                evseChargingContext = evseChargingContext,
                isChaDemoCardEnable = isChaDemoCardEnabled,
                hasRemoteAccess = stationData?.hasRemoteAuthentication() ?: false,
                coroutineScope = coroutineScope,
                navigator = navigator,
                reservationTimeFormatter = reservationTimeFormatter,
                context = context,
                chargingCostsFetcher = chargingCostsFetcher,
                durationFormatter = durationFormatter,
                activeChargingSession = activeChargingSession,
                vehicleDataProvider = vehicleDataProvider,
                startChargingSession = startChargingSession,
                chargingApi = chargingApi,
                isTeslaStation = isTeslaStation
            )
        }
        // Without station data, hasRemoteAccess falls back to false, the same as in the V2 branch.
        val item = EvseV1Item(
            evseData = evseChargingContext.evseData,
            loadingTariff = loadingTariff,
            isStartChargingButtonEnabled = isStartChargingButtonEnabled,
            isMmChargeServiceAvailable = isMmChargeServiceAvailable,
            context = context,
            evseSelectedListener = evseSelectedListener,
            isChaDemoCardEnable = isChaDemoCardEnabled,
            hasRemoteAccess = stationData?.hasRemoteAuthentication() ?: false,
            chargingCostsFetcher = chargingCostsFetcher,
            activeChargingSession = activeChargingSession,
            vehicleDataProvider = vehicleDataProvider,
            startChargingSession = startChargingSession
        )
        // When station data is null, no fetch is launched, so the item is returned without pricing
        // and the loading flag is left unchanged.
        stationData?.let {
            fetchCosts(
                item = item,
                evseChargingContext = evseChargingContext,
                stationData = it
            )
        }
        return item
    }

    private fun fetchCosts(
        item: EvseV1Item,
        evseChargingContext: EvseChargingContext,
        stationData: ChargingStationData
    ) {
        // This returns at once: the item goes back to the caller before its prices arrive and is
        // updated in place later.
        coroutineScope.launch {
            pendingTariffFetches.incrementAndGet()
            loadingTariff.value = true

            val pricingData = chargingCostsFetcher.fetchPricesV1(
                evseChargingContext,
                stationData
            )

            // A null pricing result skips the pricing and parking updates, but the estimated-cost
            // fetch below still runs.
            pricingData?.let {
                item.updatePricing(
                    generalCosts = it.generalCosts,
                    chargingCosts = it.chargingCosts
                )

                // Parking costs go to the selection listener rather than to the item.
                evseSelectedListener.updateParkingCosts(it.parkingCosts)
            }

            val costs = chargingCostsFetcher
                .fetchEstimatedCosts(
                    evseChargingContext
                )
            // A null estimate leaves the item's estimated cost as it was.
            costs?.let {
                item.updateEstimatedCost(it)
            }

            // The flag is cleared only after both fetches have returned for every item.
            if (pendingTariffFetches.decrementAndGet() == 0) {
                loadingTariff.postValue(false)
            }
        }
    }
}
