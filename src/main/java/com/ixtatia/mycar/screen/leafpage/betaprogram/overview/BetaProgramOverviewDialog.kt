/*
 * Shows a beta-program overview dialog with an opt-in switch, a row that opens the available
 * betas, and a terms link, all driven by the view model's viewState flow. onCreate reads the app
 * key and an optional deep link type from the arguments that newInstance writes. onViewCreated
 * collects the state to set the loading, row and switch look, and to show a one-shot popup, then
 * calls resetPopup once it has been shown. Taps, and callbacks from the opt-in popup through
 * BetaProgramOptInCoordinator, go to the view model, and screen changes go through
 * LeafPageNavigator.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.overview

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBetaProgramOverviewBinding
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramOptInCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramOptInDialog
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements BetaProgramOptInCoordinator so the opt-in dialog, built with this fragment as its
 * coordinator, can send its accept, decline, terms and close events back here.
 */
class BetaProgramOverviewDialog : LeafPageDialogFragment(), BetaProgramOptInCoordinator {

    private val viewModel: BetaProgramOverviewViewModel by viewModel()
    /**
     * The navigator is resolved with the host activity cast to MBAppFamilyActivity, so the cast
     * fails if the dialog is hosted by any other activity type.
     */
    private val leafPageNavigator: LeafPageNavigator by inject {
        parametersOf(activity as MBAppFamilyActivity)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing once the view is gone.
     */
    private var viewBinding: DialogBetaProgramOverviewBinding? = null
    /**
     * Holds a pending deep link; it is set to null after the first navigation so later state
     * emissions do not navigate again.
     */
    private var deeplinkType: PageDeepLinkType? = null
    /**
     * Stays empty when the argument is missing and is only passed on with deep link navigation.
     */
    private var appKey: String = ""

    companion object {
        fun newInstance(
            isSubLeafPage: Boolean,
            betaProgramDeeplinkType: PageDeepLinkType?,
            appKey: String
        ): BetaProgramOverviewDialog {
            val dialog = BetaProgramOverviewDialog()
            val arguments = Bundle()
            // DialogParams.create is given the same bundle, so the sub-leaf flag travels with the
            // extras added below.
            DialogParams.create(
                isSubLeafPage = isSubLeafPage,
                bundle = arguments
            )
            // The deep link type may be null; onCreate then reads null back and no deep link
            // navigation happens.
            arguments.putSerializable(BETA_PROGRAM_DEEP_LINK, betaProgramDeeplinkType)
            arguments.putString(BETA_PROGRAM_ID, appKey)
            dialog.arguments = arguments
            return dialog
        }

        /**
         * Any fragment result posted under this key in the activity's fragment manager dismisses
         * this dialog, see the listener at the end of onViewCreated.
         */
        const val REQUEST_NOTIFICATIONS_STATUS_KEY = "requestNotificationsStatusKey"
        const val BUNDLE_RESULT_KEY = "bundleResultKey"
        private const val POPUP_TAG = "beta_program_overview_dialog_tag"
        private const val BETA_PROGRAM_DEEP_LINK = "BETA_PROGRAM_DEEP_LINK"
        private const val BETA_PROGRAM_ID = "beta_program_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as an observer so it receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        appKey = arguments?.getString(BETA_PROGRAM_ID, "") ?: ""
        // API 33 and above use the type-safe getSerializable; older versions use the deprecated
        // call with a safe cast, which gives null for a missing or wrongly typed value.
        deeplinkType = arguments?.run {
            if (Build.VERSION.SDK_INT >= 33)
                getSerializable(BETA_PROGRAM_DEEP_LINK, PageDeepLinkType::class.java)
            else
                @Suppress("DEPRECATION")
                getSerializable(BETA_PROGRAM_DEEP_LINK) as? PageDeepLinkType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets up the header with a close button, hides its divider, tints the close icon white
        // and routes closing through onCancel.
        viewBinding = DialogBetaProgramOverviewBinding.inflate(inflater).apply {
            header.apply {
                headerType = LeafPageHeaderType.CLOSE_BUTTON
                viewBinding.imgDivider.isVisible = false
                viewBinding.btnCloseIcon.setTintColor(R.color.fix_white)
                onCloseClickListener = {
                    this@BetaProgramOverviewDialog.onCancel()
                }
            }
        }
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new call to observeTermsAndConditionsStatus in the fragment's
        // scope; its result is not used here.
        lifecycleScope.launch {
            LegalRepo.observeTermsAndConditionsStatus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {

            // Set the header
            header.apply {
                setSwipeToCloseView(this)
            }
            // Collect the view state
            viewLifecycleOwner.lifecycleScope.launch {
                // Collected in the view lifecycle scope so it stops with the view. With a pending
                // deep link, a state where canViewBetaPrograms is false falls to the else branch;
                // the first state where it is true enables the row, navigates once with the deep
                // link and appKey, and clears the link.
                viewModel.viewState.collect { viewState ->
                    if (deeplinkType != null && viewState.canViewBetaPrograms) {
                        enableViewAvailableBetas()
                        leafPageNavigator.navigateToBetaProgramListPage(
                            true,
                            deeplinkType,
                            appKey
                        )
                        deeplinkType = null
                    } else {
                        // Update the view available programs row
                        if (viewState.canViewBetaPrograms) enableViewAvailableBetas()
                        else if (viewState.betaProgramPopup != BetaProgramPopup.OPT_IN_DIALOG) disableViewAvailableBetas()
                    }

                    // Spinner and control rows are always shown opposite to each other.
                    loadingSpinner.isVisible = viewState.isLoading
                    cardControlRows.isVisible = !viewState.isLoading

                    // Every branch that shows something then calls resetPopup; null means there is
                    // nothing to show.
                    when (viewState.betaProgramPopup) {
                        BetaProgramPopup.GENERIC_ERROR, BetaProgramPopup.NETWORK_ERROR -> {
                            showErrorDialog(viewState.betaProgramPopup.stringRes)
                            viewModel.resetPopup()
                        }

                        BetaProgramPopup.OPT_IN_DIALOG -> {
                            // Get t&c url
                            val termsUrl = viewModel.viewState.value.termsAndConditionsUrl

                            val builder = BetaProgramOptInDialog.Builder().apply {
                                withTitle(getString(R.string.mystar_leafpage_beta_program_opt_in_popup_title))
                                val content = SpannableStringBuilder().apply {
                                    appendStringWithNewLines(getString(R.string.mystar_leafpage_beta_program_opt_in_popup_description))
                                    append(getString(R.string.mystar_leafpage_beta_program_toc))
                                }
                                withSpannableContent(content)
                                withCheckboxText(getString(R.string.mystar_leafpage_beta_program_opt_in_notify))
                                withPositiveButton(getString(R.string.mystar_generic_accept))
                                addNeutralButton(getString(R.string.mystar_generic_decline))
                                // The notification checkbox starts unchecked, so notifications are
                                // only requested if the user ticks it.
                                withCheckMarkState(false)
                                if (termsUrl != null) withTermsAndConditionsURL(termsUrl)
                            }.build(this@BetaProgramOverviewDialog)
                            // Shown on the parent fragment manager, then the view model is told it
                            // was displayed before the popup value is reset.
                            builder.show(parentFragmentManager, POPUP_TAG)
                            viewModel.optInPopupDisplayed()
                            viewModel.resetPopup()
                        }

                        BetaProgramPopup.SNACKBAR_NOTIFICATION_OFF, BetaProgramPopup.SNACKBAR_NOTIFICATION_ON -> {
                            // The snackbar is shown for 3000 ms and the popup is only reset when
                            // both the string resource and the root view exist; if either is null
                            // the popup value stays set.
                            viewState.betaProgramPopup.stringRes?.let { stringRes ->
                                view.rootView?.let { rootView ->
                                    val snackbar: MBSnackbar = MBSnackbar.make(rootView, stringRes)
                                    snackbar.setDuration(3000)
                                    snackbar.setIcon(R.drawable.mb_checkmark)
                                    snackbar.setPosition(MBSnackbarPosition.Bottom)
                                    snackbar.setLayoutType(MBSnackbarLayoutType.SingleLine)
                                    snackbar.show()
                                    viewModel.resetPopup()
                                }
                            }
                        }

                        null -> Unit

                        else -> {
                            // Every other popup value goes through the error
                            // dialog with whatever string resource it carries.
                            showErrorDialog(viewState.betaProgramPopup?.stringRes)
                            viewModel.resetPopup()
                        }
                    }
                }
            }

            // Show the loading state until the first view state arrives
            loadingSpinner.isVisible = true
            cardControlRows.isVisible = false

            // Only unchecking reaches the view model here; checking is handled by the click
            // listener below.
            optInBetaProgramSwitch.setOnCheckedChangeListener { _, isChecked ->
                // User has triggered the scenario where user does not wish to opt in to view any available betas
                if (!isChecked) viewModel.changeBetaProgramServiceStatus(false)

            }

            // On tap, an off switch reports "off" and greys the row at once, while an on switch
            // only informs the view model and leaves the row to the next state.
            optInBetaProgramSwitch.setOnClickListener {
                // Switch turned off, disable the available betas row
                if (!optInBetaProgramSwitch.checked) {
                    viewModel.viewAvailableBetasCheckChange("off")
                    disableViewAvailableBetas()
                } else {
                    // Switch turned on
                    viewModel.viewAvailableBetaProgramsSwitchOn()
                }
            }

            termsAndConditions.setOnClickListener {
                // The click is reported before the URL check, so it is recorded even when no terms
                // URL exists and no screen opens.
                viewModel.termsAndConditionsClicked()
                val titleText = getString(R.string.mystar_leafpage_beta_program_toc)
                val termsUrl = viewModel.viewState.value.termsAndConditionsUrl ?: return@setOnClickListener
                leafPageNavigator.navigateToBetaProgramWebViewScreen(
                    titleText,
                    termsUrl,
                    BetaProgramWebViewType.TERMS
                )
            }

            availableBetas.setOnClickListener {
                // Taps are ignored while the switch is off; navigation passes no deep link and no
                // app key.
                if (optInBetaProgramSwitch.checked) {
                    viewModel.viewAvailableBetasClicked()
                    leafPageNavigator.navigateToBetaProgramListPage(true, null)
                }
            }

            // Register to set notification result
            activity?.supportFragmentManager?.setFragmentResultListener(
                REQUEST_NOTIFICATIONS_STATUS_KEY,
                viewLifecycleOwner
            ) { _, _ -> run { dismiss() } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive until the fragment itself
        // goes.
        viewBinding = null
    }

    /**
     * Reports the cancel to the view model before the close animation starts.
     */
    internal fun onCancel() {
        viewModel.cancelClicked()
        animateClose()
    }

    override fun onAcceptClicked(enableNotifications: Boolean?) {
        // The checkbox result may be null and is passed on unchanged.
        viewModel.optInPopupAcceptClicked(enableNotifications)
    }

    override fun onDeclineClicked() {
        viewModel.optInPopupDeclineClicked()
    }

    override fun onTermsClicked(url: String) {
        // Uses the URL handed over by the popup, not the one in the current view state.
        viewModel.optInPopupTermsClicked()
        val titleText = getString(R.string.mystar_leafpage_beta_program_toc)
        leafPageNavigator.navigateToBetaProgramWebViewScreen(
            titleText,
            url,
            BetaProgramWebViewType.TERMS
        )
    }

    override fun onCloseClicked() {
        viewModel.optInPopupCloseClicked()
    }

    /**
     * Mirrors enableViewAvailableBetas: unchecks the switch and tints the icons and text grey; all
     * steps do nothing without a binding, and the text colour is skipped without a context.
     */
    internal fun disableViewAvailableBetas() {
        viewBinding?.optInBetaProgramSwitch?.checked = false
        viewBinding?.viewAvailableBetasConstructionImage?.setTintColor(R.color.grey_2)
        viewBinding?.viewAvailableBetasArrowImage?.setTintColor(R.color.grey_2)
        context?.let {
            viewBinding?.viewAvailableBetasText?.setTextColor(ContextCompat.getColor(it, R.color.grey_2))
        }
    }

    /**
     * Checks the switch and tints the row's icons and text with the contrast colour, with the same
     * null handling as disableViewAvailableBetas.
     */
    internal fun enableViewAvailableBetas() {
        viewBinding?.optInBetaProgramSwitch?.checked = true
        viewBinding?.viewAvailableBetasConstructionImage?.setTintColor(R.color.contrast_color)
        viewBinding?.viewAvailableBetasArrowImage?.setTintColor(R.color.contrast_color)
        context?.let {
            viewBinding?.viewAvailableBetasText?.setTextColor(ContextCompat.getColor(it, R.color.contrast_color))
        }
    }

}
