/*
 * Declares one contract for building a DetailProvider from everything a station detail screen
 * needs: the optional preselected EVSE data and the charging point, display items, listeners and
 * callbacks for user actions, data providers, formatting helpers and a coroutine scope. Callers
 * gather these collaborators and pass them in one call, and each implementation decides how the
 * returned provider uses them.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.NearByClickListener
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import kotlinx.coroutines.CoroutineScope

/**
 * As an interface, it lets callers depend on the build step without being tied to one
 * implementation, so another builder can be supplied in its place.
 */
interface DetailProviderBuilder {
    /**
     * The two function parameters call back into the caller: currentEvseSetter receives an
     * EvsesItem, and tariffItemUpdater receives ChargingStationData. activeChargingSession is
     * passed as MutableLiveData, so the built provider can both observe and change the caller's
     * session state. preSelectedEvseData may be null.
     */
    @Suppress("LongParameterList", "ParameterListWrapping")
    fun build(
        preSelectedEvseData: ChargingEvseData?,
        clickedListener: StationItem.StationClicked,
        application: Application,
        chargingRatingItem: CustomerRatingItem,
        startChargingButton: StartChargingSessionButton.StartChargingSession,
        availabilityPrognosisItem: AvailabilityPrognosis,
        paymentItem: PaymentItem,
        openingTimes: OpeningTimes,
        chargingPoint: ChargingPoint,
        navigator: MapNavigator,
        featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
        chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
        evseSelectedListener: EvsesItem.OnEvseSelectedListener,
        vehicleDataProvider: VehicleDataProvider,
        activeChargingSession: MutableLiveData<ChargingSessionResult>,
        coroutineScope: CoroutineScope,
        localeHelper: LocaleHelper,
        stationDetailQrHelper: StationDetailQrHelper,
        currentEvseSetter: (EvsesItem) -> Unit,
        tariffItemUpdater: (ChargingStationData) -> Unit,
        nearByClickListener: NearByClickListener,
        timeFormatter: TimeFormatter,
        chargingApi: ChargingApi
    ): DetailProvider
}
