/*
 * Runs the bottom sheet for one wash station: it builds a first view state from the passed point,
 * then two coroutines fill in route distance and duration and load the full station detail. All
 * screen state lives in one MutableStateFlow, and every update copies the current value and
 * changes only the needed fields. Once loaded, detailWashStation is used in place of the passed
 * point for offers and the order summary. The checkout button's state is rebuilt whenever the
 * selected program or the load status changes. createTransaction gets a payment token, shows
 * loading on the button, then opens the order summary or an error popup.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryFragment
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashProgramActionService
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationDetailHeaderItem
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWashProgramItem
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWashProgramService
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWorkingHoursItem
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWorkingHoursService
import com.ixtatia.ris.enterprise.mymap.washandpay.map.WashStationMapManager
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The state flow can be passed in; by default it starts at null and init fills it before any
 * coroutine updates it.
 */
class WashStationDetailViewModel(
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val sendToCarRepository: SendToCarRepository,
    private val shareAddressPopUp: ShareAddressPopUp,
    private val washStationDetailService: WashStationDetailService,
    private val washAndPayPaymentFlow: WashAndPayPaymentFlow,
    private val washStationWorkingHoursService: WashStationWorkingHoursService,
    private val washStationWashProgramService: WashStationWashProgramService,
    private val washProgramActionService: WashProgramActionService,
    private val mapNavigator: MapNavigator,
    private val washStationPoint: WashStationPoint,
    private val washStationMapManager: WashStationMapManager,
    private val washAndPayTracker: WashAndPayTracker,
    private val mutableViewState: MutableStateFlow<WashStationDetailViewState?> = MutableStateFlow(
        null
    )
) : ViewModel(), DefaultLifecycleObserver {

    val viewState: StateFlow<WashStationDetailViewState?> = mutableViewState

    /**
     * Stays false if the station has no id, because the detail load is then skipped;
     * washProgramActionService receives it to build the button state.
     */
    private var detailLoaded = false
    /**
     * Null until the detail load finishes; every read falls back to washStationPoint.
     */
    private var detailWashStation: WashStationPoint? = null
    /**
     * Set by the wash program item's selection callback and matched against offer ids in
     * getSelectedOffer.
     */
    private var selectedOfferId: String? = null

    private fun isRoutePlanningVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-washingstations-route-button")

    private fun isShareButtonVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-washingstations-share-button")

    /**
     * Must be declared above init, because Kotlin runs initializers in textual order and
     * getViewState puts this item into contentList.
     */
    private val washProgramsItem = getWashPrograms()

    var currentScreenState = BottomSheetState.INITIAL

    init {
        // Set synchronously first, because the later updates call copy on viewState.value; on a
        // null value they would produce null and lose the state.
        mutableViewState.value = getViewState(washStationPoint)

        // Launched separately from the detail load, so neither result waits for the other.
        viewModelScope.launch {
            updateDistanceAndDurationText()
        }
        viewModelScope.launch {
            washStationPoint.id?.let { wsId ->
                detailWashStation = washStationDetailService.loadDetailWashStationPoint(wsId)
                detailLoaded = true
                // Gives the programs item the loaded offers, falling back to the passed point.
                washProgramsItem.updateProgramsDetail(
                    detailWashStation ?: washStationPoint
                )
                // Rebuilds the button now that detailLoaded is true and a selected offer may
                // resolve against the new offer list.
                updateActionButtonState()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs only if this ViewModel is added as an observer to a lifecycle; it centers the map
        // on the selected station.
        washStationMapManager.centerSelectedWashStation()
    }

    /**
     * Header text and colour come from the service, while distance and duration begin as
     * placeholders and are replaced by updateDistanceAndDurationText. The header item receives the
     * viewState flow itself, not a snapshot, so it can follow later copies.
     */
    private fun getViewState(washStationPoint: WashStationPoint): WashStationDetailViewState =
        with(washStationPoint) {
            washStationDetailService.getHeaderViewState(washStationPoint).let {
                WashStationDetailViewState(
                    addressText = it.addressText,
                    availabilityText = it.availabilityText,
                    availabilityColor = it.availabilityColor,
                    distanceText = washStationDetailService.getDistancePlaceholder(),
                    durationText = washStationDetailService.getDurationPlaceholder(),
                    contentList = listOf(
                        WashStationDetailHeaderItem(viewState),
                        getPoiActionsItem(),
                        getWorkingHours(),
                        washProgramsItem
                    ),
                    controlButtonState = washProgramActionService.getViewState(
                        getSelectedOffer(),
                        washStationPoint,
                        detailLoaded
                    )
                )
            }
        }

    /**
     * Replaces only the two text fields, leaving any button or popup changes made in the meantime
     * intact.
     */
    private suspend fun updateDistanceAndDurationText() {
        val (distance, duration) = washStationDetailService
            .getDistanceAndDurationFromRouteInfo(washStationPoint)

        mutableViewState.value = viewState.value?.copy(
            distanceText = distance,
            durationText = duration
        )
    }

    /**
     * Route and share visibility are read once, when the item is built, while send-to-car
     * visibility uses the repository's event source. Each click first tracks an event with
     * "wash_station" and the action name, then delegates.
     */
    private fun getPoiActionsItem(): MultipleRecyclerItem {
        val isRoutePlannerEnabled = MutableLiveData(isRoutePlanningVisible())
        val isShareButtonVisible = MutableLiveData(isShareButtonVisible())
        val isSendToCarEnabled = sendToCarRepository.sendToCarEnableEvent
        return PoiActionButtonsItem(
            sharedClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "wash_station",
                    "share"
                ).trackEvent()
                onShareClicked()
            },
            isSendToCarVisible = isSendToCarEnabled,
            isRouteVisible = isRoutePlannerEnabled,
            isShareVisible = isShareButtonVisible,
            sendToCarClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "wash_station",
                    "send_to_car"
                ).trackEvent()
                sendSinglePoiToCar()
            },
            routeClicked = {
                MapControlEvent.ShareRouteLocationClicked(
                    "wash_station",
                    "route"
                ).trackEvent()
                handleRouteClicked()
            },
        )
    }

    private fun getWorkingHours(): ComposableRecyclerItem =
        WashStationWorkingHoursItem(
            washStationPoint,
            washStationWorkingHoursService
        )

    /**
     * The callback stores the chosen offer id, tracks the click, pushes the selection back into
     * the item so it can mark it, and recalculates the checkout button.
     */
    private fun getWashPrograms(): WashStationWashProgramItem =
        WashStationWashProgramItem(
            washStationPoint,
            washStationWashProgramService
        ) { offerId ->
            selectedOfferId = offerId
            washAndPayTracker.trackWashAndPayProgramControlClickedEvent()
            washProgramsItem.updatedSelectedOfferId(selectedOfferId)
            updateActionButtonState()
        }

    /**
     * Only controlButtonState changes; the rest of the state is kept by copy.
     */
    private fun updateActionButtonState() {
        mutableViewState.value = viewState.value?.copy(
            controlButtonState = washProgramActionService.getViewState(
                getSelectedOffer(),
                washStationPoint,
                detailLoaded
            )
        )
    }

    /**
     * Looks in the loaded detail's offers when present, so an id chosen before loading resolves
     * against the newer list; returns null if no offer id matches.
     */
    private fun getSelectedOffer(): WashingOffer? =
        (detailWashStation ?: washStationPoint)
            .offers.find { offer -> offer.id == selectedOfferId }

    private fun onShareClicked() {
        // Nothing is shared when the address or its formatted text is null.
        washStationPoint.address?.formatted?.let { shareAddressPopUp.shareIntent(it) }
    }

    private fun sendSinglePoiToCar() {
        with(washStationPoint) {
            // The waypoint is built from the station's title, coordinates and converted address,
            // then opened in the share sheet with the wash-and-pay analytics name.
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                sendToCarRepository.createSendToCarWaypoint(
                    title = title.toString(),
                    coordinate = coordinates,
                    address = address?.toMapAddress()
                ),
                ANALYTICS_FEATURE_NAME_WASH_AND_PAY
            )
        }
    }

    private fun handleRouteClicked() {
        mapNavigator.showRouteFragment(
            PoiDetail(
                name = washStationPoint.title,
                coordinate = washStationPoint.coordinates
            )
        )
    }

    /**
     * The steps run in order inside one coroutine: track the checkout click, set the button to
     * loading, request the token, then clear loading before either outcome.
     */
    fun createTransaction(washingOffer: WashingOffer) {
        viewModelScope.launch {
            washAndPayTracker.trackWashAndPayProgramCheckoutClickedEvent()
            setButtonLoadingState(isLoading = true)
            val session = washAndPayPaymentFlow.createOrGetInitToken()
            when (session) {
                is MBResult.Success -> {
                    // Loading is cleared before navigating, so the button is not left loading if
                    // the user comes back.
                    setButtonLoadingState(isLoading = false)
                    openOrderSummaryPage(washingOffer)
                }
                is MBResult.Error -> {
                    setButtonLoadingState(isLoading = false)
                    showErrorDialog()
                }
            }
        }
    }

    /**
     * The order summary gets the loaded detail when there is one, otherwise the passed point.
     */
    private fun openOrderSummaryPage(washingOffer: WashingOffer) {
        mapNavigator.showLeafPage(
            WashStationOrderSummaryFragment.newInstance(
                detailWashStation ?: washStationPoint,
                washingOffer
            )
        )
    }

    /**
     * The service returns a new state containing the failure popup, and the popup's button calls
     * hideErrorPopup.
     */
    private fun showErrorDialog() {
        mutableViewState.value = washStationDetailService.showTransactionFailedErrorPopup(
            viewState = mutableViewState.value,
            onBtnClicked = ::hideErrorPopup
        )
    }

    private fun hideErrorPopup() {
        mutableViewState.value = washStationDetailService.hideErrorPopup(mutableViewState.value)
    }

    /**
     * The service derives the new button state from the current controlButtonState; on a null view
     * state nothing changes.
     */
    private fun setButtonLoadingState(isLoading: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(
            controlButtonState = washProgramActionService.applyLoadingViewState(
                isLoading = isLoading,
                viewState = mutableViewState.value?.controlButtonState
            )
        )
    }

    companion object {
        /**
         * Passed to the send-to-car share sheet as the feature name.
         */
        private const val ANALYTICS_FEATURE_NAME_WASH_AND_PAY = "washandpay"
    }
}
