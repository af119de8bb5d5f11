/*
 * Routes the map screen's navigation requests to the hosting MapFragment. Full-screen content goes
 * into the map fragment's child fragment manager through addFragment, which replaces the container
 * content and records a back stack entry named after the fragment's class. Leaf pages and dialogs
 * are shown on top without touching that back stack. Feature screens come from feature objects
 * looked up in myMapFeatureManager.map by class and cast to that class. The shared mapFragment
 * field has to be set first: almost every method silently does nothing while it is null. Back
 * handling and the tag properties read the child back stack names that addFragment writes.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.utils.postToMainThread
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.CategorySearchDisplay
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.Consents
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingCardShippingAddress
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentCardMethod
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.TariffInfo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.PoiDetails
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.isAutoSearchAvailable
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingTutorialPage
import com.ixtatia.ris.enterprise.mymap.features.geofencing.MyChargingStationTutorialPage
import com.ixtatia.ris.enterprise.mymap.features.geofencing.getGeofencingTutorialPageButtonConfig
import com.ixtatia.ris.enterprise.mymap.features.geofencing.getMyChargingStationTutorialPageButtonConfig
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPaySettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingActivationDialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingStationDetailFragment
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign.CampaignDetailsFragment
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations.FavoriteStationsLeafPage
import com.ixtatia.ris.enterprise.mymap.fueling.di.FuelingFeature
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainerDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingSuccessDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo.CarWashPromoBannerDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating.FiveStarRatingDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.webview.FuelAndPayWebViewFragment
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsDialog
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationConfig
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingEditProfileActivity
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingManagePaymentServiceView
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.tariff.ParkingTariffDetailLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet.OffStreetOnboardingLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet.OnStreetOnboardingLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * Implements MapNavigator on top of a single MapFragment reference. The constructor supplies the
 * feature registry, the auto-search visibility check, the charging marker manager, the
 * per-category screen lookup, the reservation time formatter and the map manager. Route and
 * leaf-page code uses the map manager to check whether the map is ready and to find a fragment
 * manager.
 */
