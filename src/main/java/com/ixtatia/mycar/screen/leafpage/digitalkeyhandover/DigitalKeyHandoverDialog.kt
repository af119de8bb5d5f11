/*
 * Shows the digital key handover status page as a dialog and redraws it from a stream of view
 * states sent by its view model. Each state subclass goes to one private renderer that updates
 * bindings, toggles visibility or opens another screen or popup. The latest safety state is kept
 * in a field so that the warning indicator handler can read the current control and view pairs
 * through a function reference. A separate one-shot map event initialises the map manager on
 * demand before it runs the action it carries. setupUI and setUpWarningIndicatorHelper must run
 * before any state arrives, because renderers use the bindings and the handler that these two
 * methods create.
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDigitalKeyHandoverStatusPageBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlsTrippleBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding.DigitalKeyHandoverOnboardingDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.WarningIndicatorViewHandler
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.popup.viewpager.helper.createDigitalKeyHandoverInstructionPages
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.shared.tracking.digitalkeyhandover.DigitalKeyHandoverEvent
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerTrackingEvents
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import kotlinx.coroutines.launch
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Dialog fragment for the digital key handover page, built on the shared button-action dialog base
 * with DigitalKeyHandoverViewModel.
 */
@Suppress("TooManyFunctions")
class DigitalKeyHandoverDialog :
    BaseButtonActionDialogFragment<DigitalKeyHandoverViewModel>() {

    // region properties
    private lateinit var viewBinding: DialogDigitalKeyHandoverStatusPageBinding
    /**
     * Bound only in setupUI, and only when initAdditionalControl returns a view; the control
     * config renderers read it without checking.
     */
    private lateinit var additionalControlViewBinding: LayoutAdditionalControlsTrippleBinding
    /**
     * Created in setUpWarningIndicatorHelper, which onViewCreated calls before it registers the
     * scroll listener and observes states.
     */
    private lateinit var warningIndicatorViewHandler: WarningIndicatorViewHandler
    private val myCarProvider: MyCarProvider by inject()
    internal val mapManager: MapManager by inject()
    /**
     * Holds the most recent SafetyViews state. While it is null, getWarningViewPairs returns an
     * empty list.
     */
    private var safetyViews: DigitalKeyHandoverViewState.SafetyViews? = null
    override val titleRes: Int = R.string.mystar_home_widget_digital_key_handover_title
    /**
     * No overlay legal title or text is given here; this page shows its legal popup through
     * showMultiLineLegalInfoDialog with texts from the view model.
     */
    override val overlayLegalInfoTitle: Int? = null
    override val overlayLegalInfoText: Int? = null
    // endregion

    override fun createViewModel(): DigitalKeyHandoverViewModel =
        getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_digital_key_handover_status_page

    /**
     * Binds the page-specific binding to the visual area view that the base class passes in.
     */
    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDigitalKeyHandoverStatusPageBinding.bind(visualArea)
    }

    /**
     * The order matters: the additional controls binding, legal link and warning handler are set
     * up before the state observer can call renderers that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setUpLegalInfoPopup()
        setUpWarningIndicatorHelper()

        // The lock status button only informs the view model, which decides what to show next.
        viewBinding.openLockStatusButton.setOnClickListener {
            viewModel.showSecurityNoteBeforeOpeningVehicleLockPage()
        }

        warningIndicatorViewHandler.setOnScrollChangeListener()

        // observeFilterNotNull skips null values, so every value that reaches the when is a
        // concrete state, and each subclass maps to exactly one renderer.
        viewModel.getViewState().observeFilterNotNull(viewLifecycleOwner) {
            when (it) {
                is DigitalKeyHandoverViewState.SetDeactivateKeyInstructionsControlConfig -> setupDeactivateKeyInstructionsControlConfig(it)
                is DigitalKeyHandoverViewState.SetIcon -> setLeafPageIcon(it.icon)
                is DigitalKeyHandoverViewState.SetLockStatusControlConfig -> setupLockStatusControlConfig(it)
                is DigitalKeyHandoverViewState.ShowWavesAnimation -> showWavesAnimation(it.show)
                is DigitalKeyHandoverViewState.LoadAlertWrapperData -> setupAlertWrapperData(it.show, it.title, it.description, it.showLinkToLockStatus)
                is DigitalKeyHandoverViewState.DeactivateKeyClicked -> closeOnboardingDialog()
                is DigitalKeyHandoverViewState.SetupVehicleLocationIcon -> setupVehicleLocationIcon(it)
                is DigitalKeyHandoverViewState.GoToServicesPage -> openServicesPage()
                is DigitalKeyHandoverViewState.ShowDeactivateKeyInstructionsTutorial -> showInstructionsForDigitalKeyHandover(it.openedFrom)
                is DigitalKeyHandoverViewState.SafetyViews -> updateViewsFromSafetyState(it)
                is DigitalKeyHandoverViewState.HelpButton -> updateHelpButton(it.showHelpButton)
            }
        }

        // The event wraps a callback. getContentIfNotHandled hands it out once, so a later
        // redelivery of the same event does not run the callback again.
        viewModel.initMapEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Runs in lifecycleScope because mapManager.init is called from inside the
                // coroutine, and the callback runs after the map is ready.
                lifecycleScope.launch {
                    if (mapManager.isInitialized()) {
                        it()
                    } else {
                        // The cast throws if the injected LongClickHandler does not implement
                        // MapManager.MapLongClickListener.
                        val longClickHandler =
                            get<LongClickHandler>() as MapManager.MapLongClickListener
                        val isMapLoaded = mapManager.init(
                            context = requireContext(),
                            longClickListener = longClickHandler,
                        )
                        // The callback runs only when init reports that the map loaded; otherwise
                        // the action is dropped and only an error is logged.
                        if (isMapLoaded) {
                            it()
                        } else {
                            MyStarLogger.e("DigitalKeyHandoverDialog map init failed...")
                        }
                    }
                }
            }
        }
    }

    /**
     * The warning items are passed as a function reference, so the handler reads the current
     * safetyViews each time it evaluates, not a snapshot.
     */
    private fun setUpWarningIndicatorHelper() {
        warningIndicatorViewHandler = WarningIndicatorViewHandler(
            warningIndicator = baseViewBinding.warningIndicator,
            scrollView = baseViewBinding.scrollView,
            warningItems = ::getWarningViewPairs
        )
    }

    /**
     * Does nothing when no car is selected. Otherwise it tracks the navigation and opens the
     * service groups screen for that car with a back button.
     */
    private fun openServicesPage() {
        myCarProvider.selectedCar?.apply {
            DigitalKeyHandoverEvent.DigitalKeyNavigation("go_to_services").trackEvent()
            MBServiceActivation.startServiceGroups(
                requireContext(),
                mapVehicleInfo(),
                MBToolbarActivity.ButtonType.BACK
            )
        }
    }

    /**
     * When the icon is hidden, the click listener is cleared so the old callback is not kept. When
     * shown, a null onVehicleLocationClicked makes the click do nothing.
     */
    private fun setupVehicleLocationIcon(vehicleLocationIcon: DigitalKeyHandoverViewState.SetupVehicleLocationIcon) {
        viewBinding.ivShareVehicleLocation.visibility =
            if (vehicleLocationIcon.show) View.VISIBLE else View.GONE
        if (vehicleLocationIcon.show) {
            viewBinding.ivShareVehicleLocation.setOnClickListener {
                vehicleLocationIcon.onVehicleLocationClicked?.invoke()
            }
        } else {
            viewBinding.ivShareVehicleLocation.setOnClickListener(null)
        }
    }

    /**
     * The title and description are written only when the alert is shown, so hiding it keeps the
     * previous texts. The lock status divider and button follow showLinkToLockStatus on their own,
     * apart from show.
     */
    private fun setupAlertWrapperData(
        show: Boolean,
        title: String?,
        description: String?,
        showLinkToLockStatus: Boolean
    ) {
        viewBinding.alertWrapper.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            viewBinding.alertPopupTitle.text = title
            viewBinding.alertPopupDescription.text = description
        }
        viewBinding.lockStatusDivider.visibility =
            if (showLinkToLockStatus) View.VISIBLE else View.GONE
        viewBinding.openLockStatusButton.visibility =
            if (showLinkToLockStatus) View.VISIBLE else View.GONE
    }

    /**
     * When shown, the right text button tracks the tap and navigates to the remote key
     * deactivation fallback screen; otherwise the button is hidden.
     */
    private fun updateHelpButton(showHelpButton: Boolean) {
        if (showHelpButton) {
            setupRightTextButton(R.string.mystar_leafpage_digital_key_handover_onboarding_help_btn) {
                DigitalKeyHandoverEvent.DigitalKeyNavigation("remoteKeyDeactivation")
                    .trackEvent()
                leafPageNavigator.navigateToRemoteKeyDeactivationFallbackScreen(true, true)
            }
        } else {
            hideRightTextButton()
        }
    }

    /**
     * The icon is dimmed to 0.3 alpha while the waves animation is stopped and set back to full
     * opacity while it runs.
     */
    private fun showWavesAnimation(show: Boolean) {
        if (show) {
            viewBinding.ivIcon.alpha = 1f
            viewBinding.diskWavesAnimation.start()
        } else {
            viewBinding.ivIcon.alpha = 0.3f
            viewBinding.diskWavesAnimation.stop()
        }
    }

    /**
     * The first control gets a config only when show is true and the config exists; in every other
     * case setup receives null.
     */
    private fun setupDeactivateKeyInstructionsControlConfig(it: DigitalKeyHandoverViewState.SetDeactivateKeyInstructionsControlConfig) {
        val control =
            if (it.show && it.config != null) it.config else null
        additionalControlViewBinding.additionalControlFirst.setup(control)
    }

    /**
     * The second and third slots are decided separately: lock status and the alternative unlock
     * option each need both their flag and a non-null config.
     */
    private fun setupLockStatusControlConfig(it: DigitalKeyHandoverViewState.SetLockStatusControlConfig) {
        val controlSecond = if (it.showLockStatus && it.configLockStatus != null) {
            it.configLockStatus
        } else null

        additionalControlViewBinding.additionalControlSecond.setup(controlSecond)

        val controlThird =
            if (it.showAlternativeUnlockOption && it.configAlternativeUnlockOption != null) it.configAlternativeUnlockOption else null

        additionalControlViewBinding.additionalControlThird.setup(controlThird)
    }

    private fun setLeafPageIcon(icon: Int) {
        viewBinding.ivIcon.setImageResource(icon)
    }

    /**
     * Stores the state first so that the posted warning indicator check and later scroll callbacks
     * read this state.
     */
    private fun updateViewsFromSafetyState(safetyViewsData: DigitalKeyHandoverViewState.SafetyViews) {
        safetyViews = safetyViewsData

        val isAllAdditionalControlConfigNull =
            safetyViewsData.run {
                engineHoodStatus == null &&
                        windows == null &&
                        sunroof == null &&
                        doors == null &&
                        trunk == null &&
                        fuelFlap == null &&
                        rooftop == null &&
                        chargingStatus == null &&
                        starterBattery == null &&
                        chargeFlap == null
            }
        // With all ten configs null, the safety texts are hidden and the animation's aspect ratio
        // is cleared. Otherwise they are shown and the animation is forced square with
        // LAYOUT_IMAGE_DIMENSION_RATIO.
        if (isAllAdditionalControlConfigNull) {
            // Posted to the scroll view so that it runs after the pending layout pass, when view
            // positions are known.
            baseViewBinding.scrollView?.post {
                baseViewBinding.warningIndicator?.hide()
            }
            viewBinding.tvSafetyTitle.visibility = View.GONE
            viewBinding.tvSafetyDescriptions.visibility = View.GONE
            val constraintLayoutParams =
                viewBinding.diskWavesAnimation.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.dimensionRatio = null
            viewBinding.diskWavesAnimation.layoutParams = constraintLayoutParams
        } else {
            viewBinding.tvSafetyTitle.visibility = View.VISIBLE
            viewBinding.tvSafetyDescriptions.visibility = View.VISIBLE
            baseViewBinding.scrollView?.post {
                warningIndicatorViewHandler.displayOrHideWarningIndicator()
            }
            val constraintLayoutParams =
                viewBinding.diskWavesAnimation.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.dimensionRatio = LAYOUT_IMAGE_DIMENSION_RATIO
            viewBinding.diskWavesAnimation.layoutParams = constraintLayoutParams
        }

        // Every row is set up even when its config is null, so a value that was present before is
        // replaced by null.
        viewBinding.windows.setup(safetyViewsData.windows)
        viewBinding.sunroof.setup(safetyViewsData.sunroof)
        viewBinding.doors.setup(safetyViewsData.doors)
        viewBinding.trunk.setup(safetyViewsData.trunk)
        viewBinding.engineHood.setup(safetyViewsData.engineHoodStatus)
        viewBinding.fuelFlap.setup(safetyViewsData.fuelFlap)
        viewBinding.chargeFlap.setup(safetyViewsData.chargeFlap)
        viewBinding.rooftop.setup(safetyViewsData.rooftop)
        viewBinding.chargingStatus.setup(safetyViewsData.chargingStatus)
        viewBinding.starterBattery.setup(safetyViewsData.starterBattery)
    }

    /**
     * Pairs each safety config with the row view that shows it, in a fixed order that is partly
     * different from the setup order in updateViewsFromSafetyState.
     */
    private fun getWarningViewPairs(): List<Pair<AdditionalControlConfig?, View>> {
        safetyViews?.let { safetyViewsData ->
            return mutableListOf(
                Pair(safetyViewsData.windows, viewBinding.windows),
                Pair(safetyViewsData.sunroof, viewBinding.sunroof),
                Pair(safetyViewsData.rooftop, viewBinding.rooftop),
                Pair(safetyViewsData.doors, viewBinding.doors),
                Pair(safetyViewsData.trunk, viewBinding.trunk),
                Pair(safetyViewsData.engineHoodStatus, viewBinding.engineHood),
                Pair(safetyViewsData.fuelFlap, viewBinding.fuelFlap),
                Pair(safetyViewsData.chargeFlap, viewBinding.chargeFlap),
                Pair(safetyViewsData.starterBattery, viewBinding.starterBattery),
                Pair(safetyViewsData.chargingStatus, viewBinding.chargingStatus),
            )
        }
        return emptyList()
    }

    /**
     * Pending transactions are executed first so that an onboarding dialog still being added shows
     * up in fragments. Only the last instance is dismissed, and the second call applies the
     * dismissal at once.
     */
    private fun closeOnboardingDialog() {
        activity?.supportFragmentManager?.run {
            executePendingTransactions()
            fragments.filterIsInstance<DigitalKeyHandoverOnboardingDialog>()
                .lastOrNull()?.dismissAllowingStateLoss()
            executePendingTransactions()
        }
    }

    /**
     * When initAdditionalControl returns null, the binding stays uninitialised, and control config
     * states would then fail on access.
     */
    private fun setupUI() {
        initAdditionalControl(R.layout.layout_additional_controls_tripple)?.let {
            additionalControlViewBinding = LayoutAdditionalControlsTrippleBinding.bind(it)
        }
        baseViewBinding.txtImportantInfo?.visibility = View.VISIBLE
    }

    /**
     * Opens the instruction pager. The positive button shows the legal popup and sets the view
     * model flag only the first time, while wasDeactivateKeyInstructionsShown is false. Open
     * tracking uses openedFrom, and close and cancel use fixed labels.
     */
    private fun showInstructionsForDigitalKeyHandover(openedFrom: String) {
        MBViewpagerDialogFragment.Builder().withPages(
            createDigitalKeyHandoverInstructionPages(
                resources
            )
        )
            .withNegativeButton(
                getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title)
            )
            .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title)) {
                if (viewModel.wasDeactivateKeyInstructionsShown().not()) {
                    showLegalInfoPopup()
                    viewModel.setDeactivateKeyInstructionsShown()
                }
            }
            .withTracking(
                MBViewpagerTrackingEvents(
                    openTracking = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation(
                        openedFrom
                    ),
                    closeTracking = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation(
                        "finish_key_preparation"
                    ),
                    cancelTracking = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation(
                        "close_key_preparation"
                    )
                )
            )
            .build()
            .show(parentFragmentManager, POPUP_TAG)
    }

    /**
     * Sets the important info text from the view model and makes a tap track the event before it
     * opens the legal popup.
     */
    private fun setUpLegalInfoPopup() {
        // region legal copies
        baseViewBinding.txtImportantInfo?.text = viewModel.getImportantInfoButtonText()
        // endregion
        baseViewBinding.txtImportantInfo?.setOnClickListener {
            DigitalKeyHandoverEvent.DigitalKeyInfo("important_note").trackEvent()
            showLegalInfoPopup()
        }
    }

    /**
     * Title and text come from the view model; dismissing the popup triggers no further action.
     */
    private fun showLegalInfoPopup() {
        showMultiLineLegalInfoDialog(
            title = viewModel.getLegalInfoPopupTitle(),
            overlayMultiLegalInfoText = viewModel.getInfoPopupText(),
            onDismiss = {
            },
        )
    }

    companion object {
        /**
         * Square ratio for the waves animation, used only when at least one safety config is
         * present.
         */
        const val LAYOUT_IMAGE_DIMENSION_RATIO = "1:1"
        const val POPUP_TAG = "DIGITAL_KEY_HANDOVER_POPUP_TAG"
    }
}
