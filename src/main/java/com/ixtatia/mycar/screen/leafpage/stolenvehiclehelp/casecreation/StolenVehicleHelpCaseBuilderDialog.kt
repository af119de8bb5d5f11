/*
 * Runs a multi-step stolen-vehicle case flow inside one dialog. A ViewPager2 shows one page per
 * Screen, and the user cannot swipe between pages. The position is held in an Index that pairs a
 * step type with a screen. The Next and Back buttons move that Index, either directly or after a
 * view-model callback, and updateScreen then syncs the pager, step indicator and bottom buttons to
 * it. The bottom buttons live in a separately inflated ViewStub layout. The
 * TheftCaseBuildingListener callbacks feed completion state and user input back to the view model
 * and re-evaluate the Next button.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogStolenVehicleHelpCaseBuilderBinding
import com.ixtatia.mycar.databinding.ItemBottomStolenVehicleHelpCaseBuilderDialogBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose.CancelCaseDialogHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom.CallActionButtonDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import java.io.Serializable

/**
 * Serves as the host for the pages and as their TheftCaseBuildingListener, so page input arrives
 * through the override methods below.
 */
class StolenVehicleHelpCaseBuilderDialog : BaseNoStatusBarDialog<StolenVehicleHelpCaseBuilderViewModel>(), TheftCaseBuildingListener {
    override val titleRes: Int
        get() = R.string.mystar_leafpage_stolen_vehicle_help_title

    /**
     * Bound in onVisualAreaCreated, and read by indicatorList, so the indicator must not be
     * touched before that callback.
     */
    private lateinit var viewBinding: DialogStolenVehicleHelpCaseBuilderBinding
    /**
     * Assigned only in onCreateView when the base view and its action ViewStub exist; every later
     * use assumes that happened.
     */
    private lateinit var itemBottomBinding: ItemBottomStolenVehicleHelpCaseBuilderDialogBinding

    private var hasParentDialog = false
    /**
     * Starts at the first confirmation screen, and can be replaced by the ARG_INDEX argument in
     * onViewCreated or by loadSvhData.
     */
    private var currentIndex = Index(StepType.CONFIRMATION, Screen.CONFIRMATION_STEP_1)

    /**
     * Pages follow Screen declaration order, so a pager position equals Screen.ordinal, which
     * updateScreen relies on.
     */
    private val pageAdapter: PageAdapter by lazy {
        PageAdapter(Screen.values().toList())
    }

    /**
     * Pairs each step type with its header icon and progress bar; lazy because viewBinding is only
     * bound once the visual area exists.
     */
    private val indicatorList: List<Triple<StepType, ImageView, ProgressBar>> by lazy {
        listOf(
            Triple(
                StepType.CONFIRMATION,
                viewBinding.svhIndicator.icIndicatorConfirmation,
                viewBinding.svhIndicator.progressConfirmation
            ),
            Triple(
                StepType.POLICE_CONTACT,
                viewBinding.svhIndicator.icIndicatorAssistanceData,
                viewBinding.svhIndicator.progressPoliceContact
            ),
            Triple(
                StepType.SUPPORT_CONTACT,
                viewBinding.svhIndicator.icIndicatorExpertsData,
                viewBinding.svhIndicator.progressConfirmation
            ),
            Triple(
                StepType.SEARCH_START,
                viewBinding.svhIndicator.icIndicatorSearchStart,
                viewBinding.svhIndicator.progressConfirmation
            )
        )
    }

