/*
 * Drives a parking detail bottom sheet for one on-street or off-street parking point.
 * updateParkingSummary fills the display LiveData and rebuilds the recycler list from the mapper,
 * then checks for an ongoing parking session. Booking, payment, settings and terms taps arrive
 * through the ParkingCallback overrides; most first load the cached user and then launch a request
 * in viewModelScope. Result handlers split each Result into OnSuccess, OnError and
 * OnCancelException, clear progress flags on the BookingItem or ParkingPaymentItem, and emit
 * one-shot MutableLiveEvents for the screen. Map selection state is kept in the shared
 * ParkingMapManager, and most methods read the base-class parkingPoint rather than an argument.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.ParkingDetailHelper
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingBookingPrerequisiteResult
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingOffStreetPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPrerequisiteError
import com.ixtatia.ris.enterprise.mymap.domain.parking.convertTo
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingErrorCodeHandler
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetDetailContactItemAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnStreetPaymentAllowed
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkoPediaInfoPopupInteractor
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Several dependencies are internal rather than private, so code elsewhere in the module can reach
 * them. backgroundDispatcher defaults to Dispatchers.IO and is the dispatcher resultOf uses for
 * the onboarding and ongoing-status calls.
 */
class StreetParkingDetailViewModel(
  sendToCarRepository: SendToCarRepository,
  routeRepository: RouteRepository,
  screenStateHandler: MapScreenStateHandler,
  private val navigator: MapNavigator,
  private val streetParkingViewMapper: ParkingDetailsViewMapper,
  private val parkingMapManager: ParkingMapManager,
  internal val appPreferences: AppPreferences,
  private val spotHelper: SpotAvailabilityHelper,
  private val parkingDetailHelper: ParkingDetailHelper,
  internal val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
  internal val parkingRepository: ParkingApi,
  private val vehicleDataProvider: VehicleDataProvider,
  private val parkoPediaInfoPopupInteractor: ParkoPediaInfoPopupInteractor,
  internal val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ParkingDetailViewModel(
  streetParkingViewMapper,
  sendToCarRepository,
  routeRepository,
  navigator,
  parkingMapManager,
  screenStateHandler,
  vehicleDataProvider,
  featureVisibilityCheckerAbstraction
), ParkingCallback {

  companion object {

    /**
     * isGarageSupportAvp compares this value exactly against the garage's infrastructure entries,
     * so the match is case-sensitive.
     */
    private const val INFRASTRUCTURE_SUPPORT_AVP = "avp"

    /**
     * Window in milliseconds for navigateThrottle.
     */
    private const val THROTTLE_DELAY_SETTINGS_NAVIGATION = 2000L

    /**
     * screenTag returns this value, and it is public so callers can refer to the tag without an
     * instance.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val SCREEN_TAG: String = "StreetParkingDetailFragment"
  }

  override val screenTag: String get() = SCREEN_TAG

  /**
   * A single instance guards all three settings-click handlers, so they share one throttle window
   * rather than each having its own.
   */
  private val navigateThrottle = Throttle(THROTTLE_DELAY_SETTINGS_NAVIGATION)

  /**
   * Holds null when an off-street point has no openNow value, and false for on-street points or
   * when no point is set.
   */
  private val isOpen = MutableLiveData<Boolean>()

  val openLinkInBrowser = MutableLiveEvent<String>()

  /**
   * Set by the ongoing-session paths: true when the current point already had a polyline or POI
   * marker in the map manager before it was recreated.
   */
  var isActiveParkingBannerPoiVisible = false

  /**
   * Non-nullable so updateParkingSummary can branch on .value directly as a Boolean.
   */
  val isOnStreet = NonNullableLiveData(false)

  val availableParkingText = MutableLiveData<String>()

  val availabilityBarDrawable = MutableLiveData<Drawable>(null)

  val availabilityCustomBarDrawable = MutableLiveData<Drawable>(null)

  val isOpenAllDay = MutableLiveData(false)

  /**
   * Starts true and is only rewritten on the off-street path, where it becomes true when the
   * vacancy text is "unknown" in any letter case.
   */
  val isAvailabilityUnknown = MutableLiveData(true)

  val isFreeSlotsAvailable = MutableLiveData(false)

  val spotAvailabilityColor = MutableLiveData<Int>()

  val spotProbabilityText = MutableLiveData<String>()

  val spotProbabilityColor = MutableLiveData<Int>()

  val drawablePadding = MutableLiveData<Int>()

  val bookingPrerequisiteSuccessDialog =
    MutableLiveEvent<Pair<ParkingPoint, ParkingBookingPrerequisiteResult>>()

  val bookingPrerequisiteErrorDialog =
    MutableLiveEvent<StreetParkingPrerequisiteError>()

  val stopPaymentSuccessDialog = MutableLiveEvent<StreetParkingPayment>()

  val stopPaymentErrorDialog = MutableLiveEvent<Pair<BookingErrorType, String?>>()

  val startParkingSuccessDialog = MutableLiveEvent<Int?>()

  val showParkingPayableTimeDialog = MutableLiveEvent<Pair<ParkingGaragePayableTime, ParkingPaymentItem>>()

  val showParkingGenericErrorDialog = MutableLiveEvent<Unit>()

  val showParkingRetryPaymentDialog = MutableLiveEvent<ParkingPaymentItem>()

  val showParkingPaymentPendingDialog = MutableLiveEvent<ParkingPaymentItem>()

  val showRetrySuccessResponse = MutableLiveEvent<Unit>()

  val openOnboardingSettingsBasedOnType = MutableLiveEvent<Pair<OnBoardingTypes, OnBoarding>>()

  /**
   * Cleared and refilled in full on every updateParkingSummary call, so it never keeps items from
   * a previously shown point.
   */
  val parkingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()

  var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED

  /**
   * Written only by checkOnGoingParkingStatus: false when the point carries a paymentDuration,
   * true otherwise.
   */
  private var fromPoiSearch = false

  /**
   * The order is display fields, then map markers, then the item list, then the ongoing-session
   * check, which updates the payment item returned by parkingDetailHelper.
   */
  override fun updateParkingSummary(parkingPoint: ParkingPoint) {
    super.updateParkingSummary(parkingPoint)
    title.postValue(parkingPoint.name)

    // getParkingStatus reads the base-class parkingPoint, not the argument.
    isOpen.value = getParkingStatus()

    isOnStreet.value = parkingPoint.type == ParkingSpotsType.ONSTREET

    // On-street points show probability-based text and color. The bar drawables, vacancy flags and
    // openAllDay are left as they were.
    if (isOnStreet.value) {
      spotProbabilityText.value = streetParkingViewMapper.getSpotProbabilityText(
          parkingPoint.onStreetPoint?.probability
      )
      spotProbabilityColor.value = streetParkingViewMapper.getSpotProbabilityTextColor(
          parkingPoint.onStreetPoint?.probability
      )
      drawablePadding.value = streetParkingViewMapper.getDrawablePadding()
      spotAvailabilityColor.value = streetParkingViewMapper.getOnStreetSpotAvailabilityColor()
    } else {
      // The text is only replaced when isOpen is non-null. For an off-street point with openNow
      // null, the previous text stays, while the color below is still computed as closed.
      isOpen.value?.let {
        spotProbabilityText.value = streetParkingViewMapper
          .getOffStreetProbabilityText(isOpen = isOpen.value == true)
      }
      spotProbabilityColor.value = streetParkingViewMapper.getOffStreetOpenStatusTextColor(
          isOpen = isOpen.value == true
      )
      drawablePadding.value = streetParkingViewMapper.getOffStreetDrawablePadding()
      availabilityBarDrawable.value = streetParkingViewMapper.getOffStreetAvailabilityDrawable(
          spotHelper,
          parkingPoint.convertTo()
      )
      availabilityCustomBarDrawable.value = streetParkingViewMapper.getOffStreetAvailabilityCustomDrawable(
          spotHelper,
          parkingPoint.convertTo()
      )
      // Example: a vacancy string of "Unknown" gives true, while "12" gives false.
      isAvailabilityUnknown.value = spotHelper.getOffStreetParkingVacancy(
          parkingPoint.convertTo()
      ).checkVacancyText()

      isFreeSlotsAvailable.value = streetParkingViewMapper.getOffStreetFreeSlots(
          spotHelper,
          parkingPoint.convertTo()
      )

      // Null when the point has no offStreetPoint.
      isOpenAllDay.value = parkingPoint.offStreetPoint?.openAllDay
    }

    parkingMapManager.showAllNonSelectedMarkers()

    // Detail items and the optional footer are spread into one list. listOfNotNull drops a null
    // footer, so the list may hold only the detail items.
    parkingPointDetails.clearAndDispatch()
    parkingPointDetails.addAllAndDispatch(
        listOf(
            *streetParkingViewMapper.getParkingDetailsItem(
                parkingDetailHelper,
                parkingPoint,
                spotHelper,
                featureVisibilityCheckerAbstraction,
                navigator,
                this
            ).toTypedArray(),
            *listOfNotNull(
                streetParkingViewMapper
                  .getParkingFooterItem(
                      parkingDetailHelper,
                      parkingPoint,
                      checkParkingContactAvailable()
                  )
            ).toTypedArray()
        )
    )
    // Runs last, after the list has been rebuilt.
    checkOnGoingParkingStatus()
  }

  /**
   * Only off-street points can report open. Any other type, or no point at all, yields false, and
   * a missing openNow yields null.
   */
  private fun getParkingStatus(): Boolean? {
    return if (parkingPoint?.type == ParkingSpotsType.OFFSTREET)
      parkingPoint?.offStreetPoint?.openNow else false
  }

  /**
   * Case-insensitive, so both "unknown" and "UNKNOWN" give true.
   */
  private fun String.checkVacancyText(): Boolean = equals("unknown", ignoreCase = true)

  /**
   * The progress flag is raised before the asynchronous user load. finOrVin is read at tap time,
   * not when the user arrives.
   */
  override fun onBookingClicked(
    parkingPoint: ParkingPoint,
    bookingItem: BookingItem
  ) {
    bookingItem.bookingPrerequisiteInProgress.value = true
    val finOrVin = vehicleDataProvider.finOrVin.value
    loadCachedUser {
      // A point without an identifier sends no request. The flag is lowered again so the item does
      // not stay in progress.
      parkingPoint.identifier?.let { spotId ->
        viewModelScope.launch {
          bookingPrerequisiteRequest(this@StreetParkingDetailViewModel, bookingItem, parkingPoint, finOrVin, spotId, it)
        }
      } ?: run { bookingItem.bookingPrerequisiteInProgress.value = false }
    }
  }

  /**
   * Returns false when the point has no offStreetPoint or no infrastructure.
   */
  fun isGarageSupportAvp(parkingPoint: ParkingPoint): Boolean {
    parkingPoint.offStreetPoint?.infrastructure?.let { supportList ->
      // AVP support is listed as an entry of the garage's infrastructure
      if (supportList.contains(INFRASTRUCTURE_SUPPORT_AVP))
        return true
    }
    return false
  }

  /**
   * Clears the progress flag first for every outcome. Errors go to handleError without a payment
   * item, so the retry-payment and pending-payment types send no event on this path.
   */
  internal fun handleResponseBookingPrerequisite(
    result: Result<ParkingBookingPrerequisiteResult>,
    bookingItem: BookingItem,
    parkingPoint: ParkingPoint,
  ) {
    bookingItem.bookingPrerequisiteInProgress.value = false
    when (result) {
      is OnSuccess -> navigateToBookingScreen(parkingPoint, result.get())
      is OnError -> handleError(result.exception)
      is OnCancelException -> result.exception.printStackTrace()
    }
  }

  /**
   * Copies the AVP flag from the prerequisite result onto the shared off-street point before
   * emitting the event. The copy is skipped when the point has no offStreetPoint.
   */
  private fun navigateToBookingScreen(
    parkingPoint: ParkingPoint,
    prerequisiteResult: ParkingBookingPrerequisiteResult
  ) {
    parkingPoint.offStreetPoint?.isAvpSupported = prerequisiteResult.isAvpSupported
    bookingPrerequisiteSuccessDialog.sendEvent(parkingPoint to prerequisiteResult)
  }

  /**
   * An active session is stopped. Otherwise the payable time is checked first, and parking starts
   * only if payment is possible now.
   */
  override fun onParkingPaymentClicked(paymentItem: ParkingPaymentItem) {
    if (paymentItem.isParkingActive.value == true)
      stopStreetParking(paymentItem)
    else
      checkParkingPayableTime(paymentItem)
  }

  override fun onPaymentSettingsClicked() {
    navigateThrottle.attempt {
      getOnboardingDataAndNavigateToSettingsScreen(OnBoardingTypes.ONSTREET_PAYMENT)
    }
  }

  override fun onAccessPaySettingsClicked() {
    navigateThrottle.attempt {
      getOnboardingDataAndNavigateToSettingsScreen(OnBoardingTypes.ACCESS_PAY)
    }
  }

  override fun onReservationSettingsClicked() {
    navigateThrottle.attempt {
      getOnboardingDataAndNavigateToSettingsScreen(OnBoardingTypes.OFFSTREET_RESERVATION)
    }
  }

  /**
   * Shared by the three settings handlers. The onboarding type passed in is carried through to the
   * response so the screen knows which settings page to open.
   */
  private fun getOnboardingDataAndNavigateToSettingsScreen(onBoardingTypes: OnBoardingTypes) {
    val finOrVin = vehicleDataProvider.finOrVin.value
    loadCachedUser {
      fetchOnboardingData(finOrVin, it.ciamId, onBoardingTypes)
    }
  }

  override fun onMoreInfoClicked(view: View) {
    parkoPediaInfoPopupInteractor(view)
  }

  /**
   * The request runs on backgroundDispatcher inside resultOf. The response is handled back in the
   * viewModelScope coroutine.
   */
  private fun fetchOnboardingData(
    finOrVin: String?,
    ciamId: String,
    onBoardingTypes: OnBoardingTypes,
  ) {
    viewModelScope.launch {
      val result = resultOf(backgroundDispatcher) {
        onboardingRequest(this@StreetParkingDetailViewModel, finOrVin, ciamId, onBoardingTypes)
      }
     handleOnboardingResponse(result, onBoardingTypes)
    }
  }

  /**
   * Only an error shows the generic dialog. A cancellation is logged without telling the user.
   */
  fun handleOnboardingResponse(result: Result<OnBoarding>, onBoardingTypes: OnBoardingTypes) {
    when (result) {
      is OnSuccess -> {
        openOnboardingSettingsBasedOnType.sendEvent(onBoardingTypes to result.get())
      }
      is OnError -> {
        showParkingGenericErrorDialog.sendEvent(Unit)
        MyStarLogger.e("OnBoarding Api failed " + result.exception)
      }
      is OnCancelException -> {
        MyStarLogger.e("OnBoarding OnCancelException " + result.exception)
      }
    }
  }

  /**
   * Nothing happens, and no progress flag is set, when the current point has no identifier.
   */
  private fun checkParkingPayableTime(paymentItem: ParkingPaymentItem) {
    val finOrVin = vehicleDataProvider.finOrVin.value
    loadCachedUser {
      parkingPoint?.identifier?.let { spotId ->
        paymentItem.isParkingProgress.value = true
        viewModelScope.launch {
          requestParkingPayableTime(spotId, finOrVin, it, paymentItem)
        }
      }
    }
  }

  /**
   * On error or cancellation the generic dialog or log runs, but this handler does not change the
   * item's isParkingProgress.
   */
  fun checkParkingPayableTimeResponse(
    result: Result<ParkingGaragePayableTime>,
    paymentItem: ParkingPaymentItem
  ) {
      when (result) {
        is OnSuccess -> {
          onParkingPayableTimeResponse(
            result.get(),
            paymentItem
          )
        }
        is OnError -> {
          showParkingGenericErrorDialog.sendEvent(Unit)
          MyStarLogger.e("Parking Garage payable time failed " + result.exception)
        }
        is OnCancelException -> {
          MyStarLogger.e("Parking payable time api cancelled " + result.exception)
        }
      }
  }

  /**
   * Unlike startStreetParking, no spot identifier is required before the request.
   */
  fun handleRetryPayment(paymentItem: ParkingPaymentItem) {
    loadCachedUser {
      paymentItem.isParkingProgress.value = true
      viewModelScope.launch {
        retryPaymentAndReport(it, paymentItem)
      }
    }
  }

  /**
   * Example: payableNow true starts parking at once. False shows the payable-time dialog with the
   * same payment item, so parking can be started from there.
   */
  private fun onParkingPayableTimeResponse(
    garagePayableTime: ParkingGaragePayableTime,
    paymentItem: ParkingPaymentItem,
  ) {
    if (garagePayableTime.payableNow) {
      startStreetParking(paymentItem)
    } else {
      showParkingPayableTimeDialog(garagePayableTime, paymentItem)
    }
  }

  private fun showParkingPayableTimeDialog(
    garagePayableTime: ParkingGaragePayableTime,
    paymentItem: ParkingPaymentItem,
  ) {
    showParkingPayableTimeDialog.sendEvent(
      garagePayableTime to paymentItem
    )
  }

  override fun onTermsClicked(link: String) {
    openLinkInBrowser.sendEvent(link)
  }

  /**
   * Public entry point for starting a session. It does nothing when the current point has no
   * identifier.
   */
  fun startStreetParking(paymentItem: ParkingPaymentItem) {
    val finOrVin = vehicleDataProvider.finOrVin.value
    loadCachedUser {
      parkingPoint?.identifier?.let { spotId ->
        paymentItem.isParkingProgress.value = true
        viewModelScope.launch {
          startStreetParkingRequest(spotId, finOrVin, it, paymentItem)
        }
      }
    }
  }

  /**
   * Stopping needs only the vehicle and user, not the spot identifier.
   */
  private fun stopStreetParking(paymentItem: ParkingPaymentItem) {
    val finOrVin = vehicleDataProvider.finOrVin.value
    loadCachedUser {
      paymentItem.isParkingProgress.value = true
      viewModelScope.launch {
        stopStreetParkingRequest(finOrVin, it, paymentItem)
      }
    }
  }

  /**
   * The callback runs inside a viewModelScope coroutine, so callers that launch again from it
   * start a nested coroutine in the same scope.
   */
  private fun loadCachedUser(onCachedUserLoaded: (User) -> Unit) {
    viewModelScope.launch {
      loadCachedUserRequest(onCachedUserLoaded)
    }
  }

  /**
   * Only the error type in the first element of the pair picks the branch. For the failed-payment
   * and pending-payment types, nothing is sent when paymentItem is null. Every other type is
   * converted again into a StreetParkingPrerequisiteError for the dialog.
   */
  fun handleError(errorCodes: Throwable, paymentItem: ParkingPaymentItem? = null) {
    val errorCodeHandler = ParkingErrorCodeHandler()
    when (errorCodeHandler.getBookingPrerequisiteError(errorCodes).first) {
      BookingErrorType.FAILED_PAYMENT_TRANSACTION_FOUND_ERROR -> {
        if (paymentItem != null)
          showParkingRetryPaymentDialog.sendEvent(paymentItem)
      }
      BookingErrorType.PENDING_RETRY_PAYMENT_TRANSACTION_FOUND_ERROR -> {
        if (paymentItem != null)
          showParkingPaymentPendingDialog.sendEvent(paymentItem)
      }
      else -> {
        bookingPrerequisiteErrorDialog.sendEvent(
            errorCodeHandler.getStreetParkingPrerequisiteError(errorCodes)
        )
      }
    }
  }

  /**
   * If the point already carries a session duration, the UI is updated locally. Otherwise the
   * backend is queried only when payment is allowed for this point, and errors there are just
   * printed.
   */
  fun checkOnGoingParkingStatus() {
    val paymentDuration = parkingPoint?.paymentDuration
    if (paymentDuration != null) {
      fromPoiSearch = false
      updateDetailOfOngoingParking(paymentDuration)
    } else {
      fromPoiSearch = true
      if (checkPaymentAllowed()) {
        val finOrVin = vehicleDataProvider.finOrVin.value
          viewModelScope.launch {
            val result = resultOf(backgroundDispatcher) {
              fetchOnGoingParkingStatus(finOrVin)
            }
            when (result) {
              is OnSuccess -> {
                handleOnGoingParkingResponse(result.get())
              }
              is OnError -> {
                result.exception.printStackTrace()
              }
              is OnCancelException -> {
                result.exception.printStackTrace()
              }
            }
          }
      }
    }
  }

  /**
   * Marks the payment item active with the formatted duration. A pending stop request takes
   * priority over redrawing the on-street or off-street map state.
   */
  private fun updateDetailOfOngoingParking(sessionDuration: String) {
    val parkingPaymentItem = parkingDetailHelper.getParkingPaymentItem()?.apply {
      isParkingActive.value = true
      duration.value = streetParkingViewMapper
      .getParkingDurationText(sessionDuration)
    }
    if (parkingPoint?.stopPayment == true) {
      parkingPaymentItem?.let { stopStreetParking(it) }
    } else if (parkingPoint?.type == ParkingSpotsType.ONSTREET) {
      updateOnGoingOnstreetParkingDetails()
    } else if ((parkingPoint?.type ?: null) == ParkingSpotsType.OFFSTREET) {
      updateOnGoingOffstreetParkingDetails()
    }
  }

  /**
   * Records whether a polyline already existed for this identifier before selections are reset and
   * it is recreated. If it existed, it becomes the selected marker. Otherwise it is stored as the
   * ongoing-toast polyline, centred and highlighted.
   */
  private fun updateOnGoingOnstreetParkingDetails() {
    isActiveParkingBannerPoiVisible = parkingMapManager.parkingPolylines
        .containsKey(parkingPoint?.identifier ?: null)
    parkingMapManager.resetSelectedMarkers()
    parkingPoint?.let {
      parkingMapManager.createOnStreetParkingPolyline(listOf(it))
    }
    if (isActiveParkingBannerPoiVisible) {
      parkingMapManager.currentOnStreetSelectedMarker =
          parkingMapManager.parkingPolylines[parkingPoint?.identifier ?: null]
    } else {
      parkingMapManager.onGoingToastPolyline =
          parkingMapManager.parkingPolylines[parkingPoint?.identifier ?: null]
      parkingMapManager.onGoingToastPolyline?.apply {
        centrePolylineOnMapAndHighlight()
        isSelected = true
      }
    }
  }

  /**
   * Same pattern as the on-street path, using POI markers. The marker found after recreation is
   * then told to update the current off-street selection in either case.
   */
  private fun updateOnGoingOffstreetParkingDetails() {
    isActiveParkingBannerPoiVisible = parkingMapManager.parkingPoiMarkers
        .containsKey(parkingPoint?.identifier ?: null)
    parkingMapManager.resetSelectedMarkers()
    parkingPoint?.let {
      parkingMapManager.createOffStreetParkingMarker(listOf(it))
    }
    if (isActiveParkingBannerPoiVisible) {
      parkingMapManager.currentOffStreetSelectedMarker =
          parkingMapManager.parkingPoiMarkers[parkingPoint?.identifier ?: null]
    } else {
      parkingMapManager.onGoingToastMarker =
          parkingMapManager.parkingPoiMarkers[parkingPoint?.identifier ?: null]
      parkingMapManager.onGoingToastMarker?.apply {
        highlightAndCenterSpot()
        isSelected = true
      }
    }

    parkingMapManager.parkingPoiMarkers[parkingPoint?.identifier ?: null]?.apply {
      updateCurrentOffStreetSelectedMarker()
    }
  }

  /**
   * True if either the on-street side or the off-street side both flags payment and has its
   * feature enabled.
   */
  fun checkPaymentAllowed(): Boolean {
    return (parkingPoint?.onStreetPoint?.isPaymentAllowed == true &&
      featureVisibilityCheckerAbstraction.isOnStreetPaymentAllowed) ||
      (parkingPoint?.offStreetPoint?.isPaymentAllowed == true &&
        featureVisibilityCheckerAbstraction.isOffStreetPaymentAllowed)
  }

  fun checkParkingContactAvailable(): Boolean =
    featureVisibilityCheckerAbstraction.isOffStreetDetailContactItemAvailable


  /**
   * The session only counts as active here when its spotId matches the current point. Example: a
   * session at spot A viewed on spot B gives inactive, but the duration text is still taken from
   * A's startTime.
   */
  fun handleOnGoingParkingResponse(activeOnStreetBooking: StreetParkingPayment) {
    parkingDetailHelper.getParkingPaymentItem()?.apply {
      isParkingActive.value = activeOnStreetBooking.spotId == parkingPoint?.identifier
      duration.value = streetParkingViewMapper
        .getParkingDurationText(activeOnStreetBooking.startTime)
    }
  }

  /**
   * Clears the progress flag before dispatching on the result, so it is lowered for success, error
   * and cancellation alike.
   */
  fun onStartParkingResponse(result: Result<StreetParkingPayment>, paymentItem: ParkingPaymentItem) {
    paymentItem.isParkingProgress.value = false
    when (result) {
      is OnSuccess -> {
        handleStartParkingSuccess(result.get(), paymentItem)
      }
      is OnError -> {
        handleError(result.exception, paymentItem)
      }
      is OnCancelException -> {
        result.exception.printStackTrace()
      }
    }
  }

  fun onStopParkingResponse(result: Result<StreetParkingPayment>, paymentItem: ParkingPaymentItem) {
    paymentItem.isParkingProgress.value = false
    when (result) {
      is OnSuccess -> {
        handleStopParkingSuccess(result.get(), paymentItem)
      }
      is OnError -> {
        handleStopParkingError(result.exception)
      }
      is OnCancelException -> {
        result.exception.printStackTrace()
      }
    }
  }

  /**
   * Emits the maximum duration, which may be null. It then marks the item active and sets
   * startPayment on the current point.
   */
  private fun handleStartParkingSuccess(
    onStreetPayment: StreetParkingPayment,
    paymentItem: ParkingPaymentItem,
  ) {
    startParkingSuccessDialog.sendEvent(onStreetPayment.maxParkingDuration)
    paymentItem.duration.value =
      streetParkingViewMapper.getParkingDurationText(onStreetPayment.startTime)
    paymentItem.isParkingActive.value = true
    parkingPoint?.startPayment = true
  }

  private fun handleStopParkingSuccess(
    onStreetPayment: StreetParkingPayment,
    paymentItem: ParkingPaymentItem,
  ) {
    stopPaymentSuccessDialog.sendEvent(onStreetPayment)
    paymentItem.isParkingActive.value = false
  }

  /**
   * Stop errors send the raw pair of error type and optional message from the handler. They do not
   * go through handleError's retry and pending branches.
   */
  private fun handleStopParkingError(errorCodes: Throwable) {
    val errorCodeHandler = ParkingErrorCodeHandler()
    stopPaymentErrorDialog.sendEvent(
      errorCodeHandler.getBookingPrerequisiteError(errorCodes)
    )
  }

  /**
   * The ongoing toast marker is always removed. All street markers are cleared only when the
   * navigator reports no current fragment tag.
   */
  fun removeAllStreetMarkers() {
    parkingMapManager.removeOnGoingToastMarker()
    if (navigator.tagForCurrentFragment == null)
      parkingMapManager.removeAllStreetMarkers()
  }

  /**
   * Returns 0 when there is no point or when its conversion yields null.
   */
  fun getParkingVacancyPercentage(): Int {
    return  parkingPoint?.convertTo()?.let { streetParkingViewMapper.getParkingVacancyPercentage(spotHelper, it) }?:0
  }

  fun updateParkingOffStreetPoint(data: ParkingOffStreetPoint?) {
    parkingDetailHelper.setParkingOffStreetPoint(data)
  }
}
