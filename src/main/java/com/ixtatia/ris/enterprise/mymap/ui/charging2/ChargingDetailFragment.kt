/*
 * Shows the detail bottom sheet for one charging station on the map and turns the view model's
 * events into dialogs, snackbars, navigation calls and tracking events. newInstance packs the
 * station, an optional preselected EVSE and two flags into the arguments, and onCreate reads them
 * back. onCreateView passes the station to the view model, wires the reserve-button flow and sets
 * the sheet state; onViewCreated then subscribes the other event streams. Later lifecycle
 * callbacks start and stop the session timer, register with the charging session state handler
 * from onStart to onStop, and select the station's map marker on resume. onRemove reports the
 * tracked time, resets the marker and detaches the route observer that was added with
 * observeForever.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.FragmentChargingDetail2Binding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.AutoSearchHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingApiError
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.util.ChargingReservationErrorHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.navigation.ServiceActivationScreenOpener
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.ChargingPointPopUpHelper
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ChargingReservationEvent
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationConfig
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetEnableHalfExpandedState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent
import com.ixtatia.ris.enterprise.shared.tracking.action.MyStarActionTrackingEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides the fragment role, this class receives search-area callbacks from AutoSearchHandler and
 * session updates from the ChargingSessionStateHandler, and forwards both to the view model.
 * onRemove is also called directly from the close event handler in onCreateView.
 */
