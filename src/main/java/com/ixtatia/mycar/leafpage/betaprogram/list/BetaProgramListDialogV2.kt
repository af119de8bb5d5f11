/*
 * Shows a dialog that lists beta programs in two lists, enrolled and available, and drives the
 * popups, navigation and notification opt-in around them. onCreate reads the launch arguments into
 * fields and registers the view model as a lifecycle observer. onCreateView inflates the binding.
 * onViewCreated attaches the adapters, result listeners, notification coordinator and buttons,
 * then starts observing. The card callbacks first record the tapped program with
 * updateLastBetaProgramInteracted, and the popup callbacks (accept, decline, terms, close) later
 * read that id back from the view state, so that call order must be kept. The internal update and
 * handle methods apply a view state to the views but are not called from inside this class.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbappfamily.utils.postToMainThread
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramListV2Binding
import com.ixtatia.mycar.app.leafpages.databinding.ItemBetaProgramListBottomFixedBinding
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationsDialog
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramOptInCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.NotificationCoordinatorDelegate
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgram
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramRecyclerItem
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopupActions
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.ui.linkifySingleLinkInTextBetweenPlaceholders
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements both the card callbacks of the list adapters and the popup callbacks of the opt-in
 * dialogs, so both kinds of interaction come back to this fragment.
 */