class CoreNavigator(
    private val myMapFeatureManager: MyMapFeatureManager,
    val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingMapManager: ChargingMapManager,
    private val screenStateHandler: MapScreenStateHandler,
    private val timeFormatter: TimeFormatter,
    private val myMapManager: MapManager
) : MapNavigator {

    /**
     * The host whose child fragment manager, bottom sheet and overlays every call works on. It is
     * assigned from outside. While it is null, navigation, dialogs and back handling are skipped,
     * and handleBackPressed returns false.
     */
    var mapFragment: MapFragment? = null
    /**
     * Both back handlers set this to true, and nothing in this class sets it back to false.
     */
    var onBackPressed = false

    /**
     * Fired by resetBottomSheet once the back stack has been cleared, so observers can return to
     * their initial state.
     */
    override val resetEvent = MutableLiveEvent<Unit>()
    override val infoButtonDelegate = MutableLiveData<(() -> Unit)>()
    override val geofenceCircleVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Backing field for the payment error flag. It is null until something decides, true once the
     * error has been requested, and false after the user opts out. Because
     * showPaymentsUnavailableErrorForFuelAndPay writes only while the value is null, an opt-out
     * stays in effect.
     */
    private val _isPaymentsUnavailableErrorForFuelAndPay = MutableLiveData<Boolean>()
    override val isPaymentsUnavailableErrorForFuelAndPay: LiveData<Boolean> =
        _isPaymentsUnavailableErrorForFuelAndPay

    /**
     * Every feature lookup in this class casts the registry entry straight to the requested type.
     * A feature that is not registered makes the cast throw instead of doing nothing.
     */
    override fun showSearchFragment() {
        val fragment = myMapFeatureManager.map[Search::class] as Search
        addFragment(fragment.contentFragment)
    }

    override fun showSearchFragmentForCategory(category: Categories, poiName: String) {
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getSearchFragmentForCategory(category, poiName))
    }

    /**
     * Clears the whole child back stack first, so the address screen becomes the only entry and
     * back closes it rather than returning to an older screen. Full-screen mode is then cancelled
     * so the new content is visible.
     */
    override fun showDeviceAddressFragment(
        coordinate: GeoCoordinate,
        openedFromSearchScreen: Boolean
    ): String? {
        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        val deviceAddressFragment =
            fragment.getDeviceAddressFragment(coordinate, openedFromSearchScreen)
        clearBackStack()
        addFragment(deviceAddressFragment)
        cancelFullScreen()
        // The returned name is the tag addFragment used, so callers can compare it with
        // tagForCurrentFragment.
        return deviceAddressFragment::class.java.canonicalName
    }

    /**
     * Follows the same clear, add and cancel-full-screen order as the device address screen. The
     * coordinate may be null and is passed on unchanged, and no tag is returned.
     */
    override fun showVehicleAddressFragment(coordinate: GeoCoordinate?, openedFromSearchScreen: Boolean) {
        clearBackStack()
        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        addFragment(fragment.getVehicleAddressFragment(coordinate, openedFromSearchScreen))
        cancelFullScreen()
    }

    /**
     * Settings open as a leaf page on top of the map, not as a back stack entry, so
     * tagForCurrentFragment does not change.
     */
    override fun showSettingsFragment() {
        val fragment =
            myMapFeatureManager.map[Settings::class] as Settings
        showLeafPage(fragment.settingsLeafPage)
    }

    /**
     * All three arguments are nullable or optional inputs and are forwarded as they are to the
     * Settings feature, which builds the leaf page.
     */
    override fun showOverSizedNavigationFragment(
        overSizedNavigationSettings: OverSizedNavigationSettings?,
        skipMapSettings: Boolean,
        userAcceptanceListener: OvnUserAcceptanceListener?
    ) {
        val fragment = myMapFeatureManager.map[Settings::class] as Settings
        val ovnLeafPage = fragment.getOverSizedNavigationSettings(overSizedNavigationSettings, skipMapSettings, userAcceptanceListener)
        showLeafPage(ovnLeafPage)
    }

    override fun showEqRouteSettingsFragment() {
        val fragment =
            myMapFeatureManager.map[Settings::class] as Settings
        showLeafPage(fragment.eqRouteSettingsLeafPage)
    }

    /**
     * With clearBackStack set to false, the detail screen is pushed on top of whatever is showing,
     * so back returns to the previous screen.
     */
    override fun showPoiDetailFragment(
        poiDetail: PoiDetail,
        showBackButton: Boolean,
        clearBackStack: Boolean
    ) {
        if (clearBackStack) clearBackStack()

        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        addFragment(fragment.getPoiDetailFragment(poiDetail, showBackButton))
        cancelFullScreen()
    }

    /**
     * When the top back stack entry already belongs to the same fragment class, it is popped first
     * so two screens of one kind do not stack. If full-screen mode or the top fragment's own back
     * handler consumes that back press, nothing is popped, and the new fragment replaces the old
     * one in the container as a second entry.
     */
    override fun showGenericPoiDetailFragment(fragment: Fragment) {
        if (tagForCurrentFragment == fragment::class.java.canonicalName) {
            handleBackPressed()
        }
        addFragment(fragment)
    }

    /**
     * First tries to reuse a charging detail screen that is already open. Otherwise it builds a
     * new one, optionally drops a previous detail entry or the whole stack, and adds it.
     */
    override fun showChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean,
        clearPrevious: Boolean
    ) {
        mapFragment?.let { fragment ->
            val currentChargingDetailFragment = fragment.childFragmentManager.fragments
                .filterIsInstance<ChargingDetailFragment>()
                .firstOrNull()

            // The reuse applies only when the open screen shows the same station and an EVSE is
            // requested. In that case the EVSE is selected in place and no transaction is made. A
            // null preSelectedEvse always falls through and builds a new fragment.
            currentChargingDetailFragment?.let { detailFragment ->
                if (detailFragment.getCurrentChargingStationId() == chargingPoint.identifier
                    && preSelectedEvse != null
                ) {
                    detailFragment.preSelectEvse(preSelectedEvse)
                    return
                }
            }
        }

        // When the feature cannot build a detail fragment for this charging point, the call ends
        // here and leaves the current screen alone.
        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        val chargingDetailFragment = fragment.getChargingDetailFragment(
            chargingPoint,
            preSelectedEvse,
            clearMarkersOnRemove
        ) ?: return

        // Pops the previous detail entry so the new one replaces it instead of stacking. The pop
        // only happens when the caller asks for it and the top entry carries the charging detail
        // screen tag.
        if (clearPrevious && tagForCurrentFragment == ChargingDetailFragment.SCREEN_TAG) {
            handleBackPressed()
        }

        // Clears the entire back stack, not only the detail entries. LeaveMapMarkers is passed to
        // every OnRemoveFragmentEvent fragment on the stack.
        if (clearMarkersOnRemove) {
            clearBackStack(RemoveArgument.LeaveMapMarkers)
        }

        addFragment(chargingDetailFragment)
    }

    /**
     * Each of the three filter pages opens as a leaf page and then leaves full-screen mode so the
     * map stays visible behind the filter.
     */
    override fun openChargingDetailFilterLeafPage() {
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(fragment.getFilterFragment())
        cancelFullScreen()
    }

    override fun openFuelingDetailFilterLeafPage() {
        val fragment = myMapFeatureManager.map[FuelingFeature::class] as FuelingFeature
        showLeafPage(fragment.getFilterFragment())
        cancelFullScreen()
    }

    override fun openParkingDetailFilterLeafPage() {
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(fragment.getParkingFilterFragment())
        cancelFullScreen()
    }

    /**
     * isFromSettings may be null and is forwarded unchanged to the fueling feature's tooltip
     * factory.
     */
    override fun openFuelingToolTipLeafPage(isFromSettings: Boolean?) {
        val fragment = myMapFeatureManager.map[FuelingFeature::class] as FuelingFeature
        showLeafPage(fragment.getTooltipFragment(isFromSettings))
        cancelFullScreen()
    }

    override fun cancelFullScreenMode() {
        cancelFullScreen()
    }

    override fun addStickyViewToMap(view: View) {
        mapFragment?.addStickyView(view)
    }

    override fun removeStickyViewFromMap() {
        mapFragment?.removeStickyView()
    }

    /**
     * The result listener is registered before the page exists. If the caller passes none, the map
     * fragment is registered in its place through a cast. The lifecycle observer, however,
     * receives the caller's listener as it is, which may be null.
     */
    override fun showQrCodeLeafPage(resultListener: OnQrCodeDialogResult?, asSubLeafPage: Boolean) {
        QrScanResultHandler.addQrCodeDialogResultListener(
            resultListener
                ?: (mapFragment as OnQrCodeDialogResult?)
        )

        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        val qrCodeLeafPage = fragment.getQrCodeLeafPage(asSubLeafPage)
        qrCodeLeafPage.lifecycle.addObserver(QrCodeDialogResultObserver(resultListener))
        showLeafPage(qrCodeLeafPage)
    }

    /**
     * Switching between the two parking detail kinds replaces the current one. For example, with a
     * real-time parking screen on top, opening a street parking screen pops it first, so back goes
     * to the screen underneath both.
     */
    override fun showStreetParkingDetailFragment(parkingPoint: ParkingPoint) {
        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        val streetParkingDetailFragment = fragment.getStreetParkingDetailFragment(parkingPoint) ?: return
        if (tagForCurrentFragment == streetParkingDetailFragment::class.java.canonicalName
            || tagForCurrentFragment == RealTimeParkingDetailFragment::class.java.canonicalName
        ) {
            handleBackPressed()
        }
        addFragment(streetParkingDetailFragment)
    }

    /**
     * Only a real-time screen on top is popped here. A street parking screen on top stays under
     * the new entry.
     */
    override fun showRealTimeParkingDetailFragment(parkingPoint: ParkingPoint) {
        val fragment = myMapFeatureManager.map[PoiDetails::class] as PoiDetails
        val realTimeParkingDetailFragment = fragment.getRealTimeParkingDetailFragment(parkingPoint) ?: return
        if (tagForCurrentFragment == realTimeParkingDetailFragment::class.java.canonicalName) {
            handleBackPressed()
        }
        addFragment(realTimeParkingDetailFragment)
    }

    /**
     * The onboarding, card, tariff, payment, consent and booking methods below each build their
     * page from the arguments and pass it to showLeafPage. They therefore share its choice of
     * fragment manager and its default back stack behaviour.
     */
    override fun showParkingOnboardingEntryLeafPage(onboardingTypes: OnBoardingTypes?, consents: Consents?) {
        showLeafPage(ParkingOnboardingEntryLeafPage.newInstance(onboardingTypes, consents))
    }

    override fun showParkingOnboardingAccessPayLeafPage(onBoarding: OnBoarding?) {
        showLeafPage(AccessPayOnboardingLeafPage.newInstance(onBoarding))
    }

    override fun showParkingOnboardingOffstreetLeafPage(onBoarding: OnBoarding?) {
        showLeafPage(OffStreetOnboardingLeafPage.newInstance(onBoarding))
    }

    override fun showParkingOnboardingOnstreetLeafPage(onBoarding: OnBoarding?, showCloseButton: Boolean?) {
        showLeafPage(OnStreetOnboardingLeafPage.newInstance(onBoarding, showCloseButton))
    }

    override fun showParkingCardOrderLeafPage(updateDataEvent: (() -> Unit)?) {
        showLeafPage(ParkingCardOrderLeafPage.newInstance(updateDataEvent))
    }

    override fun showParkingCardShippingAddressLeafPage(
        shippingAddress: ParkingCardShippingAddress?,
        countryName: String?,
        updateAddress: ((ParkingCardShippingAddress) -> Unit)?
    ) {
        showLeafPage(
            ParkingCardShippingAddressLeafPage.newInstance(
                shippingAddress,
                countryName,
                updateAddress
            )
        )
    }

    override fun showParkingTariffDetailLeafPage(tariffData: TariffInfo) {
        showLeafPage(ParkingTariffDetailLeafPage.newInstance(tariffData))
    }

    override fun showParkingPreferredPaymentLeafPage(
        paymentCardMethod: PaymentCardMethod?,
        updateDataEvent: (() -> Unit)?
    ) {
        showLeafPage(
            ParkingPreferredPaymentLeafPage.newInstance(
                paymentCardMethod,
                updateDataEvent
            )
        )
    }

    override fun showParkingPaymentConsentLeafPage(onboarding: OnBoarding?, updateDataEvent: (() -> Unit)?) {
        showLeafPage(ParkingPaymentConsentLeafPage.newInstance(onboarding, updateDataEvent))
    }

    override fun showParkingDataConsentLeafPage(onboarding: OnBoarding?, updateDataEvent: (() -> Unit)?) {
        showLeafPage(ParkingDataConsentLeafPage.newInstance(onboarding, updateDataEvent))
    }

    override fun showParkingBookingFragment(parkingPoint: ParkingPoint) {
        showLeafPage(BookingLeafPage.newInstance(parkingPoint))
    }

    /**
     * Sends the map tab navigation event first, so the map tab comes forward. The charging station
     * is then shown by placing its marker and simulating a tap on it, not by adding a fragment
     * directly.
     */
    override fun showChargingPointFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean,
        dismissEvent: (() -> Unit)?
    ) {
        NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.MapTabNavigationEvent)

        chargingMapManager.run {
            // When the map is not ready, the marker setup is queued until initialisation finishes.
            // With no map fragment it is dropped entirely.
            if (isMapInitialized()) {
                setupChargingStationMarker(chargingPoint, preSelectedEvse, clearMarkersOnRemove)
            } else {
                mapFragment?.doAfterMapInitialisation {
                    setupChargingStationMarker(chargingPoint, preSelectedEvse, clearMarkersOnRemove)
                }
            }
        }
        // Called right away, even when the marker setup above is still waiting for map
        // initialisation.
        dismissEvent?.invoke()
    }

    /**
     * Does nothing when the map fragment is missing or no longer attached to an activity.
     */
    override fun showProfileActivity() {
        mapFragment?.activity?.let {
            ParkingEditProfileActivity.startActivity(it)
        }
    }

    /**
     * The payment service view runs in the activity's lifecycleScope, so its work is tied to the
     * activity rather than to the map fragment.
     */
    override fun showMPayMethodActivity(mPayToken: String, updateDataEvent: ((cardId: String?) -> Unit)?) {
        mapFragment?.activity?.let {
            ParkingManagePaymentServiceView(
                updateDataEvent
            ).execute(it, it.lifecycleScope, mPayToken)
        }
    }

    /**
     * Starts the support page as a separate activity from the map fragment's activity. When there
     * is no activity, nothing happens.
     */
    override fun showSdkSupportPageActivity() {
        mapFragment?.activity?.let {
            it.startActivity(
                Intent(it, SdkSupportPageActivity::class.java)
            )
        }
    }

    /**
     * Replaces every charging marker with a single marker for this station, then invokes that
     * marker's click handler so the usual tap flow opens the detail screen. The caller always
     * passes both optional arguments, so the defaults do not apply there.
     */
    private fun ChargingMapManager.setupChargingStationMarker(
        chargingStation: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null,
        clearMarkersOnRemove: Boolean = true
    ) {
        removeChargingMarkers()
        createChargingMarker(listOf(chargingStation))
        // The handler is looked up under the station identifier that createChargingMarker has just
        // used. If none is found, no detail screen opens.
        chargingStationMarkers[chargingStation.identifier].let { chargingMarkerHandler ->
            chargingMarkerHandler?.run {
                onChargingMarkerClicked(clearMarkersOnRemove, preSelectedEvse)
            }
        }
    }

    /**
     * The bottom sheet, parking notification and keyboard methods below forward to the map
     * fragment and do nothing without one.
     */
    override fun expandBottomSheet() {
        mapFragment?.expandBottomSheet()
    }

    override fun halfExpandBottomSheet() {
        mapFragment?.halfExpandBottomSheet()
    }

    override fun collapseBottomSheet() {
        mapFragment?.collapseBottomSheet()
    }

    override fun collapseOnGoingParkingToast() {
        mapFragment?.collapseParkingNotification()
    }

    override fun expandOnGoingParkingToast() {
        mapFragment?.expandParkingNotification()
    }

    override fun closeKeyboard() {
        mapFragment?.closeKeyboard()
    }

    override fun openKeyboard(view: View) {
        mapFragment?.openKeyboard(view)
    }

    /**
     * Returns true when the back press was consumed here. Returning false lets the caller handle
     * it, for example by leaving the screen. The checks run in a fixed order: full-screen mode,
     * then the fragment's own handler, then the back stack, and finally collapsing an expanded
     * bottom sheet.
     */
    override fun handleBackPressed(vararg removeArguments: RemoveArgument): Boolean {
        onBackPressed = true
        mapFragment?.let { map ->
            // leaving the fullscreen mode consumes the back press
            if (map.cancelFullScreen()) return true

            // check if current fragment is handling it's own back presses. if so delegate
            val fragment = map.childFragmentManager.fragments.firstOrNull()
            // Only the first fragment in the child manager's list gets a chance to handle the back
            // press itself. When it returns true, no remove event is sent and nothing is popped.
            if (fragment is FragmentBackPressHandler && fragment.onBackPressed()) {
                return true
            }

            // The top fragment receives its remove event, with the caller's arguments, before it
            // is popped. This happens even when the back stack is empty.
            map.childFragmentManager.performRemoveEventForTopFragment(* removeArguments)

            // if we do not need to handle the back press check if there is a backstack to handle
            if (map.childFragmentManager.backStackEntryCount > 0) {
                // popBackStack is asynchronous, so the fragment is still attached for the rest of
                // this call. The sticky buttons and overlay belonging to the leaving screen are
                // cleared straight away.
                map.childFragmentManager.popBackStack()
                map.setBottomActionButtons(null)
                map.setMapOverlay(null)
                return true
            }

            // If we have no more fragments on the backstack and the bottom sheet is still expanded
            // we need to first collapse the bottom sheet without exiting the app
            if (map.getBottomSheetState()?.value == BottomSheetState.EXPANDED) {
                // Collapsing the sheet consumes the back press. Only a press that arrives when the
                // sheet is not expanded and the stack is empty returns false.
                map.collapseBottomSheet()
                return true
            }
        }

        return false
    }

    /**
     * Unlike handleBackPressed, this skips the full-screen and per-fragment checks. It pops
     * synchronously until the stack holds targetEntryCount entries.
     */
    override fun handleBackPressedForFueling(
        removeArguments: Array<RemoveArgument>,
        targetEntryCount: Int
    ): Boolean {
        onBackPressed = true
        mapFragment?.let { map ->
            map.childFragmentManager.performRemoveEventForTopFragment(* removeArguments)

            // if we do not need to handle the back press check if there is a backstack to handle
            if (map.childFragmentManager.backStackEntryCount > 0) {
                // For example, with 4 entries and a target of 1, three immediate pops run and only
                // the first entry remains. When the target is equal to or above the current count,
                // nothing is popped, but the method still clears the buttons and overlay and
                // returns true.
                while (map.childFragmentManager.backStackEntryCount > targetEntryCount) {
                    map.childFragmentManager.popBackStackImmediate()
                }
                map.setBottomActionButtons(null)
                map.setMapOverlay(null)
                return true
            }
        }

        return false
    }

    /**
     * Lists the back stack names from bottom to top. Entries without a name are skipped, so list
     * positions can differ from back stack indexes.
     */
    override fun getBackStackEntries(): List<String> {
        val tags = mutableListOf<String>()
        mapFragment?.let { map ->
            val backStackCount = map.childFragmentManager.backStackEntryCount
            (0 until backStackCount).forEach {
                map.childFragmentManager.getBackStackEntryAt(it).name?.let { tags.add(it) }
            }
        }
        return tags
    }

    /**
     * Works out the target depth for the array-based overload. true keeps only the first entry.
     * false removes one entry, so a count of 3 gives a target of 2. With an empty stack the target
     * is 0 and the overload returns false.
     */
    override fun handleBackPressedForFueling(shouldUserCameBackToBrowseScreen: Boolean): Boolean {
        val entryCount = mapFragment?.childFragmentManager?.backStackEntryCount ?: 0
        return handleBackPressedForFueling(
            emptyArray(), if (shouldUserCameBackToBrowseScreen) 1 else maxOf(entryCount - 1, 0)
        )
    }

    /**
     * Closes every DialogCloseable child of the map fragment, passing true to each, not only the
     * top one.
     */
    override fun handleBackPressedForReimbursementExplanationFragments() {
        mapFragment?.let { fragment ->
            val explanationFragments = fragment.childFragmentManager.fragments.filterIsInstance<DialogCloseable>()
            explanationFragments.forEach { it.onCloseButtonClicked(true) }
        }
    }

    override fun setBlockMovementBottomSheet(blockState: Boolean) {
        mapFragment?.setBlockMovementBottomSheet(blockState)
    }

    /**
     * Name of the top back stack entry. Because addFragment names entries after the fragment's
     * canonical class name, this can be compared with class names. An empty stack gives index -1
     * and therefore null.
     */
    override val tagForCurrentFragment: String?
        get() {
            mapFragment?.let {
                val stackCount = it.childFragmentManager.backStackEntryCount
                return getTagForFragmentAtIndex(stackCount - 1)
            }
            return null
        }

    /**
     * Name of the entry below the top one. With one or zero entries the index is negative and the
     * result is null.
     */
    override val tagForPreviousFragment: String?
        get() {
            mapFragment?.let { fragment ->
                val stackCount = fragment.childFragmentManager.backStackEntryCount
                return getTagForFragmentAtIndex(stackCount - 2)
            }
            return null
        }

    /**
     * Only a negative index is rejected. Both callers derive the index from the current count, so
     * it never reaches the count.
     */
    private fun getTagForFragmentAtIndex(index: Int): String? {
        mapFragment?.let { fragment ->
            if (fragment.childFragmentManager.run { index >= 0 }) {
                return fragment.childFragmentManager.getBackStackEntryAt(index).name
            }
        }

        return null
    }

    /**
     * Null when there is no map fragment, so callers comparing its value get null rather than a
     * state.
     */
    override val bottomSheetState: MutableLiveData<BottomSheetState>?
        get() = mapFragment?.getBottomSheetState()

    /**
     * Sets the search screen's initial state to collapsed and clears the child back stack, passing
     * the arguments on to every removable fragment. It then fires resetEvent and removes any
     * sticky bottom content and map overlay left by the cleared screens.
     */
    override fun resetBottomSheet(vararg removeArguments: RemoveArgument) {
        InitialSearchState.setInitialSearchScreenState(BottomSheetState.COLLAPSED)

        clearBackStack(* removeArguments)
        resetEvent.sendEvent(Unit)
        setStickyBottomContent(null)
        setMapOverLayView(null)
    }

    /**
     * Opening a route needs an initialised map, so the work is wrapped in a lambda that runs
     * either now or after initialisation. Readiness is checked with myMapManager here, not with
     * chargingMapManager.
     */
    override fun showRouteFragment(
        destination: PoiDetail?,
        forNavigation: Boolean
    ) {
        val onMapInitialized : () -> Unit = {
            if (forNavigation) {
                // For navigation, both the child back stack and any open leaf pages are cleared,
                // so the route screen ends up alone on top of the map.
                clearBackStack()
                clearLeafPageBackstack()
            }
            val fragment = myMapFeatureManager.map[RouteFeature::class] as RouteFeature
            addFragment(fragment.getRouteFragment(destination))
        }
        if (myMapManager.isInitialized())
            onMapInitialized()
        else
            mapFragment?.doAfterMapInitialisation {
                onMapInitialized()
            }
    }

    /**
     * The car coordinate is not passed on. The feature's fixed first-mile fragment is added as it
     * is.
     */
    override fun showFirstMileNavigationFragment(carCoordinate: GeoCoordinate?) {
        val fragment = myMapFeatureManager.map[RouteFeature::class] as RouteFeature
        addFragment(fragment.firstMileNavigationFragment)
    }

    /**
     * The index is forwarded to the route feature, which builds the matching route search screen.
     */
    override fun showRouteSearchFragment(index: Int) {
        val fragment = myMapFeatureManager.map[RouteFeature::class] as RouteFeature
        addFragment(fragment.getRouteSearchFragment(index))
    }

    /**
     * With clearBackstack set to false, the geofencing screen is pushed above the current content.
     */
    override fun showGeofencingFragment(clearBackstack: Boolean) {
        if (clearBackstack) clearBackStack()

        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.geofencingFragment)
    }

    /**
     * Always clears the child back stack first, so the station list is the only entry.
     */
    override fun showMyChargingStationsFragment() {
        clearBackStack()
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getMyChargingStationsFragment())
    }

    /**
     * After a station is deleted, the stack is cleared and the list is added again. When remove is
     * true, every removable fragment on the stack receives DontShowDeletedChargingStation in its
     * onRemove call; otherwise it receives no arguments.
     */
    override fun deleteStationCompleted(remove: Boolean) {
        clearBackStack(*if (remove) arrayOf(RemoveArgument.DontShowDeletedChargingStation) else emptyArray())
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getMyChargingStationsFragment())
    }

    /**
     * The station may be null and is forwarded unchanged to the location screen factory.
     */
    override fun showMyChargingStationLocationFragment(station: MyChargingStation?) {
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getMyChargingStationLocationFragment(station))
    }

    override fun showMyChargingStationFormFragment(
        coordinate: GeoCoordinate?,
        station: MyChargingStation?
    ) {
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getMyChargingStationFormFragment(coordinate, station))
    }

    /**
     * The geofencing methods below add one of the feature's fragment properties without clearing
     * the stack, so back returns to the previous geofencing screen.
     */
    override fun showNewAreaLocationFragment() {
        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.newAreaLocationFragment)
    }

    override fun showNewAreaBehaviourFragment() {
        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.newAreaBehaviourFragment)
    }

    override fun showViolationsListFragment() {
        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.violationsListFragment)
    }

    override fun showViolationDetailsFragment() {
        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.violationDetailsFragment)
    }

    /**
     * Turns automatic searching on before adding the category screen on top of the current stack,
     * without clearing it.
     */
    override fun showCategorySearchWith(category: Categories, poiDetail: PoiDetail?) {
        AutoSearchHandler.isEnabled = true
        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getContentFragment(category, poiDetail))
    }

    /**
     * Used for deep links into a category around a point. Automatic searching is turned off so the
     * explicit area and zoom level are used instead.
     */
    override fun showCategorySearchWith(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        AutoSearchHandler.isEnabled = false

        // When a screen for this category is already shown, it is told to zoom and search in
        // place, and no new fragment is added.
        if (screenStateHandler.isScreenShown(category.getScreenTag())) {
            zoomInAreaAndSearchFromDeepLink(screenStateHandler, category, aroundPoi, withZoomLevel)
            return
        }

        addCategorySearchScreen(category, aroundPoi, withZoomLevel)
    }

    /**
     * Looks up the shown category screen by its tag and asks it to zoom and search. The call does
     * nothing if any step in the chain yields null.
     */
    private fun zoomInAreaAndSearchFromDeepLink(
        screenStateHandler: MapScreenStateHandler,
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        screenStateHandler.getScreenDetails(category.getScreenTag())
            ?.let(::getCategorySearchFragment)
            ?.zoomInAreaAndSearchFromDeepLink(category, aroundPoi, withZoomLevel)
    }

    /**
     * A fresh category screen replaces everything: the back stack is cleared before the new
     * content fragment is added.
     */
    private fun addCategorySearchScreen(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) {
        clearBackStack()

        val fragment =
            myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        addFragment(fragment.getContentFragment(category, aroundPoi, withZoomLevel))
    }

    /**
     * Casts the screen details to CategorySearchScreen and reads categorySearchFragment through
     * get(). The result is null when that value is null or is not a CategorySearchDisplay.
     */
    private fun getCategorySearchFragment(mapScreen: MapScreen): CategorySearchDisplay? =
        (mapScreen as CategorySearchScreen)
            .categorySearchFragment
            ?.get()
            .takeIf {
                it is CategorySearchDisplay
            } as CategorySearchDisplay?

    override fun showMyAreasTutorialDialog() {
        // Shows the two geofencing tutorial pages as a dialog in the map's child manager, tagged
        // with the map fragment's class name. Nothing is shown when there is no map.
        mapFragment?.let { map ->
            TutorialDialogFragment(
                listOf(
                    GeofencingTutorialPage.One,
                    GeofencingTutorialPage.Two
                ),
                map.getGeofencingTutorialPageButtonConfig()
            ).show(map.childFragmentManager, map::class.java.name)
        }
    }

    /**
     * The price elements are passed directly to the dialog's constructor. The dialog uses the same
     * child manager and map class name tag as the tutorials.
     */
    override fun showChargingCostDetailsDialog(priceElements: List<PriceElement>) {
        mapFragment?.let { map ->
            ChargingCostDetailsDialog(priceElements).show(
                map.childFragmentManager,
                map::class.java.name
            )
        }
    }

    /**
     * Same structure as the geofencing tutorial, but with the charging station pages and their
     * button configuration.
     */
    override fun showMyChargingStationTutorialDialog() {
        mapFragment?.let { map ->
            TutorialDialogFragment(
                listOf(
                    MyChargingStationTutorialPage.One,
                    MyChargingStationTutorialPage.Two
                ),
                map.getMyChargingStationTutorialPageButtonConfig()
            ).show(map.childFragmentManager, map::class.java.name)
        }
    }

    override fun showGeofencingDetailFragment() {
        val fragment = myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature
        addFragment(fragment.geofencingDetailFragment)
    }

    /**
     * The single place where full-screen content enters the map. It replaces whatever fills
     * fragment_container and, by default, records a back stack entry named with the same tag. The
     * tag defaults to the canonical class name, which the tag properties and duplicate checks
     * compare against. A class without a canonical name, such as an anonymous one, gets a null
     * tag.
     */
    private fun addFragment(
        fragment: Fragment,
        tagOverride: String? = null,
        addToBackStack: Boolean = true
    ) {
        val tag = tagOverride ?: fragment::class.java.canonicalName
        MyStarLogger.d("Add $fragment to $mapFragment")
        mapFragment?.apply {
            // Stops following on the map, hides the keyboard and removes the previous screen's
            // sticky buttons before the new screen arrives.
            resetFollowOnMap()
            closeKeyboard()
            setStickyBottomContent(null)
            // commitAllowingStateLoss lets the transaction go through after the host has saved its
            // state, at the cost of the change being lost if that state is restored later. With no
            // map fragment, the fragment is only logged.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .apply {
                        if (addToBackStack) addToBackStack(tag)
                    }
                .commitAllowingStateLoss()
        }
    }

    /**
     * Does nothing when there is no map fragment. The result that reports whether full-screen mode
     * was active is ignored here.
     */
    private fun cancelFullScreen() {
        mapFragment?.cancelFullScreen()
    }

    /**
     * Dismisses every LeafPage in the map fragment's child manager, allowing state loss. Pages
     * shown in another manager are not affected.
     */
    private fun clearLeafPageBackstack() {
        mapFragment?.childFragmentManager?.run {
            fragments.filterIsInstance<LeafPage>().forEach {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Pops the activity's whole support back stack, including the first entry. Nothing is popped
     * when it is already empty.
     */
    private fun clearHomeBackstack() {
        mapFragment?.activity?.run {
            supportFragmentManager.run {
                if (backStackEntryCount > 0) {
                    popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Empties the map's child back stack. Each entry's fragment is first offered an onRemove call
     * with the given arguments, going from the top entry down to the bottom. Follow-on-map is
     * reset even when there is no child manager.
     */
    internal fun clearBackStack(vararg removeArguments: RemoveArgument) {
        mapFragment?.resetFollowOnMap()
        mapFragment?.childFragmentManager?.let { manager ->
            for (index in manager.backStackEntryCount - 1 downTo 0) {
                val tag = manager.getBackStackEntryAt(index).name
                // Entries are matched to fragments by the name addFragment gave them. A fragment
                // that does not implement OnRemoveFragmentEvent is popped without any notice.
                val backStackFragment = manager.findFragmentByTag(tag)
                if (backStackFragment is OnRemoveFragmentEvent) {
                    backStackFragment.onRemove(* removeArguments)
                }
            }

            try {
                // A single inclusive pop with a null name removes every entry. Exceptions from the
                // pop are logged, and the screen stays as it is.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                MyStarLogger.e("clearBackStack: ", "CoreNavigator", e)
            }
        }
    }


    /**
     * All review fields except the pool id and the listener are optional, and are forwarded to the
     * page unchanged.
     */
    override fun openCreateReviewLeafPage(
        poolId: String,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?,
        reviewChangedListener: (Boolean) -> Unit
    ) {
        showLeafPage(
            CreateReviewLeafPage.newInstance(poolId, currentComment, commentId, currentRating, ratingId, reviewChangedListener)
        )
    }

    /**
     * With clearBackstack set, this clears the child back stack, dismisses leaf pages and resets
     * the bottom sheet. resetBottomSheet clears the stack again and fires resetEvent. The page is
     * then shown with its class name as tag.
     */
    override fun showLeafPage(
        page: LeafPage,
        clearBackstack: Boolean
    ) {
        if (clearBackstack) {
            clearBackStack()
            clearLeafPageBackstack()
            resetBottomSheet()
        }

        mapFragment?.resetFollowOnMap()
        // The page goes to the activity's fragment manager, or to the one found through the map
        // view's context. If neither can be found, the page is dropped without a log entry.
        findValidFragmentManager()?.let {
            page.show(it, page.javaClass.name)
        }
    }

    /**
     * The activity back stack is cleared first. The tab switch is posted to the main thread and
     * happens only if the map fragment is still added and attached when the post runs, and if its
     * activity is a HomeTabNavigator.
     */
    override fun openMapTab() {
        clearHomeBackstack()
        postToMainThread {
            runOnValidMap {
                (mapFragment?.requireActivity() as? HomeTabNavigator)
                    ?.openMapTab()
            }
        }
    }

    /**
     * The top button and the top spinner are used in turn, depending on auto-search. The button is
     * shown only when auto-search is unavailable, and it removes any navigation hint first so the
     * two do not overlap.
     */
    override fun showTopButton(textRes: Int, onClick: (() -> Unit)?) {
        if (!featureVisibilityCheckerAbstraction.isAutoSearchAvailable()) {
            removeTopNavigationHint()
            mapFragment?.showTopButton(textRes, onClick)
        }
    }

    /**
     * The button is removed only under the same condition that allowed it to be shown, so calls
     * made while auto-search is available do nothing.
     */
    override fun removeTopButton() {
        if (!featureVisibilityCheckerAbstraction.isAutoSearchAvailable()) {
            mapFragment?.removeTopButton()
        }
    }

    /**
     * The spinner needs auto-search and a hidden bottom sheet. A null sheet state, when there is
     * no map, also skips it.
     */
    override fun showTopSpinner() {
        if (featureVisibilityCheckerAbstraction.isAutoSearchAvailable() &&
            bottomSheetState?.value == BottomSheetState.HIDDEN) {
            mapFragment?.showTopSpinner()
        }
    }

    override fun removeTopSpinner() {
        if (featureVisibilityCheckerAbstraction.isAutoSearchAvailable()) {
            mapFragment?.removeTopSpinner()
        }
    }

    override val zoomInClickEvent: MutableLiveEvent<Unit>?
        get() = mapFragment?.getZoomInClickEvent()

    /**
     * Passing null removes the current sticky buttons. addFragment and resetBottomSheet rely on
     * this.
     */
    override fun setStickyBottomContent(actionButtons: View?) {
        mapFragment?.run {
            setBottomActionButtons(actionButtons)
        }
    }

    override fun setMapOverLayView(overlay: View?) {
        mapFragment?.let {
            it.setMapOverlay(overlay)
        }
    }

    override val snackBarContainer: ViewGroup?
        get() = mapFragment?.getSnackBarContainer()

    /**
     * Both fueling flow entry points show the container dialog in the map's child manager without
     * a tag. Continuing uses the no-argument instance, so it carries no station or location.
     */
    override fun startFuelingFlow(fuelingStation: FuelingStation, location: GeoCoordinate) {
        mapFragment?.childFragmentManager?.let {
            FuelingFlowContainerDialog.newInstance(fuelingStation, location).show(it, null)
        }
    }

    override fun continueFuelingFlow() {
        mapFragment?.childFragmentManager?.let {
            FuelingFlowContainerDialog.newInstance().show(it, null)
        }
    }

    /**
     * Added as a regular back stack entry, unlike the fueling dialogs.
     */
    override fun showFuelingStationDetailFragment(station: FuelingStation) {
        addFragment(FuelingStationDetailFragment.newInstance(station))
    }

    override fun zoomToDevice() {
        mapFragment?.zoomToDevice()
    }

    override fun zoomToVehicle() {
        mapFragment?.zoomToVehicle()
    }

    override fun playSoundHornAnimation() {
        mapFragment?.playSoundHornAnimation()
    }

    override fun playFlashLightsAnimation() {
        mapFragment?.playFlashLightsAnimation()
    }

    override fun setSearchPageVisible(visible: Boolean) {
        mapFragment?.setSearchPageVisible(visible)
    }

    /**
     * The home charging explanation, terms and privacy pages open as leaf pages and then leave
     * full-screen mode. The terms page also receives the accept button visibility and the
     * acceptance listener.
     */
    override fun openHomeChargingHistoryExplanationPage() {
        val fragment = myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(
            fragment.getHomeChargingHistoryExplanationFragment()
        )
        cancelFullScreen()
    }

    override fun openHomeChargingReimbursementExplanationPage() {
        val fragment = myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(
            fragment.getHomeChargingReimbursementExplanationFragment()
        )
        cancelFullScreen()
    }

    override fun openHomeChargingReimbursementTermsAndConditionsPage(
        isAcceptVisible: Boolean,
        acceptanceListener: ReimbursementUserAcceptenceListener
    ) {
        val fragment = myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(
            fragment.getHomeChargingReimbursementTermsAndConditionsFragment(isAcceptVisible, acceptanceListener)
        )
        cancelFullScreen()
    }

    override fun openHomeChargingReimbursementPrivacyPage() {
        val fragment = myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature
        showLeafPage(fragment.getHomeChargingReimbursementPrivacyFragment())
        cancelFullScreen()
    }

    /**
     * Only shown while the map fragment is added and not detached. The positive button opens the
     * next step by calling the one-argument showFuelAndPayInformationDialog with the map fragment.
     */
    override fun showFuelAndPayInformationDialog() {
        runOnValidMap { mapFragment ->
            FuelingActivationDialogFragment.Builder()
                .withTitle(
                    mapFragment.requireContext().getString(
                        com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_fuel_and_pay_experience
                    )
                )
                .withOrientation(DialogButtonOrientation.VERTICAL)
                .withMessage(
                    mapFragment.requireContext().getString(
                        com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_fuel_and_pay_experience_description
                    )
                ).withPositiveButton(
                    mapFragment.requireContext().getString(
                        com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_fuel_and_pay_activate_services
                    )
                ) {
                    // launchWhenStarted holds the follow-up back until the map fragment is at
                    // least STARTED, so it does not run while the fragment is in the background.
                    mapFragment.lifecycleScope.launchWhenStarted {
                        showFuelAndPayInformationDialog(mapFragment)
                    }
                }
                .withNegativeButton(
                    mapFragment.requireContext().getString(
                        com.ixtatia.ris.enterprise.mymap.shared.R.string.mystar_fuel_and_pay_experience_not_now
                    )
                )
                .build()
                .show(mapFragment.childFragmentManager, null)
        }
    }

    /**
     * Shows a single-page pager dialog asking the user to add a payment method. The negative
     * button only dismisses it.
     */
    override fun showFuelAndPayAddPaymentDialog(action: (Context) -> Unit) {
        runOnValidMap { mapFragment ->
            MBViewpagerDialogFragment.Builder()
                .withPages(
                    listOf(
                        TopImageHeaderDialogViewPagerModel(
                            0,
                            mapFragment.requireContext().getString(R.string.mystar_fuel_and_pay_no_payment_method_title),
                            "${mapFragment.requireContext().getString(R.string.mystar_fuel_and_pay_no_payment_method_explanation)}\n",
                            mapFragment.requireContext().getString(R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button),
                            mapFragment.requireContext().getString(R.string.mystar_fuel_and_pay_add_new_payment_method),
                            R.drawable.ic_f_p_add_payment,
                            null,
                            null,
                            null,
                            emptyList(),
                            ImageView.ScaleType.CENTER_CROP,
                            true
                        )
                    )
                )
                .withButtonOrientation(DialogButtonOrientation.VERTICAL)
                .withNegativeButton(
                    mapFragment.requireContext().getString(R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button)
                )
                .withPositiveButton(
                    mapFragment.requireContext().getString(R.string.mystar_fuel_and_pay_add_new_payment_method)
                ) {
                    // The caller's action receives the map fragment's context at click time, and
                    // it decides how to add the payment method.
                    action(mapFragment.requireContext())
                }
                .build()
                .show(mapFragment.childFragmentManager, null)
        }
    }

    /**
     * The web view is shown as a dialog in the map's child manager, and only while the map
     * fragment is attached.
     */
    override fun showFuelAndPayWebViewDialog(url: String, toolbarTitle: String) {
        runOnValidMap { mapFragment ->
            FuelAndPayWebViewFragment.newInstance(
                url,
                toolbarTitle
            ).show(mapFragment.childFragmentManager, null)
        }
    }

    /**
     * Uses a fixed tag and, unlike the runOnValidMap dialogs, only checks that the map fragment
     * exists, not that it is attached.
     */
    override fun showNoChargingCostsDetailsAvailableDialog() {
        mapFragment?.let { fragment ->
            MBDialogFragment.Builder()
                .withTitle(fragment.getString(com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_point_personal_tariffs_error_popup_title))
                .withMessage(fragment.getString(com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_point_personal_tariffs_error_popup_message_text))
                .withPositiveButton(fragment.getString(com.ixtatia.ris.enterprise.mymap.R.string.mystar_charging_point_personal_tariffs_error_popup_close_button))
                .build().show(fragment.childFragmentManager, "tag.dialog.generic")
        }
    }

    /**
     * Both fueling leaf pages take no arguments and use showLeafPage's defaults.
     */
    override fun showFuelAndPaySettingsLeafPage() {
        showLeafPage(FuelAndPaySettingsLeafPage.newInstance())
    }

    override fun openFavoriteStationsLeafPage() {
        showLeafPage(FavoriteStationsLeafPage.newInstance())
    }

    /**
     * Removes the top button before showing the hint, so the hint and the button are never shown
     * together. showTopButton removes the hint in the same way.
     */
    override fun showTopNavigationHint(
        messageResId: Int?,
        actionButtonRes: Int,
        buttonCloseVisible: Boolean,
        actionButtonActionPossible: Boolean,
        leftIconRes: Int,
        actionButtonCallback: () -> Unit
    ) {
        removeTopButton()
        mapFragment?.showTopNavigationHint(
            messageResId,
            actionButtonRes,
            buttonCloseVisible,
            actionButtonActionPossible,
            leftIconRes,
            actionButtonCallback
        )
    }

    override fun removeTopNavigationHint() {
        mapFragment?.removeTopNavigationHint()
    }

    override fun showPaymentsUnavailableErrorForFuelAndPay() {
        // Writes true only while the flag is still null. A second call emits nothing new, and a
        // value of false from an opt-out is never overwritten.
        if (_isPaymentsUnavailableErrorForFuelAndPay.value == null) {
            _isPaymentsUnavailableErrorForFuelAndPay.value = true
        }
    }

    /**
     * Sets the flag to false for good. showPaymentsUnavailableErrorForFuelAndPay leaves it at
     * false from then on.
     */
    fun doNotShowPaymentsErrorForFuelAndPayAnymore() {
        _isPaymentsUnavailableErrorForFuelAndPay.value = false
    }

    override fun showConfirmationReservationPage(
        data: ChargingStationReservation,
        chargingPoint: ChargingPoint
    ) {
        // The reservation end time, if present, is turned into a display range by the time
        // formatter. A missing end time stays null in the confirmation config.
        mapFragment?.let { fragment ->
            ConfirmationLeafPage.newInstance(
                ConfirmationConfig(
                    data.reservationEndTime?.let { timeFormatter.convertToRange(it) },
                    data.assignedCpoEvseId,
                    chargingPoint
                )
            ).show(fragment.childFragmentManager, null)
        }
    }

    override fun showWashAndPayStations(geoCoordinateForStationSearch: GeoCoordinate?) {
        // Nothing happens without a coordinate. Otherwise the map tab is brought forward, the
        // activity back stack is cleared, and the wash station category search opens around that
        // point.
        geoCoordinateForStationSearch?.let {
            NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.MapTabNavigationEvent)
            clearHomeBackstack()
            mapFragment?.openCategorySearch(
                Categories.WASH_STATION,
                it
            )
        }
    }

    /**
     * Mirrors the fuel and pay activation dialog, but uses the wash strings and a fixed tag. The
     * positive button waits for STARTED before calling the one-argument
     * showWashingServiceActivationDialog.
     */
    override fun showWashingServiceActivationDialog() {
        runOnValidMap { mapFragment ->
            MBDialogFragment.Builder()
                .withTitle(
                    mapFragment.requireContext().getString(
                        R.string.mystar_wash_and_pay_service_activation_popup_title
                    )
                )
                .withOrientation(DialogButtonOrientation.VERTICAL)
                .withMessage(
                    mapFragment.requireContext().getString(
                        R.string.mystar_wash_and_pay_service_activation_popup_description
                    )
                ).withPositiveButton(
                    mapFragment.requireContext().getString(
                        R.string.mystar_wash_and_pay_service_activation_popup_activate_button_title
                    )
                ) {
                    mapFragment.lifecycleScope.launchWhenStarted {
                        showWashingServiceActivationDialog(mapFragment)
                    }
                }
                .withNegativeButton(
                    mapFragment.requireContext().getString(
                        R.string.mystar_wash_and_pay_service_activation_popup_dismiss_button_title
                    )
                )
                .build()
                .show(mapFragment.childFragmentManager, "tag.dialog.generic")
        }
    }

    /**
     * The promo banner, rating and success dialogs are shown in the map's child manager without a
     * tag, and only while the map fragment is attached.
     */
    override fun showCarWashPromoBanner() {
        runOnValidMap { mapFragment ->
            CarWashPromoBannerDialog().show(mapFragment.childFragmentManager, null)
        }
    }

    override fun showFiveStarRatingDialog(transactionId: String) {
        runOnValidMap { mapFragment ->
            FiveStarRatingDialog.newInstance(transactionId)
                .show(mapFragment.childFragmentManager, null)
        }
    }

    override fun showFuelingSuccessDialog(message: String) {
        runOnValidMap { mapFragment ->
            FuelingSuccessDialog.newInstance(message)
                .show(mapFragment.childFragmentManager, null)
        }
    }

    override fun showFuelNPayCampaignDetailsFragment(campaignDataItem: CampaignDataItem) {
        showLeafPage(CampaignDetailsFragment.newInstance(campaignDataItem))
    }

    /**
     * Works on the activity's support fragment manager, not on the map's child manager. It
     * dismisses every bottom sheet dialog fragment there, allowing state loss, and then pops the
     * activity's entire back stack.
     */
    override fun clearLeafPagesBackStack() {
        mapFragment?.run {
            activity?.run {
                supportFragmentManager.run {
                    fragments
                        .filterIsInstance<BottomSheetDialogFragment>()
                        .forEach {
                            it.dismissAllowingStateLoss()
                        }

                    if (backStackEntryCount > 0) {
                        popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the action only while the map fragment is added and not detached, and logs a warning
     * otherwise. With no map fragment, nothing happens and nothing is logged.
     */
    private fun runOnValidMap(action: (map: MapFragment) -> Unit) {
        mapFragment?.let { map ->
            if (map.isAdded && !map.isDetached) {
                action(map)
            } else {
                MyStarLogger.w("Map Fragment is not attached to screen, cannot perform action")
            }
        }
    }

    /**
     * Prefers the support fragment manager of the map fragment's activity. Otherwise it unwraps
     * the map view's context until it reaches a FragmentActivity.
     */
    private fun findValidFragmentManager(): FragmentManager? {
        mapFragment?.let { mapFragment ->
            mapFragment.activity?.supportFragmentManager?.let { return it }
        }

        // fall back to the activity behind the map view's context
        var context: Context? = myMapManager.myMap.mapView.context
        // Follows baseContext through each ContextWrapper. For example, a theme wrapper around the
        // activity returns on the second pass. The loop ends with null once the chain reaches a
        // context that is not a wrapper.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context.supportFragmentManager
            }
            context = context.baseContext
        }

        return null
    }
}