class ChargingDetailFragment : Fragment(), OnRemoveFragmentEvent, AutoSearchHandler.AutoSearchListener,
    ChargingSessionStateListener {

    companion object {
        private const val TAG = "ChargingDetailFragment"
        /**
         * Argument key for the optional EVSE to preselect; it is stored even when null and then
         * reads back as null.
         */
        private const val PRESELECTED_EVSE = "preSelectedEvse"
        const val ARG_STATION_SUMMARY = "arg.chargingPoint"
        /**
         * Written as true by newInstance and removed in onCreate, so it can only be true on the
         * first creation from those arguments.
         */
        const val IS_RESET = "arg.isResetCharging"
        private const val CLEAR_MARKERS_ON_REMOVE = "clearMarkersOnRemove"
        /**
         * Delay in milliseconds between onResume and selecting the station's marker.
         */
        const val SELECT_DELAY = 100L

        val SCREEN_TAG: String = ChargingDetailFragment::class.java.simpleName

        /**
         * Keys and values for the page-click tracking event sent by reportExistOrderReminderClick.
         */
        const val EVENT_PAGE_CLICK = "mystar_page_click"
        const val EVENT_PARAM_PAGE_NAME = "page_name"
        const val EVENT_PARAM_ELEMENT = "element"

        const val ELEMENT_EXIST_ORDER_REMINDER = "exist_order_reminder"
        const val ELEMENT_DETAIL = "detail"
        const val GENERAL_ELEMENT_CANCEL = "cancel"


        /**
         * Always sets the reset flag to true, so the first view of a new instance moves the sheet
         * to half-expanded unless it is already expanded.
         */
        fun newInstance(
            chargingPoint: ChargingPoint,
            preSelectedEvse: ChargingEvseData? = null,
            clearMarkersOnRemove: Boolean = false
        ): ChargingDetailFragment = ChargingDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_STATION_SUMMARY, chargingPoint)
                putBoolean(IS_RESET, true)
                putSerializable(PRESELECTED_EVSE, preSelectedEvse)
                putBoolean(CLEAR_MARKERS_ON_REMOVE, clearMarkersOnRemove)
            }
        }

    }

    /**
     * Assigned in onCreateView; the scroll listener and snackbar observers read it, so they rely
     * on the view having been created first.
     */
    private lateinit var binding: FragmentChargingDetail2Binding
    /**
     * Resolved through Koin as an Android ViewModel, so it and its currentScreenState outlive a
     * recreated view; onCreate also adds it as a lifecycle observer.
     */
    private val chargingDetailViewModel by viewModel<ChargingDetailViewModel>()
    private val navigator by inject<MapNavigator>()
    private val mapManager by inject<MapManager>()
    private val chargingSessionStateHandler by inject<ChargingSessionStateHandler>()
    private val chargingMapManager by inject<ChargingMapManager>()
    private val settingsPreferences by inject<SettingsPreferences>()
    private val chargingBreaksPopUpHelper by inject<ChargingBreaksPopUpHelper>()
    private val chargingPointPopUpHelper by inject<ChargingPointPopUpHelper>()

    private val chargingErrorMapper by inject<ChargingErrorMapper>()

    /**
     * Filled from the arguments in onCreate. It stays null if the arguments are missing or hold
     * another type, and then the summary update, the marker centring, selection and reset are all
     * skipped.
     */
    private var chargingPoint: ChargingPoint? = null
    private var isReset = false

    /**
     * Nullable, and only an exact true makes onRemove clear all charging markers.
     */
    private var clearMarkersOnRemove: Boolean? = null
    private var preSelectedEvse: ChargingEvseData? = null

    /**
     * Main-thread handler used only for the delayed marker selection in onResume.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Registered with observeForever on the map's route-displayed stream, so it is not tied to the
     * view lifecycle. It consumes each event once and asks the view model to remove the charging
     * markers.
     */
    private val removeChargingMarkersObserver = Observer<LiveEvent<Unit>> {
        if (it.getContentIfNotHandled() != null) {
            chargingDetailViewModel.removeChargingMarkers()
        }
    }

    private val chargingContractScreenOpener by inject<ServiceActivationScreenOpener>()

    /**
     * Built with this fragment during construction and used only for the reservation status error
     * dialog.
     */
    private val chargingReservationErrorHelper = ChargingReservationErrorHelper(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model react to this fragment's lifecycle changes from creation onward.
        lifecycle.addObserver(chargingDetailViewModel)
        arguments?.let {
            isReset = it.getBoolean(IS_RESET, false)
            // On API 33 and later the typed getSerializable is used; on older versions the untyped
            // value is cast with as?, so a wrong type gives null instead of an exception.
            chargingPoint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_STATION_SUMMARY, ChargingPoint::class.java)
            } else {
                it.getSerializable(ARG_STATION_SUMMARY) as? ChargingPoint
            }
            preSelectedEvse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PRESELECTED_EVSE, ChargingEvseData::class.java)
            } else {
                it.getSerializable(PRESELECTED_EVSE) as? ChargingEvseData
            }

            // getBoolean falls back to false when the key is absent.
            clearMarkersOnRemove = it.getBoolean(CLEAR_MARKERS_ON_REMOVE)
            // Only the reset flag is removed after it is read, so a recreated fragment keeps the
            // station, the preselected EVSE and the marker flag but does not reset the sheet again.
            arguments?.remove(IS_RESET)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // On close the sheet is reset and expanded before onRemove runs the same cleanup as a
        // navigator-driven removal.
        chargingDetailViewModel.onCloseEvent.observe(viewLifecycleOwner) {
            navigator.resetBottomSheet()
            navigator.expandBottomSheet()
            onRemove()
        }

        // The view model needs the summary and the reservation state subscription before the
        // binding below reads from it.
        chargingPoint?.let { chargingPoint ->
            chargingDetailViewModel.updateChargingSummary(chargingPoint, preSelectedEvse)
            chargingDetailViewModel.subscribeToReservationState(chargingPoint)

            // Centring is posted to a later main-thread message; if no marker exists yet for this
            // identifier, nothing happens.
            container?.post {
                val chargingStationMarker =
                    chargingMapManager.chargingStationMarkers[chargingPoint.identifier]
                chargingStationMarker?.centerMarkerOnMap()
            }
        }

        // Maps the reserve button state to an action: the reservation flow, or one of two
        // explanation dialogs.
        chargingDetailViewModel.onReserveClickEvent.observe(
            viewLifecycleOwner,
            object : Observer<LiveEvent<PoiActionButtonState>> {
                override fun onChanged(state: LiveEvent<PoiActionButtonState>) {
                    // getContentIfNotHandled marks the event handled, so a value replayed to a new
                    // observer reads as null and is ignored.
                    when (state.getContentIfNotHandled()) {
                        null, PoiActionButtonState.LOADING -> {
                            // nothing to do while loading
                        }
                        PoiActionButtonState.ACTIVE -> {
                            // Uses the view model's current charging point rather than the
                            // fragment field, and does nothing if it is null.
                            chargingDetailViewModel.chargingPoint?.let {
                                showBeforeReservationDialog(it)
                            }
                        }
                        PoiActionButtonState.DISABLED_TOO_FAR -> {
                            showTooFarReservationDialog()
                        }
                        // A station that is disabled or already reserved shows the same
                        // not-possible dialog.
                        PoiActionButtonState.DISABLED,
                        PoiActionButtonState.RESERVED -> {
                            showNotPossibleReservationDialog()
                        }

                    }
                }
            }
        )

        chargingDetailViewModel.showServiceActivationScreenEvent.observe(viewLifecycleOwner) {
            // The context is null when the fragment is detached; the event is then only logged.
            val ctx = context
            if (ctx != null) {
                chargingContractScreenOpener.open(ctx)
            } else {
                MyStarLogger.w(
                    message = "Fail to open service activation screen. Context not available",
                    tag = TAG
                )
            }
        }

        // The binding gets the view model and the view lifecycle owner so that data-bound LiveData
        // updates stop with the view.
        binding = FragmentChargingDetail2Binding.inflate(inflater, container, false).also {
            it.viewModel = chargingDetailViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root.apply {
            val collapseAnchor =
                resources.getDimensionPixelSize(R.dimen.charging_bottom_sheet_anchor).toFloat()

            // Example: on a first creation with the sheet collapsed, the state becomes
            // HALF_EXPANDED; an EXPANDED state is kept. After recreation the reset flag was
            // removed from the arguments, so the saved state is used as it is.
            if (isReset && chargingDetailViewModel.currentScreenState != BottomSheetState.EXPANDED) {
                chargingDetailViewModel.currentScreenState = BottomSheetState.HALF_EXPANDED
            }
            // Cleared so that a later view of this same instance, for example after returning from
            // the back stack, keeps the stored sheet state.
            isReset = false

            // The anchor height comes from a dimension resource in pixels; the state stored in the
            // view model is applied after half-expanded is enabled.
            setBottomSheetCollapseAnchor(collapseAnchor)
            setBottomSheetEnableHalfExpandedState(true)
            setBottomSheetExpandState(chargingDetailViewModel.currentScreenState)
            setBottomSheetScrollableContent(R.id.charging_detail_container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscription uses viewLifecycleOwner, except the route observer and the
        // AutoSearchHandler listener, which onRemove and onDestroyView detach.
        subscribeToStartRoutingEvent()
        subscribeToSettingsOnSaveEvent()
        subscribeToMapTransform()
        subscribeToChargingSessionStateEvents()
        subscribeToSendRatingEvent()
        subscribeToShowChargingBreaksAcInfoPopup()
        subscribeToShowChargingPointInfoPopup()
        subscribeToShowChargingUnavailableInfoPopup()
        subscribeToReviewDeletedEvent()
        subscribeToShowReservationDialogEvent()
        subscribeToShowReservationStatusErrorDialog()

        binding.chargingDetailContainer.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        // Despite the variable name, this is the first visible position, not the
                        // first completely visible one.
                        val firstCompletelyVisibleItem =
                            it.findFirstVisibleItemPosition()
                        // Example: with position 3 at the top, scrollShadow fades in and
                        // scrollShadow2 fades out; positions 0 to 2, or -1 for an empty list, do
                        // the opposite.
                        if (firstCompletelyVisibleItem > 2) {
                            fadeIn(binding.scrollShadow)
                            fadeOut(binding.scrollShadow2)
                        } else {
                            fadeOut(binding.scrollShadow)
                            fadeIn(binding.scrollShadow2)
                        }
                    }
                }
            }
        })
    }

    /**
     * Null when the view model holds no charging point.
     */
    fun getCurrentChargingStationId() = chargingDetailViewModel.chargingPoint?.identifier

    fun preSelectEvse(evseData: ChargingEvseData) {
        chargingDetailViewModel.preSelectEvse(evseData)
    }

    /**
     * Starts only when the alpha is exactly 0, so repeated scroll callbacks do not restart a fade
     * that is running or finished.
     */
    private fun fadeIn(view: View, duration: Long = 130) {
        if (view.alpha == 0f) {
            AnimationUtils.fadeInView(view, duration)
        }
    }

    /**
     * Starts only when the alpha is exactly 1, for the same reason as fadeIn.
     */
    private fun fadeOut(view: View, duration: Long = 130) {
        if (view.alpha == 1f) {
            AnimationUtils.fadeOutView(view, duration)
        }
    }

    private fun subscribeToChargingSessionStateEvents() {
        chargingSessionStateHandler.onStartOrStopErrorEvent.observe(viewLifecycleOwner) {
            // Events for other stations are ignored and left unhandled for their own page. An
            // event for this station is marked handled here; the error is read with peekContent.
            if (!it.isHandled && chargingPoint?.identifier == it.peekContent().first) {
                // Called only to mark the event handled; its return value is not used.
                it.getContentIfNotHandled()
                showWarningDialog(it.peekContent().second)
            }
        }

        chargingSessionStateHandler.onStartSuccessEvent.observe(viewLifecycleOwner) {
            // The first observer to read a start-success event consumes it, and the started
            // station id goes to the view model.
            it.getContentIfNotHandled()?.let { startedStationId ->
                chargingDetailViewModel.mayShowBatteryLeafPage(startedStationId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in subscribeToMapTransform; onRemove removes the listener as
        // well.
        AutoSearchHandler.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The view model is told the screen is shown before the coroutine checks whether session
        // polling is needed.
        chargingDetailViewModel.onScreenShown()
        // The check runs in a coroutine tied to the fragment lifecycle, and the listener is added
        // only when it returns true; onStop removes it in every case.
        lifecycleScope.launch {
            if (chargingDetailViewModel.shouldFetchChargingSessionOnMap()) {
                chargingSessionStateHandler.addListener(this@ChargingDetailFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Timing runs only while the fragment is resumed; onPause stops it and onRemove pops the
        // tracked value.
        chargingDetailViewModel.sessionTimeTracker.startTimeTracking()
        chargingPoint?.let { chargingPoint ->
            handler.postDelayed({
                chargingMapManager.chargingStationMarkers[chargingPoint.identifier]
                    ?.select()
            }, SELECT_DELAY)
        }
    }

    override fun onPause() {
        super.onPause()
        chargingDetailViewModel.sessionTimeTracker.stopTimeTracking()
    }

    override fun onStop() {
        super.onStop()
        // Stops session updates reaching this fragment while it is not visible.
        chargingSessionStateHandler.removeListener(this)
        chargingDetailViewModel.onScreenHidden()
    }

    /**
     * The remove arguments are not used. The tracked time is popped and reported first, then
     * listeners, the marker and the route observer are released.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        ChargingEvent.MapCategorySearchChargingSessionTime(
            chargingDetailViewModel.sessionTimeTracker.popTrackedTime()
        ).trackEvent()
        AutoSearchHandler.removeListener(this)
        chargingPoint?.run {
            // Resets only this station's marker; all charging markers are removed only when the
            // creator passed true.
            chargingMapManager.chargingStationMarkers[this.identifier]?.reset()
            if (clearMarkersOnRemove == true) {
                chargingMapManager.removeChargingMarkers()
            }
        }

        // Needed because the observer was added with observeForever; otherwise it would keep
        // removing markers after this fragment is gone.
        mapManager.myMap.onRouteDisplayed.removeObserver(removeChargingMarkersObserver)
    }

    private fun subscribeToStartRoutingEvent() {
        chargingDetailViewModel.startRoutingToChargingStationEvent.observe(
            viewLifecycleOwner
        ) {
            // Each routing request is handled once and passed to the navigator together with the
            // current EQ charging station visibility flag.
            it.getContentIfNotHandled()?.let { coordinates ->
                navigator.showRouteFragment(coordinates, MapFeatureSetup.isEQChargingStationVisible())
            }
        }
        mapManager.myMap.onRouteDisplayed.observeForever(removeChargingMarkersObserver)
    }

    private fun subscribeToSettingsOnSaveEvent() {
        // When settings are saved while the EQ charging station flag is on, this screen goes back
        // and switches the flag off.
        settingsPreferences.onSaveClicked.observe(viewLifecycleOwner) {
            if (it && MapFeatureSetup.isEQChargingStationVisible()) {
                navigator.handleBackPressed()
                MapFeatureSetup.setEQChargingStationVisible(false)
            }
        }
    }

    private fun subscribeToMapTransform() {
        // Registers this fragment for search-area callbacks; the map-transforming stream below
        // refreshes the markers each time transforming ends.
        AutoSearchHandler.addListener(this)
        mapManager.myMap.isMapTransforming
            .observe(viewLifecycleOwner) {
                if (!it) {
                    chargingMapManager.refreshChargingMarkers()
                }
            }
    }

    override fun onSearchInThisAreaButtonClicked() {
        // The flag is set before going back so that the next screen can run a new search.
        AutoSearchHandler.requestNewSearch = true
        navigator.handleBackPressed()
    }

    /**
     * Required by the listener interface; this screen takes no action.
     */
    override fun onAutoPoiSearchTriggered() {
        // do nothing
    }

    /**
     * Required by the listener interface; this screen takes no action.
     */
    override fun onUserTransformMap() {
        // do nothing
    }

    private fun subscribeToSendRatingEvent() {
        // Each rating result message is shown once as a single-line snackbar in the snackbar
        // container.
        chargingDetailViewModel.ratingSendEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { message ->
                MBSnackbar.make(binding.snackbarContainer, message)
                    .apply { setLayoutType(MBSnackbarLayoutType.SingleLine) }
                    .show()
            }
        }
    }

    private fun subscribeToShowReservationDialogEvent() {
        // Both events carry text from the view model that becomes the dialog message.
        chargingDetailViewModel.showReservationExistingDialogEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { tips -> showReservationDialog(tips) }
        }

        chargingDetailViewModel.showReachLimitedDialogEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { tips -> showReachLimitedDialog(tips) }
        }
    }

    private fun subscribeToReviewDeletedEvent() {
        // The event content is ignored; a fixed two-line message is shown once per event.
        chargingDetailViewModel.reviewDeletedEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                MBSnackbar.make(
                    binding.snackbarContainer,
                    R.string.mystar_charging_point_review_deleted_text
                )
                    .apply { setLayoutType(MBSnackbarLayoutType.TwoLines) }
                    .show()
            }
        }
    }

    private fun subscribeToShowChargingBreaksAcInfoPopup() {
        chargingDetailViewModel.showChargingBreaksAcInfoPopup.observe(viewLifecycleOwner) {
            // Passes the break id to the helper, which decides whether the checkbox popup is
            // shown.
            it.getContentIfNotHandled()?.let { chargingBreakId ->
                chargingBreaksPopUpHelper.showChargingBreaksAcInfoCheckboxPopupIfNeeded(
                    parentFragmentManager,
                    chargingBreakId
                )
            }
        }
    }

    private fun subscribeToShowChargingPointInfoPopup() {
        chargingDetailViewModel.showChargingPointInfoPopup.observe(viewLifecycleOwner) {
            // Passes the charging point type to the helper, which decides whether the info popup
            // is shown.
            it.getContentIfNotHandled()?.let { chargingPointType ->
                chargingPointPopUpHelper.showChargingPointInfoCheckboxPopupIfNeeded(
                    parentFragmentManager,
                    chargingPointType
                )
            }
        }
    }

    private fun subscribeToShowChargingUnavailableInfoPopup() {
        chargingDetailViewModel.showChargingUnavailableInfoPopup.observe(viewLifecycleOwner) {
            // The event value is ignored; any unconsumed event opens the same dialog.
            it.getContentIfNotHandled()?.let { _ ->
                showChargingViaAppUnavailable()
            }
        }
    }

    private fun subscribeToShowReservationStatusErrorDialog() {
        // The event is consumed before the context check, so if the context is null the error is
        // dropped without a dialog.
        chargingDetailViewModel.onReservationStatusError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { tips ->
                val context = context ?: return@observe

                context.getString(R.string.mystar_china_generic_reminder_title).let { title ->
                    context.getString(R.string.mystar_leafpage_camera_general_ok).let { okText ->
                        chargingReservationErrorHelper.showDialog(
                            title = title,
                            message = tips,
                            positiveButton = okText
                        )
                    }
                }

            }

        }
    }

    private fun showWarningDialog(error: Throwable) {
        // ChargingApiError values get their title and description from the mapper; any other
        // throwable gets fixed generic texts.
        val isApiError = error is ChargingApiError
        val groupTitle = if (isApiError) {
            chargingErrorMapper.getTitleOfError(error)
        } else {
            getString(R.string.general_error_title)
        }

        val message = if (isApiError) {
            chargingErrorMapper.getDescriptionOfErrorString(error)
        } else {
            getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
        }

        // Several dialogs in this class share the tag "tag.dialog.generic".
        MBDialogFragment.Builder()
            .withTitle(groupTitle)
            .withMessage(message)
            .withPositiveButton(getString(R.string.okay))
            .build()
            .show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * Vertical buttons: the positive one tracks "detail" and opens the quick reservation detail
     * page, and the negative one only tracks "cancel".
     */
    private fun showReservationDialog(reservationExistTips: String) {
        MBDialogFragment.Builder()
            .withTitle(
                getString(R.string.mystar_charging_reservation_ground_lock_charging_station_detail_page_quick_reserve_dialog_reminder)
            )
            .withMessage(reservationExistTips)
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(
                getString(R.string.mystar_charging_reservation_ground_lock_charging_station_detail_page_quick_reserve_dialog_view_detail)
            ) {
                reportExistOrderReminderClick(ELEMENT_DETAIL)
                chargingDetailViewModel.showQuickReservationDetailPage()
            }
            .withNegativeButton(
                getString(R.string.mystar_charging_reservation_ground_lock_charging_station_detail_page_quick_reserve_dialog_back)
            ) {
                reportExistOrderReminderClick(GENERAL_ELEMENT_CANCEL)
            }
            .build()
            .show(parentFragmentManager, "tag.dialog.generic")
    }

    private fun reportExistOrderReminderClick(element: String) {
        // Sends one page-click event whose page name is the existing-order reminder and whose
        // element is the button pressed.
        MBTrackingService.trackEvent(
            MyStarActionTrackingEvent.MyStarActionTrackingEventWithValues(
                tag = EVENT_PAGE_CLICK,
                values = mapOf(
                    EVENT_PARAM_PAGE_NAME to ELEMENT_EXIST_ORDER_REMINDER,
                    EVENT_PARAM_ELEMENT to element
                )
            )
        )
    }

    /**
     * Shows the limit text from the view model with a single OK button.
     */
    private fun showReachLimitedDialog(reachLimitedTips: String) {
        MBDialogFragment.Builder()
            .withTitle(
                getString(R.string.mystar_charging_reservation_ground_lock_charging_station_detail_page_quick_reserve_dialog_reminder)
            )
            .withMessage(reachLimitedTips)
            .withPositiveButton(getString(R.string.okay))
            .build()
            .show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * Dialog with fixed texts and one close button; it has no action attached.
     */
    private fun showChargingViaAppUnavailable() {
        MBDialogFragment.Builder()
            .withTitle(
                getString(R.string.mystar_generic_popup_important_information)
            )
            .withMessage(getString(R.string.mystar_leafpage_charging_unavailable_popup_message))
            .withPositiveButton(getString(R.string.mystar_generic_close))
            .build()
            .show(parentFragmentManager, "tag.dialog.generic")
    }


    private fun showBeforeReservationDialog(chargingPoint: ChargingPoint) {
        // When isImportantInformationCanNotBeShown returns true, the checkbox dialog is shown
        // first; otherwise the reservation is created at once.
        if (chargingDetailViewModel.isImportantInformationCanNotBeShown()) {
            MBCheckboxDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_generic_popup_important_information))
                .withMessage(getString(R.string.mystar_charging_point_reservation_confirmation_alert_text))
                .withCheckboxText(getString(R.string.mystar_generic_do_not_show_again))
                .withNegativeButton(getString(R.string.mystar_generic_cancel)) {
                    // Cancel only tracks the event, and no reservation is made.
                    ChargingReservationEvent.ChargingStationReservationEvent("cancel_reservation")
                        .trackEvent()
                }
                .withPositiveButton(getString(R.string.mystar_charging_point_reservation_confirmation_alert_reserve_button_title)) { checked ->
                    chargingDetailViewModel.setImportantInformationCanNotBeShown(!checked)
                    ChargingReservationEvent.ChargingStationReservationEvent("confirm_reservation")
                        .trackEvent()
                    // The result callback gets a confirmation config or null, and showResul
                    // handles both.
                    chargingDetailViewModel.createReservation(
                        chargingPoint
                    ) { showResul(it) }
                }
                .build()
                .show(parentFragmentManager, "ChargingDetailViewModel")
        } else {
            chargingDetailViewModel.createReservation(chargingPoint) {
                showResul(it)
            }
        }
    }

    private fun showResul(result: ConfirmationConfig?) {
        // A null result means the reservation failed, and the error popup is shown instead.
        if (result == null) {
            showErrorPopup()
            return
        }
        // On success the confirmation leaf page opens in the parent fragment manager under this
        // fragment's TAG.
        val newInstance = ConfirmationLeafPage.newInstance(result)
        newInstance.show(parentFragmentManager, TAG)
    }

    /**
     * Logs at debug level, then shows the failure popup; the reserve_failure event is tracked only
     * when the user presses the button.
     */
    private fun showErrorPopup() {
        MyStarLogger.d("Something went wrong", TAG)
        parentFragmentManager.run {
            MBCheckboxDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_generic_error_title))
                .withMessage(getString(R.string.mystar_charging_point_create_reservation_error_alert_text))
                .withPositiveButton(getString(R.string.mystar_generic_gotit)) {
                    ChargingReservationEvent.ChargingStationReservationEvent("reserve_failure")
                        .trackEvent()
                }
                .build()
                .show(this, "ChargingDetailViewModel")
        }
    }

    /**
     * Shown for the DISABLED and RESERVED button states, with one acknowledge button and no
     * action.
     */
    private fun showNotPossibleReservationDialog() {
        parentFragmentManager.run {
            MBCheckboxDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_generic_popup_important_information))
                .withMessage(getString(R.string.mystar_charging_point_reservation_not_available_points_alert_text))
                .withPositiveButton(getString(R.string.mystar_generic_gotit))
                .build()
                .show(this, "ChargingDetailViewModel")
        }
    }

    /**
     * Shown for the DISABLED_TOO_FAR button state, with one acknowledge button and no action.
     */
    private fun showTooFarReservationDialog() {
        parentFragmentManager.run {
            MBCheckboxDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_generic_popup_important_information))
                .withMessage(getString(R.string.mystar_charging_point_reservation_toofar_alert_text))
                .withPositiveButton(getString(R.string.mystar_generic_gotit))
                .build()
                .show(this, "ChargingDetailViewModel")
        }
    }

    /**
     * Called by the session state handler while this fragment is registered, from onStart until
     * onStop.
     */
    override fun onSessionUpdate(chargingSession: ChargingSession) {
        chargingDetailViewModel.setChargingSession(chargingSession)
    }

    /**
     * Passes polling failures to the view model; dialogs for start or stop errors come from
     * onStartOrStopErrorEvent instead.
     */
    override fun onStartPollingError(throwable: Throwable) {
        chargingDetailViewModel.setChargingSessionError(throwable)
    }
}
