/*
 * Shows the user's wall boxes as horizontally scrolling cards with a page indicator, an action
 * button area and a column of additional control rows, all driven by LiveData from
 * MyWallBoxesViewModel. onViewCreated sets up the adapter and observers. Each viewState emission
 * submits the list, sends it to other leaf pages, centers a card and refreshes the controls,
 * divider and add icon. Session polling runs from onStart to onStop and also stops when onboarding
 * opens from the add icon. A global layout listener keeps the scroll content's bottom padding
 * equal to the bottom background's height; it is added in onViewCreated and removed in
 * onDestroyView.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxMyWallboxesBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialogFactory
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.items.MyWallBoxItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.postDelayed
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class MyWallBoxesDialog : BaseDialogFragment<MyWallBoxesViewModel>() {

    /**
     * Resolves the view model in this fragment's own ViewModelStore through its Koin scope, so it
     * is kept while that store lives rather than rebuilt with each view.
     */
    override fun createViewModel(): MyWallBoxesViewModel = resolveViewModel(
        MyWallBoxesViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        scope = getKoinScope()
    )
    override val titleRes = R.string.mystar_leafpage_global_wallbox_title
    override val baseViewBinding = NoScrollBaseDialogViewBingingAdapter()
    override fun getLayoutRes() = R.layout.dialog_wallbox_my_wallboxes

    /**
     * Assigned in onVisualAreaCreated; every later use needs that hook to have run, otherwise the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogWallboxMyWallboxesBinding

    /**
     * Held in a field so onDestroyView can remove this exact listener instance; a second lambda
     * would not match the registered one.
     */
    private val scrollContentPaddingAdjuster = ViewTreeObserver.OnGlobalLayoutListener {
        // Dynamically set padding to scroll content so it scrolls over bottom container bg.
        viewBinding.scrollContent.setPadding(
            0, 0, 0,
            viewBinding.bottomContainerBg.height
        )
    }

    /**
     * Fragment-level flag: once set by mayCenterChargingWallBox, later emissions skip the jump to
     * a charging box for the rest of this instance's life.
     */
    private var initialCenteringHandled = false

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxMyWallboxesBinding.bind(visualArea)
        // Called as soon as the binding exists; until a ShowWallBoxes state is present the right
        // icon resource is null.
        updateAddIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()

        // Horizontal, non-reversed layout, so adapter position 0 is the leftmost card and
        // positions match the page indicator's indices.
        viewBinding.wallboxCardsSection.layoutManager = LinearLayoutManager(
            view.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter: DynamicRecyclerListAdapter<MyWallBoxItem> =
            DynamicRecyclerListAdapter(viewLifecycleOwner)
        viewBinding.wallboxCardsSection.adapter = adapter

        observeViewState(adapter)
        // what happens on wallbox ViewPager scrolled and on page indicator dot is clicked
        viewBinding.pageIndicator.setRecyclerView(viewBinding.wallboxCardsSection)

        // Action button and RFID row have their own LiveData, separate from viewState, and update
        // independently of list changes.
        viewModel.actionButtonState.observe(viewLifecycleOwner) { updateActionButton(it) }
        viewModel.rfidEntryState.observe(viewLifecycleOwner) { updateRfidEntryState(it) }

        viewBinding.actionButton.setOnClickListener {
            viewModel.handleActionButtonClick()
        }

        viewModel.onOpenBatteryEvent.observe(viewLifecycleOwner) {
            // When the hint is enabled, navigation waits until the user closes it; ticking
            // dontShowAgain turns the hint off for later opens. Both branches end on the same
            // battery screen.
            if (viewModel.wallBoxSettingsRepository.isWallBoxBatteryLinkOutHintEnabled()) {
                WallBoxDialogFactory.showBatteryPageLinkOutHint(this) { dontShowAgain ->
                    if (dontShowAgain) {
                        viewModel.wallBoxSettingsRepository.setWallBoxBatteryLinkOutHintDisabled()
                    }
                    leafPageNavigator.navigateToZevVehicleBatteryScreen(asSubLeafPage = true)
                }
            } else {
                leafPageNavigator.navigateToZevVehicleBatteryScreen(asSubLeafPage = true)
            }
        }
        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) {
            viewBinding.scroll.smoothScrollTo(0, 0)
        }

        // set scroll content padding bottom to bottom container background height
        viewBinding.bottomContainerBg.viewTreeObserver
            .addOnGlobalLayoutListener(scrollContentPaddingAdjuster)

        viewModel.scrollToSelectedWallboxEvent.observe(viewLifecycleOwner) {
            // Scrolls and moves the indicator only when getContentIfNotHandled yields a position,
            // so a consumed event leaves the cards where they are.
            it.getContentIfNotHandled()?.let { position ->
                viewBinding.wallboxCardsSection.smoothScrollToPosition(position)
                viewBinding.pageIndicator.onPageSelected(position)
            }

        }

        viewModel.showConnectionSuccessPopup.observeFilterNotNull(this) {
            it.getContentIfNotHandled()?.let { openSuccessPopup ->
                PopupViewCreateHelper.openInfoDialog(this, openSuccessPopup)
            }
        }

        viewModel.navigateToRfidAddLeafpage.observeFilterNotNull(this) {
            // The cscsId taken from the event identifies the wall box whose RFID cards page is
            // opened.
            it.getContentIfNotHandled()?.let { cscsId: String ->
                leafPageNavigator.navigateToWallBoxRfidCardsAdd(cscsId)
            }
        }
    }

    override fun onDestroyView() {
        // Must remove the same listener added in onViewCreated before the base class tears the
        // view down.
        viewBinding.bottomContainerBg.viewTreeObserver
            .removeOnGlobalLayoutListener(scrollContentPaddingAdjuster)
        super.onDestroyView()
    }

    override fun onRightActionIconClicked() {
        // Branches on the icon last set by updateAddIcon: the active icon opens onboarding, the
        // inactive one explains the limit, and a null icon matches neither branch.
        when (rightActionIconResource) {
            R.drawable.ic_add_blue -> {
                WallboxEvent.WallBoxNavigationEvent("wallboxAdd_global").trackEvent()
                leafPageNavigator.navigateToMbcxWallboxOnboarding(
                    DialogParams(false, true, "WALLBOX_ONBOARDING")
                )
                // Polling stops while onboarding covers this dialog; onDialogResumesToFront
                // restarts it when this dialog returns to the front.
                viewModel.stopSessionPolling()
            }
            R.drawable.ic_add_blue_deaktiv -> {
                WallBoxDialogFactory.showTooManyWallBoxesDialog(this)
            }
        }
    }

    private fun updateAddIcon() {
        rightActionIconTintResource = null
        // Example: two boxes give 2 < 3, so the active add icon; three boxes give the inactive
        // icon; any state other than ShowWallBoxes gives null.
        rightActionIconResource = (viewModel.viewState.value as? MyWallBoxViewState.ShowWallBoxes)
            ?.let {
                when {
                    it.wallBoxes.size < MAX_WALL_BOXES -> R.drawable.ic_add_blue
                    else -> R.drawable.ic_add_blue_deaktiv
                }
            }
        refreshRightActionIcon()
    }

    private fun updateActionButton(actionButtonState: MyWallBoxActionButtonState) {
        // Pending and Loading both clear the text, disable the button and show the spinner; only
        // Loading also shows blockView. Info swaps the button for an icon and text.
        when (actionButtonState) {
            is MyWallBoxActionButtonState.Hide -> {
                hideButtonContainer()
                viewBinding.blockView.visibility = View.GONE
            }
            is MyWallBoxActionButtonState.Pending -> {
                viewBinding.actionButton.text = ""
                showActionButtonSection()
                viewBinding.actionButton.isEnabled = false
                viewBinding.actionLoading.visibility = View.VISIBLE
                viewBinding.blockView.visibility = View.GONE
                showButtonContainer()
            }
            is MyWallBoxActionButtonState.Start -> {
                viewBinding.actionButton.text = viewModel.viewMapper.getStartText()
                showActionButtonSection()
                viewBinding.actionButton.isEnabled = true
                viewBinding.actionLoading.visibility = View.GONE
                viewBinding.blockView.visibility = View.GONE
                showButtonContainer()
            }
            is MyWallBoxActionButtonState.Stop -> {
                viewBinding.actionButton.text = viewModel.viewMapper.getStopText()
                showActionButtonSection()
                viewBinding.actionButton.isEnabled = true
                viewBinding.actionLoading.visibility = View.GONE
                viewBinding.blockView.visibility = View.GONE
                showButtonContainer()
            }
            is MyWallBoxActionButtonState.Loading -> {
                viewBinding.actionButton.text = ""
                showActionButtonSection()
                viewBinding.actionButton.isEnabled = false
                viewBinding.actionLoading.visibility = View.VISIBLE
                viewBinding.blockView.visibility = View.VISIBLE
                showButtonContainer()
            }
            is MyWallBoxActionButtonState.Info -> {
                viewBinding.actionLoading.visibility = View.GONE
                viewBinding.blockView.visibility = View.GONE
                showActionInfoSection(actionButtonState)
                showButtonContainer()
            }
        }
    }

    /**
     * Needs a non-Hide state to make the container visible; showButtonContainer is called right
     * after it.
     */
    private fun showActionInfoSection(info: MyWallBoxActionButtonState.Info) {
        viewBinding.actionButton.visibility = View.GONE
        viewBinding.actionInfoIcon.visibility = View.VISIBLE
        viewBinding.actionInfoText.visibility = View.VISIBLE
        viewBinding.actionInfoIcon.setImageResource(info.infoIconRes)
        viewBinding.actionInfoText.setText(info.infoTextRes)
    }

    private fun showActionButtonSection() {
        viewBinding.actionButton.visibility = View.VISIBLE
        viewBinding.actionInfoIcon.visibility = View.GONE
        viewBinding.actionInfoText.visibility = View.GONE
    }

    /**
     * Shows the button section first so info views are gone, then ties the button's top to the
     * parent's bottom plus a margin, moving it below the visible area.
     */
    private fun hideButtonContainer() {
        showActionButtonSection()
        ConstraintSet().apply {
            clone(viewBinding.root)
            // The opposite edge is cleared first; keeping both top and bottom constraints would
            // let ConstraintLayout place the button between them instead of at one edge.
            clear(viewBinding.actionButton.id, ConstraintSet.BOTTOM)
            connect(
                viewBinding.actionButton.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
            )
            applyTo(viewBinding.root)
        }
        viewBinding.shadowBottom.visibility = View.GONE
    }

    /**
     * Mirror of hideButtonContainer: clears the top constraint and anchors the button's bottom a
     * margin above the parent's bottom.
     */
    private fun showButtonContainer() {
        viewBinding.shadowBottom.visibility = View.VISIBLE
        ConstraintSet().apply {
            clone(viewBinding.root)
            clear(viewBinding.actionButton.id, ConstraintSet.TOP)
            connect(
                viewBinding.actionButton.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
            )
            applyTo(viewBinding.root)
        }
    }

    /**
     * Polling is tied to the start/stop cycle, so it halts whenever the dialog is not started.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startSessionPolling()
    }

    override fun onDialogLoaded() {
        viewModel.loadWallBoxes()
    }

    override fun onDialogResumesToFront() {
        // Skips the check when the view model has not yet been created, since reading viewState
        // would need it.
        if (isViewModelInitialized()) {
            // Close the dialog when no wallbox is left, otherwise resume session polling.
            if (viewModel.viewState.value is MyWallBoxViewState.NoWallBoxes) {
                onCloseButtonClicked()
            } else {
                viewModel.startSessionPolling()
            }
        }
    }

    override fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        when (event) {
            is Command.Navigation.LeafPageEvent.WallBoxAddedEvent -> {
                // Updates the list first, then asks for the success popup with the new box's
                // cscsId and RFID support flag.
                viewModel.updateWallbox(event.wallbox)
                viewModel.onShowConnectionSuccessPopup(
                    event.wallbox.cscsId, event.wallbox.supportsRfidCards
                )
            }
            is Command.Navigation.LeafPageEvent.WallBoxEdited -> {
                viewModel.updateWallbox(event.wallbox)
            }
            is Command.Navigation.LeafPageEvent.WallBoxDeleted -> {
                // Runs on the main looper after DELETE_MSG_DELAY (400 ms); removal and the success
                // message happen together after that pause, not at once.
                Runnable {
                    viewModel.removeDeletedWallboxFromLocalList(event.deletedWallbox)
                    viewModel.showDeleteSuccess()
                }.postDelayed(DELETE_MSG_DELAY, Looper.getMainLooper())
            }
            else -> Unit
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopSessionPolling()
    }

    private fun observeViewState(adapter: DynamicRecyclerListAdapter<MyWallBoxItem>) {
        // Bound to viewLifecycleOwner, so a recreated view gets a fresh observer that receives the
        // current state again.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is MyWallBoxViewState.Loading -> {
                    viewBinding.pageIndicator.visibility = View.GONE
                    viewBinding.loadingOverlay.visibility = View.VISIBLE
                }
                is MyWallBoxViewState.NoWallBoxes -> {
                    viewBinding.loadingOverlay.visibility = View.GONE
                    // Clears the cards before opening onboarding, so no stale box stays in the
                    // list.
                    adapter.submitList(emptyList())
                    noWallBoxEvent()
                }
                is MyWallBoxViewState.ShowWallBoxes -> {
                    viewBinding.loadingOverlay.visibility = View.GONE
                    adapter.submitList(viewState.wallBoxes)

                    // Share the updated wallbox list with other leaf pages
                    leafPageNavigator.sendLeafPageEvent(
                        null,
                        Command.Navigation.LeafPageEvent.WallBoxesUpdated(
                            viewState.wallBoxes.map { it.myWallBox })
                    )

                    // Example: one box hides the indicator; three boxes show it with three dots.
                    viewBinding.pageIndicator.visibility = if (viewState.wallBoxes.size <= 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    viewBinding.pageIndicator.updateIndicators(viewState.wallBoxes.size)

                    // Center view
                    (viewState.wallBoxes.firstOrNull { it.selected.value }
                        ?: viewState.wallBoxes.firstOrNull())?.let { wbi ->
                        val pos = viewState.wallBoxes.indexOf(wbi)
                        if (pos != -1) {
                            // Posted so it runs after the current frame; the itemCount check skips
                            // the scroll if the adapter then holds no item at pos.
                            viewBinding.wallboxCardsSection.post {
                                if ((viewBinding.wallboxCardsSection.adapter?.itemCount
                                        ?: 0) > pos
                                ) {
                                    viewBinding.wallboxCardsSection.smoothScrollToPosition(pos)
                                    viewBinding.pageIndicator.onPageSelected(pos)
                                }
                            }
                        }
                    } ?: noWallBoxEvent()

                    // Its jump is immediate and only on first use, while the centering above is
                    // posted and runs after it.
                    mayCenterChargingWallBox(viewState.wallBoxes)

                    // Animate changes of the additional controls.
                    enableLayoutTransitionForAdditionalControls()

                }
                is MyWallBoxViewState.Error -> {
                    viewBinding.loadingOverlay.visibility = View.GONE
                    MyStarLogger.e(message = "MyWallboxes error: ", throwable = viewState.error)
                    WallBoxDialogFactory.showGenericError(this)
                }
                is MyWallBoxViewState.DeletingSelectedWallBox -> {
                    viewBinding.blockView.visibility = View.VISIBLE
                }
            }
            // Runs for every state, including Loading and Error, so controls, divider and add icon
            // always follow the latest viewState.
            setupAdditionalControls(viewState)
            updateAdditionalControlsDivider()
            updateAddIcon()
        })
    }

    /**
     * Opens onboarding with different DialogParams flags from the add icon path in
     * onRightActionIconClicked.
     */
    private fun noWallBoxEvent() {
        leafPageNavigator.navigateToMbcxWallboxOnboarding(
            DialogParams(false, false, "WALLBOX_ONBOARDING")
        )
    }

    /**
     * Example: statuses [IDLE, CHARGING, IDLE] jump to position 1 and select it; with no charging
     * box the first is selected without scrolling; an empty list selects nothing but still sets
     * the flag.
     */
    private fun mayCenterChargingWallBox(wallBoxes: List<MyWallBoxItem>) {
        if (!initialCenteringHandled) {
            wallBoxes.firstOrNull { it.status.value == WallBoxStatus.CHARGING }?.let {
                val pos = wallBoxes.indexOf(it)
                viewBinding.wallboxCardsSection.scrollToPosition(pos)
                viewBinding.pageIndicator.onPageSelected(pos)
                viewModel.onWallBoxSelected(it)
            } ?: wallBoxes.firstOrNull()?.let { viewModel.onWallBoxSelected(it) }

            initialCenteringHandled = true
        }
    }

    private fun setupAdditionalControls(viewState: MyWallBoxViewState) {
        viewBinding.settings.setup(viewState.settingsControlConfig)
        viewBinding.transactions.setup(viewState.transactionsControlConfig)
        viewBinding.chargeStatus.setup(viewState.chargeStatusControlConfig)
    }

    private fun enableLayoutTransitionForAdditionalControls() {
        // The CHANGING transition is set only after
        // ADDITIONAL_CONTROLS_LAYOUT_ANIMATION_INIT_DELAY (300 ms), so changes applied before then
        // are not animated; once it is set, later calls do nothing.
        if (viewBinding.additionalControlsContainer.layoutTransition == null) {
            val transition = LayoutTransition()
            transition.enableTransitionType(LayoutTransition.CHANGING)
            Runnable { viewBinding.additionalControlsContainer.layoutTransition = transition }.postDelayed(
                ADDITIONAL_CONTROLS_LAYOUT_ANIMATION_INIT_DELAY,
                Looper.getMainLooper()
            )
        }
    }

    private fun updateAdditionalControlsDivider() {
        // Listed top to bottom; order matters because the last visible entry is the one whose
        // divider is hidden.
        val controlSections = listOf(
            viewBinding.settings,
            viewBinding.rfidCards,
            viewBinding.transactions,
            viewBinding.chargeStatus
        )
        // Hide last visible divider.
        controlSections.findLast { it.visibility == View.VISIBLE }?.binding?.divider?.visibility =
            View.GONE
    }

    private fun updateRfidEntryState(rfidEntryState: AdditionalControlConfig?) {
        // Recomputes the divider, as the viewState observer does, since this update can change the
        // rfidCards row.
        viewBinding.rfidCards.setup(rfidEntryState)
        updateAdditionalControlsDivider()
    }

    companion object {
        fun newInstance() = MyWallBoxesDialog()
        /**
         * Limit checked by updateAddIcon: at this many boxes the add icon becomes the inactive
         * one.
         */
        const val MAX_WALL_BOXES = 3
        const val EVENT_WALLBOX_ADDED = "wallboxAdded"
        const val EVENT_DETAIL_WALLBOX_ID = "wallboxId"
        const val EVENT_DETAIL_WALLBOX_RFID_SUPPORTED = "wallboxRfidSupported"
        private const val DELETE_MSG_DELAY = 400L
        private const val ADDITIONAL_CONTROLS_LAYOUT_ANIMATION_INIT_DELAY = 300L
    }
}
