/*
 * Assembles the station detail providers into a single chain and returns its first link. build
 * constructs each provider from the items and services passed in, connects them with nextProvider,
 * and returns chargingPointsProvider. Calling provide on that provider appends every section in
 * link order, because each provider adds its own item before forwarding. Creation order of the
 * providers has no effect; only the linking calls decide section order.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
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
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

import kotlinx.coroutines.CoroutineScope

/**
 * Both fields are passed only to ChargingPointsProvider, which forwards them to its EVSE items.
 */
class DefaultDetailProviderBuilder(
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val durationFormatter: DurationFormatter
) : DetailProviderBuilder {

    override fun build(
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
        currentEvseSetter: ((EvsesItem) -> Unit),
        tariffItemUpdater: (ChargingStationData) -> Unit,
        nearByClickListener: NearByClickListener,
        timeFormatter: TimeFormatter,
        chargingApi: ChargingApi
    ): DetailProvider {

        val greenChargingProvider = GreenChargingProvider(
            chargingPoint,
            featureVisibilityCheckerAbstraction
        )

        val reserveChargingProvider = ReserveChargingProvider(
            chargingPoint,
            featureVisibilityCheckerAbstraction,
            chargingReservationAvailabilityProvider
        )

        val nearByProvider = NearByProvider(
            chargingPoint,
            featureVisibilityCheckerAbstraction
        )

        val openingTimesProvider = OpeningTimesProvider(
            openingTimes,
            featureVisibilityCheckerAbstraction
        )

        val paymentCardsProvider = PaymentCardsProvider(
            paymentItem,
            featureVisibilityCheckerAbstraction
        )

        val picturesProvider = PicturesProvider(
            chargingPoint,
            navigator,
            featureVisibilityCheckerAbstraction
        )

        // Arguments are positional and must follow ChargingPointsProvider's constructor order. The
        // application is passed as its Context, so that Context resolves the section's strings.
        val chargingPointsProvider = ChargingPointsProvider(
            chargingPoint, vehicleDataProvider,
            navigator, coroutineScope, application,
            startChargingButton, evseSelectedListener,
            featureVisibilityCheckerAbstraction, chargingReservationAvailabilityProvider,
            activeChargingSession, preSelectedEvseData, stationDetailQrHelper,
            timeFormatter, chargingApi, chargingCostsFetcher, durationFormatter
        )

        val popularTimesProvider = PopularTimesProvider(
            availabilityPrognosisItem,
            chargingPoint,
            featureVisibilityCheckerAbstraction
        )

        val reviewsProvider = ReviewsProvider(
            chargingPoint,
            chargingRatingItem,
            featureVisibilityCheckerAbstraction)

        // Resulting section order: charging points, opening times, pictures, payment cards,
        // reviews, popular times, nearby, green charging, reserve charging. Nothing is linked
        // after reserveChargingProvider here, so it is the last step. Changing any of these calls
        // reorders the screen or cuts off every provider after the broken link.
        chargingPointsProvider.nextProvider(openingTimesProvider)
        openingTimesProvider.nextProvider(picturesProvider)
        picturesProvider.nextProvider(paymentCardsProvider)
        paymentCardsProvider.nextProvider(reviewsProvider)
        reviewsProvider.nextProvider(popularTimesProvider)
        popularTimesProvider.nextProvider(nearByProvider)
        nearByProvider.nextProvider(greenChargingProvider)
        greenChargingProvider.nextProvider(reserveChargingProvider)

        // Callers must start from this head. Calling provide on any later provider would skip
        // every section linked before it.
        return chargingPointsProvider
    }
}
