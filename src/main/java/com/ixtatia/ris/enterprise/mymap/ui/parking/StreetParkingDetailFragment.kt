/*
 * Shows the details of one parking point in the map's bottom sheet and turns the one-shot LiveData
 * events of StreetParkingDetailViewModel into dialogs, navigation, share intents and browser
 * intents. onCreateView inflates the binding and tags the root view with bottom-sheet anchor and
 * state data. onViewCreated sets the expand state, passes the parking point to the view model and
 * registers every observer. onStart and onStop tell the view model the screen is shown or hidden,
 * and they re-attach or detach the captured layout listener. Map moves arrive through
 * AutoSearchHandler and refresh the parking category. onRemove clears street markers and the
 * forever observer of the route event.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentParkingDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateScreenTag
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.Consents
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPayableTimeDialog
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentInfoDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.parking.StartParkingSuccessDialogFragment
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingAccessPayEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOffstreetReservationEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOnstreetPaymentEnabled
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with AutoSearchHandler in subscribeToMapTransform and removed again in onDestroyView;
 * as an OnRemoveFragmentEvent, its onRemove clears street markers and detaches the route observer.
 */
class StreetParkingDetailFragment :
    Fragment(),
    OnRemoveFragmentEvent,
    AutoSearchHandler.AutoSearchListener {
    /**
     * The viewModel() delegate from Koin scopes the view model to this fragment, so it outlives
     * view recreation.
     */
    private val parkingDetailViewModel: StreetParkingDetailViewModel by viewModel()
    /**
     * These three dependencies are resolved on first use; SYNCHRONIZED makes the initializer run
     * once even if several threads touch the property.
     */
    private val navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<MapNavigator>().value }
    private val mapManager: MapManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<MapManager>().value }
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { inject<FeatureVisibilityCheckerAbstraction>().value }
    /**
     * Set only by newInstance and not stored in arguments; while it is null, updateUi does nothing
     * and bottomSheetState falls back to the view model's state.
     */
    private var parkingPoint: ParkingPoint? = null
    /**
     * Filled in from inside the listener's own onGlobalLayout, so it stays null until the first
     * layout pass; onStart and onStop use it to re-add and remove that listener.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Anchor height in pixels, starting from a dimension resource and then following the
     * container's top; it lets the layout listener skip unchanged values.
     */
    private var currentAnchor = 0f
    /**
     * Assigned in onCreateView to the same instance as viewBinding.
     */
    private lateinit var binding: FragmentParkingDetailBinding
    /**
     * Registered with observeForever, so it is not bound to the view lifecycle and is removed only
     * in onRemove; it clears parking markers only when getContentIfNotHandled yields content.
     */
    private val removeParkingMarkersObserver = Observer<LiveEvent<Unit?>> {
        it.getContentIfNotHandled()?.also {
            parkingDetailViewModel.removeAllParkingMarkers()
        }
    }

    private lateinit var viewBinding: FragmentParkingDetailBinding

    companion object {
        /**
         * The parking point goes into a plain field, not into arguments.
         */
        fun newInstance(parkingPoint: ParkingPoint): StreetParkingDetailFragment {
            return StreetParkingDetailFragment().apply {
                this.parkingPoint = parkingPoint
            }
        }

        private const val EMPTY_STRING = ""
        const val SHARE_TYPE_TEXT = "text/plain"
    }

    /**
     * Setting lifecycleOwner to viewLifecycleOwner makes data-binding expressions on viewModel
     * follow the view's lifecycle; the root gets its bottom-sheet tags before it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentParkingDetailBinding.inflate(inflater, container, false).also { binding = it }.apply {
            viewModel = parkingDetailViewModel
            lifecycleOwner = viewLifecycleOwner
            viewBinding = this
        }.root.also {
            updateBottomSlidePanel(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expanded when the point has stopPayment, otherwise the view model's current state.
        view.setBottomSheetExpandState(bottomSheetState())
        updateUi()
        subscribeToEvents()
        // On every scroll, toggleViewByScroll shows or hides scrollShadow depending on the
        // container's scroll position.
        binding.parkingDetailContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                binding.parkingDetailContainer.toggleViewByScroll(viewBinding.scrollShadow)
        })
    }

    /**
     * Runs from onViewCreated, so it runs again on each view recreation; most observers use
     * viewLifecycleOwner, but the route observer and the AutoSearchHandler listener live outside
     * it.
     */
    private fun subscribeToEvents() {
        subscribeToActionButtonsVisibilityEvent()
        subscribeToCloseEvent()
        subscribeToShareEvent()
        subscribeToStartRoutingEvent()
        subscribeToMapTransform()
        subscribeToSlidePanel()
        subscribeToOnboardingSettingsEvents()
        subscribeToBookingEvents()
        subscribeToBookingTermsEvents()
        subscribeToPaymentEvents()
        subscribeForSuccessfulStartParking()
        subscribeForParkingPayableTime()
    }

    /**
     * Removing before adding keeps the listener from being registered twice; on the first start,
     * layoutListener is still null, so nothing happens here.
     */
    override fun onStart() {
        super.onStart()
        parkingDetailViewModel.onScreenShown()
        layoutListener?.let {
            viewBinding.parkingDetailContainer.viewTreeObserver.removeOnGlobalLayoutListener(it)
            viewBinding.parkingDetailContainer.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the selected spot is highlighted and centred again after
        // returning from another screen or a dialog.
        parkingDetailViewModel.highlightAndCenterSelectedSpot()
    }

    override fun onStop() {
        super.onStop()
        parkingDetailViewModel.onScreenHidden()
        // Detaches the listener while stopped; onStart re-adds the same instance.
        layoutListener?.let {
            viewBinding.parkingDetailContainer.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    /**
     * The listener belongs to the old view tree, so its reference is dropped; removing this class
     * from AutoSearchHandler pairs with subscribeToMapTransform.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        layoutListener = null
        AutoSearchHandler.removeListener(this)
    }

    /**
     * Writes three tags on the root: the collapse anchor in pixels, the view model's expand state,
     * and the view id of the scrollable container.
     */
    private fun updateBottomSlidePanel(view: View) {
        currentAnchor = view.resources.getDimensionPixelSize(R.dimen.parking_bottom_sheet_anchor).toFloat()
        view.setTag(R.id.bottom_sheet_collapse_to_anchor, currentAnchor)
        view.setTag(R.id.bottom_sheet_expand_state, parkingDetailViewModel.currentScreenState)
        view.setTag(R.id.bottom_sheet_scrollable_content, R.id.parking_detail_container)
    }

    /**
     * Example: a point with stopPayment true gives EXPANDED; a point with stopPayment false, or no
     * point at all, gives parkingPoint?.let null, so the elvis operator returns
     * currentScreenState.
     */
    private fun bottomSheetState() = parkingPoint?.let { parkingPoint ->
        if (parkingPoint.stopPayment) {
            BottomSheetState.EXPANDED
        } else {
            null
        }
    } ?: parkingDetailViewModel.currentScreenState

    /**
     * Hands the point to the view model, which builds the summary that the data-bound layout
     * shows.
     */
    private fun updateUi() {
        parkingPoint?.also {
            parkingDetailViewModel.updateParkingSummary(it)
        }
    }

    private fun subscribeToActionButtonsVisibilityEvent() {
        parkingDetailViewModel.actionButtonsVisibility.observe(viewLifecycleOwner) {
            // GONE instead of INVISIBLE, so the divider takes no space when the action buttons are
            // hidden.
            viewBinding.actionDivider.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every close event first resets the bottom sheet and then expands it, in that order.
     */
    private fun subscribeToCloseEvent() {
        parkingDetailViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
        }
    }

    /**
     * Sends the view model's current address value as plain text through ACTION_SEND;
     * LiveEventObserver passes only unhandled events, so each share event opens one send activity.
     */
    private fun subscribeToShareEvent() {
        parkingDetailViewModel.onShareEvent.observe(viewLifecycleOwner, LiveEventObserver {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, parkingDetailViewModel.address.value)
                type = SHARE_TYPE_TEXT
            }
            startActivity(intent)
        })
    }

    /**
     * isHandled is checked instead of a non-null content, so routing starts even when the event
     * carries null.
     */
    private fun subscribeToStartRoutingEvent() {
        parkingDetailViewModel.startRoutingToParkingSpotEvent.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled) {
                navigator.showRouteFragment(event.getContentIfNotHandled())
            }
        }
        // This forever observer is registered each time the view is created and removed only in
        // onRemove.
        mapManager.myMap.onRouteDisplayed.observeForever(removeParkingMarkersObserver)
    }

    /**
     * Each layout pass stores the listener in layoutListener. Example: if the container's top
     * moves from 300 to 420 pixels, 420 becomes the anchor and the panel is updated; another pass
     * at 420 returns early.
     */
    private fun subscribeToSlidePanel() {
        viewBinding.parkingDetailContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutListener = this
                val anchor = viewBinding.parkingDetailContainer.top.toFloat()
                if (currentAnchor == anchor) return
                currentAnchor = anchor
                // If no slide panel view is set, the anchor is recorded but nothing is updated.
                MapBottomSlidePanelManager.mapBottomSlidePanelView?.apply {
                    setAnchor(currentAnchor)
                    updateCurrentState()
                }
            }
        })
    }

    private fun subscribeToMapTransform() {
        AutoSearchHandler.addListener(this)
    }

    private fun subscribeToBookingTermsEvents() {
        // Links come from the view model, for example booking terms, and go through
        // openLinkInBrowser, which logs when no app can handle them.
        parkingDetailViewModel.openLinkInBrowser.observe(viewLifecycleOwner, LiveEventObserver { openLinkInBrowser(it) })
    }

    /**
     * The dialog is shown on childFragmentManager, so it is tied to this fragment rather than the
     * activity.
     */
    private fun subscribeForSuccessfulStartParking() {
        // The duration may be null, so the handled flag is checked rather than a null content.
        parkingDetailViewModel.startParkingSuccessDialog.observe(viewLifecycleOwner) { event ->
            if (!event.isHandled) {
                StartParkingSuccessDialogFragment.Builder()
                    .withTitle(getString(R.string.mystar_parking_payment_start_success_title))
                    .withPositiveButton(getString(R.string.okay))
                    .withPaymentParkingData(event.getContentIfNotHandled())
                    .build()
                    .show(childFragmentManager, null)
            }
        }
    }

    private fun subscribeForParkingPayableTime() {
        // In the pair, first is the payable time shown in the dialog and second is the value that
        // is passed to startStreetParking only when the start button is pressed; cancel starts
        // nothing.
        parkingDetailViewModel.showParkingPayableTimeDialog.observe(viewLifecycleOwner, LiveEventObserver { payableTime ->
            val parkingTimePayable = payableTime.second
            ParkingPayableTimeDialog.Builder()
                .withTitle(getString(R.string.mystar_parking_garage_payable_time_info_popup_title))
                .withPositiveButton(getString(R.string.mystar_parking_garage_payable_time_info_popup_button_start)) {
                    parkingDetailViewModel.startStreetParking(parkingTimePayable)
                }
                .withNegativeButton(getString(R.string.mystar_parking_garage_payable_time_info_popup_button_cancel))
                .withParkingPayableTime(payableTime.first)
                .build()
                .show(childFragmentManager, null)
        })
        // The generic error, pending-payment and retry-success events each show a fixed title and
        // message with a single OK button.
        parkingDetailViewModel.showParkingGenericErrorDialog.observe(viewLifecycleOwner, LiveEventObserver {
            showTitleAndMessageDialog(
                R.string.mystar_parking_payment_error_dialog_title,
                R.string.mystar_parking_payment_generic_error
            )
        })

        // The payment item from the event goes to showRetryPaymentDialog, which hands it back to
        // the view model only if the user retries.
        parkingDetailViewModel.showParkingRetryPaymentDialog.observe(viewLifecycleOwner, LiveEventObserver {
            showRetryPaymentDialog(it)
        })

        parkingDetailViewModel.showParkingPaymentPendingDialog.observe(viewLifecycleOwner, LiveEventObserver {
            showTitleAndMessageDialog(
                R.string.mystar_parking_transaction_payment_retry_popup_title,
                R.string.mystar_parking_access_and_pay_transaction_retry_error_popup_message
            )
        })
        parkingDetailViewModel.showRetrySuccessResponse.observe(viewLifecycleOwner, LiveEventObserver {
            showTitleAndMessageDialog(
                R.string.mystar_parking_transaction_payment_retry_status_popup_title,
                R.string.mystar_parking_transaction_payment_retry_status_popup_message
            )
        })
    }

    private fun subscribeToPaymentEvents() {
        // A successful stop payment shows the payment summary dialog with the StreetParkingPayment
        // from the event.
        parkingDetailViewModel.stopPaymentSuccessDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { streetParkingPrerequisiteErrorData ->
                showPaymentInfoDialog(streetParkingPrerequisiteErrorData)
            }
        }
        // Only a missing transaction and UNKNOWN show a dialog, using the error type's own title
        // and message; every other error type is consumed with no visible result.
        parkingDetailViewModel.stopPaymentErrorDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (val errorType = it.first) {
                    BookingErrorType.ERROR_PARKING_TRANSACTION_NOT_FOUND,
                    BookingErrorType.UNKNOWN -> {
                        showTitleAndMessageDialog(errorType.title, errorType.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showPaymentInfoDialog(onStreetPaymentData: StreetParkingPayment) {
        ParkingPaymentInfoDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_parking_successful_stopped))
            .withPositiveButton(getString(R.string.okay))
            .withPaymentParkingData(onStreetPaymentData)
            .build()
            .show(childFragmentManager, null)
    }

    private fun subscribeToOnboardingSettingsEvents() {
        parkingDetailViewModel.openOnboardingSettingsBasedOnType.observe(viewLifecycleOwner, LiveEventObserver { navigateToOnboardingSettings(it) })
    }

    /**
     * The when covers every OnBoardingTypes value, and the OnBoarding data goes to the matching
     * leaf page.
     */
    private fun navigateToOnboardingSettings(data: Pair<OnBoardingTypes, OnBoarding>) {
        when (data.first) {
            OnBoardingTypes.OFFSTREET_RESERVATION -> navigator.showParkingOnboardingOffstreetLeafPage(data.second)
            OnBoardingTypes.ACCESS_PAY -> navigator.showParkingOnboardingAccessPayLeafPage(data.second)
            OnBoardingTypes.ONSTREET_PAYMENT -> navigator.showParkingOnboardingOnstreetLeafPage(data.second)
        }
    }

    private fun subscribeToBookingEvents() {
        // The off-street point is handed to the view model before the booking screen opens, so the
        // view model already holds it at navigation time.
        parkingDetailViewModel.bookingPrerequisiteSuccessDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                parkingDetailViewModel.updateParkingOffStreetPoint(it.first.offStreetPoint)
                navigator.showParkingBookingFragment(it.first)
            }
        }
        // Maps each prerequisite error to a consent page. Example: ERROR_NO_PAYMENT_INFORMATION
        // leads to PREFERRED_PAYMENT_CONSENT, and an incomplete billing address or a missing
        // consent leads to NOTIFICATION_DATA_CONSENT.
        parkingDetailViewModel.bookingPrerequisiteErrorDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { streetParkingPrerequisiteErrorData ->
                when (val errorType = streetParkingPrerequisiteErrorData.bookingErrorType) {
                    BookingErrorType.ERROR_NO_PAYMENT_INFORMATION ->
                        showDialogForMissingInformation(errorType.title, errorType.message) {
                            handleNavigationToOnboardingScreenBasedOnFeatureToggle(
                                streetParkingPrerequisiteErrorData.oneWebUrl,
                                Consents.PREFERRED_PAYMENT_CONSENT
                            )
                        }
                    BookingErrorType.ERROR_BILLING_ADDRESS_INCOMPLETE, BookingErrorType.ERROR_NO_CONSENT_NOT_ACCEPTED ->
                        showDialogForMissingInformation(errorType.title, errorType.message) {
                            handleNavigationToOnboardingScreenBasedOnFeatureToggle(
                                streetParkingPrerequisiteErrorData.oneWebUrl,
                                Consents.NOTIFICATION_DATA_CONSENT
                            )
                        }

                    BookingErrorType.ERROR_PAYMENT_CONSENT_MISSING -> {
                        showDialogForMissingInformation(errorType.title, errorType.message) {
                            handleNavigationToOnboardingScreenBasedOnFeatureToggle(
                                streetParkingPrerequisiteErrorData.oneWebUrl,
                                Consents.PAYMENT_CONSENT
                            )
                        }
                    }
                    // Both plate errors open the plate dialog; null regex or sample values become
                    // empty strings through orEmpty().
                    BookingErrorType.ERROR_INVALID_LICENSE_PLATE,
                    BookingErrorType.ERROR_BOOKING_INVALID_LICENSE_PLATE -> {
                        showLicensePlateDialog(
                            errorType.title,
                            streetParkingPrerequisiteErrorData.licensePlateRegex.orEmpty(),
                            streetParkingPrerequisiteErrorData.licensePlateSample.orEmpty()
                        )
                    }
                    else -> showTitleAndMessageDialog(errorType.title, errorType.message)
                }
            }
        }
    }

    /**
     * Sub-users get only an explanatory message and cannot edit the plate; other users get an edit
     * dialog tagged PARKING_DETAIL.
     */
    private fun showLicensePlateDialog(
        title: Int,
        licensePlateRegex: String,
        licensePlateSample: String
    ) {
        if (parkingDetailViewModel.isSubUser) {
            MBDialogFragment.Builder()
                .withTitle(getString(title))
                .withMessage(getString(R.string.mystar_parking_invalid_license_plate_popup_message_for_sub_user))
                .withPositiveButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_ok_button))
                .build()
                .show(childFragmentManager, "tag.dialog.generic")
        } else {
            val licensePlateData = LicensePlateValidationData(false, licensePlateRegex, licensePlateSample)
            LicensePlateEditDialogFragment.Builder()
                .withTitle(getString(title))
                .withFormatCheck(licensePlateData, isLicensePlateRegexNotEmpty(licensePlateRegex))
                .withTagName(LicensePlateScreenTag.PARKING_DETAIL)
                .withPositiveButton(getString(R.string.mymap_poidetail_save_title))
                .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                .build()
                .show(childFragmentManager, null)
        }
    }

    private fun isLicensePlateRegexNotEmpty(licensePlateRegex: String?) = licensePlateRegex != EMPTY_STRING

    /**
     * Without onboarding in the app, the web page is opened; with no web link, nothing happens.
     */
    private fun handleNavigationToOnboardingScreenBasedOnFeatureToggle(linkToOneWeb: String?, consents: Consents) {
        // In-app onboarding pages are used when any one of the three onboarding toggles is on;
        // otherwise the web link is opened.
        if (isOnboardingAllowed()) {
            when (consents) {
                Consents.PREFERRED_PAYMENT_CONSENT -> navigator.showParkingPreferredPaymentLeafPage()
                Consents.PAYMENT_CONSENT -> navigator.showParkingPaymentConsentLeafPage()
                Consents.NOTIFICATION_DATA_CONSENT -> navigator.showParkingDataConsentLeafPage()
            }
        } else {
            linkToOneWeb?.let { openLinkInBrowser(it) }
        }
    }

    /**
     * An ActivityNotFoundException, thrown when no app can open the link, is caught and logged, so
     * it does not crash the page.
     */
    private fun openLinkInBrowser(linkToOneWeb: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkToOneWeb)))
        } catch (e: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $linkToOneWeb")
        }
    }

    /**
     * Only the positive settings button runs clicked; the cancel button has no action attached.
     */
    private fun showDialogForMissingInformation(title: Int, message: Int, clicked: () -> Unit) {
        MBDialogFragment.Builder()
            .withTitle(getString(title))
            .withMessage(getString(message))
            .withPositiveButton(
                getString(R.string.mystar_map_search_categories_parking_alert_settings_button_title)
            ) { clicked() }
            .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    /**
     * Any one enabled toggle is enough; for example, access-pay onboarding alone also allows the
     * on-street consent pages.
     */
    private fun isOnboardingAllowed() =
        featureVisibilityChecker.isOnboardingAccessPayEnabled ||
            featureVisibilityChecker.isOnboardingOffstreetReservationEnabled ||
            featureVisibilityChecker.isOnboardingOnstreetPaymentEnabled

    /**
     * The payment item is captured by the positive button's lambda, so the retry uses the item
     * from the event that opened this dialog.
     */
    private fun showRetryPaymentDialog(paymentItem: ParkingPaymentItem) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_parking_transaction_payment_retry_popup_title))
            .withMessage(getString(R.string.mystar_parking_transaction_payment_retry_popup_message))
            .withPositiveButton(getString(R.string.mystar_parking_transaction_payment_retry_popup_retry_payment_button_title)) {
                parkingDetailViewModel.handleRetryPayment(paymentItem)
            }
            .withNegativeButton(getString(R.string.mystar_parking_transaction_payment_retry_popup_cancel_button_title))
            .build().show(childFragmentManager, "tag.dialog.generic")
    }

    /**
     * Shares the "tag.dialog.generic" tag with the other generic dialogs in this class.
     */
    private fun showTitleAndMessageDialog(title: Int, message: Int) = MBDialogFragment.Builder()
        .withTitle(getString(title))
        .withMessage(getString(message))
        .withPositiveButton(getString(R.string.okay))
        .build()
        .show(
            childFragmentManager,
            "tag.dialog.generic"
        )

    /**
     * The flag is set before back navigation, so it is already true when the previous screen comes
     * back.
     */
    override fun onSearchInThisAreaButtonClicked() {
        AutoSearchHandler.requestNewSearch = true
        navigator.handleBackPressed()
    }

    /**
     * A map move while the page shows: the parking category keeps its real-time markers and street lines current, as
     * the category search would.
     */
    private suspend fun userTransformMapAction() = Categories.PARKING.userUpdatedBoundingBox()

    /**
     * lifecycleScope ties the suspend refresh to the fragment's lifecycle, so it is cancelled if
     * the fragment is destroyed.
     */
    override fun onUserTransformMap() {
        lifecycleScope.launch {
            userTransformMapAction()
        }
    }

    /**
     * Detaches the forever observer registered in subscribeToStartRoutingEvent, so route events no
     * longer clear parking markers.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        parkingDetailViewModel.removeAllStreetMarkers()
        mapManager.myMap.onRouteDisplayed.removeObserver(removeParkingMarkersObserver)
    }

    /**
     * Automatic POI searches need no reaction on this page.
     */
    override fun onAutoPoiSearchTriggered() {
        // Nothing to do
    }
}
