/*
 * Builds and maintains the recycler items of a charging station detail bottom sheet, and handles
 * clicks on stations, EVSEs, action buttons and the start-charging button. updateChargingSummary
 * is the entry point. It replaces the action buttons, updates the address, starts a route-distance
 * lookup and rebuilds the list through refreshDetails. It then refreshes the feedback, credit and
 * quick-reserve state. When the point has no stations yet it fetches full details, which calls
 * updateChargingSummary again with fromFetch set to true. chargingPointDetails is the shared list
 * that later handlers edit in place, placing parking and credit items relative to getInsertIndex.
 * poiActionButtonsItem is lateinit and is only assigned by updateChargingSummary, so the
 * reservation and quick-reserve paths depend on that call having run first.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.app.Application
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.ChargingDetailHelper
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.mystar.chargingstationsapi.network.UserFeedbackApi
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionThrowable
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.isReservationSuccessful
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.helper.ReservationDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.ChargingDetailScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreen
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEvent
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEventHub
import com.ixtatia.ris.enterprise.mymap.navigation.StateHandledScreen
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingAvailabilityAndFeedbackItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointsItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.CustomerRatingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby.ProvidedBySectionItemViewService
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.DetailProviderBuilder
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ChargingReservationEvent
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationConfig
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonState
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.shared.extension.areChargingBreaksActive
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.SessionTimeTracker
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.text.MessageFormat
import java.time.ZonedDateTime

/**
 * Implements the station, EVSE, start-button, quick-reserve and nearby listener interfaces itself,
 * and passes `this` into the item builders in those roles. Clicks raised inside the list items
 * therefore come back to the overrides below. The constructor's application is handed to
 * AndroidViewModel, and later code reads resources and the context from it through getApplication.
 */
