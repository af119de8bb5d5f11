/*
 * Adds the charging-points section to a station detail list and then hands the list to the next
 * provider in the chain. provide appends one ChargingPointsItem, built from the charging point's
 * stations and a fresh EvseItemFactory, then forwards the list. Feature flags are read through
 * featureVisibilityCheckerAbstraction during each provide call and passed down as plain booleans.
 * The built item therefore reflects the flag state at that moment and does not follow later
 * changes. The same navigator, coroutine scope, listener, formatters and costs fetcher instances
 * are shared by the item and the factory.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.isQrScanButtonActive
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

import kotlinx.coroutines.CoroutineScope

/**
 * activeChargingSession is handed unchanged to the EVSE factory, so the items observe or update
 * the same LiveData as the caller. preSelectedEvseData may be null when no EVSE was chosen
 * beforehand.
 */
class ChargingPointsProvider(
    private val chargingPoint: ChargingPoint,
    private val vehicleDataProvider: VehicleDataProvider,
    private val navigator: MapNavigator,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val startChargingSession: StartChargingSessionButton.StartChargingSession,
    private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
    private val activeChargingSession: MutableLiveData<ChargingSessionResult>,
    private val preSelectedEvseData: ChargingEvseData?,
    private val stationDetailQrHelper: StationDetailQrHelper,
    private val timeFormatter: TimeFormatter,
    private val chargingApi: ChargingApi,
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val durationFormatter: DurationFormatter
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {


    private fun isChaDemoCardEnabled(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")
    }

    /**
     * This flag alone does not enable the start button. In provide it is ANDed with
     * isMmChargeServiceAvailable.
     */
    private fun isStartButtonAllowed(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-chargingpool-mechargebutton")
    }

    /**
     * Delegates to the shared isQrScanButtonActive helper so the QR rule stays the same as
     * elsewhere.
     */
    private fun isQrScanEnabled(): Boolean {
        return isQrScanButtonActive(featureVisibilityCheckerAbstraction)
    }

    /**
     * Each call builds a new item and factory and re-evaluates the flags. For example, if the
     * charge service is available but the start-button flag is off, isStartChargingButtonEnabled
     * is false while isMmChargeServiceAvailable stays true.
     */
    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        list.add(
            ChargingPointsItem(
                stations = chargingPoint.stations,
                poolId = chargingPoint.identifier,
                preSelectedEvseData = preSelectedEvseData,
                providerType = chargingPoint.contentProviderType,
                navigator = navigator,
                coroutineScope = coroutineScope,
                evseItemFactory = EvseItemFactory(
                    vehicleDataProvider = vehicleDataProvider,
                    navigator = navigator,
                    startChargingSession = startChargingSession,
                    context = context,
                    activeChargingSession = activeChargingSession,
                    evseSelectedListener = evseSelectedListener,
                    isChaDemoCardEnabled = isChaDemoCardEnabled(),
                    isStartChargingButtonEnabled = (isMmChargeServiceAvailable() && isStartButtonAllowed()),
                    isMmChargeServiceAvailable = isMmChargeServiceAvailable(),
                    coroutineScope = coroutineScope,
                    featureVisibilityCheckerAbstraction = featureVisibilityCheckerAbstraction,
                    reservationTimeFormatter = timeFormatter,
                    chargingCostsFetcher = chargingCostsFetcher,
                    durationFormatter = durationFormatter
                ),
                context = context,
                evseSelectedListener = evseSelectedListener,
                stationDetailQrHelper = stationDetailQrHelper,
                isQrScanEnabled = isQrScanEnabled(),
                timeFormatter = timeFormatter,
                chargingApi = chargingApi,
                chargingCostsFetcher = chargingCostsFetcher,
                isTeslaStation = chargingPoint.isTeslaStation,
                chargingReservationAvailabilityProvider = chargingReservationAvailabilityProvider,

                )
        )

        // The list is changed in place. If no next provider is set, this same list is returned;
        // otherwise the result of the rest of the chain is returned.
        return nextProvider?.provide(list) ?: list
    }
}
