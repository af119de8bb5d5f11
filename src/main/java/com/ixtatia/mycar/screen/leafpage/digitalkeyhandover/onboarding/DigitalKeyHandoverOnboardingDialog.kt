package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogDigitalKeyHandoverSetupPageBinding
import com.ixtatia.mycar.databinding.ItemBottomDigitalKeyHandoverSetupDialogBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.popup.viewpager.helper.createDigitalKeyHandoverOnboardingPages
import com.ixtatia.ris.enterprise.shared.tracking.digitalkeyhandover.DigitalKeyHandoverEvent
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerTrackingEvents
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Onboarding dialog for digital key handover: the view model drives the icon, the sub-user note
 * and the first-time tutorial through viewState, and button clicks send navigation commands or
 * track events.
 */
class DigitalKeyHandoverOnboardingDialog :
    BaseDialogFragment<DigitalKeyHandoverOnboardingViewModel>() {

    companion object {
        /**
         * Fragment tag under which showTutorial adds the tutorial pager to parentFragmentManager.
         */
        const val POPUP_TAG = "DIGITAL_KEY_HANDOVER_ONBOARDING_POPUP_TAG"
    }

    override fun createViewModel(): DigitalKeyHandoverOnboardingViewModel = getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_digital_key_handover_setup_page

    override val titleRes: Int = R.string.mystar_home_widget_digital_key_handover_title

    /**
     * Bound in onVisualAreaCreated; reading it before that callback throws because it is lateinit.
     */
    private lateinit var viewBinding: DialogDigitalKeyHandoverSetupPageBinding
    /**
     * Assigned only by the inflate listener in setupBottomLayout, so any use must come after that
     * method has run.
     */
    private lateinit var actionViewBinding: ItemBottomDigitalKeyHandoverSetupDialogBinding

    override var hasShadowUnderStatusLine: Boolean = false

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogDigitalKeyHandoverSetupPageBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the click listener below is attached, because that listener is set on
        // actionViewBinding, which this call assigns.
        setupBottomLayout()

        // The help button records the remoteKeyDeactivation navigation event first, then opens the
        // fallback screen.
        setupRightTextButton(R.string.mystar_leafpage_digital_key_handover_onboarding_help_btn) {
            DigitalKeyHandoverEvent.DigitalKeyNavigation("remoteKeyDeactivation", "digitalKeyHandoverOnboarding")
                .trackEvent()
            leafPageNavigator.navigateToRemoteKeyDeactivationFallbackScreen(true, true)
        }

        actionViewBinding.btnDigitalKeyHandoverPrepareNow.setOnClickListener {
            // Read when the button is clicked, not when the dialog opens, so the tap uses the
            // checkbox's current state.
            val isOnboardingDialogDoNotShowAgainChecked = viewBinding.dontShowAgainCheckbox.checked
            DigitalKeyHandoverEvent.DigitalKeyNavigation("digitalKeyHandover", "digitalKeyHandoverOnboarding")
                .trackEvent()
            // The command receives the inverse of the checkbox: an unchecked box passes true, a
            // checked box passes false.
            viewModel.commandQueue.send(
                Command.Navigation.LeafPage.DigitalKeyHandover(
                    !isOnboardingDialogDoNotShowAgainChecked
                )
            )
            // Only a checked box stores the do-not-show-again preference and dismisses the dialog;
            // with an unchecked box the dialog is not dismissed here.
            if (isOnboardingDialogDoNotShowAgainChecked) {
                viewModel.digitalKeyHandoverSharedPrefsRepository.setDoNotShowAgainOnboarding()
                view.delayedDismiss()
            }
        }

        // Opens the same tutorial as the first-time path below; only the tracking source string
        // differs.
        actionViewBinding.txtServiceExplanation.setOnClickListener {
            showTutorial("start_service_explanation_button")
        }

        // Observed with viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state: DigitalKeyHandoverOnboardingViewState ->
            when (state) {
                is DigitalKeyHandoverOnboardingViewState.SetupOnboardingUi -> {
                    viewBinding.imageViewIconDigitalKeyHandover.setImageResource(state.icon)
                    // GONE also frees the description's layout space, unlike INVISIBLE.
                    viewBinding.tvDigitalKeyHandoverInfoSubuserDescription.visibility =
                        if (state.showSubUserInfo) View.VISIBLE else View.GONE
                }
                is DigitalKeyHandoverOnboardingViewState.ShowTutorial -> {
                    showTutorial("start_service_explanation_first_time")
                }
            }
        }
    }

    private fun setupBottomLayout() {
        // Safe call: if the base layout has no action stub, nothing is inflated and
        // actionViewBinding stays unassigned.
        baseViewBinding.actionViewStub?.apply {
            setLayoutResource(R.layout.item_bottom_digital_key_handover_setup_dialog)
            // The listener is registered before inflate(), so the binding is assigned
            // synchronously during the inflate() call below.
            setOnInflateListener { stub: ViewStub, view: View ->
                actionViewBinding = ItemBottomDigitalKeyHandoverSetupDialogBinding.bind(view)
            }
            inflate()
        }
    }

    /**
     * Builds a pager dialog with the onboarding pages and close/next buttons, then shows it. It
     * tracks three events: opening (tagged with openedFrom), finishing and closing.
     */
    private fun showTutorial(openedFrom: String) {
        MBViewpagerDialogFragment.Builder()
            .withPages(
                createDigitalKeyHandoverOnboardingPages(
                    resources
                )
            )
            .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
            .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
            .withTracking(
                MBViewpagerTrackingEvents(
                    DigitalKeyHandoverEvent.DigitalKeyServiceExplanation(
                        openedFrom
                    ),
                    DigitalKeyHandoverEvent.DigitalKeyServiceExplanation(
                        "finish_service_explanation"
                    ),
                    DigitalKeyHandoverEvent.DigitalKeyServiceExplanation(
                        "close_service_explanation"
                    ),
                )
            )
            .build()
            .show(
                parentFragmentManager,
                POPUP_TAG
            )
    }
}
