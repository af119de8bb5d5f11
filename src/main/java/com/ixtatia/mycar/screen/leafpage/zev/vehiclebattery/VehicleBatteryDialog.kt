/*
 * Shows the vehicle battery dialog: a state-of-charge scale with markers, the charge limit or
 * discharge floor, top charging info, a departure and schedule card, add-on controls, the action
 * bar and several popups. Each non-null view state from the view model is drawn by
 * updateBatteryView (which also fills the surrounding info and the departure card), then
 * setupUiBelowBatteryView, updateTopInfoGroups and adjustTopInfoGroupsGravity, in that order. View
 * methods write the view model's firstPart, secondPart and text-color holders, and a Compose block
 * reads them back to draw the limit label. Other observers turn one-off events and queued commands
 * into dialogs, navigation or tracking. The shared soc picker is set up from each view state and
 * opened through the command queue.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.databinding.CommandActionBarBinding
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.databinding.DialogVehiclebatteryBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.ChargeIndicatorViewOrchestrator
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.dialogs.chargingrestrictions.ChargingRestrictionsDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.popup.viewpager.helper.createNacsPopup
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingBreaksPopUpHelper
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingReservationUnlockHelper
import com.ixtatia.ris.enterprise.mymap.ui.charging2.NetworkStatusHelper
import com.ixtatia.ris.enterprise.shared.extension.isInstantProgram
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.setTintedDrawable
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.mycar.shared.extension.textOrGone
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.UiBindings
import com.ixtatia.ris.enterprise.shared.utils.ratioValueUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Reads the pool, station and charge point ids from its arguments to start a charging session
 * check, and keeps the picker, bindings and helpers for the lifetime of its view.
 */
class VehicleBatteryDialog : BaseButtonActionDialogFragment<VehicleBatteryViewModel>() {

    override val overlayLegalInfoText: Int? = null
    override val overlayLegalInfoTitle: Int? = null

    companion object {
        const val BATTERY_FULL_PERCENTAGE: Int = 100
        /**
         * Position of a full battery on the marker scale; the current level and the range assist
         * marker are placed between this and BATTERY_ZERO, with smaller values for higher charge.
         */
        const val BATTERY_FULL: Float = 0.025f
        /**
         * Position of an empty battery on the same scale; a level L is placed at BATTERY_ZERO - L
         * * (BATTERY_ZERO - BATTERY_FULL) / 100, so 50 % gives 0.72 - 0.3475 = 0.3725.
         */
        const val BATTERY_ZERO: Float = 0.72f

        const val MIN_MAX_SOC_FULL: Float = BATTERY_FULL
        /**
         * The min and max target markers use a shorter scale that ends here for 0 % and still
         * reaches MIN_MAX_SOC_FULL at 100 %.
         */
        const val MIN_MAX_SOC_ZERO: Float = 0.67f

        private const val NACS_POPUP_TAG = "vehicle_battery_dialog_nacs_popup_tag"

        const val PARAM_STATION_ID = "stationId"
        const val PARAM_POOL_ID = "poolId"
        const val PARAM_CPO_EVSE_ID = "cpoEvseId"
        const val PARAM_CHARGING_EXTRA_DATA = "chargingExtraData"
    }

    private val chargingSessionStateHandler: ChargingSessionStateHandler by inject()
    private val chargeIndicatorViewOrchestrator: ChargeIndicatorViewOrchestrator by inject()
    private val chargingBreaksPopUpHelper: ChargingBreaksPopUpHelper by inject()
    private val networkStatusHelper: NetworkStatusHelper by inject()
    private val chargingReservationUnlockHelper: ChargingReservationUnlockHelper by inject()
    private val shouldShowNacsAdapter: ShouldShowNacsAdapterInteractor by inject()

    override fun getLayoutRes(): Int = R.layout.dialog_vehiclebattery

    /**
     * Computed once on first access, so the NACS check decides the title for the whole life of
     * this fragment instance even if its answer changes later.
     */
    override val titleRes: Int by lazy {
        if (shouldShowNacsAdapter.invoke()) {
            R.string.mystar_leafpage_vehiclebattery_nacs_title
        } else {
            R.string.mycar_leafpage_vehiclebattery_title
        }
    }

    /**
     * Assigned in onVisualAreaCreated; every update method reads it, so it must be bound before
     * any view state is observed.
     */
    internal lateinit var viewBinding: DialogVehiclebatteryBinding
    /**
     * Taken from the base sliding action bar in onCreateView and used by
     * setupSecondaryActionButton and the two button-visibility helpers.
     */
    private lateinit var actionBarBinding: CommandActionBarBinding

