/*
 * Shows the remote-key deactivation screen as a dialog. It binds a list of safety items, a key
 * icon with a wave animation and top and bottom action buttons to state from
 * RemoteKeyDeactivationViewModel, and turns the view model's one-shot events into confirmation,
 * success, info and tutorial popups. onViewCreated inflates the action view stub, wires the
 * warning indicator and registers every observer before any state is delivered. Each viewState
 * update first resets the views through defaultVisibleState, then turns on only what the current
 * key state needs. Popups send the user's choice back through callbacks carried in the events or
 * through view model methods, and all of them share one fragment tag so they can be found and
 * dismissed.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.os.Bundle
import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogRemoteKeyDeactivationBinding
import com.ixtatia.mycar.databinding.ItemRemoteKeyDeactivationDialogBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlBinding
import com.ixtatia.mycar.leafpage.remotekeydeactivation.ServiceInfoPopupFactory
import com.ixtatia.mycar.screen.leafpage.shared.UrbanGuardProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createKeyDeactivationPopup
import com.ixtatia.mycar.shared.popup.viewpager.helper.createRemoteKeyDeactivationTutorialPages
import com.ixtatia.mycar.shared.popup.viewpager.helper.createSelectiveKeyActivationSuccessPopupPages
import com.ixtatia.mycar.shared.popup.viewpager.helper.createSelectiveKeyDeactivationSuccessPopupPages
import com.ixtatia.ris.enterprise.shared.extension.newLine
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawableOrHide
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class RemoteKeyDeactivationDialog : BaseActionDialogFragment<RemoteKeyDeactivationViewModel>() {
    /**
     * Koin's getViewModel resolves the view model for this fragment; the base class uses it as
     * viewModel, which every observer below reads.
     */
    override fun createViewModel(): RemoteKeyDeactivationViewModel = getViewModel()
    override fun getLayoutRes(): Int = R.layout.dialog_remote_key_deactivation
    override val overlayLegalInfoTitle = null
    override val overlayLegalInfoText = null
    override val titleRes = R.string.mystar_leafpage_remotekey_title
    override val forceActionViewDividerShadow = true

    /**
     * Resolved lazily by Koin on first use, which happens inside showGeneralPopup's coroutine.
     */
    private val serviceInfoPopupFactory: ServiceInfoPopupFactory by inject()

    /**
     * Built in setUpWarningIndicatorHelper; it must exist before setOnScrollChangeListener and
     * before any safety state is posted to it.
     */
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler

    /**
     * Assigned in onVisualAreaCreated; it holds the safety rows, the key icon, the animation and
     * the instruction containers.
     */
    private lateinit var viewBinding: DialogRemoteKeyDeactivationBinding
    /**
     * Assigned only through the stub's inflate listener in onViewCreated, so it is usable only
     * after the stub has been inflated there.
     */
    private lateinit var actionViewBinding: ItemRemoteKeyDeactivationDialogBinding
    private lateinit var additionalControlViewBinding: LayoutAdditionalControlBinding

    override fun onVisualAreaCreated(visualArea: View) {
        // Binds the visual area passed in by the base class, so every later viewBinding access
        // depends on this having run first.
        viewBinding = DialogRemoteKeyDeactivationBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setOnScrollChangeListener below, because that call uses the lateinit
        // handler.
        setUpWarningIndicatorHelper()

        // Automatic show on open: the popup appears only if the view model's legal-dialog policy
        // asks for it.
        showGeneralPopup(forceShow = false)

        // A tap on the important-info text forces the same popup, even when the policy would hide
        // it.
        baseViewBinding.txtImportantInfo?.setOnClickListener {
            showGeneralPopup(forceShow = true)
        }

        // The stub is inflated right away, so actionViewBinding exists before any observer can
        // call updateViewsFromViewState or the click listeners are set below.
        baseViewBinding.actionViewStub?.apply {
            layoutResource = R.layout.item_remote_key_deactivation_dialog
            setOnInflateListener { _, inflated -> actionViewBinding = ItemRemoteKeyDeactivationDialogBinding.bind(inflated) }
            inflate()
        }

        baseViewBinding.txtImportantInfo?.isVisible = true

        // LiveData delivers values only once viewLifecycleOwner is started, which is after
        // onViewCreated returns. The bindings created further down, including
        // additionalControlViewBinding, therefore exist before the first update arrives.
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateViewsFromViewState(it)
        }

        viewModel.confirmDeactivateAllKeysPopup.observe(viewLifecycleOwner) {
            // A popup is shown only when getContentIfNotHandled yields content; otherwise the
            // observer does nothing. The same pattern guards every event observer below.
            it.getContentIfNotHandled()?.let { deferred ->
                showDeactivateAllKeysInformationPopup(deferred)
            }
        }

        viewModel.popupEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                showPopup(it)
            }
        }

        viewModel.alarmStartedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Every popup of this dialog is added under POPUP_TAG, so this lookup finds the
                // shown popup and closes it before navigating to the car alarm.
                parentFragmentManager.findFragmentByTag(POPUP_TAG)?.run {
                    if (this is DialogFragment) dismiss()
                }
                viewModel.navigateToCarAlarm()
            }
        }

        viewModel.confirmActivateAllKeysPopup.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { activationConfirmationInfo ->
                showActivateAllKeysInformationPopup(activationConfirmationInfo)
            }
        }

        viewModel.confirmDeactivateMissingKeysPopup.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { callback ->
                showDeactivateMissingKeysInformationPopup(callback)
            }
        }

        viewModel.singleKeyActivatedPopup.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { callback ->
                showSingleKeySuccessfullyActivatedPopup(callback)
            }
        }

        viewModel.bookAppointmentPopup.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { callback ->
                showSuccessfulDeactivatedPopup(callback)
            }
        }

        // Safety state arrives separately from viewState, and getWarningViewPairs reads its latest
        // value.
        viewModel.safetyState.observe(viewLifecycleOwner) {
            updateViewsFromSafetyState(it)
        }

        // Lets the handler re-check the warning indicator as the user scrolls.
        warningIndicatorViewHandler.setOnScrollChangeListener()

        // The link is visible only when viewState.displayBeforeActivationEntryPoint is true; see
        // updateViewsFromViewState.
        actionViewBinding.tvLowBatteryHowTo.setOnClickListener {
            showKeyActivationTutorial()
        }

        // Shown only in the deactivated, ignition-off, low-battery case of
        // updateViewsFromViewState.
        actionViewBinding.clFallbackOpening.setOnClickListener {
            viewModel.navigateToRemoteKeyDeactivationFallback()
        }

        initAdditionalControl()?.let { view ->
            additionalControlViewBinding = LayoutAdditionalControlBinding.bind(view)
        }
    }

    private fun updateViewsFromSafetyState(safetyViewState: RemoteKeyDeactivationSafetyViewState) {
        // The safety section counts as filled when at least one of the ten items is non-null. For
        // example, only trunk set gives true, and all null gives false.
        val hasValidData = with(safetyViewState) {
            (engineHoodStatus != null ||
                    windows != null ||
                    sunroof != null ||
                    doors != null ||
                    trunk != null ||
                    fuelFlap != null ||
                    rooftop != null ||
                    chargingStatus != null ||
                    starterBattery != null ||
                    chargeFlap != null)
        }

        if (hasValidData) {
            with(viewBinding) {
                tvSafetyTitle.isVisible = true
                tvSafetyDescriptions.isVisible = true
            }
            // Posted to the scroll view so the indicator check runs after layout, once the newly
            // shown rows have their positions.
            baseViewBinding.scrollView?.post {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            }
        } else {
            // Hiding is posted too, so it runs after any pending show posted by an earlier update.
            baseViewBinding.scrollView?.post { baseViewBinding.warningIndicator?.hide() }
            with(viewBinding) {
                tvSafetyTitle.isVisible = false
                tvSafetyDescriptions.isVisible = false
            }
        }

        // Every row is set up whatever hasValidData is; each row gets its own possibly null item.
        viewBinding.windows.setup(safetyViewState.windows)
        viewBinding.sunroof.setup(safetyViewState.sunroof)
        viewBinding.doors.setup(safetyViewState.doors)
        viewBinding.trunk.setup(safetyViewState.trunk)
        viewBinding.engineHood.setup(safetyViewState.engineHoodStatus)
        viewBinding.fuelFlap.setup(safetyViewState.fuelFlap)
        viewBinding.chargeFlap.setup(safetyViewState.chargeFlap)
        viewBinding.rooftop.setup(safetyViewState.rooftop)
        viewBinding.chargingStatus.setup(safetyViewState.chargingStatus)
        viewBinding.starterBattery.setup(safetyViewState.starterBattery)
    }

    private fun updateViewsFromViewState(viewState: RemoteKeyDeactivationViewState) {
        // The reset comes first so that each branch of the state switch below only has to turn
        // things on. For example, flImportantInfo stays hidden for DEACTIVATED_KEYS.
        defaultVisibleState()

        bindTopActionButton(viewState.topActionButtonState)
        bindBottomActionButton(viewState.bottomActionButtonState)

        // This relies on additionalControlViewBinding having been bound at the end of
        // onViewCreated.
        additionalControlViewBinding.additionalControl.setup(viewState.additionalControlAlternativeUnlockingOptions)

        when (viewState.state) {
            // The icon keeps the full alpha of 1 set by defaultVisibleState, and the waves
            // animate.
            RemoteKeyState.ACTIVE_KEYS, RemoteKeyState.SELECTIVE_DEACTIVATED_KEY -> {
                viewBinding.diskWavesAnimation.start()
                viewBinding.flImportantInfo.isVisible = true
            }
            RemoteKeyState.DEACTIVATED_KEYS -> viewState.apply {
                // With the ignition off and a low battery, the icon becomes fully transparent, the
                // waves are hidden and the fallback opening entry is offered. In every other
                // deactivated case, the icon is dimmed to 0.3 and the waves stay visible but
                // stopped.
                if (!isIgnitionOn && isBatteryLow) {
                    viewBinding.ivIcon.alpha = 0f
                    viewBinding.diskWavesAnimation.isVisible = false
                    actionViewBinding.clFallbackOpening.isVisible = true
                } else {
                    viewBinding.ivIcon.alpha = 0.3f
                    viewBinding.diskWavesAnimation.stop()
                    actionViewBinding.clFallbackOpening.isVisible = false
                }
            }
            RemoteKeyState.UNKNOWN -> {
                viewBinding.diskWavesAnimation.stop()
                viewBinding.ivIcon.alpha = 0.3f
                viewBinding.flImportantInfo.isVisible = true
            }
        }

        // Runs after the state switch and overrides the instruction containers that
        // defaultVisibleState hid.
        setKeyActivationInstructionsVisibility(viewState)

        actionViewBinding.lowBatteryDividerHowTo.isVisible = viewState.displayBeforeActivationEntryPoint
        actionViewBinding.tvLowBatteryHowTo.isVisible = viewState.displayBeforeActivationEntryPoint

        // The low-battery unlocking subtitle is tied only to hasCarAlarmEnabled, not to the key
        // state.
        viewBinding.tvLowBatteryUnlockingSubtitle.isVisible = viewState.hasCarAlarmEnabled

        viewBinding.ivIcon.setSrcImageDrawable(viewState.icon)

        if (viewState.isUrbanGuardEnabled) {
            viewBinding.urbanGuardLogo.setSrcImageDrawableOrHide(UrbanGuardProvider.logo)
        }

        viewBinding.urbanGuardLogo.isVisible = viewState.isUrbanGuardEnabled
    }

    private fun setKeyActivationInstructionsVisibility(viewState: RemoteKeyDeactivationViewState) {
        // At most one of the two containers is visible. PHYSICAL_WITH_METAL_KEY shows the plain
        // container, PHYSICAL_ONLY shows the one whose id ends in DigitalOnly, and NOT_NEEDED
        // hides both.
        when (viewState.lowBatteryKeyActivationInstruction) {
            KeyActivationInstruction.NOT_NEEDED -> {
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainer.isVisible = false
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly.isVisible = false
            }
            KeyActivationInstruction.PHYSICAL_WITH_METAL_KEY -> {
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainer.isVisible = true
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly.isVisible = false
            }
            KeyActivationInstruction.PHYSICAL_ONLY -> {
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainer.isVisible = false
                viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly.isVisible = true
            }
        }
    }

    private fun bindTopActionButton(topButtonState: ActionButtonState) {
        // Decides which top button and which spinner are in play before the chosen button is
        // filled in.
        toggleTopActionButtonBetweenPrimaryAndSecondary(topButtonState)

        val topButton =
            if (topButtonState.isPrimaryButton) actionViewBinding.btnTopPrimary else actionViewBinding.btnTopSecondary

        // While loading, the label is emptied so the spinner stands alone. The empty string then
        // also skips the warning prefix, because precededByWarningSymbol needs a non-empty text.
        val title = if (topButtonState.loading) {
            ""
        } else {
            getString(topButtonState.title)
        }

        topButton.text = title.precededByWarningSymbol(topButtonState)

        // The listener is replaced on every state update, so a click always runs the onClick of
        // the latest state.
        topButton.setOnClickListener { topButtonState.onClick() }

        topButton.isEnabled = topButtonState.enabled

        // The same choice as topButton, so the spinner shown belongs to the visible button.
        val progressIndicator =
            if (topButtonState.isPrimaryButton) actionViewBinding.loadingBtnTopPrimary else actionViewBinding.loadingBtnTopSecondary

        progressIndicator.isVisible = topButtonState.loading
    }

    private fun toggleTopActionButtonBetweenPrimaryAndSecondary(topButtonState: ActionButtonState) {
        // isInvisible keeps the hidden button's space in the layout, so the row does not shift
        // when the state swaps primary and secondary.
        actionViewBinding.btnTopPrimary.isInvisible = !topButtonState.isPrimaryButton
        actionViewBinding.btnTopSecondary.isInvisible = topButtonState.isPrimaryButton

        // Spinners start hidden; bindTopActionButton shows the active one while loading
        actionViewBinding.loadingBtnTopPrimary.visibility =
            if (topButtonState.isPrimaryButton) View.INVISIBLE else View.GONE
        // The spinner of the unused button is GONE, not just invisible, so it takes no space. For
        // example, isPrimaryButton true gives primary spinner INVISIBLE and secondary spinner
        // GONE.
        actionViewBinding.loadingBtnTopSecondary.visibility =
            if (topButtonState.isPrimaryButton) View.GONE else View.INVISIBLE
    }

    /**
     * A null state means the bottom button is not offered at all, so both the button and its
     * spinner are hidden.
     */
    private fun bindBottomActionButton(bottomButtonState: ActionButtonState?) {
        if (bottomButtonState != null) {
            actionViewBinding.btnBottomSecondary.isVisible = true

            // Same loading rule as the top button: no label while its spinner shows.
            actionViewBinding.btnBottomSecondary.text =
                if (bottomButtonState.loading) {
                    ""
                } else {
                    getString(bottomButtonState.title).precededByWarningSymbol(bottomButtonState)
                }

            actionViewBinding.btnBottomSecondary.setOnClickListener { bottomButtonState.onClick() }
            actionViewBinding.btnBottomSecondary.isEnabled = bottomButtonState.enabled

            actionViewBinding.loadingBtnBottomSecondary.isVisible = bottomButtonState.loading
        } else {
            actionViewBinding.btnBottomSecondary.isVisible = false
            actionViewBinding.loadingBtnBottomSecondary.isVisible = false
        }
    }

    /** A button's label that warns of its consequences is preceded by a warning sign. */
    private fun String.precededByWarningSymbol(buttonState: ActionButtonState): String =
        if (buttonState.precedeWithWarningSymbol && isNotEmpty()) "\u26A0 $this" else this

    private fun setUpWarningIndicatorHelper() {
        // The handler gets a function reference rather than a list, so each check sees the view
        // model's safetyState at that moment.
        warningIndicatorViewHandler = WarningIndicatorViewHandler(
            baseViewBinding.warningIndicator,
            baseViewBinding.scrollView,
            ::getWarningViewPairs
        )
    }

    private fun defaultVisibleState() {
        // Called at the start of every viewState update; it sets the baseline that
        // updateViewsFromViewState then builds on.
        baseViewBinding.slidingActionBar?.isVisible = false

        viewBinding.ivIcon.alpha = 1f
        viewBinding.diskWavesAnimation.isVisible = true

        actionViewBinding.tvLowBatteryHowTo.isVisible = false
        actionViewBinding.lowBatteryDividerHowTo.isVisible = false

        viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainer.isVisible = false
        viewBinding.remoteKeyDeactivationLowBatteryInstructionsContainerDigitalOnly.isVisible = false

        actionViewBinding.clFallbackOpening.isVisible = false

        viewBinding.flImportantInfo.isVisible = false
    }

    /**
     * Pairs each safety item with its row, in a fixed order starting with windows, sunroof and
     * rooftop. When no safety state has arrived yet, every pair's item is null.
     */
    private fun getWarningViewPairs() = viewModel
        .safetyState.value.let { state ->
            mutableListOf(
                state?.windows to viewBinding.windows,
                state?.sunroof to viewBinding.sunroof,
                state?.rooftop to viewBinding.rooftop,
                state?.doors to viewBinding.doors,
                state?.trunk to viewBinding.trunk,
                state?.engineHoodStatus to viewBinding.engineHood,
                state?.fuelFlap to viewBinding.fuelFlap,
                state?.chargeFlap to viewBinding.chargeFlap,
                state?.starterBattery to viewBinding.starterBattery,
                state?.chargingStatus to viewBinding.chargingStatus
            )
        }

    /**
     * The book-appointment button is added only when booking is available; the close button is
     * always present. Both report through the event's callback.
     */
    private fun showSingleKeySuccessfullyActivatedPopup(callback: ((RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice) -> Unit)) {
        MBViewpagerDialogFragment.Builder()
            .withPages(createSelectiveKeyActivationSuccessPopupPages(resources))
            .apply {
                if (viewModel.isBookingServiceAvailable) {
                    withNegativeButton(getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_book_apointment_button)) {
                        // requireContext is read at click time, inside the button callback.
                        callback(RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice.BookAppointmentClicked(requireContext()))
                    }
                }
            }
            .withPositiveButton(getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_close_button)) {
                callback(RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice.FinishClicked)
            }
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    /**
     * Same layout and choices as the activation success popup, but with the deactivation success
     * pages.
     */
    private fun showSuccessfulDeactivatedPopup(callback: ((RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice) -> Unit)) {
        MBViewpagerDialogFragment.Builder()
            .withPages(createSelectiveKeyDeactivationSuccessPopupPages(resources))
            .apply {
                if (viewModel.isBookingServiceAvailable) {
                    withNegativeButton(getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_book_apointment_button)) {
                        callback(RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice.BookAppointmentClicked(requireContext()))
                    }
                }
            }
            .withPositiveButton(getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_close_button)) {
                callback(RemoteKeyDeactivationViewModel.RkdAppointmentPopupChoice.FinishClicked)
            }
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    /**
     * The user's choice is reported as SELECTIVE_DEACTIVATION or CANCEL; the buttons sit side by
     * side.
     */
    private fun showDeactivateMissingKeysInformationPopup(callback: (RemoteKeyDeactivationViewModel.RkdSelectiveKeyChoice) -> Unit) {
        MBViewpagerDialogFragment.Builder()
            .withPages(createKeyDeactivationPopup(resources))
            .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)) {
                callback(RemoteKeyDeactivationViewModel.RkdSelectiveKeyChoice.SELECTIVE_DEACTIVATION)
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_selectivekey_command_deactivate_choice_alert_cancel_button)) {
                callback(RemoteKeyDeactivationViewModel.RkdSelectiveKeyChoice.CANCEL)
            }
            .withButtonOrientation(DialogButtonOrientation.HORIZONTAL)
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    /**
     * Calls deferred with true to go ahead or false to cancel, either right away or from the
     * popup's buttons.
     */
    private fun showDeactivateAllKeysInformationPopup(deferred: (Boolean) -> Unit) {

        val safetyState = viewModel.safetyState.value
        // Windows, sunroof, doors, trunk and rooftop count as unsafe warnings; the engine hood
        // counts in neither group.
        val hasUnsafeSoftWarnings = safetyState?.windows != null ||
                safetyState?.sunroof != null ||
                safetyState?.doors != null ||
                safetyState?.trunk != null ||
                safetyState?.rooftop != null

        // When none of these five is reported and the architecture check passes, the popup is
        // skipped and deactivation goes ahead at once. Safe warnings alone never stop this
        // shortcut.
        if (!hasUnsafeSoftWarnings && viewModel.isStar3OrHigherArchitecture()) {
            // skip popup as no unsafeSoftWarnings and architecture >= Star3
            deferred.invoke(true)
            return
        }

        val safetyViewState = viewModel.safetyState.value
        // Charge flap, fuel flap, starter battery and charging status count as safe warnings; they
        // only change the popup's wording.
        val hasSafeSoftWarnings = safetyViewState?.chargeFlap != null ||
                safetyViewState?.fuelFlap != null ||
                safetyViewState?.starterBattery != null ||
                safetyViewState?.chargingStatus != null

        val title = getDeactivationInfoPopupTitle(
            hasUnsafeSoftWarnings = hasUnsafeSoftWarnings,
            hasSafeSoftWarnings = hasSafeSoftWarnings
        )

        val message = getDeactivationInfoPopupMessage(
            hasUnsafeSoftWarnings = hasUnsafeSoftWarnings,
            hasSafeSoftWarnings = hasSafeSoftWarnings,
            star3Architecture = viewModel.isStar3OrHigherArchitecture()
        )

        // The popup's two buttons map to deferred(false) for cancel and deferred(true) for
        // confirm.
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_cancel_button)) {
                deferred.invoke(false)
            }.withPositiveButton(
                getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)
            ) {
                deferred.invoke(true)
            }
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    private fun getDeactivationInfoPopupTitle(hasUnsafeSoftWarnings: Boolean, hasSafeSoftWarnings: Boolean): String {
        // Unsafe warnings win over safe ones. Every other case uses the plain deactivation title.
        return when {
            hasUnsafeSoftWarnings -> getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_title)
            hasSafeSoftWarnings -> getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_title)
            else -> getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_title)
        }
    }

    private fun getDeactivationInfoPopupMessage(
        hasUnsafeSoftWarnings: Boolean,
        hasSafeSoftWarnings: Boolean,
        star3Architecture: Boolean
    ): CharSequence? {
        // The branches are checked in order. With unsafe warnings and star3Architecture false, the
        // message is description1, two line breaks, then description2; with star3Architecture
        // true, it is description1 alone. With only safe warnings, it is description2. Because of
        // the early return in the caller, a call without unsafe warnings always has
        // star3Architecture false.
        return when {
            hasUnsafeSoftWarnings -> StringBuilder().apply {
                append(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_description1))
                if (!star3Architecture) {
                    newLine()
                    newLine()
                    append(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_description2))
                }
            }
            hasSafeSoftWarnings -> getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_description2)
            !star3Architecture -> getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_description)
            else -> null
        }
    }

    private fun showActivateAllKeysInformationPopup(activationConfirmationInfo: RemoteKeyDeactivationViewModel.ActivationConfirmationInfo) {
        with(activationConfirmationInfo) {
            // physicalKeyOnly picks both the title and the description, so they always match.
            val description = if (physicalKeyOnly) {
                getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterbatterykeyactivation_physical_key_only_description)
            } else {
                getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterbatterykeyactivation_description)
            }

            val title = if (physicalKeyOnly) {
                getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterBattery_activation_physical_key_only_title)
            } else {
                getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterBattery_activation_title)
            }

            MBDialogFragment.Builder()
                .withTitle(title)
                .withMessage(description)
                .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_cancel_button)) {
                    // The choice goes straight to the view model, not through a callback carried
                    // in the event.
                    viewModel.onConfirmLowBatteryActivateAllKeys(false)
                }.withPositiveButton(
                    getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)
                ) {
                    viewModel.onConfirmLowBatteryActivateAllKeys(true)
                }
                .build()
                .show(parentFragmentManager, POPUP_TAG)
        }
    }

    private fun showGeneralPopup(forceShow: Boolean) {
        // The policy comes from a suspend call on the view model, so it is read inside a coroutine
        // on the fragment's lifecycleScope.
        lifecycleScope.launch {
            val showLegalDialogPolicy = viewModel.getShowLegalDialogPolicy()
            if (showLegalDialogPolicy.shouldDisplayLegalDialog || forceShow) {
                // Only the automatic show is tracked; opening it from the important-info text is
                // not.
                if (!forceShow) {
                    RemoteKeyDeactivationEvent.Info("important_notice").trackEvent()
                }
                serviceInfoPopupFactory.create(
                    context = requireContext(),
                    forceShow = forceShow,
                    shouldDisplayShowAgainCheckBox = showLegalDialogPolicy.shouldDisplayShowAgainCheckBox,
                    shouldDigitalKeysOnlyWarning = viewModel.shouldShouldDigitalKeysOnlyWarning()
                ) { shouldDisplay ->
                    if (showLegalDialogPolicy.shouldDisplayShowAgainCheckBox) {
                        viewModel.setShouldDisplayLegalPopup(shouldDisplay)
                    }
                }.show(parentFragmentManager, POPUP_TAG)
            }
        }
    }

    private fun showPopup(remoteKeyPopupEvent: RemoteKeyPopupEvent) {
        MBDialogFragment.Builder()
            .withTitle(remoteKeyPopupEvent.title)
            .withMessage(remoteKeyPopupEvent.message)
            .withPositiveButton(remoteKeyPopupEvent.neutralBtn) {
                remoteKeyPopupEvent.onNeutralBtnClicked?.invoke()
            }
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    private fun showKeyActivationTutorial() {
        // The tutorial pages are built from the view model's feature, capability and service-id
        // checkers. Its close and next buttons carry no callbacks here.
        MBViewpagerDialogFragment.Builder()
            .withPages(
                createRemoteKeyDeactivationTutorialPages(
                    viewModel.featureVisibilityChecker,
                    resources,
                    viewModel.vehicleCapabilitiesProvider,
                    viewModel.serviceIdChecker
                )
            )
            .withCloseButton(true)
            .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
            .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    companion object {
        /**
         * The single tag for every popup in this dialog, which the alarm-started handler uses to
         * find and dismiss the one on screen.
         */
        const val POPUP_TAG = "REMOTE_KEY_POPUP_TAG"
    }
}
