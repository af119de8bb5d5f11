/*
 * Shows the stolen vehicle help dialog, which switches between an intro layout and a
 * waiting-period layout. The dialog binds its content area, inflates a bottom action bar from a
 * stub, and then observes the view model's state. Each state fills the same four text views and
 * the action button from either the intro fields or the waiting-period fields. When the state
 * carries an onboarding popup, the dialog also opens a paged tutorial. The content binding has to
 * exist before the first state arrives, and the action bar has to be inflated before any click
 * listener is attached to it.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogStolenVehicleHelpBinding
import com.ixtatia.mycar.databinding.ItemBottomStolenVehicleHelpDialogBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.mycar.shared.extension.textOrGone
import com.ixtatia.mycar.shared.popup.viewpager.helper.createStolenVehicleHelpOnboardingPages
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerTrackingEvents
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class StolenVehicleHelpDialog: BaseDialogFragment<StolenVehicleHelpViewModel>() {

    override fun getLayoutRes() = R.layout.dialog_stolen_vehicle_help

    override val titleRes  = R.string.mystar_leafpage_stolen_vehicle_help_title

    /**
     * Assigned in onVisualAreaCreated, and every later UI update reads it.
     */
    private lateinit var viewBinding: DialogStolenVehicleHelpBinding

    /**
     * Assigned only inside the stub's inflate listener, so it is set only when
     * baseViewBinding.actionViewStub is present.
     */
    private lateinit var actionViewBinding: ItemBottomStolenVehicleHelpDialogBinding

    override fun createViewModel(): StolenVehicleHelpViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogStolenVehicleHelpBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because the next statement reads actionViewBinding, which this call assigns.
        setupActionViewBottomLayout()

        actionViewBinding.txtServiceExplanation.setOnClickListener {
            viewModel.onServiceExplanationButtonClicked()
        }

        // Every emitted state redraws the texts and resets the button's click listener, so the
        // button always triggers the action for the mode that is currently shown.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            when {
                // A true inWaitingPeriod selects the waiting-period layout, and any other state
                // falls back to the intro layout.
                viewState.inWaitingPeriod -> showWaitingPeriodUi(viewState)
                else -> showIntroUi(viewState)
            }
            // This is checked separately from the layout choice, so a state can pick a layout and
            // also open the tutorial.
            when (val popup = viewState.popup) {
                is PopupState.ShowOnBoarding -> {
                    // Passes the dialog itself as parent, which supplies the resources, the
                    // strings and the fragment manager.
                    showTutorial(this)
                }
                null               -> MyStarLogger.v("No popup to be displayed", TAG)
            }
        }
    }

    private fun setupActionViewBottomLayout() {
        baseViewBinding.actionViewStub?.apply {
            layoutResource = R.layout.item_bottom_stolen_vehicle_help_dialog
            // The listener is registered before inflate() so that the binding is captured during
            // that call.
            setOnInflateListener { _, inflatedView ->
                actionViewBinding =
                    ItemBottomStolenVehicleHelpDialogBinding.bind(inflatedView)
            }
            inflate()
        }
    }

    private fun showIntroUi(viewState: StolenVehicleHelpViewState) {
        with(viewBinding) {
            // Both layouts reuse these four views and differ only in which state fields fill them.
            tvStolenVehicleHelpHeadline.textOrGone(viewState.introHeadline)
            tvStolenVehicleHelpStartExplanation.textOrGone(viewState.intoHint)
            tvStolenVehicleHelpVodafoneInfo.textOrGone(viewState.introExplanationHeadLine)
            tvStolenVehicleHelpInfo.textOrGone(viewState.introExplanation)
            actionViewBinding.btnStolenVehicleHelp.apply {
                setText(viewState.introButtonText)
                setOnClickListener {
                    viewModel.onIntroUiActionButtonClicked()
                }
            }
        }
    }

    private fun showWaitingPeriodUi(viewState: StolenVehicleHelpViewState) {
        with(viewBinding) {
            tvStolenVehicleHelpHeadline.textOrGone(viewState.waitingPeriodHeadLine)
            tvStolenVehicleHelpStartExplanation.textOrGone(viewState.waitingPeriodEndDate)
            // Passes null here because the waiting-period state has no field for this view.
            tvStolenVehicleHelpVodafoneInfo.textOrGone(null)
            tvStolenVehicleHelpInfo.textOrGone(viewState.waitingPeriodExplanation)
            actionViewBinding.btnStolenVehicleHelp.apply {
                setText(viewState.waitingPeriodButtonText)
                setOnClickListener {
                    viewModel.onWaitingPeriodUiActionButtonClicked()
                }
            }
        }
    }

    companion object {
        private const val TAG = "StolenVehicleHelpDialog"

        /**
         * A fixed tag lets showOrReplace match a tutorial that is already shown under the same
         * tag.
         */
        private const val POPUP_TAG = "STOLEN_VEHICLE_POPUP_TAG"

        /**
         * Builds a pager of onboarding pages with close and next buttons, and tracks its start,
         * finish and close as ServiceExplanation events, in that order.
         */
        fun showTutorial(parent: AppCompatDialogFragment) {
            val tutorialDialog = MBViewpagerDialogFragment.Builder()
                .withPages(
                    createStolenVehicleHelpOnboardingPages(parent.resources)
                )
                .withNegativeButton(
                    parent.getString(
                        R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_close
                    )
                )
                .withPositiveButton(
                    parent.getString(
                        R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next
                    )
                )
                .withTracking(
                    MBViewpagerTrackingEvents(
                        StolenVehicleHelpEvent.ServiceExplanation(
                            StolenVehicleHelpEvent.START_SERVICE_EXPLANATION
                        ),
                        StolenVehicleHelpEvent.ServiceExplanation(
                            StolenVehicleHelpEvent.FINISH_SERVICE_EXPLANATION
                        ),
                        StolenVehicleHelpEvent.ServiceExplanation(
                            StolenVehicleHelpEvent.CLOSE_SERVICE_EXPLANATION
                        ),
                    )
                )
                .build()
            // Uses the parent's parentFragmentManager, so the tutorial is added next to the parent
            // dialog rather than as its child.
            tutorialDialog.showOrReplace(
                parent.parentFragmentManager,
                POPUP_TAG
            )
        }
    }
}