class ChargingDetailViewModel(
    application: Application,
    private val sendToCarRepository: SendToCarRepository,
    private val routeRepository: RouteRepository,
    private val navigator: MapNavigator,
    private val chargingMapManager: ChargingMapManager,
    val chargingDetailHelper: ChargingDetailHelper,
    val chargingApi: ChargingApi,
    private val screenStateHandler: MapScreenStateHandler,
    private val vehicleDataProvider: VehicleDataProvider,
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    mapDataHelper: MapDataHelper,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
    private val chargingSessionStateHandler: ChargingSessionStateHandler,
    private val detailProviderBuilder: DetailProviderBuilder,
    private val localeHelper: LocaleHelper,
    private val chargingErrorMapper: ChargingErrorMapper,
    myCarProviderAbstraction: MyCarProviderAbstraction,
    val showServiceActivationScreenEvent: MutableLiveEvent<Unit> = MutableLiveEvent(),
    private val availabilityPrognosisItem: AvailabilityPrognosis = AvailabilityPrognosis(application, mapDataHelper),
    private val reservationDatHelper: ReservationDataHelper,
    private val timeFormatter: TimeFormatter,
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val providedBySectionItemViewService: ProvidedBySectionItemViewService,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val userFeedbackApi: UserFeedbackApi,
) : AndroidViewModel(application), StateHandledScreen,
    StationItem.StationClicked,
    EvsesItem.OnEvseSelectedListener,
    StartChargingSessionButton.StartChargingSession, DefaultLifecycleObserver,
    QuickReserveListener,
    NearByClickListener {

    // The point most recently passed to updateChargingSummary. Click handlers and
    // createProvidedByItem read it, and while it is still null those paths do nothing or fall back
    // to null values.
    var chargingPoint: ChargingPoint? = null

    // Set by onEvseSelected. onUnlockClicked reads it to start charging, and updateParkingCosts
    // re-applies the selection after parking costs change.
    private var selectedEvseItem: EvseItem? = null
    // Assigned only in updateChargingSummary, so reading it earlier (for example from
    // subscribeToReservationState or createReservation) throws
    // UninitializedPropertyAccessException.
    lateinit var poiActionButtonsItem: PoiActionButtonsItem

    // Replaced each time the header items are built with the availability item returned by the
    // helper, after its green-charging and reservable flags are posted.
    private var chargingAvailabilityAndFeedbackItem: ChargingAvailabilityAndFeedbackItem? = null

    val title = MutableLiveData<String>()

    val onCloseEvent = MutableLiveEvent<Unit>()
    val onReserveClickEvent = MutableLiveEvent<PoiActionButtonState>()
    val startRoutingToChargingStationEvent = MutableLiveEvent<PoiDetail>()
    val ratingSendEvent = MutableLiveEvent<Int>()

    val reviewDeletedEvent = MutableLiveEvent<Unit>()
    val showReservationExistingDialogEvent = MutableLiveEvent<String>()
    val showReachLimitedDialogEvent = MutableLiveEvent<String>()
    // The items shown in the sheet. Some paths mutate `value` directly and dispatch later in one
    // step, for example onStationClicked and refreshDetails. Others insert or remove single items
    // with the *AndDispatch helpers.
    val chargingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()
    val showChargingBreaksAcInfoPopup = MutableLiveEvent<() -> Unit>()
    val showChargingPointInfoPopup = MutableLiveEvent<() -> Unit>()
    val showChargingUnavailableInfoPopup = MutableLiveEvent<Unit>()
    val onReservationStatusError = MutableLiveEvent<String>()
    // A live source from the repository, handed straight to the action buttons so the send-to-car
    // visibility follows the repository rather than a snapshot.
    private val sendToCarEnabled = sendToCarRepository.sendToCarEnableEvent

    // Switched to EXPANDED wherever this class asks the navigator to expand the sheet, so it
    // reflects the last state requested here.
    var currentScreenState = BottomSheetState.HALF_EXPANDED

    // Holds either a ChargingSession or a ChargingSessionError. Its cpoEvseId is matched against
    // EVSEs to find the EVSE that is currently charging.
    val activeChargingSession = MutableLiveData<ChargingSessionResult>()
    // Set to true when the route button is clicked and reset in onScreenShown. It is passed into
    // the ChargingDetailScreen reported to the screen state handler.
    private var willGoToRoute: Boolean = false

    // Posted with the expanded station position after the EVSE items are built, and cleared to
    // null on station clicks, EVSE selection and feedback refresh.
    val selectedIndex = MutableLiveData<Int?>(null)
    val sessionTimeTracker = SessionTimeTracker()
    // Cancelled before each new credit fetch, so only the most recent credit request is left
    // running.
    private var creditUpdateJob: Job? = null
    // A new tariff fetch starts only when this is null or completed. Calls made while a fetch is
    // still running are dropped rather than queued.
    private var tariffJob: Job? = null
    // Copied from the charging point identifier when EVSE items are built. It is used for pricing,
    // the battery page check and start-charging requests.
    private var poolId: String? = null
    private val openingTimesItem: OpeningTimes = OpeningTimes()
    // Shared with the action buttons as their quick-reserve visibility. It stays false until
    // updateQuickReserveButton posts a value.
    var quickReserveEnabled = MutableLiveData<Boolean>(false)

    // The trailing lambda is the item's callback for requesting service activation, which this
    // class forwards as showServiceActivationScreenEvent.
    internal val paymentItem = PaymentItem(
        featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(730),
        featureVisibilityCheckerAbstraction,
        myCarProviderAbstraction,
        vehicleCapabilitiesProvider
    ) {
        showServiceActivationScreenEvent.sendEvent(Unit)
    }
    internal val creditRemainingItem = CreditRemainingItem()
    private val parkingItem = ParkingCostItem(application)
    // Receives ratingSendEvent and viewModelScope, so the rating item reports sent ratings through
    // this view model's event and runs its work in this scope.
    private val chargingRatingItem = CustomerRatingItem(
        chargingStationFeedbackRepository, ratingSendEvent, viewModelScope
    )
    // Initialized while the view model is being constructed. The `resources` getter declared below
    // has no backing field and reads the Application already passed to the superclass, so it works
    // here despite being declared later.
    var addressItem = AddressItem(resources)

    // Route distance to the charging point in minutes, null while unknown
    private val distanceCalculation = MutableStateFlow<Int?>(null)

    // Each feature check below calls the checker every time it is invoked and keeps no cached
    // result in this class.
    private fun isRoutePlanningVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-charging-pool-route-button")

    private fun isMmChargeServiceAvailable() =
        featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(683)

    private fun isCreditItemAvailable() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-credit-information")

    private fun isChaDemoCardEnabled() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")

    private fun isChargingStarRatingEnabled() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-star-ratings")

    // Green charging needs both its own flag and the charge service check, so it is off whenever
    // isMmChargeServiceAvailable is false.
    private fun isGreenChargingEnabled() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-green-charging") && isMmChargeServiceAvailable()

    private fun isChargingReviewsEnabled() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-emsp-reviews")

    private fun isShareButtonVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-share-button")

    private fun isReservationButtonVisible() =
        chargingReservationAvailabilityProvider.isFeatureAvailable()

    private fun isProvidedByItemVisible() =
        featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(716)

    private fun isStartButtonAllowed() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-chargingpool-mechargebutton")

    private fun isChargingViaAppUnavailable() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-charging-start-stop-info-message")

    // Does nothing unless reservation is available. combine emits only after both flows have
    // produced a value, and it then recomputes the reserve button whenever either flow changes.
    // distanceCalculation starts at null, which keeps the button LOADING until a route distance
    // arrives. Each call launches another collector in viewModelScope.
    fun subscribeToReservationState(chargingPoint: ChargingPoint) {
        if (isReservationButtonVisible()) {
            combine(
                chargingApi.reservationStationState,
                distanceCalculation
            ) { fetchReservationResponse: ChargingStationReservation, distance: Int? ->
                reservationButtonState(fetchReservationResponse, distance)
            }.launchIn(viewModelScope)
            // Shows LOADING before the suspending fetch. The provider type falls back to
            // BuildConfig.CHARGE_PROVIDER_ID when the point has none.
            viewModelScope.launch {
                poiActionButtonsItem.itemReserve.buttonState = PoiActionButtonState.LOADING
                chargingApi.fetchReservation(
                    chargingPoint.contentProviderType ?: BuildConfig.CHARGE_PROVIDER_ID
                )
            }
        }
    }

    private val resources: Resources get() = getApplication<Application>().resources

    // Clears the route flag first, so the screen details reported on a new show do not carry a
    // route click from an earlier showing.
    override fun onScreenShown() {
        willGoToRoute = false
        screenStateHandler.setScreenShown(getScreenDetails())

    }

    override fun onScreenHidden() {
        screenStateHandler.setScreenHidden(getScreenDetails())
    }

    override fun getScreenDetails(): MapScreen = ChargingDetailScreen(ChargingDetailFragment.SCREEN_TAG, willGoToRoute)

    // Only a successful result whose data is a ChargingPoint is used, and any other result leaves
    // the current list as it is. The preselected EVSE is looked up again by cpoEvseId across all
    // stations of the fetched point. The summary is re-run with fromFetch true, so this fetch is
    // not triggered a second time.
    private fun fetchDetails(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?) {
        viewModelScope.launch {
            chargingApi.fetchChargingPoiDetails(chargingPoint) { result ->
                val poiDetails = (result as? MBResult.Success)?.data
                if (poiDetails is ChargingPoint) {
                    val stationEvses = poiDetails.stations.flatMap { it.evses }.firstOrNull { chargingEvseData ->
                        chargingEvseData.cpoEvseId == preSelectedEvseData?.cpoEvseId
                    }
                    updateChargingSummary(
                        poiDetails,
                        stationEvses,
                        true
                    )
                }
            }
        }
    }

    // The order matters. The action buttons are created before refreshDetails because
    // getHeaderItems adds them to the list and the reservation state writes to them. chargingPoint
    // is stored before refreshDetails because createProvidedByItem reads the field. A point
    // without stations gets a LoadingItem and a detail fetch that re-enters here with fromFetch
    // true.
    fun updateChargingSummary(
        chargingPoint: ChargingPoint,
        preSelectedEvseData: ChargingEvseData? = null,
        fromFetch: Boolean = false
    ) {
        this.poiActionButtonsItem = getPoiActionButtonsItem(chargingPoint)
        this.chargingPoint = chargingPoint
        title.postValue(chargingPoint.poolName)
        addressItem.update(chargingPoint)

        // A point that is not from a fetch and has no available EVSE gets a disabled reserve
        // button and no route lookup, so distanceCalculation keeps its previous value. A fetched
        // point always gets the route lookup, even when every EVSE is unavailable.
        if (!fromFetch && !chargingPoint.hasAvailableEVSE()) {
            poiActionButtonsItem.itemReserve.buttonState = PoiActionButtonState.DISABLED
        } else {
            // The route callback may arrive outside a coroutine, so it launches one in
            // viewModelScope to emit into the StateFlow. Each emitted distance feeds the combine
            // started in subscribeToReservationState.
            val functionGetRouteDistance: (Int?) -> Unit = {
                viewModelScope.launch {
                    distanceCalculation.emit(it)
                }
            }
            addressItem.setupRouteToChargingPoint(
                chargingPoint,
                vehicleDataProvider,
                routeRepository,
                viewModelScope,
                getApplication(),
                functionGetRouteDistance
            )
        }

        chargingMapManager.showAllMarkers()
        refreshDetails(chargingPoint, fromFetch, preSelectedEvseData)
        if (chargingDetailHelper.shouldUpdateFeedbackItems()) {
            updateFeedbackItems()
        }
        updateCreditInfoItem()
        // Expands the sheet only when stations are present and a non-void EVSE was preselected. A
        // point still waiting for its stations therefore expands on the fetched re-entry instead.
        if (chargingPoint.stations.isNotEmpty() && preSelectedEvseData != null && !preSelectedEvseData.voidData) {
            currentScreenState = BottomSheetState.EXPANDED
            navigator.expandBottomSheet()
        }
        if (chargingPoint.stations.isEmpty() && !fromFetch) {
            fetchDetails(chargingPoint, preSelectedEvseData)
        }

        updateQuickReserveButton(chargingPoint)
    }

    // When the helper disallows the quick-reserve button nothing is posted, and
    // quickReserveEnabled keeps its last value (false if never set). An empty string is passed for
    // the station check when cpoName is null.
    fun updateQuickReserveButton(chargingPoint: ChargingPoint) {
        if (chargingDetailHelper.shouldShowQuickReserveButton()) {
            quickReserveEnabled.postValue(chargingPoint.isReservable || chargingPoint.isMbHpcStation ||
                    chargingDetailHelper.isIonchiStation(chargingPoint.cpoName ?: ""))
        }
    }

    // Collects the AC and DC EVSEs of every station. A point with no stations has none, so it
    // counts as having no available EVSE.
    private fun ChargingPoint.hasAvailableEVSE(): Boolean =
        stations
            .flatMap { it.getAllAcEvses() + it.getAllDcEvses() }
            .any(ChargingEvseData::isAvailable)

    // Clears the list in place and refills it in one addAllAndDispatch call. The order is header
    // items, then station content (or the LoadingItem), then the optional provided-by item at the
    // end.
    private fun refreshDetails(
        chargingPoint: ChargingPoint,
        fromFetch: Boolean,
        preSelectedEvseData: ChargingEvseData?
    ) {
        chargingPointDetails.value.clear()
        chargingPointDetails.addAllAndDispatch(

            getHeaderItems(chargingPoint).toList()
                    + getStationContentItems(chargingPoint, fromFetch, preSelectedEvseData).toList()
                    + listOfNotNull(createProvidedByItem())
        )

    }

    // The checks run in order, so distance takes precedence over the reservation status. With
    // MAX_DISTANCE_IN_MINUTES at 15, a distance of 20 gives DISABLED_TOO_FAR even for a successful
    // reservation. A distance of 15 passes the check and a successful status gives RESERVED. A
    // null distance always gives LOADING.
    private fun reservationButtonState(
        fetchReservationResponse: ChargingStationReservation,
        distance: Int?
    ) {
        poiActionButtonsItem.itemReserve.buttonState = when {
            distance == null -> PoiActionButtonState.LOADING
            distance > MAX_DISTANCE_IN_MINUTES -> PoiActionButtonState.DISABLED_TOO_FAR
            fetchReservationResponse.reservationStatus.isReservationSuccessful() -> PoiActionButtonState.RESERVED
            else -> PoiActionButtonState.ACTIVE
        }
    }

    // The address item shows star ratings only when the charge service, the star-rating flag and
    // the EMSP support are all true. The availability item is added only if the helper returns
    // one. The action buttons always come last in the header.
    private fun getHeaderItems(chargingPoint: ChargingPoint): Array<MultipleRecyclerItem> {
        val items = mutableListOf<MultipleRecyclerItem>()
        val addressItem = addressItem.apply {
            starRatingSupported.postValue(
                isMmChargeServiceAvailable() &&
                        isChargingStarRatingEnabled() &&
                        chargingPoint.isRatingSupportedByEmsp()
            )
        }

        items.add(addressItem)
        chargingDetailHelper
            .getChargingAvailabilityItem(chargingPoint, getApplication())
            ?.apply {
                isGreenCharging.postValue((isGreenChargingEnabled() && chargingPoint.isGreenPool))
                isReservable.postValue(isReservationButtonVisible() && chargingPoint.isReservable)
                chargingAvailabilityAndFeedbackItem = this

                items.add(this)
            }

        items.addAll(chargingDetailHelper.getChargingHeaderDetailItems(chargingPoint, getApplication()))
        items.add(poiActionButtonsItem)
        return items.toTypedArray()
    }

    // Reservation, share and route visibility are snapshots taken now, while quick-reserve and
    // send-to-car visibility are the shared live sources. Click lambdas read view model state when
    // they run, not when the item is built.
    private fun getPoiActionButtonsItem(chargingPoint: ChargingPoint): PoiActionButtonsItem =
        PoiActionButtonsItem(
            isReservationVisible = MutableLiveData(isReservationButtonVisible() && chargingPoint.isReservable),
            isShareVisible = MutableLiveData(isShareButtonVisible()),
            isQuickReserveVisible = quickReserveEnabled,
            isSendToCarVisible = sendToCarEnabled,
            isRouteVisible = MutableLiveData(isRoutePlanningVisible()),
            sharedClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "charging_stations",
                    "share"
                ).trackEvent()
                shareIntent()
            },
            reservationClicked = {
                fetchReservationStatus()
            },
            sendToCarClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "charging_stations",
                    "send_to_car"
                ).trackEvent()
                onSendToCarClicked()
            },
            routeClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "charging_stations",
                    "route"
                ).trackEvent()
                onStartRoutingToChargingStationClicked()
                willGoToRoute = true
            },
            quickReserveClicked = {
                val itemStatus = poiActionButtonsItem.itemReserve.buttonState
                val clickActionTrackingValue = when (itemStatus) {
                    // DISABLED and RESERVED share the "reserve_occupied" label. Any other state,
                    // such as LOADING, sends no tracking event, but onReserveClickEvent is still
                    // sent with the current state.
                    PoiActionButtonState.ACTIVE -> "reserve"
                    PoiActionButtonState.DISABLED_TOO_FAR -> "reserve_too_far"
                    PoiActionButtonState.DISABLED -> "reserve_occupied"

                    PoiActionButtonState.RESERVED -> "reserve_occupied"
                    else -> null
                }

                clickActionTrackingValue?.let { ChargingReservationEvent.ChargingStationReservationEvent(it).trackEvent() }
                onReserveClickEvent.sendEvent(itemStatus)

            }
        )


    // A point without stations that is not from a fetch shows only a LoadingItem until
    // fetchDetails completes. EVSE items are passed as a function, so getEvseItems runs only if
    // and when the helper calls it.
    private fun getStationContentItems(
        chargingPoint: ChargingPoint,
        fromFetch: Boolean,
        preSelectedEvseData: ChargingEvseData?
    ): Array<MultipleRecyclerItem> {

        if (chargingPoint.stations.isEmpty() && !fromFetch) {
            return listOf<MultipleRecyclerItem>(LoadingItem()).toTypedArray()
        }

        return chargingDetailHelper.getChargingFooterDetailItems(
            chargingPoint,
            getApplication(),
            navigator,
            shareFunction = {
                shareIntent()
            },
            hasReviews = false,
            getEvseItemsFunc = {
                getEvseItems(chargingPoint, preSelectedEvseData)
            }
        ).toTypedArray()
    }

    // The most recently created EvsesItem, stored either by the builder callback or by
    // onStationClicked. Calls through it are no-ops while it is null.
    var currentEvses: EvsesItem? = null // TODO: handle with extension on list
    // Forwards the vehicle charging state to the EVSE list currently shown, if any.
    fun updateButtonVehicleChargingState(isVehicleCharging: Boolean) {
        currentEvses?.updateButtonVehicleChargingState(isVehicleCharging)
    }
    // Besides building the items, this stores poolId, which pricing and start-charging use later.
    // It also points the payment, opening-times and prognosis items at the expanded station and
    // posts that index to selectedIndex.
    private fun getEvseItems(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Array<MultipleRecyclerItem> {
        val expandedStationPosition = getExpandedStationPosition(chargingPoint, preSelectedEvseData)
        this.poolId = chargingPoint.identifier
        return detailProviderBuilder.build(
            preSelectedEvseData,
            this,
            getApplication(),
            chargingRatingItem,
            this,
            availabilityPrognosisItem,
            paymentItem,
            openingTimesItem,
            chargingPoint,
            navigator,
            featureVisibilityCheckerAbstraction,
            chargingReservationAvailabilityProvider,
            this,
            vehicleDataProvider,
            activeChargingSession,
            viewModelScope,
            localeHelper,
            StationDetailQrHelper(chargingMapManager),
            { currentEvses = it },
            ::updateTariffItem,
            this,
            timeFormatter,
            chargingApi
        ).provide(mutableListOf()).toTypedArray().also {

            // The index is valid here because getExpandedStationPosition returns either a found
            // index or 0, and this block only runs when stations are non-empty.
            if (chargingPoint.stations.isNotEmpty()) {
                // Without a preselected EVSE, the payment item is updated only when the whole pool
                // has exactly one EVSE. For example, two stations with one EVSE each give a size
                // of 2, so the payment item is not updated.
                if (preSelectedEvseData == null) {
                    if (chargingPoint.stations.flatMap { it.evses }.size == 1) {
                        paymentItem.update(chargingPoint.stations[expandedStationPosition])
                    }
                } else {
                    paymentItem.update(chargingPoint.stations[expandedStationPosition])
                }

                openingTimesItem.update(chargingPoint.stations[expandedStationPosition])
                availabilityPrognosisItem.update(chargingPoint.stations[expandedStationPosition])

                selectedIndex.postValue(expandedStationPosition)
            }
        }
    }

    // Runs only while this view model is registered as an observer of a lifecycle. It then
    // refreshes the payment card on each resume.
    override fun onResume(owner: LifecycleOwner) {
        refreshPaymentCard()
    }

    private fun refreshPaymentCard() {
        paymentItem.refresh()
    }

    // Returns the Job so callers can wait for it. It stops when no point is stored. The rating
    // item is kept only when the user has a matching contract and ratings are supported. It is
    // removed if the rating update reports it should not show, and removed directly in every other
    // case.
    fun updateFeedbackItems(): Job = viewModelScope.launch {
        selectedIndex.value = null
        val point = chargingPoint ?: return@launch
        val hasContract = doseUserHaveValidContract()

        addressItem.apply {
            updateFeedbackSummary(point.customerFeedback)
        }

        when {
            hasContract && point.shouldShowChargingRating() -> chargingRatingItem.update(
                point.identifier,
                point.customerFeedback,
            ) { showChargingRating ->
                if (!showChargingRating) chargingPointDetails.removeAndDispatch(chargingRatingItem)
            }

            else -> chargingPointDetails.removeAndDispatch(chargingRatingItem)
        }
    }

    // True only for a successful response with a non-empty contractId whose vinId equals the
    // selected vehicle. An error or a null response gives false.
    private suspend fun doseUserHaveValidContract(): Boolean {
        val contractInfo = (userFeedbackApi.getUserInfo() as? MBResult.Success)?.data
        return contractInfo != null && !contractInfo.contractId.isNullOrEmpty() && VehicleRepo.selectedVehicleId() == contractInfo.vinId
    }

    // Requires both the star-rating flag and EMSP support for the point.
    private fun ChargingPoint.shouldShowChargingRating() =
        isChargingStarRatingEnabled() && isRatingSupportedByEmsp()

    // Returns null when the feature is hidden, and refreshDetails then drops it through
    // listOfNotNull. Company name and data origin come from the stored chargingPoint.
    private fun createProvidedByItem(): MultipleRecyclerItem? =
        when (isProvidedByItemVisible()) {
            true -> chargingDetailHelper.getProvidedByItem(
                companyName = chargingPoint?.contentProviderLocalizedName,
                providedBySectionViewState = providedBySectionItemViewService.getViewState(chargingPoint?.dataOrigin),
                context = getApplication()
            )

            else -> null
        }

    // Does nothing when the point or its coordinate is null. The waypoint title falls back to an
    // empty string while no title has been set.
    private fun onSendToCarClicked() {
        chargingPoint?.coordinate?.let { coordinate ->
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                shareableSendToCarWaypoint = sendToCarRepository.createSendToCarWaypoint(
                    title.value ?: "",
                    coordinate,
                    chargingPoint?.address
                ),
                feature = ANALYTICS_FEATURE_NAME_CHARGING
            )
        }
    }

    // Hides the markers before sending the routing event, and only when a coordinate exists.
    private fun onStartRoutingToChargingStationClicked() {
        chargingPoint?.coordinate?.let { coordinate ->
            chargingMapManager.hideAllMarkers()
            startRoutingToChargingStationEvent.sendEvent(
                PoiDetail(
                    null,
                    title.value,
                    coordinate,
                    "",
                    chargingPoint?.address?.getFormatted()
                )
            )
        }
    }

    // Uses the first entry of the link_options array as a MessageFormat pattern, with the title as
    // argument {0} and the address as {1}.
    @VisibleForTesting
    fun shareIntent() = ShareIntentHandler.shareAsText(
        getApplication(),
        resources.getStringArray(R.array.link_options)[0].formatLocation()
    )

    private fun String.formatLocation(): String =
        MessageFormat.format(this, title.value, addressItem.address.value)

    // Resets the selected marker before closing, so the map does not keep it highlighted.
    fun onCloseClicked() {
        chargingMapManager.currentSelectedMarker?.reset()
        onCloseEvent.sendEvent(Unit)
    }

    // Resets the selected marker before delegating the back press to the navigator.
    fun onBackPressed() {
        chargingMapManager.currentSelectedMarker?.reset()
        navigator.handleBackPressed()
    }

    fun removeChargingMarkers() {
        chargingMapManager.removeChargingMarkers()
    }

    // Finds the first station that contains the preselected EVSE's cpoEvseId. If the EVSE sits in
    // the third station the result is 2. When there is no match (-1) or no preselection, it
    // returns DEFAULT_PRESELECTED_VIEW_POSITION, which is 0.
    private fun getExpandedStationPosition(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Int {
        return preSelectedEvseData?.let { preSelectedEvse ->
            val index = chargingPoint.stations.indexOfFirst { station ->
                station.evses.any { evse -> evse.cpoEvseId == preSelectedEvse.cpoEvseId }
            }
            index.takeIf { it > -1 } ?: DEFAULT_PRESELECTED_VIEW_POSITION
        } ?: DEFAULT_PRESELECTED_VIEW_POSITION
    }

    // Both the credit flag and the charge service must be enabled. Otherwise the credit item is
    // removed from `value` without a dispatch, so the change becomes visible with the next
    // dispatch of the list.
    private fun updateCreditInfoItem() {
        if (isCreditItemAvailable() && isMmChargeServiceAvailable()) {
            creditUpdateJob?.cancel()
            creditUpdateJob = viewModelScope.launch {
                creditRemainingItem.loading.postValue(true)
                // The response goes to handleCreditInfoResponse, which inserts or removes the
                // credit item.
                chargingApi.fetchStationCreditInformation(chargingPoint?.contentProviderType, handleCreditInfoResponse())
            }
        } else {
            chargingPointDetails.value.remove(creditRemainingItem)
        }
    }

    // Called from the EVSE builder callback and from onStationClicked. Without the charge service
    // it does nothing.
    @VisibleForTesting
    internal fun updateTariffItem(data: ChargingStationData) {
        if (isMmChargeServiceAvailable()) {
            // Null or completed jobs allow a new fetch. A running job blocks it, so the pricing
            // shown belongs to the first station requested while that job is running.
            if (tariffJob?.isCompleted != false) {
                tariffJob = viewModelScope.launch {
                    currentEvses?.loadingTariff?.value = true
                    // With no poolId stored yet the pricing request is skipped.
                    poolId?.let {

                        // The current vehicle charge level is passed as soc. On success the
                        // pricing is posted to the current EVSE list and the parking costs go
                        // through updateParkingCosts. On error the loading flag is cleared and
                        // each throwable is logged.
                        chargingCostsFetcher.getStationPricingV1For(
                            station = data,
                            poolId = it,
                            soc = vehicleDataProvider.electricLevel.value,
                            providerType = chargingPoint?.contentProviderType,
                            onSuccess = { result ->
                                currentEvses?.postPricing(
                                    generalCosts = result.stationPricing.generalCosts,
                                    chargingCosts = result.stationPricing.chargingCosts,
                                    estimatedCosts = result.estimatedCosts
                                )
                                updateParkingCosts(result.stationPricing.parkingCosts)
                            },
                            onError = {
                                currentEvses?.loadingTariff?.value = false
                                it.forEach { t ->
                                    MyStarLogger.e("updateTariffItem $t: ", "PersonalTariff", t)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    // Any result that is not a ChargingStationCreditInfo, including errors, removes the credit
    // item and dispatches the change.
    private fun handleCreditInfoResponse(): (creditInfo: Any?) -> Unit {
        return { result ->
            val creditInfo = (result as? MBResult.Success<*>)?.data
            if (creditInfo is ChargingStationCreditInfo) {
                viewModelScope.launch {
                    creditRemainingItem.update(creditInfo, resources)
                    addCreditItem()
                }
            } else {
                // TODO: handle Throwable
                chargingPointDetails.removeAndDispatch(creditRemainingItem)
            }
        }
    }

    // Re-runs the EVSE selection for the stored item, so the AC/DC parking filter and the CHAdeMO
    // rule apply to the new costs. The parking item is inserted only when costs are non-empty, it
    // is not already present and no CHAdeMO EVSE is selected, and removed when costs are empty.
    override fun updateParkingCosts(parkingCosts: List<FlatPricingData>) {
        parkingItem.update(parkingCosts)
        val selectedEvseItem = this.selectedEvseItem
        if (selectedEvseItem != null) {
            onEvseSelected(selectedEvseItem)
        }
        if (!chargingPointDetails.value.contains(parkingItem) && parkingCosts.isNotEmpty() &&
            selectedEvseItem?.isEvseCHAdeMo != true
        ) {
            chargingPointDetails.addAndDispatch(getInsertIndex(), parkingItem)
        } else if (parkingCosts.isEmpty()) {
            chargingPointDetails.removeAndDispatch(parkingItem)
        }
    }

    // Adds the credit item at most once. It goes directly after the parking item when that is
    // present; for example, parking at position 5 puts credit at 6. Otherwise it uses
    // getInsertIndex, and when that finds no position (-1) the item is not added.
    fun addCreditItem() {
        if (!chargingPointDetails.value.contains((creditRemainingItem))) {
            val insertIndex = if (chargingPointDetails.value.contains(parkingItem)) {
                chargingPointDetails.value.indexOf(parkingItem) + 1
            } else {
                getInsertIndex()
            }
            if (-1 != insertIndex) {
                chargingPointDetails.addAndDispatch(insertIndex, creditRemainingItem)
            }
        }
    }

    // Clears the active flag on every station item, so only the station clicked next ends up
    // active.
    private fun resetStationActiveStates() {
        chargingPointDetails
            .value
            .filterIsInstance<StationItem>()
            .filter { stationItem -> stationItem.active.value == true }
            .forEach { stationItem -> stationItem.active.value = false }
    }

    // A station that already has an EvsesItem directly after it is left as is, and only
    // dispatchChange runs. For any other station, the station-dependent items are refreshed, every
    // existing EvsesItem is removed and a new one is inserted directly after the clicked station.
    // The list is then replaced in place and dispatched once at the end.
    override fun onStationClicked(station: StationItem) {
        selectedIndex.value = null
        val position = chargingPointDetails.value.indexOf(station)
        val hasEvses = chargingPointDetails.value.getOrNull(position + 1) is EvsesItem
        if (!hasEvses) {
            station.apply {
                val stationData = station.stationData
                paymentItem.update(stationData)
                openingTimesItem.update(stationData)
                availabilityPrognosisItem.update(stationData)
                updateCreditInfoItem()
                resetStationActiveStates()
                this.active.value = true

                val newPoiItemsList = mutableListOf<MultipleRecyclerItem>()

                // remove existing evse items before inserting the ones of the clicked station
                newPoiItemsList.addAll(chargingPointDetails.value.filter {
                    it !is EvsesItem
                })

                // Every station gets a divider first, and only the station that follows the new
                // EVSE list loses its divider below.
                newPoiItemsList.filterIsInstance<StationItem>().forEach {
                    it.hasDivider.value = true
                }

                // The index is taken in the filtered list, because removing the old EvsesItem can
                // shift the clicked station's position.
                val index = newPoiItemsList.indexOf(station)

                newPoiItemsList.add(
                    index + 1,
                    EvsesItem(
                        station.stationData.evses,
                        this@ChargingDetailViewModel,
                        getApplication(),
                        this@ChargingDetailViewModel,
                        vehicleDataProvider,
                        activeChargingSession,
                        chargingCostsFetcher,
                        hasRemoteAuthentication = paymentItem.stationHasRemoteAuthentication,
                        isChaDemoCardEnabled = isChaDemoCardEnabled(),
                        isStartChargingButtonEnabled = isMmChargeServiceAvailable() && isStartButtonAllowed(),
                        isMmChargeServiceAvailable = isMmChargeServiceAvailable()
                    ).also {
                        currentEvses = it
                    }
                )

                // For example, [A, B, C] with B clicked at index 1 becomes [A, B, Evses, C]. C is
                // then at index + 2 = 3 and its divider is turned off.
                if (newPoiItemsList.getOrNull(index + 2) is StationItem) {
                    (newPoiItemsList[index + 2] as StationItem).hasDivider.value = false
                }

                chargingPointDetails.value.clear()
                chargingPointDetails.value.addAll(newPoiItemsList)
                // Requests pricing for the clicked station. updateTariffItem skips this while an
                // earlier pricing job is still running.
                updateTariffItem(station.stationData)
            }
        }
        chargingPointDetails.dispatchChange()
    }

    // A non-null station re-points the station-dependent items first. The start button counts as
    // active for AVAILABLE or NOT_AVAILABLE and inactive for any other state. It is marked as the
    // current charging point when its cpoEvseId equals the active session's EVSE.
    override fun onEvseSelected(item: EvseItem, station: ChargingStationData?) {
        if (station != null) {
            paymentItem.update(station)
            openingTimesItem.update(station)
            availabilityPrognosisItem.update(station)
        }
        selectedIndex.value = null
        selectedEvseItem = item
        paymentItem.updateSelectedEvse(item)
        item.startChargingButtonItem.selectedEvseActive.value =
            item.availabilityState.value == EvseAvailability.AVAILABLE ||
                    item.availabilityState.value == EvseAvailability.NOT_AVAILABLE

        item.startChargingButtonItem.isCurrentChargingPoint.value = when {
            item.evseData.cpoEvseId == activeChargingSession.value?.toChargingSessionOrNull()?.cpoEvseId -> true
            else -> false
        }

        // Parking costs are filtered by whether the EVSE is AC. A CHAdeMO EVSE deactivates the
        // start button and removes the parking item. Any other EVSE inserts the parking item if it
        // is absent and costs exist.
        parkingItem.filterChargingMode(item.evseData.isEvseAc())
        if (item.evseData.isEvseCHAdeMo()) {
            item.startChargingButtonItem.selectedEvseActive.value = false
            chargingPointDetails.removeAndDispatch(parkingItem)
        } else if (!chargingPointDetails.value.contains(parkingItem) && parkingItem.costs.value.isNotEmpty()) {
            chargingPointDetails.addAndDispatch(getInsertIndex(), parkingItem)
        }
    }

    // Walks backwards from the end of the list. For the last item that meets the helper's
    // criteria, nextIndex() after previous() is that item's own index, so the new item is inserted
    // just before it. For example, in a list of 6 where item 4 matches, the result is 4. When no
    // item matches, the result is -1.
    private fun getInsertIndex(): Int {
        chargingPointDetails.value.listIterator(chargingPointDetails.value.size).run {
            while (hasPrevious()) {
                if (chargingDetailHelper.getInserIndexCriteria(previous())) return nextIndex()

            }
        }
        return -1
    }

    // Nothing happens without a selected EVSE. When a session is STARTED and this EVSE is the
    // charging one, the battery page may open. When it is another EVSE, the code first tries to
    // select the charging EVSE in the current list. It then tries to re-run the summary with that
    // EVSE preselected, and only then navigates to the session's charging point.
    override fun onUnlockClicked() {
        selectedEvseItem?.let { evseItem ->
            evseItem.startChargingButtonItem?.let { startChargingButtonItem ->
                if (startChargingButtonItem.chargeButtonState.value == CurrentChargingState.STARTED) {
                    if (startChargingButtonItem.isCurrentChargingPoint.value == true) {
                        // Passes the stored poolId to a check that compares it with itself, so the
                        // battery page opens whenever poolId is non-null.
                        mayShowBatteryLeafPage(poolId)
                    } else {
                        chargingPoint?.let { chargingPoint ->
                            val indexOfTheEvse = findEvseIndexFromStation(currentEvses)
                            if (indexOfTheEvse != -1) {
                                selectActiveEvse(indexOfTheEvse)
                            } else {
                                findEvseFromChargingPoint(chargingPoint)?.let { evse ->
                                    updateChargingSummary(chargingPoint, evse, false)
                                } ?: mayShowActiveChargingPoint(activeChargingSession.value?.toChargingSessionOrNull()?.cpoEvseId)
                            }
                        }
                    }
                } else {
                    // When no session is started, one of two popups is shown. With the
                    // unavailable-info flag set, only the unavailable popup appears. Otherwise the
                    // point info popup receives a continuation that runs after the user confirms.
                    if (isChargingViaAppUnavailable()) {
                        showChargingUnavailableInfoPopup.sendEvent(Unit)
                    } else {
                        showChargingPointInfoPopup.sendEvent {
                            // Active charging breaks add a second confirmation popup before
                            // starting. Both branches set the button to PENDING and launch
                            // startCharging, and they re-read selectedEvseItem when they run, so a
                            // selection cleared in between starts nothing.
                            if (vehicleDataProvider.chargingBreaks.value?.areChargingBreaksActive() == true)
                                showChargingBreaksAcInfoPopup.sendEvent {
                                    selectedEvseItem?.let { item ->
                                        startChargingButtonItem.chargeButtonState.value = CurrentChargingState.PENDING
                                        viewModelScope.launch {
                                            startCharging(item)
                                        }
                                    }
                                }
                            else {
                                selectedEvseItem?.let { item ->
                                    startChargingButtonItem.chargeButtonState.value = CurrentChargingState.PENDING
                                    viewModelScope.launch {
                                        startCharging(item)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * find the EVSE which is currently charging
     */
    private fun findEvseIndexFromStation(currentEvses: EvsesItem?): Int {
        // Returns -1 when no EVSE list exists or when the list does not contain the active
        // session's EVSE.
        return currentEvses?.let {
            it.findEvseIndex(activeChargingSession.value?.toChargingSessionOrNull()?.cpoEvseId)
        } ?: -1
    }

    // Searches every EVSE of the point for the active session's cpoEvseId, and returns null when
    // there is no session or no match.
    private fun findEvseFromChargingPoint(chargingPoint: ChargingPoint): ChargingEvseData? {
        return chargingPoint.stations
            .flatMap { it.evses }
            .find { it.cpoEvseId == activeChargingSession.value?.toChargingSessionOrNull()?.cpoEvseId }
    }

    // Sends the battery dialog navigation event only when the stored poolId equals the given id. A
    // null poolId sends nothing.
    @VisibleForTesting
    fun mayShowBatteryLeafPage(id: String?) {
        this.poolId?.let { poolId ->
            if (poolId == id) {
                NavigationEventHub.navigationEvent.sendEvent(
                    NavigationEvent.VehicleBatteryDialogNavigationEvent()
                )
            }
        }
    }

    // Requires an active session and resolves its charging point through the session handler. The
    // preselected EVSE is the last matching EVSE in the last station that contains the id, or null
    // when there is none. The error callback does nothing, so a failed lookup leaves the screen
    // unchanged.
    fun mayShowActiveChargingPoint(id: String?) {
        viewModelScope.launch {
            activeChargingSession.value?.toChargingSessionOrNull()?.let {
                chargingSessionStateHandler.getChargingPoint(
                    session = it,
                    onSuccess = { chargingPoint ->
                        navigateToChargingPoint(
                            point = chargingPoint,
                            evse = chargingPoint.stations.lastOrNull { station ->
                                station.evses.any { evse ->
                                    evse.cpoEvseId == id
                                }
                            }?.evses?.lastOrNull { evse ->
                                evse.cpoEvseId == id
                            }
                        )
                    },
                    onError = {
                    }
                )
            }
        }
    }

    // Marks the sheet as expanded, creates a marker for the point alone and shows the detail
    // fragment with the EVSE preselected.
    @VisibleForTesting
    fun navigateToChargingPoint(point: ChargingPoint, evse: ChargingEvseData?) {
        currentScreenState = BottomSheetState.EXPANDED
        chargingMapManager.createChargingMarker(listOf(point))
        navigator.showChargingDetailFragment(
            chargingPoint = point,
            preSelectedEvse = evse
        )
    }

    // Updates the list's selectedIndex LiveData and also calls its selection method.
    fun selectActiveEvse(position: Int) {
        currentEvses?.selectedIndex?.value = position
        currentEvses?.selectEvseIndex(position)
    }

    // An empty poolId is sent when none has been stored yet.
    suspend fun startCharging(it: EvseItem) {
        chargingSessionStateHandler.startChargingRequestForEvse(
            it.evseData, poolId ?: "", chargingPoint?.contentProviderType
        )
    }

    // Uses `value`, so it must be called on the main thread. The error setter below uses
    // postValue, which can be called from any thread.
    fun setChargingSession(chargingSession: ChargingSession) {
        activeChargingSession.value = chargingSession
    }

    // ChargingApiError gets a description from the error mapper. Any other throwable is wrapped
    // with a null description.
    fun setChargingSessionError(throwable: Throwable) {
        val sessionThrowable = when (throwable) {
            is ChargingApiError -> ChargingSessionThrowable(chargingErrorMapper.getDescriptionOfErrorString(throwable),
                throwable)
            else -> ChargingSessionThrowable(null, throwable)
        }
        activeChargingSession.postValue(ChargingSessionError(sessionThrowable))
    }

    fun shouldFetchChargingSessionOnMap(): Boolean {
        return chargingDetailHelper.shouldFetchChargingSessionOnMap()
    }

    // The scope parameter defaults to viewModelScope and lets callers run the request in another
    // scope. The button shows LOADING while the request, which covers every station id of the
    // point, suspends. The callback then receives a config or null.
    fun createReservation(chargingPoint: ChargingPoint, scope: CoroutineScope = viewModelScope, result: (ConfirmationConfig?) -> Unit) {
        scope.launch {
            poiActionButtonsItem.itemReserve.buttonState =  PoiActionButtonState.LOADING

            val response = chargingApi.createReservation(
                contentProviderType = chargingPoint.contentProviderType ?: BuildConfig.CHARGE_PROVIDER_ID,
                locationId = chargingPoint.identifier,
                stationIDs = chargingPoint.stations.map(ChargingStationData::id)
            )

            result(createConfirmationConfig(response, chargingPoint))
        }
    }

    // A config is built only for a successful response whose reservation status counts as
    // successful, and only then is "reserve_success" tracked. An unsuccessful status or an error
    // gives null.
    private fun createConfirmationConfig(
        response: MBResult<ChargingStationReservation>, chargingPoint: ChargingPoint
    ): ConfirmationConfig? =
        when (response) {
            is MBResult.Success -> {
                if (response.data.reservationStatus.isReservationSuccessful()) {
                    ChargingReservationEvent.ChargingStationReservationEvent("reserve_success").trackEvent()
                    ConfirmationConfig(
                        time = getFormattedReservationTimeSlot(endReservationTime = response.data.reservationEndTime),
                        cpoEvseId = response.data.assignedCpoEvseId,
                        chargingPoint = chargingPoint
                    )
                } else null
            }

            is MBResult.Error -> null
        }

    // Formats the end time as a range and gives an empty string when there is no end time.
    private fun getFormattedReservationTimeSlot(endReservationTime: ZonedDateTime?) =
        endReservationTime?.let(timeFormatter::convertToRange) ?: ""

    // Only the first ChargingPointsItem receives the preselection. When there is none, the sheet
    // is not expanded either.
    fun preSelectEvse(evseData: ChargingEvseData) {
        chargingPointDetails.value.filterIsInstance<ChargingPointsItem>().firstOrNull()?.apply {
            preSelectEvse(evseData)
            currentScreenState = BottomSheetState.EXPANDED
            navigator.expandBottomSheet()
        }
    }

    // Delegates to the reservation data helper, which holds this setting.
    fun isImportantInformationCanNotBeShown(): Boolean {
        return reservationDatHelper.isImportantInformationCanNotBeShown()
    }

    fun setImportantInformationCanNotBeShown(checked: Boolean) {
        return reservationDatHelper.setImportantInformationCanNotBeShown(checked)
    }


    // Sends the quick reservation dialog navigation event with a null argument.
    fun showQuickReservationDetailPage() {
        NavigationEventHub.navigationEvent.sendEvent(
            NavigationEvent.QuickReservationDetailDialogNavigationEvent(null))
    }

    override fun fetchReservationStatus() {
    }


    override fun onNearByItemClick(type: String, allType: String, stationId: String) {
    }

    companion object {
        private const val ANALYTICS_FEATURE_NAME_CHARGING = "charging"
        const val SECONDS_PER_MINUTE: Int = 60
        private const val STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN: Int = 2
        private const val DEFAULT_PRESELECTED_VIEW_POSITION = 0
        const val TAG = "ChargingDetailViewModel"
        /**
         * Upper bound, in route minutes, for the reserve button. A distance above it gives
         * DISABLED_TOO_FAR, and a distance equal to it is still allowed.
         */
        const val MAX_DISTANCE_IN_MINUTES = 15
    }


}