    override fun createViewModel(): VehicleBatteryViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVehiclebatteryBinding.bind(visualArea).apply {
            // data binding variable of the view model
            setVariable(14, viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Works only when the base class returns a view; without one, neither the action bar
        // binding nor the charging session check is set up.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // Must be assigned here, before onViewCreated calls setupSecondaryActionButton, or
            // that lateinit access would throw.
            actionBarBinding = baseViewBinding.slidingActionBar?.commandActionBarBinding!!
            viewModel.chargingCompat.registerLifecycleOwner(this)
            // Passes the raw argument values; any id missing from the arguments reaches the view
            // model as null.
            viewModel.checkIfStartChargingSession(
                arguments?.getString(PARAM_POOL_ID),
                arguments?.getString(PARAM_STATION_ID),
                arguments?.getString(PARAM_CPO_EVSE_ID)
            )
        }
        return view
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setUpNacsLineItemUpdate()
        // Created before the view state observer below, because that observer calls setup on it
        // for every state with a picker config.
        socPickerDialog = PickerDialog(view.context)

        // The limit label is drawn from four state holders that updateBatteryView, showMaxSoc and
        // showStaticSoc write, so changes made there show up here without a direct view update.
        viewBinding.targetSocSlider.chargingLimit.setContent {
            val firstPart by viewModel.firstPart.collectAsState()
            val firstPartTextColor by viewModel.firstPartTextColor.collectAsState()
            val secondPart by viewModel.secondPart.collectAsState()
            val secondPartTextColor by viewModel.secondPartTextColor.collectAsState()

            AppTheme {
                ChargingLimitContent(
                    firstPartValue = firstPart,
                    firstPartTextColor = firstPartTextColor,
                    secondPartValue = secondPart,
                    secondPartTextColor = secondPartTextColor
                )
            }
        }

        // The divider and the charging control container appear only when at least one of the four
        // charging-related controls has a config; with all four null both are gone.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            val showDividerBeforeChargingSection = viewState.maxSocAdditionalControl != null ||
                viewState.chargingProgramsConfig != null ||
                viewState.precondAdditionalControl != null ||
                viewState.chargingBreaksAdditionalControl != null

            viewBinding.dividerAboveChargingSettings.isGone = !showDividerBeforeChargingSection
            viewBinding.additionalControlCharging.isGone = !showDividerBeforeChargingSection
            // Re-registers the picker config and its positive-click handler on every state that
            // carries one, so the picker always reports the index chosen against the latest
            // options.
            viewState.pickerDialogConfig?.let { pickerDialogConfig ->
                socPickerDialog.setup(pickerDialogConfig, onPositiveClickListener = { newValuePosition ->
                    viewModel.onSpinnerValueChanged(newValuePosition)
                })
            }

            updateBatteryView(viewState)
            setupUiBelowBatteryView(viewState)
            updateTopInfoGroups(viewState)
            // Must run after updateTopInfoGroups, because it reads the visibility that method has
            // just set on the three top info layouts.
            adjustTopInfoGroupsGravity()

            viewBinding.cableUnprotectedMsgLayout.isVisible = viewState.chargingCableUnprotected

            viewBinding.chargingInfo.text = viewState.chargingFetchError
            // An empty or null fetch error hides the info line instead of showing a blank row.
            viewBinding.chargingInfo.isVisible = !viewState.chargingFetchError.isNullOrEmpty()

            viewBinding.additionalControlNacsChargingAdapter.setup(viewState.nacsChargingAdapter)
        }
        viewModel.nacsAction.observeFilterNotNull(this) {
            when (it) {
                NacsActionStatus.SHOW_NACS_POPUP -> showNacsPopup()
                NacsActionStatus.NACS_MANAGEMENT_LP -> viewModel.manageNacsAdapter()
                else -> {}
            }
        }
        // Every animation state starts a new coroutine in the fragment's lifecycle scope that runs
        // collectAnimationState for that state.
        viewModel.animationViewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            lifecycleScope.launch {
                collectAnimationState(state)
            }
        }
        viewModel.intelligentFinderState.observeFilterNotNull(viewLifecycleOwner) { finderState ->
            viewBinding.intelligentFinder.setup(viewModel.getIntelligentFinderAdditionalConfig(finderState))
        }
        viewModel.showNetworkRecoverTipsEvent.observe(viewLifecycleOwner) {
            networkStatusHelper.showNetworkIsRecoveredTips(this)
        }
        viewModel.openCameraEvent.observe(viewLifecycleOwner) {
            // Started with startActivity rather than for a result, so no captured image comes back
            // to this fragment.
            Intent().apply { action = MediaStore.ACTION_IMAGE_CAPTURE }.also { startActivity(it) }
        }
        viewModel.showTakeQrPictureEvent.observe(viewLifecycleOwner) {
            // A null content skips the event, so a message that was already consumed does not open
            // the dialog again.
            val message = it.getContentIfNotHandled() ?: return@observe
            networkStatusHelper.showTakeQrPictureDialog(this, message)
        }
        viewModel.showUnlockFailedDialog.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled() ?: return@observe
            chargingReservationUnlockHelper.showUnlockFailedDialog(parentFragmentManager, message)
        }
        viewModel.showChargingRestrictionPopup.observe(viewLifecycleOwner) {
            // Only the presence of unconsumed content matters; its value is not passed to the
            // dialog.
            if (it.getContentIfNotHandled() == null) return@observe
            ChargingRestrictionsDialog.newInstance().show(childFragmentManager, null)
        }

        viewModel.showChargingRestrictionV2Popup.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() == null) return@observe
            leafPageNavigator.navigateToChargingLimitationDialog(true)
        }

        viewModel.showUnlockSuccessDialog.observe(viewLifecycleOwner) {
            val message = it.getContentIfNotHandled() ?: return@observe
            // The success dialog's follow-up action opens the QR scan screen through the view
            // model.
            chargingReservationUnlockHelper.showUnlockSuccessDialog(
                parentFragmentManager,
                message
            ) {
                viewModel.openQrScanFragment()
            }
        }

        // The command queue has two observers and both see every command; this one only acts on
        // the soc picker command and opens the min or max picker.
        viewModel.commandQueue.observeFilterNotNull(this) { command ->
            if (command is Command.Picker.OpenSocPicker) {
                when (command.socType) {
                    SocSpinnerHelper.SocType.MAX -> showMaxSocPicker()
                    SocSpinnerHelper.SocType.MIN -> showMinSocPicker()
                    else -> {}
                }
            }
        }
        // The second observer handles popup commands; the AC info popup is also tracked as opened,
        // while the checkbox variant forwards the command's completion callback to the helper.
        viewModel.commandQueue.observeFilterNotNull(this) { command ->
            when (command) {
                is Command.PopUp.ChargingBreaksAcInfoPopup -> {
                    chargingBreaksPopUpHelper.showChargingBreaksAcInfoPopup(parentFragmentManager)
                    viewModel.trackChargingBreakInfoPopupOpening()
                }
                is Command.PopUp.ChargingBreaksAcInfoPopupCheckbox -> chargingBreaksPopUpHelper.showChargingBreaksAcInfoCheckboxPopupIfNeeded(
                    parentFragmentManager,
                    command.onComplete
                )
                is Command.PopUp.ChargingViaAppIsUnavailablePopup -> viewModel.chargingCompat.showChargingViaAppIsUnavailablePopup()
                else -> {}
            }
        }

        viewModel.shouldShowNacsAdapterPopup.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showNacsPopup()
            }
        }

        viewBinding.departureTimeCard.departureTime.setOnClickListener { viewModel.openDepartureTime() }
        viewBinding.departureTimeCard.scheduleCharging.setOnClickListener { viewModel.openScheduleCharging() }

        // These three calls run after all observers are registered;
        // subscribeToChargingSessionUpdates needs the view lifecycle owner, so it cannot run
        // before the view exists.
        setBottomActionButtonVisible()
        setupSecondaryActionButton()
        subscribeToChargingSessionUpdates()
    }

    /**
     * Fills the add-on controls under the battery from the view state; the charging slot shows the
     * programs config when there is one, otherwise the max soc control.
     */
    private fun setupUiBelowBatteryView(viewState: VehicleBatteryViewState) {
        // The V2 restriction content is only replaced when the state carries a V2 config; a null
        // config leaves whatever content was set before.
        viewState.reducedChargingPowerV2?.let { reducedChargingPowerV2State ->
            viewBinding.additionalControlChargeRestrictionV2.setContent {
                VehicleBatteryChargingLimitationContent(
                    config = reducedChargingPowerV2State
                )
            }
        }
        viewBinding.additionalControlChargeRestriction.setup(viewState.reducedChargingPower)
        viewBinding.additionalControlPrecond.setup(viewState.precondAdditionalControl)
        viewBinding.additionalControlChargingBreaks.setup(viewState.chargingBreaksAdditionalControl)
        viewBinding.additionalControlFastCharging.setup(viewState.fastChargingConfig)

        if (viewState.chargingProgramsConfig != null) {
            viewBinding.additionalControlCharging.setup(viewState.chargingProgramsConfig)
        } else {
            viewBinding.additionalControlCharging.setup(viewState.maxSocAdditionalControl)
        }
    }

    /**
     * Shared by the view state observer, which sets it up, and by the two soc picker methods,
     * which open it at the current index.
     */
    private lateinit var socPickerDialog: PickerDialog

    override fun onResume() {
        super.onResume()
        // Session time is tracked only while the dialog is resumed and stops again in onPause.
        viewModel.sessionTimeTracker.startTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        viewModel.sessionTimeTracker.stopTimeTracking()
    }

    /**
     * Shows up to three top info items: charging program, eco or fast charging, and lid status.
     */
    private fun updateTopInfoGroups(viewState: VehicleBatteryViewState?) {
        viewState?.let {
            val topInfoViewBinding = viewBinding.topInfo // Shortcut for viewBinding.topInfo
            // With neither a program icon nor a lid icon the whole group is hidden and the
            // per-item layouts keep their previous visibility.
            if (viewState.currentChargingProgramIcon == null && viewState.lidStatusIcon == null) {
                topInfoViewBinding.topInfoGroup.isVisible = false
                return
            } else {
                topInfoViewBinding.topInfoGroup.isVisible = true
            }

            // ifNotNull yields null when either icon or text is missing, which falls through to
            // the run block and hides the program item.
            ifNotNull(viewState.currentChargingProgramIcon, viewState.currentChargingProgramText) { chargingProgramIcon, chargingProgramText ->
                topInfoViewBinding.chargingProgramIcon.setImageDrawable(chargingProgramIcon)
                topInfoViewBinding.chargingProgramValue.text = chargingProgramText
                topInfoViewBinding.chargingProgramLayout.isVisible = true
            } ?: run { topInfoViewBinding.chargingProgramLayout.isVisible = false }

            // The eco or fast item never shows for the instant program or without a program icon;
            // otherwise its visibility follows showEcoFastCharging, and the pair supplies the
            // value as first and the limit as second.
            if (viewState.currentChargingProgram.isInstantProgram || viewState.currentChargingProgramIcon == null) {
                topInfoViewBinding.ecoFastChargingLayout.isVisible = false
            } else {
                topInfoViewBinding.ecoFastChargingIcon.setImageDrawable(viewState.ecoOrFastChargingIcon)
                topInfoViewBinding.ecoFastChargingLabel.text = viewState.ecoOrFastChargingTitleText
                topInfoViewBinding.ecoFastChargingValue.text = viewState.ecoOrFastChargingText.first
                topInfoViewBinding.ecoChargingLimitValue.text = viewState.ecoOrFastChargingText.second
                topInfoViewBinding.ecoFastChargingLayout.isVisible = viewState.showEcoFastCharging
            }

            ifNotNull(viewState.lidStatusIcon, viewState.lidStatusText) { lidStatusIcon, lidStatusText ->
                topInfoViewBinding.lidStatusIcon.setImageDrawable(lidStatusIcon)
                topInfoViewBinding.lidStatusValue.text = lidStatusText
                topInfoViewBinding.lidStatusLayout.isVisible = true
            } ?: run { topInfoViewBinding.lidStatusLayout.isVisible = false }
        }
    }

    /**
     * When all three items are visible they spread out as start, center and end; with fewer
     * visible, each item is centered.
     */
    private fun adjustTopInfoGroupsGravity() {
        val topInfoViewBinding = viewBinding.topInfo
        if (topInfoViewBinding.chargingProgramLayout.isVisible && topInfoViewBinding.ecoFastChargingLayout.isVisible && topInfoViewBinding.lidStatusLayout.isVisible) {
            topInfoViewBinding.chargingProgramLayout.gravity = (Gravity.START or Gravity.TOP)
            topInfoViewBinding.ecoFastChargingLayout.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            topInfoViewBinding.lidStatusLayout.gravity = (Gravity.END or Gravity.TOP)
        } else {
            topInfoViewBinding.chargingProgramLayout.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            topInfoViewBinding.ecoFastChargingLayout.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            topInfoViewBinding.lidStatusLayout.gravity = (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
    }

    /**
     * Shows a snackbar only when the session state differs from the one seen last, and starts from
     * the value held at subscription, so that value never produces a snackbar on its own.
     */
    private fun subscribeToChargingSessionUpdates() {
        var lastState = chargingSessionStateHandler.userGuideSnackBarBySessionStateEvent.value
        chargingSessionStateHandler.userGuideSnackBarBySessionStateEvent.observe(viewLifecycleOwner) { newState ->
            if (newState != lastState) {
                lastState = newState
                // A null text from the view model means the state has no guide message; the state
                // is still remembered as the last one.
                viewModel.getUserGuideSnackBarText(newState)?.let { snackBarText ->
                    baseViewBinding.coordinatorRootLayout?.let { rootLayout ->
                        MBSnackbar.make(rootLayout, snackBarText).apply {
                            setPosition(MBSnackbarPosition.Bottom)
                            setLayoutType(MBSnackbarLayoutType.Extended)
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the end-of-charge label and value together; the texts are only written when
     * shown, so hidden views keep their old text.
     */
    private fun showEndOfChargingInfo(
        showEndOfChargingView: Boolean,
        endOfChargeSocInfo: String?,
        endOfChargingDayTimeInfo: String?
    ) {
        viewBinding.chargingInfoSection.endOfChargeLabelTextView.isVisible = showEndOfChargingView
        viewBinding.chargingInfoSection.endOfChargeTextView.isVisible = showEndOfChargingView
        if (showEndOfChargingView) {
            viewBinding.chargingInfoSection.endOfChargeLabelTextView.text = endOfChargeSocInfo
            viewBinding.chargingInfoSection.endOfChargeTextView.text = endOfChargingDayTimeInfo
        }
    }

    private fun showMinSocPicker() {
        // Opens only when a view state exists and isStarterBatteryRed is false; a null state or a
        // red starter battery blocks the picker.
        if (viewModel.viewState.value.run { this?.isStarterBatteryRed != false }) return

        socPickerDialog.showOnPosition(viewModel.currentMinSocSpinnerIndex)
    }

    private fun showMaxSocPicker() {
        // Same starter battery rule as the min picker, plus the view model must report that the
        // max soc can be configured.
        if (viewModel.viewState.value.run { this?.isStarterBatteryRed != false } ||
            viewModel.isConfigureMaxSocCapable.not()
        ) return

        socPickerDialog.showOnPosition(viewModel.currentMaxSocSpinnerIndex)
    }

    /**
     * Posted to the main looper so the check runs after the current main-thread work, including
     * the rest of onViewCreated, has finished.
     */
    private fun setBottomActionButtonVisible() {
        Handler(Looper.getMainLooper()).post {
            val showButton = viewModel.chargingCompat.isChargingButtonVisible()
            baseViewBinding.slidingActionBar?.isVisible = showButton
            baseViewBinding.actionViewDividerShadow?.isGone = !showButton
        }
    }

    override val forceActionViewDividerShadow: Boolean = true

    /**
     * Sets the secondary button's text, tinted icon and click action once, then re-evaluates
     * button visibility on each selected action bar config.
     */
    private fun setupSecondaryActionButton() {
        val secondaryButtonConfig = viewModel.secondaryButtonConfig
        actionBarBinding.txtActionSecondary.setText(secondaryButtonConfig.textResId)
        actionBarBinding.icon.setTintedDrawable(secondaryButtonConfig.leftImgResId, R.color.accent_primary, requireContext())
        actionBarBinding.btnActionSecondary.setOnClickListener { secondaryButtonConfig.onClicked?.invoke() }
        // Visibility rules apply in order and the last write wins: the base rule below, then
        // shouldHidePrimaryActionButton, then shouldShowUnlockButton.
        viewModel.selectedActionbarConfig.observeFilterNotNull(this) { commandActionBarButton ->
            actionBarBinding.layoutActionSecondary.isVisible = viewModel.chargingCompat.isChargingButtonVisible() &&
                (commandActionBarButton.textResId in listOf(
                    R.string.mystar_charging_stop_charging,
                    R.string.mystar_charging_no_remote_activation,
                    R.string.mystar_leafpage_zev_unlock_cable_button_title
                ))
                .not() && viewModel.chargingCompat.isViewOnMapButtonVisible()

            shouldHidePrimaryActionButton(commandActionBarButton)
            shouldShowUnlockButton()
        }
    }

    /**
     * When the charge button should be hidden, exactly one of the secondary layout and the second
     * child of the button container is visible: the child for stop charging or unlock cable, the
     * secondary layout otherwise.
     */
    private fun shouldHidePrimaryActionButton(commandActionBarButton: ActionButtonConfig) {
        if (viewModel.getShouldHideChargeButton()) {
            val isCommandActionBarButtonChargeOrUnlockAction = (
                commandActionBarButton.textResId in listOf(
                    R.string.mystar_charging_stop_charging,
                    R.string.mystar_leafpage_zev_unlock_cable_button_title
                )
                )
            actionBarBinding.layoutActionSecondary.isVisible = isCommandActionBarButtonChargeOrUnlockAction.not()
            actionBarBinding.actionBarButtonsContainer[1].isVisible = isCommandActionBarButtonChargeOrUnlockAction
        }
    }

    /**
     * When the unlock button should show, both the secondary layout and the second child of the
     * button container are forced visible, overriding the rules applied before it.
     */
    private fun shouldShowUnlockButton() {
        if (viewModel.getShouldShowUnlockButton()) {
            actionBarBinding.layoutActionSecondary.isVisible = true
            actionBarBinding.actionBarButtonsContainer[1].isVisible = true
        }
    }

    /**
     * Places the battery markers and fills the current soc block; the first matching case picks
     * the marker: range assist drive-on, then the discharge floor, then the static or hidden
     * marker, then the max charge limit.
     */
    private fun updateBatteryView(viewState: VehicleBatteryViewState) {
        // Without a current level the battery parts and limit marker are hidden and nothing else
        // is updated, including the indicator alignment.
        if (viewState.currentSocLevel != null) {
            toggleBattery(true)
        } else {
            toggleBattery(false)
            hideMinMaxSoc()
            return
        }
        // Stays 100 unless a min or max limit is set below; it is the level handed to the
        // indicator orchestrator.
        var correctedMinSocLevel = BATTERY_FULL_PERCENTAGE
        val startY: Float
        // Called first to reset the limit label colors, range assist group and marker background;
        // the chosen case then changes only what it needs.
        showMaxSoc()
        viewBinding.currentSoc.socTextView.text = viewState.currentSoc
        if (viewState.isCharging) {
            viewBinding.currentSoc.electricGainedRangeTextView.textOrGone(viewState.gainedElectricRange)
        } else {
            viewBinding.currentSoc.electricGainedRangeTextView.isVisible = false
        }
        // Range assist needs both its level and its time; level 37 rounds to 40, giving 0.72 - 40
        // * 0.695 / 100 = 0.442, and a level of 3 rounds to 0 but is raised to 10.
        if (viewState.rangeAssistActivated && viewState.rangeAssistDriveOnSocLevel != null && viewState.rangeAssistDriveOnTime != null) {
            showRangeAssistDriveOn(viewState.rangeAssistDriveOnSoc, viewState.rangeAssistDriveOnTime)
            startY =
                BATTERY_ZERO - roundUp(viewState.rangeAssistDriveOnSocLevel!!).coerceAtLeast(10) * (BATTERY_ZERO - BATTERY_FULL) / BATTERY_FULL_PERCENTAGE
        } else if (viewState.minSocLevel != null && viewState.isDischarging && viewState.isBidiChargingEnabled) {
            correctedMinSocLevel = viewState.minSocLevel!!
            startY =
                MIN_MAX_SOC_ZERO - correctedMinSocLevel * (MIN_MAX_SOC_ZERO - MIN_MAX_SOC_FULL) / BATTERY_FULL_PERCENTAGE
            showMinSoc()
            viewBinding.targetSocSlider.apply {
                viewModel.firstPart.value = viewState.minText ?: ""
                viewModel.secondPart.value = viewState.minSoc ?: ""
                targetSocIndicatorCardView.setOnClickListener {
                    viewModel.openSocPicker(SocSpinnerHelper.SocType.MIN, "adjust_through_bubble")
                }
            }
        } else if (viewState.maxSocLevel == null || viewState.isDischarging) {
            if (viewState.maxDistance == null) {
                hideMinMaxSoc()
                // A middle value used only as the marker position while the marker is hidden.
                startY = 0.5f
            } else {
                showStaticSoc()
                viewBinding.targetSocSlider.targetSocIndicatorCardView.setOnClickListener(null)
                // marker at the top of the soc scale
                startY = MIN_MAX_SOC_ZERO - (MIN_MAX_SOC_ZERO - MIN_MAX_SOC_FULL)
            }
            showEndOfChargingInfo(viewState.showEndOfChargingView, viewState.endOfChargingSocInfo, viewState.endOfChargingDayTimeInfo)
        } else {
            // A max limit of 80 places the marker at 0.67 - 80 * 0.645 / 100 = 0.154.
            correctedMinSocLevel = viewState.maxSocLevel!!
            startY =
                MIN_MAX_SOC_ZERO - correctedMinSocLevel * (MIN_MAX_SOC_ZERO - MIN_MAX_SOC_FULL) / BATTERY_FULL_PERCENTAGE
            showEndOfChargingInfo(viewState.showEndOfChargingView, viewState.endOfChargingSocInfo, viewState.endOfChargingDayTimeInfo)
            showMaxSoc()
            viewBinding.targetSocSlider.apply {
                viewModel.firstPart.value = viewState.maxText ?: ""
                viewModel.secondPart.value = viewState.maxSoc ?: ""
                targetSocIndicatorCardView.setOnClickListener {
                    viewModel.openSocPicker(SocSpinnerHelper.SocType.MAX, "adjust_through_bubble")
                }
            }
            // The range assist hitbox only gets its instant-program popup action in this max limit
            // case.
            viewBinding.rangeAssistDriveOn.rangeAsssistDriveOnGroupHitbox.setOnClickListener {
                viewModel.actionInstantProgramPopup.callback()
            }
        }
        updateSurroundingInfo(viewState)
        updateDepartureCard(viewState)
        // The current level is rounded and raised to at least 10 the same way as the range assist
        // marker, so 62 becomes 60 and sits at 0.72 - 60 * 0.695 / 100 = 0.303.
        val current = BATTERY_ZERO - roundUp(viewState.currentSocLevel!!)
            .coerceAtLeast(10) * (BATTERY_ZERO - BATTERY_FULL) / BATTERY_FULL_PERCENTAGE
        chargeIndicatorViewOrchestrator.alignIndicators(viewBinding.batteryViewLayout, viewState.currentSocLevel!!, correctedMinSocLevel, current, startY)
    }

    /**
     * Fills the range texts and cable and speed icons, and pushes the charging power content into
     * the shared session info.
     */
    private fun updateSurroundingInfo(viewState: VehicleBatteryViewState) {
        viewBinding.currentSoc.electricRangeTextView.textOrGone(viewState.electricRange)
        // The max range text appears only when the state allows it; otherwise a null hides it.
        viewBinding.targetSocSlider.maxRangeTextView.textOrGone(if (viewState.shouldShowMaxSocRange) viewState.maxDistance else null)
        viewBinding.chargingInfoSection.cableStatusImageView.isVisible = viewState.cablePlugged
        viewBinding.chargingInfoSection.chargingSpeedImageView.setImageDrawable(viewState.chargingSpeedIcon)

        // A new power content is copied into the held session info, keeping its other fields;
        // without content the session info is replaced by a default one.
        viewState.chargingPowerContent?.let {
            viewModel.chargingCompat.chargingSessionInfo.value = viewModel.chargingCompat.chargingSessionInfo.value?.copy(
                chargingPowerContent = it
            )
        } ?: run {
            viewModel.chargingCompat.chargingSessionInfo.value = ChargingSessionInfo()
        }
    }

    /**
     * Shows the departure block and the schedule block independently; the card appears if either
     * one shows, and the divider between them only when both do.
     */
    private fun updateDepartureCard(viewState: VehicleBatteryViewState) {
        var hasDepartureTimeBlock = false
        var hasScheduleChargingBlock = false
        val departureTimeBinding = viewBinding.departureTimeCard
        // The departure block needs the card to be enabled and a non-null departure content;
        // either one missing hides it.
        viewState.departureTimeContent.takeIf {
            viewState.isDepartureTimeCardEnabled
        }?.also {
            hasDepartureTimeBlock = true
            departureTimeBinding.departureTime.isVisible = true
            departureTimeBinding.departureTimeTextView.textOrGone(viewState.departureTimeContent)
            departureTimeBinding.departureTimeSocAndRangeTextView.textOrGone(viewState.departTimeSoc)
        } ?: run {
            departureTimeBinding.departureTime.isVisible = false
        }
        // A null or empty schedule text hides the schedule block, and the ignored warning is only
        // updated while the block is shown.
        viewState.nextScheduleCharging?.takeIf { it.isNotEmpty() }?.let {
            hasScheduleChargingBlock = true
            departureTimeBinding.scheduleCharging.isVisible = true
            departureTimeBinding.scheduleChargingTextView.text = it
            departureTimeBinding.scheduleIgnoredWarning.isVisible =
                viewState.isScheduleChargingIgnored
        } ?: run {
            departureTimeBinding.scheduleCharging.isVisible = false
        }
        departureTimeBinding.departureTimeCardView.isVisible =
            hasDepartureTimeBlock || hasScheduleChargingBlock
        departureTimeBinding.divider.isVisible = hasDepartureTimeBlock && hasScheduleChargingBlock
    }

    /**
     * Shows or hides the battery animation, current soc indicator, soc text and electric range
     * text together.
     */
    private fun toggleBattery(shouldShow: Boolean) {
        mutableListOf(
            viewBinding.batteryAnimationView,
            viewBinding.currentSoc.chargeIndicatorImageView,
            viewBinding.currentSoc.socTextView
        ).forEach {
            it.isVisible = shouldShow
        }
        with(viewBinding.currentSoc.electricRangeTextView) {
            isVisible = shouldShow
        }
    }

    /**
     * Shows the limit label with the bidirectional charging hint and hides the range assist group;
     * the text colors set by showMaxSoc stay in place.
     */
    private fun showMinSoc() {
        viewBinding.targetSocSlider.chargingLimit.isVisible = true
        showHideTargetSocGroupBackground(true)
        viewBinding.targetSocSlider.bidiChargingInfoTextView.isVisible = true
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnGroup.isVisible = false
    }

    /**
     * Besides showing the label, resets both text colors to the contrast color, undoing the
     * semi-transparent colors of showStaticSoc.
     */
    private fun showMaxSoc() {
        val targetSocSliderBinding = viewBinding.targetSocSlider
        targetSocSliderBinding.chargingLimit.isVisible = true
        showHideTargetSocGroupBackground(true)
        targetSocSliderBinding.bidiChargingInfoTextView.isVisible = false
        viewModel.firstPartTextColor.value = Color(resources.getColor(R.color.contrast_color, null))
        viewModel.secondPartTextColor.value = Color(resources.getColor(R.color.contrast_color, null))
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnGroup.isVisible = false
    }

    private fun hideMinMaxSoc() {
        viewBinding.targetSocSlider.chargingLimit.isVisible = false
        showHideTargetSocGroupBackground(false)
    }

    /**
     * Greys out the marker as a fixed 100 % limit: disabled tint, grey background, no elevation
     * and semi-transparent text; showHideTargetSocGroupBackground restores the normal style.
     */
    private fun showStaticSoc() {
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnGroup.isVisible = false
        with(viewBinding.targetSocSlider) {
            // The label itself shows only when the view model allows the static max soc group,
            // while the indicator card and image are always shown.
            chargingLimit.isVisible = viewModel.shouldShowStaticMaxSocGroup
            viewModel.secondPart.value =
                ratioValueUnit(requireContext(), 100.toLocalizedString(), RatioUnit.PERCENT)
            targetSocIndicatorImageView.isVisible = true
            targetSocIndicatorCardView.isVisible = true
            UiBindings.setImageTint(
                targetSocIndicatorImageView,
                resources.getColor(R.color.vehicle_battery_max_soc_indicator_color_disabled, null)
            )
            targetSocIndicatorCardView.setBackgroundResource(R.drawable.bg_less_rounded_grey3)
            targetSocIndicatorCardView.elevation = resources.getDimension(R.dimen.zero_size)
        }
        viewModel.firstPartTextColor.value =
            Color(resources.getColor(R.color.black_semi_transparent, null))
        viewModel.secondPartTextColor.value =
            Color(resources.getColor(R.color.black_semi_transparent, null))
    }

    /**
     * Swaps the limit marker for the range assist group and fills its soc and time texts; null
     * texts are set as given.
     */
    private fun showRangeAssistDriveOn(driveOnSocPercentText: String?, driveOnTimeText: String?) {
        viewBinding.targetSocSlider.chargingLimit.isVisible = false
        showHideTargetSocGroupBackground(false)
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnGroup.isVisible = true
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnSocTextView.text =
            driveOnSocPercentText
        viewBinding.rangeAssistDriveOn.rangeAssistDriveOnTimeTextView.text = driveOnTimeText
    }

    /**
     * Sets the card's visibility and always restores its normal elevation, tint and background, so
     * a later call undoes the greyed style from showStaticSoc.
     */
    private fun showHideTargetSocGroupBackground(shouldShow: Boolean) {
        viewBinding.targetSocSlider.run {
            targetSocIndicatorCardView.elevation = resources.getDimension(R.dimen.card_elevation)
            targetSocIndicatorCardView.isVisible = shouldShow
            targetSocIndicatorImageView.isVisible = shouldShow
            UiBindings.setImageTint(
                targetSocIndicatorImageView,
                resources.getColor(R.color.vehicle_battery_max_soc_indicator_color, null)
            )
            targetSocIndicatorCardView.setBackgroundResource(R.drawable.bg_less_rounded_surface_2)
        }
    }

    /**
     * Each popup button records its choice; close and manage also update the NACS preference, and
     * manage then opens adapter management.
     */
    private fun showNacsPopup() {
        MBViewpagerDialogFragment.Builder().apply {
            withPages(createNacsPopup(requireContext()))
            withNegativeButton(requireContext().getString(R.string.mystar_generic_close)) {
                NacsEvent.PopupButtonSelected(NacsEvent.PopupButton.CLOSE).trackEvent()
                viewModel.updateNacsPref()
            }
            withPositiveButton(requireContext().getString(R.string.mystar_leafpage_vehiclebattery_nacs_disclaimer_manage)) {
                NacsEvent.PopupButtonSelected(NacsEvent.PopupButton.MANAGE_ADAPTER).trackEvent()
                viewModel.updateNacsPref()
                viewModel.manageNacsAdapter()
            }
            withDoNotShowAgainButton(false) {
                NacsEvent.PopupButtonSelected(NacsEvent.PopupButton.DONT_SHOW_AGAIN).trackEvent()
                // The value from the do-not-show-again control is passed on to the view model
                // unchanged.
                viewModel.setNacsDoNotShowAgainChecked(it)
            }
        }
            .build()
            .show(parentFragmentManager, NACS_POPUP_TAG)
        // The shown event is recorded right after the popup is shown, whatever the user picks
        // later.
        NacsEvent.PopupShown().trackEvent()
    }

    /**
     * Rounds to the nearest ten, with values ending in 5 going up: 44 gives 40, 45 gives 50,
     * anything at 95 or above gives 100 and anything at 4 or below, including negatives, gives 0.
     */
    private fun roundUp(currentSocLevel: Int): Int {
        return when (currentSocLevel) {
            in Int.MIN_VALUE..4 -> 0
            in 5..14 -> 10
            in 15..24 -> 20
            in 25..34 -> 30
            in 35..44 -> 40
            in 45..54 -> 50
            in 55..64 -> 60
            in 65..74 -> 70
            in 75..84 -> 80
            in 85..94 -> 90
            else -> 100
        }
    }
}
