/*
 * Declares the navigation contract through which map pages open fragments, leaf pages, dialogs and
 * activities, move the bottom sheet and keyboard, and step back through the map's back stack.
 * Callers depend only on this interface, so the implementation decides how each call becomes a
 * screen change. State reaches observers through LiveData fields and one-shot events. Results come
 * back through LiveData or through optional callbacks passed into the show and open calls, such as
 * updateDataEvent, closeEvent or a listener.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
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
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

/**
 * Default arguments on these members belong to the interface, so every call site resolves them the
 * same way whatever implementation is bound.
 */
interface MapNavigator {
    /**
     * Both tags are nullable, so code that compares or looks up fragments by tag must handle null
     * first.
     */
    val tagForCurrentFragment: String?
    val tagForPreviousFragment: String?
    fun setSearchPageVisible(visible: Boolean)
    fun showSearchFragment()
    fun showSearchFragmentForCategory(category: Categories, poiName:String)
    /**
     * A call with a category alone resolves to this overload, because poiDetail defaults to null
     * and the coordinate overload below has no defaults.
     */
    fun showCategorySearchWith(category: Categories, poiDetail: PoiDetail? = null)
    /**
     * Unlike the overload above, this one needs both a centre coordinate and a zoom level, and has
     * no defaults.
     */
    fun showCategorySearchWith(category: Categories, aroundPoi: GeoCoordinate, withZoomLevel: Double)
    /**
     * Both flags default to false, so a call with only poiDetail passes false for showBackButton
     * and clearBackStack.
     */
    fun showPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean = false, clearBackStack: Boolean = false)
    fun showGenericPoiDetailFragment(poiDetail: Fragment)
    /**
     * Unlike the vehicle variant below, this takes a non-null location and returns a nullable
     * String, so callers must handle null.
     */
    fun showDeviceAddressFragment(location: GeoCoordinate, openedFromSearchScreen : Boolean = false): String?
    fun showVehicleAddressFragment(location: GeoCoordinate?, openedFromSearchScreen : Boolean = false)
    fun showFirstMileNavigationFragment(location: GeoCoordinate?)
    fun showRouteFragment(destination: PoiDetail? = null, forNavigation: Boolean = false)
    fun showStreetParkingDetailFragment(parkingPoint: ParkingPoint)
    fun showRealTimeParkingDetailFragment(parkingPoint: ParkingPoint)
    /**
     * clearMarkersOnRemove defaults to true here but to false in showChargingDetailFragment, so
     * the two calls differ by default even with the same charging point.
     */
    fun showChargingPointFragment(chargingPoint: ChargingPoint,
                                  preSelectedEvse: ChargingEvseData? = null,
                                  clearMarkersOnRemove: Boolean = true,
                                  dismissEvent: (() -> Unit)? = null)

    /**
     * clearPrevious defaults to true, and preSelectedEvse may be left null.
     */
    fun showChargingDetailFragment(chargingPoint: ChargingPoint, preSelectedEvse: ChargingEvseData?=null, clearMarkersOnRemove: Boolean = false, clearPrevious: Boolean = true)
    fun showEqRouteSettingsFragment()
    fun showFuelingStationDetailFragment(fuelingStation: FuelingStation)
    fun showFuelNPayCampaignDetailsFragment(campaignData: CampaignDataItem)
    fun showGeofencingFragment(showBottomSheet: Boolean = false)
    fun showGeofencingDetailFragment()
    fun showProfileActivity()
    fun showSettingsFragment()
    fun showParkingBookingFragment(parkingPoint: ParkingPoint)
    /**
     * resultListener is nullable and must be passed explicitly, while asSubLeafPage defaults to
     * false.
     */
    fun showQrCodeLeafPage(resultListener: OnQrCodeDialogResult?, asSubLeafPage: Boolean = false)
    fun playFlashLightsAnimation()
    fun playSoundHornAnimation()
    /**
     * Calling this without an argument passes null.
     */
    fun setMapOverLayView(customView: View? = null)
    /**
     * As with the overlay, a call without arguments passes null for the action buttons.
     */
    fun setStickyBottomContent(actionButtons: View? = null)
    fun addStickyViewToMap(view: View)
    fun removeStickyViewFromMap()
    fun showFuelAndPayInformationDialog()
    fun showFuelAndPayWebViewDialog(url: String, title: String)
    fun showSdkSupportPageActivity()
    fun continueFuelingFlow()
    fun cancelFullScreenMode()
    fun collapseBottomSheet()
    fun expandBottomSheet()
    fun halfExpandBottomSheet()
    fun zoomToDevice()
    fun zoomToVehicle()
    fun closeKeyboard()
    fun openKeyboard(view: View)
    fun showCarWashPromoBanner()
    fun showWashingServiceActivationDialog()
    /**
     * The callback receives a Context rather than capturing one, so the caller need not hold a
     * Context of its own.
     */
    fun showFuelAndPayAddPaymentDialog(callback: (Context) -> Unit)
    fun setBlockMovementBottomSheet(blockState: Boolean)
    fun showFuelAndPaySettingsLeafPage()
    fun expandOnGoingParkingToast()
    fun collapseOnGoingParkingToast()
    fun showParkingCardOrderLeafPage(updateDataEvent: (() -> Unit)? = null)
    fun showParkingDataConsentLeafPage(onBoarding: OnBoarding? = null, updateDataEvent: (() -> Unit)? = null)
    fun showParkingPaymentConsentLeafPage(onBoarding: OnBoarding? = null, updateDataEvent: (() -> Unit)? = null)
    fun showParkingPreferredPaymentLeafPage(paymentCardMethod: PaymentCardMethod? = null, updateDataEvent: (() -> Unit)? = null)
    /**
     * Unlike the other parking pages, whose updateDataEvent takes no arguments, this callback
     * receives the address. shippingAddress and country have no defaults, so null must be passed
     * explicitly.
     */
    fun showParkingCardShippingAddressLeafPage(shippingAddress: ParkingCardShippingAddress?, country: String?, updateDataEvent: ((address: ParkingCardShippingAddress) -> Unit)? = null)
    fun showParkingOnboardingEntryLeafPage(types: OnBoardingTypes? = null, consents: Consents? = null)
    fun showParkingOnboardingAccessPayLeafPage(onBoarding: OnBoarding? = null)
    fun showParkingOnboardingOffstreetLeafPage(onBoarding: OnBoarding? = null)
    /**
     * showCloseButton is a nullable Boolean defaulting to false, so implementations must also
     * handle an explicit null.
     */
    fun showParkingOnboardingOnstreetLeafPage(onBoarding: OnBoarding? = null, showCloseButton: Boolean? = false)
    fun showParkingTariffDetailLeafPage(tariffData: TariffInfo)
    fun openParkingDetailFilterLeafPage()
    fun showMyChargingStationsFragment()
    fun showMyChargingStationFormFragment(initialStreetCoordinate: GeoCoordinate? = null,
                                          station: MyChargingStation? = null )
    fun showMyChargingStationLocationFragment(station: MyChargingStation? = null)
    fun showMyChargingStationTutorialDialog()
    /**
     * After a station is deleted: back to the list of my stations; with remove, the pages on the
     * stack are told not to show the deleted station.
     */
    fun deleteStationCompleted(remove: Boolean)
    fun showFiveStarRatingDialog(transactionNumber: String)
    fun showFuelingSuccessDialog(totalCost: String)
    /**
     * isFromSettings is a nullable Boolean defaulting to false, so an explicit null can reach the
     * implementation.
     */
    fun openFuelingToolTipLeafPage(isFromSettings: Boolean? = false)
    fun openHomeChargingReimbursementExplanationPage()
    fun openHomeChargingHistoryExplanationPage()
    fun openHomeChargingReimbursementPrivacyPage()
    /**
     * Both the acceptance flag and the listener are required here, unlike the three explanation
     * and privacy pages above, which take no arguments.
     */
    fun openHomeChargingReimbursementTermsAndConditionsPage(isAccept:Boolean, linstener:ReimbursementUserAcceptenceListener)
    fun handleBackPressedForReimbursementExplanationFragments()
    /**
     * closeEvent receives a nullable String, so handlers must cope with null.
     */
    fun showMPayMethodActivity(token: String, closeEvent: ((String?) -> Unit)? = null)
    fun openFuelingDetailFilterLeafPage()
    fun showPaymentsUnavailableErrorForFuelAndPay()
    fun startFuelingFlow(selectedFuelingStation: FuelingStation, geoCoordinateForStationSearch: GeoCoordinate)
    fun openChargingDetailFilterLeafPage()
    fun openFavoriteStationsLeafPage()
    /**
     * Only messageResId may be null. Every other argument, including the action callback, has no
     * default and must be given.
     */
    fun showTopNavigationHint(messageResId: Int?,buttonTextResId:Int,buttonCloseVisible:Boolean, isCardEnable: Boolean , leftImage: Int,actionButtonCallback: () -> Unit)
    fun showTopButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null)
    fun showTopSpinner()
    /**
     * Being vararg, this can be called with no arguments. The Boolean result tells the caller
     * whether the press was handled.
     */
    fun handleBackPressed(vararg removeArgument: RemoveArgument): Boolean
    /**
     * This overload has no defaults, so a call to handleBackPressedForFueling with no arguments
     * always resolves to the Boolean overload below.
     */
    fun handleBackPressedForFueling(includeArgument: Array<RemoveArgument>, stackEntry :Int): Boolean
    /**
     * Back from a fueling page: to the category search at the bottom of the stack when
     * shouldUserCameBackToBrowseScreen, else one page back.
     */
    fun handleBackPressedForFueling(shouldUserCameBackToBrowseScreen: Boolean = false): Boolean
    fun removeTopNavigationHint()
    fun removeTopButton()
    fun removeTopSpinner()
    /**
     * Takes the same vararg type as handleBackPressed, so the same removal arguments can be passed
     * to both.
     */
    fun resetBottomSheet(vararg removeArgument: RemoveArgument)

    fun showNewAreaLocationFragment()
    fun showViolationsListFragment()
    fun showViolationDetailsFragment()
    fun showNewAreaBehaviourFragment()
    fun showMyAreasTutorialDialog()
    fun clearLeafPagesBackStack()
    /**
     * clearStack defaults to false.
     */
    fun showLeafPage(leafPage: LeafPage, clearStack: Boolean = false)

    /**
     * Opens the page to write or edit the user's review of a charging pool; the listener hears
     * whether the user's own rating was deleted.
     */
    fun openCreateReviewLeafPage(
        poolId: String,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?,
        reviewChangedListener: (Boolean) -> Unit
    )
    /**
     * The index is passed through as an Int, with no range stated by the contract.
     */
    fun showRouteSearchFragment(index: Int)

    /**
     * All three parameters are optional: the settings and the listener default to null, and
     * fromOnBoarding defaults to false.
     */
    fun showOverSizedNavigationFragment(
        overSizedNavigationSettings: OverSizedNavigationSettings?,
        fromOnBoarding: Boolean = false,
        ovnUserAcceptanceListener: OvnUserAcceptanceListener? = null
    )

    fun showWashAndPayStations(geoCoordinate: GeoCoordinate?)
    fun showChargingCostDetailsDialog(priceElementsList: List<PriceElement>)
    fun showConfirmationReservationPage(confirmationChargingReservationPageOptions: ChargingStationReservation, chargingPoint: ChargingPoint)
    fun showNoChargingCostsDetailsAvailableDialog()

    /**
     * Exposed as read-only LiveData, while the fields below are mutable, so observers of this
     * field cannot set it.
     */
    val isPaymentsUnavailableErrorForFuelAndPay: LiveData<Boolean>

    //Events
    val zoomInClickEvent: MutableLiveEvent<Unit>?

    val resetEvent: MutableLiveEvent<Unit>

    //LiveData
    val bottomSheetState: MutableLiveData<BottomSheetState>?
    val geofenceCircleVisible: MutableLiveData<Boolean>
    /**
     * The value is a function of no arguments, so observers receive an action to run rather than
     * data.
     */
    val infoButtonDelegate: MutableLiveData<(() -> Unit)>
    /** The names of the map's back stack entries, bottom first. */
    fun getBackStackEntries(): List<String>
    /** Where the map shows its snackbars; null without a map page. */
    val snackBarContainer: ViewGroup?
    fun openMapTab()
}
