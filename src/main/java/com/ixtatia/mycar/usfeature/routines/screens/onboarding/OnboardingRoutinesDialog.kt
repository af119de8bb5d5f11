/*
 * Runs the routines onboarding flow as a leaf-page dialog. It asks the view model for the user's
 * device status and reacts to each emitted view state. Depending on the status and on whether the
 * user pressed start here, it shows the onboarding pager, a status dialog, an error popup or a
 * completion dialog, or it opens the routines landing page. The view model observes this
 * fragment's lifecycle, and its state is collected only while the view exists. The alreadySetUp
 * flag and the saved status dialog reference are shared by all the handlers.
 */
package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBErrorDialogFragment
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.databinding.DialogOnboardingRoutinesBinding
import com.ixtatia.mycar.usfeature.routines.data.model.DeviceStatusType
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesRecurrentStatusType
import com.ixtatia.mycar.usfeature.routines.utils.createRoutinesOnBoardingPages
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class OnboardingRoutinesDialog : LeafPageDialogFragment() {

    /**
     * Injected by Koin. It is also added as a lifecycle observer in onCreate, so it receives this
     * fragment's lifecycle events.
     */
    private val viewModel: OnboardingRoutinesViewModel by viewModel()
    private val navigator: UiNavigator by inject()

    /**
     * Set in onCreateView and read only through safe calls, so a missing view skips the UI work
     * instead of throwing.
     */
    private var viewBinding: DialogOnboardingRoutinesBinding? = null

    // Stays true until the user starts the onboarding from this screen
    private var alreadySetUp = true
    /**
     * Keeps the most recent status dialog so that the next status dialog, a failure, a restart or
     * a success can dismiss it first.
     */
    private var onboardingStatusDialog: OnboardingStatusDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogOnboardingRoutinesBinding.inflate(inflater).apply {
            // The header's close button goes through onCancel, which animates the dialog closed
            // instead of dismissing it at once.
            header.setOnCloseClickListener(::onCancel)
        }
        return viewBinding?.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            // The header doubles as the swipe handle for closing the dialog.
            setSwipeToCloseView(header)
            composeOverlayButton.setContent {
                DropShadowText(true, 0.2f, stringResource(id = R.string.mystar_routines_onboarding_beta_tag))
            }
            // Starts the first status check. Its result comes back only through viewState,
            // collected below.
            viewModel.getUserDeviceStatus()
            // Tied to the view lifecycle, so collection stops when the view is destroyed and no
            // handler runs against a dead view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.viewState.collect {
                    // While a request is in flight, the button shows progress and is disabled,
                    // which blocks repeated status fetches.
                    startOnboarding.setIsProcessing(it.isLoading)
                    startOnboarding.isEnabled = !it.isLoading
                    // On each emission, the onboarding status is handled before the recurring
                    // status.
                    handleRoutinesOnboardingStatus(it)
                    handleRoutinesRecurringStatus(it.routinesRecurrentStatusType)
                }
            }
            // A start click marks the flow as user-initiated. After that, NO_SETUP opens the pager
            // and OK shows the completion dialog instead of navigating away.
            viewBinding?.startOnboarding?.setOnClickListener {
                alreadySetUp = false
                viewModel.getUserDeviceStatus()
            }
        }
    }

    @Suppress("LongMethod")
    @VisibleForTesting
    @SuppressWarnings("ComplexMethod")
    internal fun handleRoutinesOnboardingStatus(viewState: OnboardingViewState) {
        // Every DeviceStatusType branch is listed, so a new enum value will not compile until it
        // is handled here.
        when (viewState.routinesOnboardingStatus) {
            DeviceStatusType.OK -> handleGeneralStatusOk()
            DeviceStatusType.STARTED -> {
                // STARTED opens its status dialog only after loading finishes, so it is not shown
                // for a state that is still being fetched.
                if (!viewState.isLoading) showStatusOnboardingDialog(DeviceStatusType.STARTED)
            }
            DeviceStatusType.KEY_SHARING_PENDING, DeviceStatusType.KEY_SHARING_REQUESTED -> {
                // For either key-sharing status, the dialog is skipped while the recurrent status
                // is STARTED.
                if (viewState.routinesRecurrentStatusType != RoutinesRecurrentStatusType.STARTED) {
                    showStatusOnboardingDialog(viewState.routinesOnboardingStatus)
                }
            }
            DeviceStatusType.NO_SETUP -> handleNoSetUp()
            DeviceStatusType.FAILED -> {
                onboardingStatusDialog?.dismiss()
                showErrorPopUp()
            }
            // RE_STARTED only closes any open status dialog and shows nothing new.
            DeviceStatusType.RE_STARTED -> onboardingStatusDialog?.dismiss()
            DeviceStatusType.NO_SHARED_KEY_AVAILABLE -> MBLoggerKit.i(
                "No action needed on ui for: ${DeviceStatusType.NO_SHARED_KEY_AVAILABLE}"
            )
        }
    }

    @Suppress("CommentOverPrivateFunction")
    @VisibleForTesting
    internal fun handleRoutinesRecurringStatus(routinesRecurrentStatusType: RoutinesRecurrentStatusType) {
        // Only STOPPED changes anything: it stops polling. The other two values are just logged.
        when (routinesRecurrentStatusType) {
            RoutinesRecurrentStatusType.STOPPED -> cancelUserWaitingForStatus()
            RoutinesRecurrentStatusType.NOT_STARTED -> MBLoggerKit.i(
                "Recurrent status with no ui update, " +
                    "handle it by backend on device status $routinesRecurrentStatusType"
            )
            RoutinesRecurrentStatusType.STARTED -> MBLoggerKit.i(
                "Recurrent status with no ui update, " +
                    "handle it by backend on device status $routinesRecurrentStatusType"
            )
        }
    }

    private fun handleGeneralStatusOk() {
        // True means OK came from the initial check, so the user is already set up and goes
        // straight to the landing page. False means the user just finished onboarding here.
        if (alreadySetUp) {
            navigateToLandingRoutines()
        } else {
            handlerOnboardingStatusOk()
        }
    }

    private fun handleNoSetUp() {
        // The first NO_SETUP, from the automatic check, shows nothing and only clears the flag.
        // Example: open the dialog, get NO_SETUP, and nothing appears. Tap start, get NO_SETUP
        // again, and the pager appears. The view model is reset every time.
        if (!alreadySetUp) showOnboardingDialog()
        alreadySetUp = false
        viewModel.resetOnboarding()
    }

    private fun handlerOnboardingStatusOk() {
        // Polling is stopped before the completion dialog appears, so a later poll cannot
        // re-trigger this branch.
        viewModel.stopPollingStatus()
        onboardingStatusDialog?.dismiss()
        setUpCompleteDialog()
    }

    @VisibleForTesting
    internal fun onCancel() {
        animateClose()
    }

    private fun showOnboardingDialog() {
        // The pager's positive button asks the view model to begin onboarding.
        showOnBoardingDialog(this@OnboardingRoutinesDialog) { viewModel.getStartedOnboarding() }
    }

    private fun showOnBoardingDialog(
        fragment: DialogFragment,
        clickAction: () -> Unit
    ) {
        // Shown on the parent fragment manager under a fixed tag, with the pages built from this
        // fragment's context.
        MBViewpagerDialogFragment
            .Builder()
            .withPages(
                createRoutinesOnBoardingPages(fragment.requireContext())
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withPositiveButton(fragment.getString(R.string.login_next)) {
                clickAction.invoke()
            }.build()
            .show(
                fragment.parentFragmentManager,
                ROUTINES_ONBOARDING_DIALOG_TAG
            )
    }

    private fun onConfirmClicked() {
        // Shows the KEY_SHARING_REQUESTED dialog and starts polling. Polling is stopped by OK, by
        // cancel, or by a STOPPED recurrent status.
        showStatusOnboardingDialog(DeviceStatusType.KEY_SHARING_REQUESTED)
        viewModel.startPollingStatus()
    }

    private fun cancelUserWaitingForStatus() {
        viewModel.stopPollingStatus()
    }

    private fun showStatusOnboardingDialog(deviceStatusType: DeviceStatusType) {
        // Dismissing the previous dialog first keeps at most one status dialog referenced at a
        // time.
        onboardingStatusDialog?.dismiss()
        // The status is passed to the dialog by its enum name.
        OnboardingStatusDialog.newInstance(deviceStatusType.name).apply {
            okConfirmClicked = {
                this.dismiss()
                onConfirmClicked()
            }
            // Cancel stops polling before it dismisses. Later leaves the dialog open and defers to
            // the view model.
            cancelClicked = {
                cancelUserWaitingForStatus()
                this.dismiss()
            }
            laterClicked = {
                viewModel.onLaterClicked()
            }
            // Stored before show() so that later status changes can dismiss this instance.
            onboardingStatusDialog = this
        }.show(parentFragmentManager, ROUTINES_STATUS_ONBOARDING_DIALOG_TAG)
    }

    private fun showErrorPopUp() {
        // Shown only while a context is attached, through its support fragment manager, and
        // without a tag.
        context?.supportFragmentManager?.let {
            MBErrorDialogFragment
                .Builder()
                .withMessage(getString(R.string.mystar_leafpage_routines_onboarding_setup_failed_description))
                .withPositiveButton(getString(R.string.okay))
                .withTitle(getString(R.string.mystar_general_error_title))
                .build()
                .show(it, null)
        }
    }

    private fun navigateToLandingRoutines() {
        // This dialog is dismissed before navigation, so it does not stay on top of the landing
        // page.
        dismiss()
        val navigationParams = NavigationParams(
            NavigationDestination.ROUTINES_LANDING_PAGE.destinationString,
            DialogParams.create(isSubLeafPage = false, animationRequired = true)
        )
        navigator.navigateTo(navigationParams, requireActivity())
    }

    private fun setUpCompleteDialog() {
        // The success dialog's positive button leads to the same landing-page navigation used for
        // users who are already set up.
        context?.supportFragmentManager?.let {
            DrawableDialogFragment.Builder()
                .withImageAboveMessage(
                    R.drawable.ic_checkmark,
                    DrawableDialogFragment.Margin(
                        top = resources.getDimensionPixelSize(R.dimen.mb_unit_x2),
                        bottom = resources.getDimensionPixelSize(R.dimen.mb_unit_x5)
                    ),
                    R.color.contrast_color
                )
                .withTitle(getString(R.string.mystar_local_push_notification_routines_onbaording_setup_success_title))
                .withMessage(getString(R.string.mystar_leafpage_routines_onboarding_setup_complete_description))
                .withPositiveButton(getString(R.string.okay)) {
                    navigateToLandingRoutines()
                }.build()
                .show(it, ROUTINES_COMPLETE_DIALOG_TAG)
        }
    }

    companion object {
        private const val ROUTINES_ONBOARDING_DIALOG_TAG = "ROUTINES_ONBOARDING_DIALOG_TAG"
        private const val ROUTINES_STATUS_ONBOARDING_DIALOG_TAG = "ROUTINES_STATUS_ONBOARDING_DIALOG_TAG"
        private const val ROUTINES_COMPLETE_DIALOG_TAG = "ROUTINES_COMPLETE_DIALOG_TAG"

        /**
         * The sub-leaf flag is written into the arguments bundle through DialogParams.
         */
        fun newInstance(isSubLeafPage: Boolean): OnboardingRoutinesDialog {
            return OnboardingRoutinesDialog().apply {
                arguments = Bundle().apply {
                    DialogParams.create(isSubLeafPage, bundle = this)
                }
            }
        }
    }
}
