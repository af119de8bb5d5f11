/*
 * Resolves a map coordinate into readable address text and drives the point-of-interest detail
 * panel built from it. requestAddress seeds poiDetail, stores destinationCoordinates and asks
 * AddressRepository for the address. Its callback sends an Address to showAddress and setAddress,
 * and any other response to handleError, which falls back to printed coordinates. The stored
 * coordinate, title and addressData then feed the send-to-car and routing actions, which do
 * nothing until a coordinate is stored. Category buttons are built at construction from evaluators
 * that are not HIDDEN, and a LOCKED category opens an information dialog instead of a category
 * search.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiCategory
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.CategoryButtonItemFactory
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.Type
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator.VisibilityState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.RouteEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * View model which is responsible to get the address of a given location.
 */
@Suppress("TooManyFunctions")
open class AddressViewModel(
    private val context: Context,
    private val addressRepository: AddressRepository,
    val sendToCarRepository: SendToCarRepository,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val navigator: MapNavigator,
    private val parkingNavigator: ParkingNavigator,
    val shareAddressPopUp: ShareAddressPopUp,
    visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer,
    private val categoryIconFactory: CategoryButtonItemFactory = CategoryButtonItemFactory()
) : ViewModel() {
    companion object {
        private const val ANALYTICS_FEATURE_UNKNOWN = "unknown"
    }

    /**
     * Last Address the repository returned; null until a lookup succeeds. It is passed into the
     * send-to-car waypoint and supplies the formatted address for routing.
     */
    private var addressData: Address? = null
    /**
     * Read once at construction, so the set of evaluators is fixed; setupPoiCategoryButtons
     * re-reads only their current visibility states.
     */
    private val categoryVisibilityEvaluatorList = visibilityEvaluatorInitializer.getCategoryVisibilityEvaluators()

    /**
     * Set by requestAddress for each non-null coordinate. Send-to-car and routing do nothing while
     * it is null, and handleError prints it as fallback text.
     */
    var destinationCoordinates: GeoCoordinate? = null
    /**
     * onNavigateToCarClicked does nothing until setNavigateToCarCallback has stored a callback.
     */
    private var onNavigateToCarClickedCallback: (() -> Unit)? = null

    /**
     * This flag and isShareButtonVisible are read once, when actionButtons is built, so later
     * feature changes do not update the buttons.
     */
    private fun isRoutePlanningVisible() =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mycar-poi-route-button")

    protected fun isShareButtonVisible() = featureVisibilityCheckerAbstraction.isFeatureVisible(
        "ris-mystar-poi-detail-share-button"
    )

    /**
     * Starts true so the panel shows loading before any request; a null coordinate or any
     * repository response sets it to false.
     */
    val loadingAddress: NonNullableLiveData<Boolean> = NonNullableLiveData(true)
    /**
     * Loading is only shown again while this is empty, so a repeat lookup keeps the previous text
     * on screen until the new text arrives.
     */
    val address = NonNullableLiveData("")
    /**
     * Null until the first non-null requestAddress; setAddress only replaces the address of an
     * existing detail and never creates one.
     */
    val poiDetail = MutableLiveData<PoiDetail>()
    val lastUpdatedTime = NonNullableLiveData("")
    val onCloseEvent = MutableLiveEvent<Unit>()
    /**
     * The same object the repository exposes, so the send-to-car button's visibility follows the
     * repository's state.
     */
    val sendToCarEnabled = sendToCarRepository.sendToCarEnableEvent
    val title = NonNullableLiveData("")
    val startRoutingToDestinationEvent = MutableLiveEvent<PoiDetail>()
    val poiCategoryButtons = MutableLiveArrayList<MultipleRecyclerItem>()
    val isCategoryListVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
    val hideMarkerEvent = MutableLiveEvent<Unit>()
    val isBackVisible = MutableLiveData(false)
    val vehicleLocationMissing = MutableLiveData(false)

    /**
     * Kept as properties so onParkingCategoryClicked can send one of these two events; they differ
     * only in the locked or unlocked label.
     */
    val trackParkingLocked = MapControlEvent.MapStationSelectionClicked(
        "parking_spaces_inactive",
        "from_map"
    )

    val trackParkingUnlocked = MapControlEvent.MapStationSelectionClicked(
        "parking_spaces",
        "from_map"
    )

    /**
     * Each click sends its tracking event first and then delegates to the matching action method.
     */
    open val actionButtons = PoiActionButtonsItem(
        isShareVisible = MutableLiveData(isShareButtonVisible()),
        isSendToCarVisible = sendToCarEnabled as MutableLiveData<Boolean>,
        isRouteVisible = MutableLiveData(isRoutePlanningVisible()),
        sharedClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                stationType = "direct",
                button = "share"
            ).trackEvent()
            onShareClicked(context)
        },
        sendToCarClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                stationType = "direct",
                button = "send_to_car"
            ).trackEvent()
            sendSinglePoiToCar()
        },
        routeClicked = {
            MapControlEvent.ShareRouteLocationClicked(
                stationType = "direct",
                button = "route"
            ).trackEvent()
            onStartRoutingToDestinationClicked()
        },
    )

    /**
     * Initializers run in declaration order, so this must stay below poiCategoryButtons,
     * isCategoryListVisible and the evaluator list it reads.
     */
    init {
        setupPoiCategoryButtons()
    }

    fun requestAddress(
        coordinate: GeoCoordinate?,
        type: PoiType = PoiType.OTHER
    ) {
        if (coordinate != null) {
            // Seeded only once: later requests keep the first PoiDetail, including its type, while
            // destinationCoordinates moves to the new coordinate.
            if (poiDetail.value == null) {
                poiDetail.value = PoiDetail(null, null, coordinate, null, null, type)
            }

            if (address.value.isEmpty()) {
                loadingAddress.value = true
            }

            destinationCoordinates = coordinate
            // The repository hands back an untyped response, and handleAddressResponse turns it
            // into either a display update or the error fallback.
            addressRepository.getAddress(coordinate, handleAddressResponse())
        } else {
            // A null coordinate only stops loading; address, poiDetail and destinationCoordinates
            // keep their previous values.
            loadingAddress.value = false
        }
    }

    /**
     * Function to create a share intent with address string to allow sharing.
     */
    fun onShareClicked(context: Context) =
        shareAddressPopUp.shareIntent(address.value, context)

    /**
     * The waypoint is named from title, which is empty unless set elsewhere, and addressData may
     * still be null if no lookup has succeeded. navigationWithEq only adds an extra tracking
     * event.
     */
    fun sendSinglePoiToCar(navigationWithEq: Boolean = false) {
        destinationCoordinates?.let { coordinates ->
            val name = title.value
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                shareableSendToCarWaypoint = sendToCarRepository.createSendToCarWaypoint(name, coordinates, addressData),
                feature = analyticsFeatureName()
            )

            if (navigationWithEq) {
                RouteEvent.SendToCarTapped.trackEvent()
            }
        }
    }


    /**
     * Emits a PoiDetail built from title, the stored coordinate and the formatted address, with an
     * empty string in its fourth slot.
     */
    fun onStartRoutingToDestinationClicked() {
        destinationCoordinates?.let {
            startRoutingToDestinationEvent.sendEvent(
                PoiDetail(
                    null,
                    title.value,
                    it,
                    "",
                    addressData?.getFormatted(),
                )
            )
        }
    }

    fun setNavigateToCarCallback(callback: () -> Unit) {
        onNavigateToCarClickedCallback = callback
    }

    fun onNavigateToCarClicked() {
        onNavigateToCarClickedCallback?.invoke()
    }

    /**
     * Any response that is not an Address, null included, goes to handleError.
     */
    private fun handleAddressResponse(): (Any?) -> Unit {
        return { response ->
            if (response is Address) {
                showAddress(response)
            } else {
                handleError()
            }
        }
    }

    /**
     * Loading turns off synchronously here, while setAddress delivers the text through postValue,
     * so the new text can arrive slightly later.
     */
    protected fun showAddress(address: Address) {
        loadingAddress.value = false
        setAddress(address)
    }

    private fun setAddress(address: Address) {
        addressData = address
        poiDetail.value?.let {
            poiDetail.value = it.copy(address = address.getPoiDetails(false))
        }
        // The category picks the detail level. CITY shows only the country name, or empty text if
        // it is missing. BUILDING and STREET show city, postal code and country. Any other
        // category shows the full POI details.
        when (poiDetail.value?.category) {
            PoiCategory.CITY.category -> {
                this.address.postValue(address.countryName.orEmpty())
            }
            PoiCategory.BUILDING.category,
            PoiCategory.STREET.category -> {
                this.address.postValue(address.cityPostalAndCountry)
            }
            else -> {
                this.address.postValue(address.poiDetails)
            }
        }
    }

    /**
     * An explicit fallback wins; otherwise the stored coordinate is printed. For example, a failed
     * lookup after requestAddress(c) shows c's printed coordinates. If both are null, the address
     * text is left unchanged.
     */
    protected fun handleError(initialFallbackAddress: String? = null) {
        loadingAddress.value = false
        val fallbackAddress = initialFallbackAddress ?: destinationCoordinates?.printCoordinate(context)

        fallbackAddress?.let(address::postValue)
    }

    fun onCloseClicked() {
        onCloseEvent.sendEvent(Unit)
    }

    open fun onBackPressed() {
        navigator.handleBackPressed()
    }

    /**
     * Clearing first lets repeated calls rebuild the list without duplicates. The list is shown
     * only when at least one category is not hidden.
     */
    fun setupPoiCategoryButtons() {
        poiCategoryButtons.clearAndDispatch()
        val activatedCategoryList = getActivatedCategoryList()
        poiCategoryButtons.addAllAndDispatch(activatedCategoryList)
        isCategoryListVisible.value = activatedCategoryList.isNotEmpty()
    }

    /**
     * Buttons keep the evaluator list's order, and visibility is checked when the list is built.
     * Each click lambda captures its evaluator, so its state is read again when tapped.
     */
    private fun getActivatedCategoryList() =
        mutableListOf<MultipleRecyclerItem>().apply {
            categoryVisibilityEvaluatorList.forEach { categoryVisibilityEvaluator ->
                if (categoryVisibilityEvaluator.visibilityStateFlow.value != VisibilityState.HIDDEN) {
                    val categoryIcon = categoryIconFactory.createCategory(categoryVisibilityEvaluator) {
                        onCategoryClicked(categoryVisibilityEvaluator)
                    }
                    add(categoryIcon)
                }
            }
        }

    private fun onCategoryClicked(categoryVisibilityEvaluator: CategoryVisibilityEvaluator) {
        // Only LOCKED counts as deactivated, and charging ignores the flag entirely.
        val deactivated = categoryVisibilityEvaluator.visibilityStateFlow.value == VisibilityState.LOCKED
        when (categoryVisibilityEvaluator.type) {
            Type.CHARGING -> onChargingStationCategoryClicked()
            Type.FUELING -> {
                if (deactivated) {
                    navigator.showFuelAndPayInformationDialog()
                } else {
                    onFuelingStationCategoryClicked()
                }
            }
            Type.PARKING -> onParkingCategoryClicked(deactivated)
            Type.WASHING -> onWashStationCategoryClicked(deactivated)
        }
    }

    /**
     * Every category search follows the same order: track the event, hide the marker, close the
     * keyboard, then search around the current poiDetail, which may be null.
     */
    private fun onChargingStationCategoryClicked() {
        MapControlEvent.MapStationSelectionClicked(
            "charging_stations",
            "from_map"
        ).trackEvent()
        hideMarkerEvent.sendEvent(Unit)
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.CHARGING_STATION, poiDetail.value)
    }

    /**
     * A locked parking tap tracks the locked event and shows a dialog, leaving the marker and
     * keyboard untouched.
     */
    private fun onParkingCategoryClicked(deactivated: Boolean) {
        if (deactivated) {
            trackParkingLocked.trackEvent()
            parkingNavigator.showParkingInformationDialog()
        } else {
            trackParkingUnlocked.trackEvent()
            hideMarkerEvent.sendEvent(Unit)
            navigator.closeKeyboard()
            navigator.showCategorySearchWith(Categories.PARKING, poiDetail.value)
        }
    }

    private fun onFuelingStationCategoryClicked() {
        MapControlEvent.MapStationSelectionClicked(
            "fueling_stations",
            "from_map"
        ).trackEvent()
        hideMarkerEvent.sendEvent(Unit)
        navigator.closeKeyboard()
        navigator.showCategorySearchWith(Categories.FUELING_STATION, poiDetail.value)
    }

    /**
     * Unlike parking, a locked washing tap sends no tracking event before showing the activation
     * dialog.
     */
    private fun onWashStationCategoryClicked(isLocked: Boolean) {
        if (isLocked) {
            navigator.showWashingServiceActivationDialog()
        } else {
            MapControlEvent.MapStationSelectionClicked(
                "wash_station",
                "from_map"
            ).trackEvent()
            hideMarkerEvent.sendEvent(Unit)
            navigator.closeKeyboard()
            navigator.showCategorySearchWith(Categories.WASH_STATION, poiDetail.value)
        }
    }

    /**
     * Feature name passed along with send-to-car analytics.
     * The default value is [ANALYTICS_FEATURE_UNKNOWN].
     */
    open fun analyticsFeatureName(): String {
        return ANALYTICS_FEATURE_UNKNOWN
    }
}
