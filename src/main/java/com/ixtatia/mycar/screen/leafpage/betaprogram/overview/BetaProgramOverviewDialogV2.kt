/*
 * Shows the beta program overview, where the user accepts the terms, can choose notifications and
 * joins, then moves on to the beta program list page. newInstance stores the deep link type and
 * app key in the arguments bundle, and onCreate reads them back. onViewCreated collects the view
 * model's state. A state that allows viewing beta programs triggers navigation to the list and
 * dismisses the dialog, while the loading flag and popup values drive the spinner and popup
 * dialogs. The join button checks the terms checkbox before it passes the notifications choice to
 * the view model. The binding exists only between onCreateView and onDestroyView, so the callbacks
 * read it through null-safe calls.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.overview

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBetaProgramOverviewV2Binding
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramPopupHandler
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopupActions
import com.ixtatia.mycar.leafpage.betaprogram.util.addClickableLink
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.ui.linkifySingleLinkInTextBetweenPlaceholders
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BetaProgramOverviewDialogV2 : LeafPageDialogFragment() {

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate, so each pair must stay identical for the
         * values to round-trip.
         */
        private const val BETA_PROGRAM_DEEP_LINK: String =
            "BETA_PROGRAM_DEEP_LINK"
        private const val BETA_PROGRAM_ID: String =
            "beta_program_id"

        fun newInstance(
            isSubLeafPage: Boolean,
            betaProgramDeeplinkType: PageDeepLinkType?,
            appKey: String
        ): BetaProgramOverviewDialogV2 {
            return BetaProgramOverviewDialogV2().apply {
                arguments = Bundle().also {
                    DialogParams.create(
                        isSubLeafPage = isSubLeafPage,
                        bundle = it
                    )
                    // A null deep link type is stored as null, and onCreate then reads back null.
                    it.putSerializable(BETA_PROGRAM_DEEP_LINK, betaProgramDeeplinkType)
                    it.putString(BETA_PROGRAM_ID, appKey)
                }
            }
        }
    }


    private val viewModel: BetaProgramOverviewViewModel by viewModel()
    private val leafPageNavigator: LeafPageNavigator by inject {
        // The navigator is resolved lazily on first access, and that access needs the fragment to
        // be attached to an MBAppFamilyActivity, or the cast fails.
        parametersOf(activity as MBAppFamilyActivity)
    }
    /**
     * Non-null only while the view exists; it is assigned in onCreateView and cleared in
     * onDestroyView.
     */
    private var viewBinding: DialogBetaProgramOverviewV2Binding? = null

    private var appKey: String = ""
    private var deeplinkType: PageDeepLinkType? = null
    /**
     * Assigned in onViewCreated before the state collector starts, which is the only code that
     * reads it.
     */
    private lateinit var notificationCoordinator: BetaProgramNotificationCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model for this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        // A missing bundle and a missing key both end up as the empty string.
        appKey = arguments?.getString(BETA_PROGRAM_ID, "").orEmpty()
        deeplinkType =
            arguments?.let {
                // The class-typed getSerializable overload exists from API 33. Older versions use
                // the deprecated form, where the safe cast turns a value of the wrong type into
                // null.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable(BETA_PROGRAM_DEEP_LINK, PageDeepLinkType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(BETA_PROGRAM_DEEP_LINK) as? PageDeepLinkType
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogBetaProgramOverviewV2Binding.inflate(inflater)
        viewBinding?.header?.onCloseClickListener = {
            onClose()
        }
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, launching a new coroutine each time in the fragment's lifecycle
        // scope.
        lifecycleScope.launch {
            LegalRepo.observeTermsAndConditionsStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is wired up if the view was not inflated.
        val binding = viewBinding ?: return

        setSwipeToCloseView(binding.header)

        notificationCoordinator = BetaProgramOverviewNotificationCoordinatorDelegate(
            context = requireContext(),
            viewModel = viewModel,
            leafPageNavigator = leafPageNavigator
        )

        lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                when {
                    // Navigation passes along the pending deep link and the app key, and an absent
                    // terms URL becomes an empty string.
                    state.canViewBetaPrograms -> {
                        leafPageNavigator.navigateToBetaProgramListPageV2(
                            asSubLeafPage = false,
                            betaProgramDeepLinkType = deeplinkType,
                            appKey = appKey,
                            termsAndConditionsUrl = state.termsAndConditionsUrl.orEmpty(),
                            isFirstTime = state.isFirstTime
                        )
                        // Cleared so the deep link is forwarded at most once, even if another
                        // emission arrives before the dismissal completes.
                        deeplinkType = null
                        dismiss()
                    }

                    // This popup needs no extra step here; popups are handled below for every
                    // emission.
                    state.betaProgramPopup == BetaProgramPopup.OPT_IN_DIALOG -> Unit
                }
                binding.loadingSpinner.isVisible = state.isLoading
                // Popups are processed on every emission that carries one. Checking the tag first
                // stops repeated emissions from stacking a second dialog under the same tag.
                state.betaProgramPopup?.also {
                    val popupActions = BetaProgramPopupActions(
                        onShowDialog = { dialog, tag ->
                            if (childFragmentManager.findFragmentByTag(tag) == null) {
                                dialog.show(childFragmentManager, tag)
                            }
                        },
                        onResetPopup = viewModel::resetPopup,
                        onRetryTerms = viewModel::initialState,
                        onRetryOptIn = {
                            viewModel.optInPopupAcceptClickedV2(
                                shouldEnable = binding.checkboxNotifications.checked
                            )
                        }
                    )
                    // A new handler is built for each popup, using the coordinator assigned above.
                    BetaProgramPopupHandler(
                        context = requireContext(),
                        coordinator = notificationCoordinator,
                        actions = popupActions
                    ).handlePopup(it)
                }
            }
        }

        bindViewActions()
    }

    private fun bindViewActions() {
        viewBinding?.tvQuestions?.setOnClickListener {
            navigateToFaqPage()
        }

        // Any change clears the checkbox's error state. Checking hides any error shown by a
        // rejected join attempt.
        viewBinding?.checkboxTerms?.setOnCheckedChangeListener { _, checked ->
            viewBinding?.checkboxTerms?.isError = false
            if (checked) {
                viewBinding?.errorMessage?.visibility = View.GONE
            }
        }

        viewBinding?.joinBeta?.setOnClickListener {
            // A null binding counts as unchecked, so the join is then rejected.
            val isTermsChecked = viewBinding?.checkboxTerms?.checked == true
            if (isTermsChecked) {
                viewBinding?.errorMessage?.visibility = View.GONE
                val enableNotifications = viewBinding?.checkboxNotifications?.checked == true
                onAcceptClicked(enableNotifications = enableNotifications)
            } else {
                // Flags the checkbox and shows the message; the checkbox listener clears both once
                // the user ticks it.
                viewBinding?.checkboxTerms?.isError = true
                viewBinding?.errorMessage?.visibility = View.VISIBLE

                // Posting defers the scroll until after the message's visibility change has been
                // laid out, so the scroll reaches the newly shown error at the bottom.
                viewBinding?.scrollView?.post {
                    viewBinding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        viewBinding?.let { binding ->
            binding.tvQuestions.apply {
                // Replaces the question text with a spannable in which the placeholder-delimited
                // part becomes a link to the FAQ page.
                binding.tvQuestions.text = SpannableStringBuilder(
                    getString(R.string.mystar_leafpage_beta_program_explanation_faq)
                ).apply {
                    linkifySingleLinkInTextBetweenPlaceholders(
                        linkUnderline = false,
                        linkAction = {
                            navigateToFaqPage()
                        }, context = requireContext()
                    )
                }
            }
        }
        // terms and conditions element
        val fullText =
            resources.getString(
                R.string.mystar_leafpage_beta_program_toc_accept)
        // Square brackets are removed before display, for example "Accept [terms]" becomes "Accept
        // terms".
        val plainText = fullText.filterNot { char ->
            char in "[]"
        }
        val clickable =
            SpannableString(
                resources.getString(
                    R.string.mystar_leafpage_beta_program_toc_link
                )
            )
        // Makes the link text inside the checkbox label clickable in the accent color; the lambda
        // runs on a click of that link.
        viewBinding?.checkboxTerms?.addClickableLink(
            plainText,
            clickable,
            requireContext().getColor(R.color.accent_primary)
        ) {
            viewModel.termsAndConditionsClicked()
            val title = getString(R.string.mystar_leafpage_beta_program_toc_link)
            // Read from the current state at click time. When it is null, the click is still
            // reported to the view model, but no web view opens.
            val tncUrl = viewModel.viewState.value.termsAndConditionsUrl
            if (tncUrl != null) {
                leafPageNavigator.navigateToBetaProgramWebViewScreen(
                    title,
                    tncUrl, BetaProgramWebViewType.TERMS
                )
            }
        }
    }

    private fun onClose() {
        // Closing goes through the animated path rather than an immediate dismiss.
        animateClose()
    }

    /**
     * The only caller passes a plain Boolean, so null never reaches the view model from here.
     */
    private fun onAcceptClicked(enableNotifications: Boolean?) {
        viewModel.optInPopupAcceptClickedV2(enableNotifications)
    }

    private fun navigateToFaqPage() {
        leafPageNavigator.navigateToBetaProgramFAQs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later callbacks then see
        // null and do nothing.
        viewBinding = null
    }
}