    /**
     * Resolves the view model through Koin, using this dialog's ViewModelStore, creation extras
     * and scope.
     */
    override fun createViewModel(): StolenVehicleHelpCaseBuilderViewModel =
        resolveViewModel(
            StolenVehicleHelpCaseBuilderViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base dialog builds the layout; the bottom area is then filled by pointing the action
        // ViewStub at the case-builder layout before inflating it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            baseViewBinding.actionViewStub?.let { viewStub ->
                viewStub.layoutResource = R.layout.item_bottom_stolen_vehicle_help_case_builder_dialog
                itemBottomBinding = ItemBottomStolenVehicleHelpCaseBuilderDialogBinding.bind(
                    viewStub.inflate()
                )
            }
        }
        return view
    }

    /**
     * A swipe dismisses the whole leaf-page dialog stack, not just this dialog.
     */
    override fun onSwipeToDismissPerformed() {
        LeafPageNavigator.clearDialogStack(activity)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_stolen_vehicle_help_case_builder

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        // Binds the page container and indicator views that the rest of the dialog reads through
        // viewBinding.
        viewBinding = DialogStolenVehicleHelpCaseBuilderBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or missing bundle falls back to false.
        hasParentDialog = arguments?.getBoolean(ARG_HAS_PARENT_DIALOG, false) ?: false

        arguments?.let { extras ->
            val index = if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(ARG_INDEX, Index::class.java)
            } else {
                extras.getSerializable(ARG_INDEX) as? Index
            }
            index?.let { currentIndex = it }
        }

        baseViewBinding.actionViewDividerShadow?.visibility = View.VISIBLE
        baseViewBinding.layoutHeader.imgDivider.visibility = View.VISIBLE

        // Swiping is disabled so the pager only moves through updateScreen and stays in step with
        // currentIndex.
        viewBinding.containerPager.isUserInputEnabled = false
        viewBinding.containerPager.adapter = pageAdapter

        itemBottomBinding.caseBuilderNext.setOnClickListener {
            nextScreenOrConfirmStep()
        }

        itemBottomBinding.caseBuilderCallContinueAction.setOnClickListener {
            nextScreenOrConfirmStep()
        }

        itemBottomBinding.caseBuilderBack.setOnClickListener {
            previousScreenOrCancelCase()
        }

        // Taps are ignored while police information is loading; a null loading value counts as not
        // loading. Depending on the view model, the tap shows a popup offering call, back and
        // online report, or it dials the police number directly.
        itemBottomBinding.caseBuilderCallPoliceContainer.setOnClickListener {
            if (viewModel.isPoliceInformationLoading.value != true) {
                if (viewModel.shouldShowPoliceReportAction()) {
                    viewModel.onReportTheftToPoliceClicked()
                    CallActionButtonDialogFragment.Builder().apply {
                        withTitle(getString(R.string.mystar_leafpage_svh_police_report_theft_popup_title))
                        withMessage(getString(R.string.mystar_leafpage_svh_police_report_theft_popup_text))
                        withOrientation(DialogButtonOrientation.VERTICAL)
                        withPositiveButton(getString(R.string.mystar_leafpage_svh_police_report_theft_popup_button_call)) {
                            // A null police number is passed on as an empty string.
                            context?.startDialIntent(this@StolenVehicleHelpCaseBuilderDialog.viewModel.policePhoneNumber.orEmpty())
                        }
                        withNegativeButton(getString(R.string.mystar_leafpage_svh_police_report_theft_popup_button_back))
                        withActionButton(
                            CallActionButtonDialogFragment.CallActionButton(
                                getString(R.string.mystar_leafpage_svh_police_report_theft_popup_button_online),
                                R.drawable.ic_linkout
                            ) {
                                // Opening the police website can fail when no app handles the URL;
                                // the failure is only logged and the popup action ends.
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(viewModel.policeWebsite)
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    MyStarLogger.e("No activity found to open link ${viewModel.policeWebsite}")
                                }
                            }
                        )
                    }.build().show(parentFragmentManager, null)
                } else {
                    context?.startDialIntent(viewModel.policePhoneNumber.orEmpty())
                }
            }
        }

        // Records the tap on the view model before dialing the support number, which becomes an
        // empty string when null.
        itemBottomBinding.caseBuilderCallSupportContainer.setOnClickListener {
            viewModel.onCallToActivateClicked()
            context?.startDialIntent(viewModel.socPhoneNumber.orEmpty())
        }

        // While police data loads, the spinner shows, the police container is disabled and both
        // texts are hidden. Afterwards, updateBottomActions restores the text that fits the
        // current screen.
        viewModel.isPoliceInformationLoading.observeFilterNotNull(this) { isLoading ->
            itemBottomBinding.caseBuilderPoliceInformationSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
            itemBottomBinding.caseBuilderCallPoliceContainer.isEnabled = !isLoading
            itemBottomBinding.caseBuilderCallContainerPoliceReportText.visibility = if (isLoading) View.GONE else View.VISIBLE
            itemBottomBinding.caseBuilderCallContainerCallText.visibility = if (isLoading) View.GONE else View.VISIBLE
            updateBottomActions()
        }

        // Case creation puts all three primary buttons into loading state; updateNextButton then
        // disables Next while it is loading.
        viewModel.isStolenVehicleCaseLoading.observeFilterNotNull(this) { isLoading ->
            itemBottomBinding.caseBuilderNext.isLoading(isLoading)
            itemBottomBinding.caseBuilderCallContinueAction.isLoading(isLoading)
            itemBottomBinding.caseBuilderCloseCaseAction.isLoading(isLoading)
            updateNextButton()
        }

        // Jumps to the start index without animation, so a restored index does not scroll through
        // earlier pages.
        updateScreen(false)

        baseViewBinding.layoutHeader.btnCloseIcon.setOnClickListener {
            // The close icon also clears the dialog stack, with an extra flag that differs from
            // the swipe path.
            LeafPageNavigator.clearDialogStack(activity, true)
        }
    }

    /**
     * Set only when the reload moved to another step type, so the overview branch can skip a
     * second updateBottomActions that updateScreen already did.
     */
    override fun loadSvhData() {
        var currentScreenUpdated = false
        // The view model's index is adopted only when its step type differs; a different screen
        // within the same step is ignored. The current step then decides whether to reload police
        // info or only refresh the overview actions.
        viewModel.loadIndexChange { newIndex ->
            newIndex?.let { index ->
                if (index.type != currentIndex.type) {
                    currentIndex = index
                    currentScreenUpdated = true
                    updateScreen()
                }
            }

            if (currentIndex.type == StepType.POLICE_CONTACT) {
                // reload police info
                viewModel.loadPoliceInformation {
                    updateBottomActions()
                }
            } else if (currentIndex.screen == Screen.THEFT_CASE_OVERVIEW) {
                // reload actions
                if (!currentScreenUpdated) {
                    updateBottomActions()
                }
            }
        }
    }

    private fun showCancelCasePopup() {
        // The confirm action of the close-case popup asks the view model to cancel the case. Only
        // a true result clears the dialog stack; a false result leaves the flow open where it was.
        CancelCaseDialogHelper.showCloseCasePopup(requireContext()) {
            viewModel.cancelTheftCase { result ->
                if (result) {
                    // Theft case was canceled, dismiss all dialogs behind
                    LeafPageNavigator.clearDialogStack(activity)
                }
            }
        }
    }

    private fun showServicePartnerContactedPopup() {
        // The call-to-activate label is passed as a format argument into the popup message.
        val args = arrayOf<Any>(getString(R.string.mystar_leafpage_svh_support_call_to_activate))
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_title))
            withMessage(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_message, *args))
            withOrientation(DialogButtonOrientation.HORIZONTAL)
            withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_confirm)) {
                // Confirming the popup waits for the view model to record the support contact, and
                // advances only from its callback.
                viewModel.confirmSocContacted {
                    incrementIndex()
                }
            }
            withNegativeButton(getString(R.string.mystar_leafpage_svh_infopopup_soc_contacted_back))
        }.build().show(parentFragmentManager, null)
    }

    private fun nextScreenOrConfirmStep() {
        // The click is reported for the current screen before any step logic runs.
        viewModel.onNextClicked(currentIndex.screen)
        when (currentIndex.type) {
            StepType.CONFIRMATION -> {
                // The second confirmation screen waits for confirmData before advancing; earlier
                // confirmation screens advance immediately.
                if (currentIndex.screen == Screen.CONFIRMATION_STEP_2) {
                    viewModel.confirmData {
                        incrementIndex()
                    }
                } else {
                    incrementIndex()
                }
            }
            StepType.POLICE_CONTACT -> {
                // The first and second police screens advance only after their view-model
                // confirmation; any other police screen leaves Next without effect.
                if (currentIndex.screen == Screen.POLICE_CONTACT_1) {
                    viewModel.confirmPoliceContacted {
                        incrementIndex()
                    }
                } else if (currentIndex.screen == Screen.POLICE_CONTACT_2) {
                    viewModel.confirmCaseResolutionNumber {
                        incrementIndex()
                    }
                }
            }
            StepType.SUPPORT_CONTACT -> {
                // The support step never advances here directly; the popup's positive button does
                // it after confirmSocContacted.
                showServicePartnerContactedPopup()
            }
            StepType.SEARCH_START -> {
                incrementIndex()
            }
        }
    }

    private fun previousScreenOrCancelCase() {
        viewModel.onBackClicked(currentIndex.screen)
        // On the very first screen, Back becomes cancel-case, because there is nothing earlier to
        // show.
        if (currentIndex.screen == Screen.CONFIRMATION_STEP_1) {
            showCancelCasePopup()
        } else {
            decrementIndex()
        }
    }

    private fun incrementIndex() {
        // next returns null past the final screen; in that case the index and the UI stay
        // unchanged.
        currentIndex.next()?.let {
            currentIndex = it
            updateScreen()
        }
    }

    private fun decrementIndex() {
        currentIndex.previous()?.let {
            currentIndex = it
            updateScreen()
        }
    }

    /**
     * Moves the pager first, then refreshes the bottom actions, indicator, Next label and Back
     * label for the new index.
     */
    private fun updateScreen(animated: Boolean = true) {
        viewBinding.containerPager.setCurrentItem(currentIndex.screen.ordinal, animated)
        updateBottomActions()
        updateIndicator()
        updateNextButton()
        updateBackButton()
    }

    private fun updateBackButton() {
        // Only the first screen labels Back as cancel, which matches previousScreenOrCancelCase.
        if (currentIndex.screen == Screen.CONFIRMATION_STEP_1) {
            itemBottomBinding.caseBuilderBack.setTextResource(R.string.mystar_leafpage_svh_button_cancel_case)
        } else {
            itemBottomBinding.caseBuilderBack.setTextResource(R.string.mystar_leafpage_svh_confirmation_back)
        }
    }

    private fun updateBottomActions() {
        // Everything is hidden first, then only the container for the screen's actionBottomView is
        // shown.
        resetBottomActionsVisibility()
        val screen = currentIndex.screen
        when (screen.actionBottomView) {
            ActionBottomView.GENERAL -> {
                itemBottomBinding.generalContainerAction.visibility = View.VISIBLE
            }
            ActionBottomView.CALL_POLICE -> {
                itemBottomBinding.callPoliceContainerAction.visibility = View.VISIBLE
                itemBottomBinding.caseBuilderCallContinueAction.setTextResource(R.string.mystar_leafpage_svh_police_enter_case_id_button)
                // Text visibility is chosen only once loading is explicitly false; a null value
                // leaves the report text hidden by the reset.
                if (viewModel.isPoliceInformationLoading.value == false) {
                    itemBottomBinding.caseBuilderCallContainerCallText.visibility =
                        if (viewModel.shouldShowPoliceReportAction()) View.GONE else View.VISIBLE
                    itemBottomBinding.caseBuilderCallContainerPoliceReportText.visibility =
                        if (viewModel.shouldShowPoliceReportAction()) View.VISIBLE else View.GONE
                }
            }
            ActionBottomView.CALL_SUPPORT -> {
                // Only the support number is loaded here; the container itself appears when
                // showCallContainerAction is called.
                viewModel.loadSocPhoneNumber()
            }
            ActionBottomView.SINGLE_BUTTON -> {
                // The close button is resolved asynchronously. A null end state hides it and
                // removes its listener; NOT_FOUND gets the next-steps label and every other state
                // gets close-case.
                viewModel.shouldDisplayCloseCaseButton { result ->
                    result?.let { theftCaseEndState ->
                        if (theftCaseEndState == TheftCaseEndState.NOT_FOUND) {
                            itemBottomBinding.caseBuilderCloseCaseAction.setTextResource(R.string.mystar_leafpage_svh_overview_button_next_steps)
                        } else {
                            itemBottomBinding.caseBuilderCloseCaseAction.setTextResource(R.string.mystar_leafpage_svh_overview_button_close_case)
                        }
                        itemBottomBinding.caseBuilderCloseCaseAction.visibility = View.VISIBLE
                        itemBottomBinding.caseBuilderCloseCaseAction.setOnClickListener {
                            viewModel.showCloseCaseDialog(theftCaseEndState)
                        }
                    } ?: run {
                        itemBottomBinding.caseBuilderCloseCaseAction.visibility = View.GONE
                        itemBottomBinding.caseBuilderCloseCaseAction.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * The police call text is not reset here; its visibility is managed by the loading observer
     * and the CALL_POLICE branch.
     */
    private fun resetBottomActionsVisibility() {
        itemBottomBinding.callPoliceContainerAction.visibility = View.GONE
        itemBottomBinding.callSupportContainerAction.visibility = View.GONE
        itemBottomBinding.caseBuilderCallContainerPoliceReportText.visibility = View.GONE
        itemBottomBinding.generalContainerAction.visibility = View.GONE
        itemBottomBinding.caseBuilderCloseCaseAction.visibility = View.GONE
    }

    private fun updateNextButton() {
        // The last screen of the confirmation step reads confirm, the last screen of other steps
        // reads continue, and every other screen reads next.
        if (currentIndex.isLastScreenInStepType()) {
            if (currentIndex.type == StepType.CONFIRMATION) {
                itemBottomBinding.caseBuilderNext.setTextResource(R.string.mystar_leafpage_svh_confirmation_confirm)
            } else {
                itemBottomBinding.caseBuilderNext.setTextResource(R.string.mystar_leafpage_svh_confirmation_continue)
            }
        } else {
            itemBottomBinding.caseBuilderNext.setTextResource(R.string.mystar_leafpage_svh_confirmation_next)
        }
        // Next is enabled only when it is not loading and the current screen has been reported
        // completed through screenCompleted.
        itemBottomBinding.caseBuilderNext.isEnabled = !itemBottomBinding.caseBuilderNext.isLoading && viewModel.completedScreenList.contains(currentIndex.screen)
    }

    private fun updateIndicator() {
        // reset
        indicatorList.forEach {
            // Every step is first drawn inactive with empty progress, so a previous state does not
            // linger.
            it.second.setImageResource(it.first.inactiveIconRes)
            it.third.progress = 0
        }

        indicatorList.firstOrNull { it.first == currentIndex.type }?.let {
            it.second.setImageResource(it.first.activeIconRes)
            // The current step's bar fills by position. For example, a step with two screens and
            // progressIndex 0 shows 1 of 2.
            it.third.max = it.first.screenList.size
            it.third.progress = currentIndex.screen.progressIndex + 1
        }

        // completed
        indicatorList.filter { it.first.ordinal < currentIndex.type.ordinal }.forEach {
            it.second.setImageResource(R.drawable.ic_checked_inactive)
            it.third.max = 0
            it.third.progress = 0
        }
    }

    override fun screenCompleted(screen: Screen) {
        // Marks the screen as completed in the view model's list and re-evaluates whether Next can
        // be pressed.
        viewModel.completedScreenList.add(screen)
        updateNextButton()
    }

    override fun screenInCompleted(screen: Screen) {
        // Reverses screenCompleted, which disables Next again for that screen.
        viewModel.completedScreenList.remove(screen)
        updateNextButton()
    }

    override fun onCountryCodeSelected(countryCode: String) {
        // Only stores the selection on the view model; no screen refresh follows.
        viewModel.countryOfTheftLanguageCode = countryCode
    }

    override fun onCaseIdTyped(caseId: String) {
        viewModel.caseId = caseId
    }

    override fun showCallContainerAction() {
        // Cleared again by resetBottomActionsVisibility on the next updateBottomActions call.
        itemBottomBinding.callSupportContainerAction.visibility = View.VISIBLE
    }

    /**
     * Hosted by this dialog fragment, so page fragments live in its child fragment manager and
     * lifecycle.
     */
    inner class PageAdapter(private var screenList: List<CaseAssistScreen>) :
        FragmentStateAdapter(this@StolenVehicleHelpCaseBuilderDialog) {

        override fun getItemCount() = screenList.size

        /**
         * Returns the fragment that the screen entry holds for that position.
         */
        override fun createFragment(position: Int) = screenList[position].fragment
    }

    /**
     * Chooses the close button label and is passed on to showCloseCaseDialog.
     */
    enum class TheftCaseEndState {
        NOT_FOUND,
        CLOSED,
        FOUND
    }

    /**
     * Serializable so it can travel in the fragment arguments bundle.
     */
    data class Index(val type: StepType, val screen: Screen) : Serializable {

        fun previous(): Index? {
            // The screen always steps back in enum order; the type steps back only from the first
            // screen of its step. Both must exist, otherwise null is returned.
            val previousType = if (isFirstScreenInStepType()) type.previous() else type
            val previousScreen = screen.previous()
            return if (previousType != null && previousScreen != null) {
                Index(previousType, previousScreen)
            } else {
                null
            }
        }

        fun next(): Index? {
            // The screen steps forward in enum order, and the type advances only from the last
            // screen of its step. This assumes Screen order groups screens by step.
            val nextType = if (isLastScreenInStepType()) type.next() else type
            val nextScreen = screen.next()
            return if (nextType != null && nextScreen != null) {
                Index(nextType, nextScreen)
            } else {
                null
            }
        }

        /**
         * Compares with the first entry of the step's screen list; an empty list never matches.
         */
        private fun isFirstScreenInStepType(): Boolean = type.screenList.firstOrNull() == screen

        /**
         * Also drives the Next button label in updateNextButton.
         */
        fun isLastScreenInStepType(): Boolean = type.screenList.lastOrNull() == screen
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onViewCreated.
         */
        private const val ARG_INDEX = "ARG_THEFT_CASE_BUILDER_INDEX"
        private const val ARG_HAS_PARENT_DIALOG = "ARG_HAS_PARENT_DIALOG"

        /**
         * @param index can be used to start from a specific {@link Screen}.
         * If null, {@link Screen.CONFIRMATION_STEP_1} is used.
         */
        fun newInstance(index: Index?, hasParentDialog: Boolean = false): StolenVehicleHelpCaseBuilderDialog {
            // A null index is still stored under the key; onViewCreated reads it back as null and
            // keeps the default start.
            val dialog = StolenVehicleHelpCaseBuilderDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(ARG_INDEX, index)
                putBoolean(ARG_HAS_PARENT_DIALOG, hasParentDialog)
            }
            return dialog
        }
    }
}