internal class BetaProgramListDialogV2 :
    LeafPageDialogFragment(),
    BetaProgramItemCoordinatorV2,
    BetaProgramOptInCoordinator {
    private val navigator: UiNavigator by inject()
    /**
     * The enrolled and available lists each get their own adapter, and both report card events to
     * this fragment. The available adapter is also handed to the notification coordinator, and its
     * rows are redrawn by position after an activation popup is closed or declined.
     */
    private val adapterEnrolled by lazy { BetaProgramRecyclerViewAdapterV2(this) }
    private val adapterAvailable by lazy { BetaProgramRecyclerViewAdapterV2(this) }
    internal val viewModel: BetaProgramListViewModel by viewModel()
    /**
     * Assigned in onViewCreated; every popup builder uses it, so building a popup before the view
     * exists would throw.
     */
    private lateinit var notificationCoordinator: BetaProgramNotificationCoordinator
    /**
     * Starts as an empty string, is replaced in onCreate by the argument (or null), and is set
     * back to null once a deep link has been followed, so each deep link runs only once.
     */
    private var deeplinkType: String? = ""
    /**
     * Program id taken from the arguments; used as the target of sundown and feedback deep links.
     */
    internal var appKey = ""
    private var generalTermsAndConditions: String = ""
    /**
     * Cleared the first time a non-loading state arrives, so the welcome popup can appear at most
     * once per fragment instance.
     */
    private var isFirstTime = false
    /**
     * Holds the success AlertDialog so that dismissDialog can close it later.
     */
    private var customDialog: AlertDialog? = null
    /**
     * Sends switch changes through onNotificationToggleClicked, so switching on goes through the
     * push-preference check instead of going straight to the view model.
     */
    private val notificationSwitchListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onNotificationToggleClicked(isChecked)
        }
    /**
     * Inflated from the stub on the first updateBottomLayout call and then reused for every later
     * state.
     */
    private var bottomBinding: ItemBetaProgramListBottomFixedBinding? = null
    /**
     * Set in onCreateView; the methods here use safe calls on it, so they do nothing when it is
     * null.
     */
    internal var viewBinding: DialogBetaProgramListV2Binding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogBetaProgramListV2Binding.inflate(inflater, container, false)
        // The header's close button uses the same animated close as the rest of the dialog.
        viewBinding?.header?.onCloseClickListener = {
            onClose()
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, none of the wiring below can run.
        val binding = viewBinding ?: return
        binding.betaProgramsEnrolledBetasRecyclerView.adapter = adapterEnrolled
        binding.betaProgramsAvailableRecyclerView.adapter = adapterAvailable
        setSwipeToCloseView(binding.header)

        // When a settings result arrives, the push preference is checked again: if it is enabled
        // the toggle is turned on, otherwise the failure popup is shown, which also turns the
        // toggle off. The listener is tied to the view lifecycle, so it is removed together with
        // the view.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_SETTINGS_STATUS_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            if (AppFamilyRepo.pushesEnabledPreference()) {
                viewModel.onNotificationToggleClicked(true)
            } else {
                failedToTurnOnNotificationsDialog()
            }
        }
        // A feedback result closes the whole list only when the flag is true; if the key is
        // missing, getBoolean returns false and the list stays open.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_FEEDBACK_STATUS_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(BUNDLE_RESULT_KEY)) {
                dismiss()
            }
        }

        // Must be built before any popup is shown, because every BetaProgramNotificationsDialog
        // here is built with it; the id passed is this fragment's container id.
        notificationCoordinator = NotificationCoordinatorDelegate(
            viewModel,
            navigator,
            adapterAvailable,
            requireActivity(),
            id
        )
        // Information-only popup: its single OK button has no callback.
        binding.eligibilityCriteriaButton?.setOnClickListener {
            BetaProgramNotificationsDialog.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_beta_program_eligibility))
                withContentBody(getString(R.string.mystar_leafpage_beta_program_eligibility_description))
                withPositiveButton(getString(R.string.okay))
            }
                .build(notificationCoordinator)
                .show(parentFragmentManager, POPUP_ELIGIBILITY_CRITERIA)
        }

        // Goes through the same path as turning the switch on, so the push-preference check
        // applies here too.
        binding.betaProgramNotifyMeViaAppButton?.setOnClickListener { onNotificationToggleClicked(true) }

        // Started last so that the adapters, listeners and coordinator exist before the first
        // state is applied.
        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the type-safe getSerializable overload is used; below that the value
        // is cast, so a value that is not a String becomes null instead of throwing.
        deeplinkType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BETA_PROGRAM_DEEP_LINK, String::class.java)
            } else {
                it.getSerializable(BETA_PROGRAM_DEEP_LINK) as? String
            }
        }
        // getString with a default already covers a missing key; orEmpty covers a missing
        // arguments bundle.
        appKey = arguments?.getString(BETA_PROGRAM_ID, "").orEmpty()
        generalTermsAndConditions = arguments?.getString(BETA_PROGRAM_TERMS_AND_CONDITIONS, "").orEmpty()
        isFirstTime = arguments?.getBoolean(BETA_PROGRAM_IS_FIRST_TIME, false) ?: false
        // The view model observes the fragment lifecycle, not the view lifecycle, so it keeps
        // getting events while the view is torn down and rebuilt.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Turning on needs the push-preference check and may open popups instead; turning off is
     * passed to the view model directly.
     */
    private fun onNotificationToggleClicked(isChecked: Boolean) {
        if (isChecked) {
            checkForNotificationsEnabled()
        } else {
            viewModel.onNotificationToggleClicked(false)
        }
    }

    /**
     * Records the program as last interacted, then opens the details web view with that program's
     * title (null if the id isn't found in the state) and the URL from the card.
     */
    override fun cardMoreDetailClicked(id: String, url: String) {
        viewModel.updateLastBetaProgramInteracted(id)
        viewModel.cardMoreDetailsClicked(id)
        val betaPrograms = viewModel.viewState.value.betaPrograms
        val currentProgram = betaPrograms?.find { it.id == id }

        val navigationParams = NavigationParams(
            targetDestination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
            dialogParams = DialogParams.create(
                bundle = Bundle().apply {
                    putString(
                        "BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE",
                        currentProgram?.title
                    )
                    putSerializable(
                        "BETA_PROGRAM_WEB_VIEW_TYPE",
                        BetaProgramWebViewType.DETAILS
                    )
                    putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_URL", url)
                }
            )
        )
        navigator.navigateTo(navigationParams, requireActivity())
    }

    /**
     * Records the program before navigating, so that later popups read the correct id.
     */
    override fun cardSundown(appKey: String, sundown: BetaProgramSundown) {
        viewModel.updateLastBetaProgramInteracted(appKey)
        navigateToBetaProgramSundown(appKey, sundown)
    }

    /**
     * Activating shows an acceptance popup; deactivating shows a red confirmation popup. Both are
     * tagged POPUP_ENROLLMENT on childFragmentManager.
     */
    override fun enrollInBetaProgramV2(id: String, activated: Boolean) {
        viewModel.updateLastBetaProgramInteracted(id)
        if (activated) {
            val betaPrograms = viewModel.viewState.value.betaPrograms
            val currentProgram = betaPrograms?.find { it.id == id }
            // The position is counted only among disabled programs, the same filter
            // updateProgramLists uses for the available adapter. Example: [A enabled, B disabled,
            // C disabled] with id C gives disabled [B, C], position 1. If the program isn't found,
            // indexOf returns -1; if the list is null, the elvis gives -1.
            val disabledPrograms = betaPrograms?.filter { it.isEnabled == false }
            val positionToUpdate = disabledPrograms?.indexOf(currentProgram) ?: -1

            BetaProgramNotificationsDialog.Builder().apply {
                withTitle(resources.getString(R.string.mystar_leafpage_beta_program_beta_activation, currentProgram?.title))
                // Closing reports to the view model and redraws the row, so the card is shown
                // again from the current data.
                withCloseButton(true, onClick = {
                    viewModel.betaProgramPopupCloseClicked()
                    if (positionToUpdate != -1) adapterAvailable.notifyItemChanged(positionToUpdate)
                })
                // The text between the placeholders becomes a link; it runs only when the program
                // has a terms URL, and onTermsClicked takes the URL from the last interacted
                // program in the state.
                val body = SpannableStringBuilder(getString(R.string.mystar_leafpage_beta_activation_subtitle))
                body.linkifySingleLinkInTextBetweenPlaceholders(
                    linkAction = { currentProgram?.termsAndConditionsUrl?.let { onTermsClicked(it) } },
                    context = requireContext()
                )
                withSpannableBody(body)
                // Acceptance enrolls through onAcceptClicked, which uses the id recorded at the
                // start of this method.
                withPositiveButton(getString(R.string.mystar_generic_accept)) { onAcceptClicked(true) }
                withNegativeButton(getString(R.string.mystar_generic_decline)) {
                    if (positionToUpdate != -1) adapterAvailable.notifyItemChanged(positionToUpdate)
                }
            }
                .build(notificationCoordinator)
                .show(childFragmentManager, POPUP_ENROLLMENT)
        } else {
            // Deactivation happens only when the red button is confirmed; cancel has no callback.
            BetaProgramNotificationsDialog.Builder().apply {
                withTitle(resources.getString(R.string.mystar_leafpage_beta_program_deactivation_title))
                withContentBody(resources.getString(R.string.mystar_leafpage_beta_program_deactivation_subtitle))
                withPositiveButton(
                    getString(R.string.mystar_leafpage_beta_program_deactivate_button),
                    DialogButtonStyle.PRIMARY_RED
                ) {
                    viewModel.enrollInProgram(id, activated)
                }
                withNegativeButton(getString(R.string.general_cancel))
            }
                .build(notificationCoordinator)
                .show(childFragmentManager, POPUP_ENROLLMENT)
        }
    }

    /**
     * Animates the dialog closed instead of dismissing it at once.
     */
    internal fun onClose() {
        animateClose()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view lifecycle reaches CREATED and is cancelled when
            // the view is destroyed, so collection never outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SetupObserversBlock(this@BetaProgramListDialogV2).invoke(this)
            }
        }
    }

    /**
     * A sundown deep link needs a loaded program; the program's image URL is copied into its
     * sundown object before navigating. A feedback deep link needs only appKey. Each branch clears
     * deeplinkType, so after a sundown link the second check fails.
     */
    internal fun handleDeepLinksIfNeeded(betaProgram: BetaProgram?) {
        if (betaProgram != null && deeplinkType == "BETA_PROGRAM_SUNDOWN") {
            betaProgram.sundown?.imageUrl = betaProgram.imageUrl
            navigateToBetaProgramSundown(appKey, betaProgram.sundown)
            deeplinkType = null
        }
        if (deeplinkType == "BETA_PROGRAM_FEEDBACK") {
            navigateToBetaProgramFeedback(appKey)
            deeplinkType = null
        }
    }

    /**
     * While loading, the spinner and welcome texts show and the scroll content hides; after
     * loading with no data, the no-beta layout shows. Example: loading false with an empty list
     * pins the bottom section to the root; loading true moves it back into the scroll content.
     */
    internal fun updateLoadingUI(
        binding: DialogBetaProgramListV2Binding,
        state: BetaProgramListViewState,
        data: List<BetaProgramRecyclerItem>?
    ) {
        val loading = state.isLoading
        val dataIsEmpty = data.isNullOrEmpty()
        // Runs before bottomBinding is used below, because the first call is what inflates the
        // bottom section.
        updateBottomLayout(!loading && dataIsEmpty)
        binding.loadingSpinner.isVisible = loading
        binding.tvLoadingBetas.isVisible = loading
        binding.tvWelcomeToBetaProgram.isVisible = loading
        binding.scrollView.isVisible = !loading
        binding.betaProgramNoBetaAvailableLayout.isVisible = !loading && dataIsEmpty
        binding.betaProgramNotifyMeViaAppButton.isVisible = !state.isNotificationEnabled
        // Setting isChecked while notificationSwitchListener is attached runs that listener
        // whenever the value actually changes.
        bottomBinding?.optInNotificationsSwitch?.isChecked = state.isNotificationEnabled
    }

    /**
     * Items whose isEnabled is null go into neither list. Example: null data gives null lists, so
     * the enrolled title hides and the available title shows.
     */
    internal fun updateProgramLists(
        binding: DialogBetaProgramListV2Binding,
        data: List<BetaProgramRecyclerItem>?
    ) {
        val enrolledPrograms = data?.filter { it.isEnabled == true }
        val availablePrograms = data?.filter { it.isEnabled == false }
        binding.tvTitleEnrolledBetas.isVisible = !enrolledPrograms.isNullOrEmpty()
        // The available title is only hidden when there is data but none of it is available
        binding.tvTitleAvailable.isVisible = !availablePrograms.isNullOrEmpty() || data.isNullOrEmpty()
        adapterEnrolled.submitList(enrolledPrograms)
        adapterAvailable.submitList(availablePrograms)
    }

    /**
     * The welcome popup appears only when notifications are off; isFirstTime is cleared even when
     * the popup is skipped.
     */
    internal fun showWelcomeOrEmptyStates(viewState: BetaProgramListViewState) {
        val loading = viewState.isLoading
        if (isFirstTime && !loading) {
            isFirstTime = false
            if (!viewState.isNotificationEnabled) {
                showDialogWelcome()
            }
        }
    }

    /**
     * The success flag is reset after the dialog is shown, so a repeated state doesn't open it
     * again. Opt-out success closes the list and opens feedback under GENERAL_BETA_PROGRAM. The
     * feedback flag opens feedback for the last interacted program, marked as deactivation, then
     * is reset.
     */
    internal fun handleDialogTriggers(viewState: BetaProgramListViewState) {
        if (viewState.betaProgramEnrollSuccess) {
            showSuccessDialog()
            viewModel.resetSuccessfulDialog()
        }
        if (viewState.betaProgramOptOutSuccess) {
            onClose()
            navigateToBetaProgramFeedback(GENERAL_BETA_PROGRAM)
        }
        if (viewState.showBetaProgramFeedback) {
            navigateToBetaProgramFeedback(viewState.lastBetaProgramInteracted.orEmpty(), true)
            viewModel.resetSendToFeedbackDialog()
        }
    }

    /**
     * Does nothing when no popup type is set. The actions capture this state, so retries use the
     * last interacted id as of this state, and a new handler is built for each call.
     */
    internal fun handlePopup(viewState: BetaProgramListViewState) {
        val betaPrograms = viewState.betaPrograms
        val currentProgram = betaPrograms?.find { it.id == viewState.lastBetaProgramInteracted }
        viewState.betaProgramPopup?.let { popupType ->
            val popupActions = BetaProgramPopupActions(
                onShowDialog = { dialog, tag -> dialog.show(childFragmentManager, tag) },
                onRetryDeactivate = { viewModel.enrollInProgram(viewState.lastBetaProgramInteracted.orEmpty(), false) },
                onRetryEnrollIn = { viewModel.enrollInProgram(viewState.lastBetaProgramInteracted.orEmpty(), true) },
                onNavigateToSurvey = { navigateToBetaProgramSurvey(currentProgram?.id.orEmpty(), currentProgram?.sundown?.surveyHash.orEmpty()) },
                onTermsAndConditions = { onTermsClicked(viewState.lastBetaProgramInteracted.orEmpty()) }
            )
            BetaProgramPopupHandler(requireContext(), notificationCoordinator, popupActions).apply {
                handlePopup(popupType)
            }
        }
    }

    /**
     * Stays null when the fragment has no context; the content is Compose, hosted in a plain
     * AlertDialog.
     */
    private fun showSuccessDialog() {
        customDialog = context?.let { ctx ->
            AlertDialog.Builder(ctx)
                .setView(createComposeView())
                .create()
        }
        customDialog?.show()
    }

    /**
     * Returns null without a context. The content is wrapped in AppTheme and gets this fragment so
     * it can call back.
     */
    private fun createComposeView(): ComposeView? {
        val context = context ?: return null
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    BetaProgramListComposeContent(this@BetaProgramListDialogV2).Content()
                }
            }
        }
    }

    /**
     * Clears the reference so that a later call doesn't dismiss a stale dialog.
     */
    internal fun dismissDialog() {
        customDialog?.dismiss()
        customDialog = null
    }

    /**
     * Does nothing when no program has been recorded; otherwise it reports the accept and enrolls
     * that program.
     */
    override fun onAcceptClicked(enableNotifications: Boolean?) {
        with(viewModel) {
            viewState.value.lastBetaProgramInteracted?.let { lastBetaProgramId ->
                betaProgramPopupAcceptClicked(lastBetaProgramId)
                enrollInProgram(lastBetaProgramId, true)
            }
        }
    }

    /**
     * Same as accept, but it reports a decline and enrolls with false.
     */
    override fun onDeclineClicked() {
        with(viewModel) {
            viewState.value.lastBetaProgramInteracted?.let { lastBetaProgramId ->
                betaProgramPopupDeclineClicked(lastBetaProgramId)
                enrollInProgram(lastBetaProgramId, false)
            }
        }
    }

    /**
     * Does nothing when no program has been recorded. The web view URL is that program's
     * termsAndConditionsUrl, which is null if the program is no longer in the list.
     */
    override fun onTermsClicked(url: String) {
        val lastBetaProgramIdInteracted = viewModel.viewState.value.lastBetaProgramInteracted
        if (lastBetaProgramIdInteracted != null) {
            with(viewModel) {
                val betaProgramLastInteracted =
                    viewState.value.betaPrograms?.find { it.id == lastBetaProgramIdInteracted }

                betaProgramPopupTermsAndConditionsClicked()

                val navigationParams = NavigationParams(
                    targetDestination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
                    dialogParams = DialogParams.create(
                        bundle = Bundle().apply {
                            putString(
                                "BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE",
                                getString(R.string.mystar_leafpage_beta_program_toc_link)
                            )
                            putSerializable(
                                "BETA_PROGRAM_WEB_VIEW_TYPE",
                                BetaProgramWebViewType.TERMS
                            )
                            putString(
                                "BETA_PROGRAM_WEB_VIEW_CONTAINER_URL",
                                betaProgramLastInteracted?.termsAndConditionsUrl
                            )
                        }
                    )
                )
                navigator.navigateTo(navigationParams, requireActivity())
            }
        }
    }

    /**
     * Redraws the recorded program's row in the available list (as in enrollInBetaProgramV2), then
     * reports the close to the view model even when no program is recorded.
     */
    override fun onCloseClicked() {
        with(viewModel) {
            val lastBetaProgramIdInteracted = viewState.value.lastBetaProgramInteracted

            if (lastBetaProgramIdInteracted != null) {
                val betaPrograms = viewState.value.betaPrograms
                val currentProgram = betaPrograms?.find { it.id == lastBetaProgramIdInteracted }
                val disabledPrograms = betaPrograms?.filter { it.isEnabled == false }
                val positionToUpdate =
                    disabledPrograms?.indexOf(currentProgram) ?: -1

                if (positionToUpdate != -1) adapterAvailable.notifyItemChanged(positionToUpdate)
            }

            betaProgramPopupCloseClicked()
        }
    }

    /**
     * Records the program, then opens its actions sheet as a child dialog, titled with the program
     * title or an empty string.
     */
    override fun cardMoreMenuClicked(id: String, urlTerms: String, urlDetail: String, isEnable: Boolean, deactivationDate: Boolean) {
        viewModel.updateLastBetaProgramInteracted(id)
        viewModel.cardMoreMenuClicked(id)
        val betaPrograms = viewModel.viewState.value.betaPrograms
        val currentProgram = betaPrograms?.find { it.id == id }

        val betaProgramActionsDialog = BetaProgramActionsDialogV2.newInstance(
            betaProgramId = id,
            betaProgramTermsUrl = urlTerms,
            betaProgramDetailUrl = urlDetail,
            isEnable = isEnable,
            deactivationDate = deactivationDate,
            title = currentProgram?.title.orEmpty(),
            asSubLeafPage = false
        )
        betaProgramActionsDialog.show(childFragmentManager, "beta_program_actions_tag")
    }

    override fun cardItemBind(id: String) {
        viewModel.cardItemBind(id)
    }

    override fun cardFeedback(id: String) {
        // Ordinary feedback: isBetaProgramOptOut keeps its default of false.
        navigateToBetaProgramFeedback(id)
    }

    override fun cardSurvey(appKey: String, surveyHash: String) {
        navigateToBetaProgramSurvey(appKey, surveyHash)
    }

    /**
     * This and the other navigate helpers act only while the host activity is at least RESUMED;
     * otherwise the request is dropped. The navigation itself runs inside postToMainThread.
     */
    private fun navigateToBetaProgramFeedback(appKey: String, isBetaProgramOptOut: Boolean = false) {
        activity?.let { activity ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    val navigationParams = NavigationParams(
                        targetDestination = NavigationDestination.BETA_PROGRAM_FEEDBACK.destinationString,
                        dialogParams = DialogParams.create(
                            true,
                            true,
                            bundle = Bundle().apply {
                                putString(BETA_PROGRAM_ID, appKey)
                                putBoolean(IS_DEACTIVATION, isBetaProgramOptOut)
                            }
                        )
                    )
                    navigator.navigateTo(navigationParams, requireActivity())
                }
            }
        }
    }

    /**
     * The sundown object may be null, and it is stored in the bundle as is.
     */
    private fun navigateToBetaProgramSundown(appKey: String, betaProgramSundown: BetaProgramSundown?) {
        activity?.let { activity ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    val navigationParams = NavigationParams(
                        targetDestination = NavigationDestination.BETA_PROGRAM_SUNDOWN.destinationString,
                        dialogParams = DialogParams.create(
                            false,
                            true,
                            bundle = Bundle().apply {
                                putString(BETA_PROGRAM_ID, appKey)
                                putParcelable(BETA_PROGRAM_SUNDOWN, betaProgramSundown)
                            }
                        )
                    )
                    navigator.navigateTo(navigationParams, requireActivity())
                }
            }
        }
    }

    /**
     * Passes the program id and the survey hash under separate keys.
     */
    private fun navigateToBetaProgramSurvey(appKey: String, surveyHash: String) {
        activity?.let { activity ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    val navigationParams = NavigationParams(
                        targetDestination = NavigationDestination.BETA_PROGRAM_SURVEY.destinationString,
                        dialogParams = DialogParams.create(
                            bundle = Bundle().apply {
                                putString(BETA_PROGRAM_ID, appKey)
                                putString(SURVEY_ID, surveyHash)
                            }
                        )
                    )
                    navigator.navigateTo(navigationParams, requireActivity())
                }
            }
        }
    }

    /**
     * Unlike the other destinations, it takes default dialog params and no bundle.
     */
    private fun navigateToBetaProgramFAQ() {
        activity?.let { activity ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    val navigationParams = NavigationParams(
                        targetDestination = NavigationDestination.BETA_PROGRAM_FAQ.destinationString,
                        dialogParams = DialogParams.create()
                    )
                    navigator.navigateTo(navigationParams, requireActivity())
                }
            }
        }
    }

    /**
     * Yes goes through the push-preference check; No closes the popup with nothing else.
     */
    private fun showDialogWelcome() {
        BetaProgramNotificationsDialog.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_beta_program_welcome_title))
            withContentBody(getString(R.string.mystar_leafpage_beta_program_phone_notification_welcome_subtitle))
            withPositiveButton(getString(R.string.general_yes)) { checkForNotificationsEnabled() }
            withNegativeButton(getString(R.string.general_no))
        }
            .build(notificationCoordinator)
            .show(parentFragmentManager, POPUP_WELCOME)
    }

    /**
     * Reads the app-wide push preference each time, so changes made in system settings are picked
     * up.
     */
    private fun checkForNotificationsEnabled() {
        if (AppFamilyRepo.pushesEnabledPreference()) {
            viewModel.onNotificationToggleClicked(true)
        } else {
            showNotificationsOffDialog()
        }
    }

    /**
     * Close turns the toggle off and calls dismissDialog; Yes opens the app settings; No leads to
     * the failure popup.
     */
    private fun showNotificationsOffDialog() {
        BetaProgramNotificationsDialog.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_beta_program_phone_notification_off_title))
            withContentBody(resources.getString(R.string.mystar_leafpage_beta_program_phone_notification_off_subtitle))
            withCloseButton(true, onClick = {
                viewModel.onNotificationToggleClicked(false)
                dismissDialog()
            })
            withPositiveButton(getString(R.string.general_yes)) { navigateToAppNotifications() }
            withNegativeButton(getString(R.string.general_no)) { failedToTurnOnNotificationsDialog() }
        }
            .build(notificationCoordinator)
            .show(parentFragmentManager, POPUP_OFF)
    }

    /**
     * The toggle is turned off in the view model before the user is told.
     */
    private fun failedToTurnOnNotificationsDialog() {
        viewModel.onNotificationToggleClicked(false)
        BetaProgramNotificationsDialog.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_beta_program_phone_notification_failed_title))
            withContentBody(resources.getString(R.string.mystar_leafpage_beta_program_phone_notification_failed_subtitle))
            withPositiveButton(getString(R.string.mystar_generic_close))
        }
            .build(notificationCoordinator)
            .show(parentFragmentManager, POPUP_FAIL)
    }

    /**
     * Opens the app settings with no dialog params, using the activity captured when the lifecycle
     * check passed.
     */
    private fun navigateToAppNotifications() {
        activity?.let { activity ->
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    val navigationParams = NavigationParams(
                        targetDestination = NavigationDestination.APP_SETTINGS.destinationString
                    )
                    navigator.navigateTo(navigationParams, activity)
                }
            }
        }
    }

    // Pins the bottom section to the root when there is no data, otherwise appends it to the scroll content
    private fun updateBottomLayout(dataIsEmpty: Boolean) {
        // The stub is inflated once, since a ViewStub can't be inflated a second time after it has
        // replaced itself; listeners are attached right after that.
        if (bottomBinding == null) {
            bottomBinding = viewBinding?.bottomStub?.inflate()?.let {
                ItemBetaProgramListBottomFixedBinding.bind(it)
            }
            setupButtonListeners()
        }

        // Nothing to place if the stub couldn't be inflated.
        val bottomView: LinearLayout = bottomBinding?.root ?: return

        (bottomView.parent as? ViewGroup)?.removeView(bottomView)

        // The root is treated as a ConstraintLayout: addView gives the child that parent's layout
        // params, which are then constrained to the bottom and both sides.
        if (dataIsEmpty) {
            viewBinding?.root?.addView(bottomView)
            val params = bottomView.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomView.layoutParams = params
        } else {
            // Added to the end of the scroll content at full width.
            viewBinding?.scrollViewLinearLayout?.addView(bottomView)
            val params = bottomView.layoutParams as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomView.layoutParams = params
        }
    }

    /**
     * Attached once, when the bottom section is first inflated.
     */
    private fun setupButtonListeners() {
        // Opens the general terms URL from the launch arguments, not the terms of one program.
        bottomBinding?.viewTermsGroup?.setOnClickListener {
            with(viewModel) {
                betaProgramPopupTermsAndConditionsClicked()

                val navigationParams = NavigationParams(
                    targetDestination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
                    dialogParams = DialogParams.create(
                        bundle = Bundle().apply {
                            putString(
                                "BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE",
                                getString(R.string.mystar_leafpage_beta_program_toc_link)
                            )
                            putSerializable(
                                "BETA_PROGRAM_WEB_VIEW_TYPE",
                                BetaProgramWebViewType.TERMS
                            )
                            putString(
                                "BETA_PROGRAM_WEB_VIEW_CONTAINER_URL",
                                generalTermsAndConditions
                            )
                        }
                    )
                )
                navigator.navigateTo(navigationParams, requireActivity())
            }
        }
        bottomBinding?.optInNotificationsSwitch?.setOnCheckedChangeListener(notificationSwitchListener)
        // Reports the tap first; the service is switched off only when the red button is
        // confirmed.
        bottomBinding?.optOutBetaProgramText?.setOnClickListener {
            viewModel.betaProgramOptOutClicked()

            val builder = BetaProgramNotificationsDialog.Builder().apply {
                withTitle(resources.getString(R.string.mystar_leafpage_beta_program_optout_title))
                withContentBody(resources.getString(R.string.mystar_leafpage_beta_program_optout_subtitle))
                withPositiveButton(
                    getString(R.string.mystar_leafpage_beta_program_optout_popup_button),
                    DialogButtonStyle.PRIMARY_RED
                ) { viewModel.changeBetaProgramServiceStatus(false) }
                withNegativeButton(getString(R.string.general_cancel))
            }

            builder.build(notificationCoordinator).show(childFragmentManager, POPUP_ENROLLMENT)
        }
        bottomBinding?.viewFaqsGroup?.setOnClickListener {
            navigateToBetaProgramFAQ()
        }
    }

    /**
     * Popup tags, argument keys and fragment-result keys. The result keys are public so that other
     * screens can post results to the parent FragmentManager that this dialog listens on.
     */
    companion object {
        private const val GENERAL_BETA_PROGRAM = "beta_program"

        private const val POPUP_ENROLLMENT = "beta_program_enrollment_dialog"
        private const val POPUP_WELCOME = "beta_program_notification_dialog_welcome"
        private const val POPUP_OFF = "beta_program_notification_dialog_off"
        private const val POPUP_FAIL = "beta_program_notification_dialog_failed"
        private const val POPUP_ELIGIBILITY_CRITERIA = "beta_program_eligibility_criteria_dialog"

        private const val BETA_PROGRAM_DEEP_LINK = "BETA_PROGRAM_DEEP_LINK"
        private const val BETA_PROGRAM_ID = "beta_program_id"
        private const val BETA_PROGRAM_TERMS_AND_CONDITIONS = "BETA_PROGRAM_TERMS_AND_CONDITIONS"
        private const val BETA_PROGRAM_IS_FIRST_TIME = "BETA_PROGRAM_IS_FIRST_TIME"
        private const val SURVEY_ID = "survey_id"
        private const val IS_DEACTIVATION = "beta_program_is_deactivation"
        private const val BETA_PROGRAM_SUNDOWN = "beta_program_sundown"

        const val BUNDLE_RESULT_KEY = "bundleResultKeyGeneral"
        const val REQUEST_FEEDBACK_STATUS_KEY = "requestFeedbackStatusKeyGeneral"
        const val REQUEST_SETTINGS_STATUS_KEY = "requestSettingsStatusKeyGeneral"

        /**
         * The arguments bundle is passed to DialogParams.create together with isSubLeafPage, and
         * then the keys read in onCreate are added. A null terms URL is stored as null and read
         * back as an empty string.
         */
        fun newInstance(
            isSubLeafPage: Boolean,
            betaProgramDeeplinkType: String?,
            appKey: String,
            termsAndConditionsUrl: String?,
            isFirstTime: Boolean
        ): BetaProgramListDialogV2 {
            return BetaProgramListDialogV2().apply {
                arguments = Bundle().apply {
                    DialogParams.create(isSubLeafPage, bundle = this)
                    putSerializable(BETA_PROGRAM_DEEP_LINK, betaProgramDeeplinkType)
                    putString(BETA_PROGRAM_ID, appKey)
                    putString(BETA_PROGRAM_TERMS_AND_CONDITIONS, termsAndConditionsUrl)
                    putBoolean(BETA_PROGRAM_IS_FIRST_TIME, isFirstTime)
                }
            }
        }
    }
}
