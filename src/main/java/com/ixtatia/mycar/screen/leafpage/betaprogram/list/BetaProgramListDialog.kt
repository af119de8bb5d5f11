/*
 * Shows a dialog fragment that lists beta programs, with an opt-in switch for notifications and
 * cards that report detail, enrollment and menu clicks back to it. newInstance stores the
 * arguments, onCreate reads them, onCreateView and onDestroyView own the binding, and
 * onViewCreated wires the header, list and switch before it starts collecting the view model's
 * state. Each emitted state sets visibilities, the list and the switch. It also starts one-time
 * navigation from a pending deep link or a feedback flag, and shows a popup that is then reset in
 * the view model so later emissions do not repeat it.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.list

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBetaProgramListBinding
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramOptInCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramOptInDialog
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramActionsDialog
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramItemCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramListViewModel
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramRecyclerViewAdapter
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.leafpage.betaprogram.model.mapToBetaProgramRecyclerItem
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mbappfamily.utils.postToMainThread
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements both coordinator interfaces, so the list adapter and the opt-in dialog report their
 * clicks to this fragment, which passes them on to the view model and the navigator.
 */
class BetaProgramListDialog :
    LeafPageDialogFragment(),
    BetaProgramItemCoordinator,
    BetaProgramOptInCoordinator {

    /**
     * The navigator is resolved through Koin on first use, with the hosting activity cast to
     * MBAppFamilyActivity, so it may only be touched while the fragment is attached to such an
     * activity.
     */
    private val leafPageNavigator: LeafPageNavigator by inject { parametersOf(activity as MBAppFamilyActivity) }

    /**
     * Holds the binding only between onCreateView and onDestroyView; the state collector reads it
     * on every emission and skips that emission when it is null.
     */
    private var viewBinding: DialogBetaProgramListBinding? = null

    /**
     * Created once for each fragment instance and given this fragment as its item coordinator, so
     * a recreated view reuses the same adapter.
     */
    private val adapter by lazy { BetaProgramRecyclerViewAdapter(this) }

    private val viewModel: BetaProgramListViewModel by viewModel()

    /**
     * A pending deep link from the arguments; it is set to null once it has started navigation, so
     * a deep link acts once per fragment instance.
     */
    private var deeplinkType: PageDeepLinkType? = null
    /**
     * Id of the program the deep link points at; it is empty when the argument is missing.
     */
    private var appKey = ""

    companion object {

        private const val POPUP_TAG = "beta_program_list_dialog_tag"
        private const val BETA_PROGRAM_DEEP_LINK = "BETA_PROGRAM_DEEP_LINK"
        private const val BETA_PROGRAM_ID = "beta_program_id"

        fun newInstance(
            isSubLeafPage: Boolean,
            betaProgramDeeplinkType: PageDeepLinkType?,
            appKey: String
        ): BetaProgramListDialog {
            val fragment = BetaProgramListDialog()
            fragment.arguments = Bundle().apply {
                // DialogParams writes the sub-leaf-page flag into the same bundle that then
                // receives the deep link and the program id.
                DialogParams.create(
                    isSubLeafPage = isSubLeafPage,
                    bundle = this
                )
                // The deep link may be null, which opens the plain list.
                putSerializable(BETA_PROGRAM_DEEP_LINK, betaProgramDeeplinkType)
                putString(BETA_PROGRAM_ID, appKey)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogBetaProgramListBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that state emitted during teardown finds no binding and is
        // ignored.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding there is nothing to wire, so the observers are not started either.
        val binding = viewBinding ?: return

        // A back icon alone, tinted white, with no divider; closing goes through the animated
        // close.
        with(binding.header) {
            headerType = LeafPageHeaderType.BACK_BUTTON_ONLY_ICON
            viewBinding.imgDivider.visibility = View.GONE
            viewBinding.btnBackIcon.setTintColor(R.color.fix_white)
            onCloseClickListener = { onClose() }
        }

        with(binding) {
            betaProgramsRecyclerView.adapter = adapter

            // The switch's current checked value goes to the view model; the switch is then
            // overwritten with state.isNotificationEnabled on the next emission.
            optInBetaProgramSwitch.setOnClickListener {
                onNotificationToggleClicked(optInBetaProgramSwitch.checked)
            }
            // Swiping on the header closes the dialog.
            setSwipeToCloseView(header)
        }

        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and newer use the typed getSerializable; older versions use the untyped call with
        // a safe cast, so a value of another type becomes null.
        deeplinkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(BETA_PROGRAM_DEEP_LINK, PageDeepLinkType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(BETA_PROGRAM_DEEP_LINK) as? PageDeepLinkType
        }
        appKey = arguments?.getString(BETA_PROGRAM_ID, "") ?: ""
        // Registered on the fragment's lifecycle, not the view's, so the view model gets events
        // for the whole life of the fragment.
        lifecycle.addObserver(viewModel)
    }

    private fun onNotificationToggleClicked(isChecked: Boolean) {
        viewModel.onNotificationToggleClicked(isChecked)
    }

    /**
     * Records the program as the last one interacted with before it opens the details web view
     * with the card's url.
     */
    override fun cardMoreDetailClicked(id: String, url: String) {
        viewModel.run {
            updateLastBetaProgramInteracted(id)
            cardMoreDetailsClicked(id)
        }
        leafPageNavigator.navigateToBetaProgramWebViewScreen(
            url = url,
            type = BetaProgramWebViewType.DETAILS
        )
    }

    override fun cardEnrollmentToggleClicked(id: String, isChecked: Boolean) {
        // Must come before the popup is shown: onAcceptClicked and onDeclineClicked read
        // lastBetaProgramInteracted from the state to know which program to enroll.
        viewModel.updateLastBetaProgramInteracted(id)
        viewModel.cardEnrollmentToggleClicked(id, isChecked)

        // Unchecking leaves the program at once with no popup; only checking asks for consent
        // first.
        if (!isChecked) {
            viewModel.enrollInProgram(id, false)
            return
        }

        // If the id is not in the current list, the popup still opens, but without a title and
        // without a terms url.
        val program = viewModel.viewState.value.betaPrograms?.firstOrNull { id == it.id }
        val dialog = BetaProgramOptInDialog.Builder()
            .run {
                program?.title?.let { withTitle(it) }
                withSpannableContent(
                    SpannableStringBuilder().apply {
                        appendStringWithNewLines(getString(R.string.mystar_leafpage_beta_program_opt_in_popup_description))
                        append(getString(R.string.mystar_leafpage_beta_program_toc))
                    }
                )
                withPositiveButton(getString(R.string.mystar_generic_accept))
                addNeutralButton(getString(R.string.mystar_generic_decline))
                program?.termsAndConditionsUrl?.let { withTermsAndConditionsURL(it) }
                // This fragment is passed to build and implements the opt-in callbacks below.
                build(this@BetaProgramListDialog)
            }
        dialog.show(parentFragmentManager, POPUP_TAG)
        viewModel.betaProgramPopupDisplayed()
    }

    internal fun onClose() {
        animateClose()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.viewState.collect { state ->
                    val binding = viewBinding ?: return@collect
                    // A null list from the state stays null here, which matters to the visibility
                    // rules below.
                    val betaPrograms = state.betaPrograms?.map { it.mapToBetaProgramRecyclerItem() }
                    // The sundown deep link waits until a state holds the program whose id equals
                    // appKey, then it navigates once.
                    val lastProgram = state.betaPrograms?.firstOrNull { appKey == it.id }
                    lastProgram?.let {
                        if (deeplinkType == PageDeepLinkType.BETA_PROGRAM_SUNDOWN) {
                            // Copies the program's image onto its sundown data so the sundown page
                            // can show it.
                            it.sundown?.imageUrl = it.imageUrl
                            navigateToBetaProgramSundown(appKey, it.sundown)
                            deeplinkType = null
                        }
                    }

                    binding.loadingSpinner.visibility =
                        if (state.isLoading) View.VISIBLE else View.GONE

                    // Example: isLoading false with a null list hides both the list and the
                    // unavailable texts; only an empty, non-null list shows those texts.
                    binding.scrollView.visibility =
                        if (!state.isLoading && !betaPrograms.isNullOrEmpty()) View.VISIBLE else View.GONE

                    binding.optInBetaProgramUnavailable.visibility =
                        if (!state.isLoading && betaPrograms?.isEmpty() == true) View.VISIBLE else View.GONE

                    binding.optInBetaProgramUnavailableTitle.visibility =
                        if (!state.isLoading && betaPrograms?.isEmpty() == true) View.VISIBLE else View.GONE

                    binding.optInBetaProgramUnavailableSubtitle.visibility =
                        if (!state.isLoading && betaPrograms?.isEmpty() == true) View.VISIBLE else View.GONE

                    // Set on every emission, so the view model's value, not the user's tap,
                    // decides what the switch shows.
                    binding.optInBetaProgramSwitch.checked = state.isNotificationEnabled
                    adapter.submitList(betaPrograms)

                    if (state.showBetaProgramFeedback) {
                        // An empty id is passed when no program has been interacted with. Reset, so that a later state
                        // does not open the feedback page again.
                        navigateToBetaProgramFeedback(state.lastBetaProgramInteracted ?: "")
                        viewModel.resetSendToFeedbackDialog()
                    }
                    // The feedback deep link needs only appKey, so it navigates on the first
                    // emission, whether or not the program is loaded.
                    if (deeplinkType == PageDeepLinkType.BETA_PROGRAM_FEEDBACK) {
                        navigateToBetaProgramFeedback(appKey)
                        deeplinkType = null
                    }

                    when (state.betaProgramPopup) {
                        // Both error kinds show a dialog with the popup's text and then clear the
                        // popup in the view model.
                        BetaProgramPopup.GENERIC_ERROR,
                        BetaProgramPopup.NETWORK_ERROR -> {
                            showErrorDialog(state.betaProgramPopup?.stringRes)
                            viewModel.resetPopup()
                        }
                        BetaProgramPopup.SNACKBAR_NOTIFICATION_ON,
                        BetaProgramPopup.SNACKBAR_NOTIFICATION_OFF -> {
                            state.betaProgramPopup?.stringRes?.let { stringRes ->
                                MBSnackbar.make(view?.rootView ?: return@collect, stringRes).apply {
                                    // The snackbar stays up for 3000 ms, which is three seconds.
                                    setDuration(3000)
                                    setIcon(R.drawable.mb_checkmark)
                                    setPosition(MBSnackbarPosition.Bottom)
                                    setLayoutType(MBSnackbarLayoutType.SingleLine)
                                }.show()
                                viewModel.resetPopup()
                            }
                        }
                        else -> {
                            showErrorDialog(state.betaProgramPopup?.stringRes)
                            viewModel.resetPopup()
                        }
                    }
                }
            }
        }
    }

    override fun onAcceptClicked(enableNotifications: Boolean?) {
        // With no recorded program, accepting does nothing; otherwise the click is reported and
        // the program is enrolled.
        viewModel.viewState.value.lastBetaProgramInteracted?.let {
            viewModel.run {
                betaProgramPopupAcceptClicked(it)
                enrollInProgram(it, true)
            }
        }
    }

    override fun onDeclineClicked() {
        // Declining enrolls the same program with false, which matches unchecking its toggle.
        viewModel.viewState.value.lastBetaProgramInteracted?.let {
            viewModel.run {
                betaProgramPopupDeclineClicked(it)
                enrollInProgram(it, false)
            }
        }
    }

    /**
     * Opens the terms page titled with the same localized string used in the popup's content.
     */
    override fun onTermsClicked(url: String) {
        viewModel.betaProgramPopupTermsAndConditionsClicked()
        leafPageNavigator.navigateToBetaProgramWebViewScreen(
            title = getString(R.string.mystar_leafpage_beta_program_toc),
            url = url,
            type = BetaProgramWebViewType.TERMS
        )
    }

    /**
     * Only reports the close; no enrollment changes.
     */
    override fun onCloseClicked() {
        viewModel.betaProgramPopupCloseClicked()
    }

    override fun cardMoreMenuClicked(id: String, url: String) {
        viewModel.run {
            updateLastBetaProgramInteracted(id)
            cardMoreMenuClicked(id)
        }
        // Shown on the child fragment manager, so the actions dialog belongs to this fragment,
        // while the opt-in popup uses the parent manager.
        BetaProgramActionsDialog.newInstance(id, url, false)
            .show(childFragmentManager, "beta_program_actions_tag")
    }

    /**
     * Called by the adapter when a card is bound and passed straight to the view model.
     */
    override fun cardItemBind(id: String) {
        viewModel.cardItemBind(id)
    }

    internal fun navigateToBetaProgramFeedback(appKey: String) {
        // If the activity or its lifecycle is missing or it is not at least RESUMED, the
        // navigation is dropped and not retried.
        activity?.lifecycle?.currentState?.run {
            if (isAtLeast(Lifecycle.State.RESUMED)) {
                // Posted to run later instead of running inside the current state emission.
                postToMainThread {
                    leafPageNavigator.navigateToBetaProgramFeedback(
                        asSubLeafPage = true,
                        appKey = appKey
                    )
                }
            }
        }
    }

    /**
     * Follows the same RESUMED check and deferred posting as the feedback navigation; the sundown
     * data may be null.
     */
    internal fun navigateToBetaProgramSundown(appKey: String, betaProgramSundown: BetaProgramSundown?) {
        activity?.lifecycle?.currentState?.run {
            if (isAtLeast(Lifecycle.State.RESUMED)) {
                postToMainThread {
                    leafPageNavigator.navigateToBetaProgramSundown(
                        asSubLeafPage = true,
                        appKey = appKey,
                        sundown = betaProgramSundown
                    )
                }
            }
        }
    }
}
