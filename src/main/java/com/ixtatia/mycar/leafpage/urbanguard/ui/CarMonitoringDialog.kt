/*
 * Shows the car monitoring leaf page as a dialog fragment whose whole view is a Compose screen
 * backed by CarMonitoringViewModel. The screen reports user actions as UIAction values to
 * handleLeafPageAction. Depending on the action, it asks the view model to send an image command,
 * navigates to the gallery or vehicle lock page, or shows an MBDialogFragment popup. A fragment
 * result under CAR_MONITORING_REQUEST_KEY carries an updated-image flag back into the view model.
 * The view model is registered as a lifecycle observer in onCreate, before onCreateView creates
 * the view and starts its data loads.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewModel
import com.ixtatia.mycar.leafpage.urbanguard.ExteriorButtonClick
import com.ixtatia.mycar.leafpage.urbanguard.UIAction
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.extension.getTextOrResource
import com.ixtatia.ris.enterprise.shared.extension.openServiceOverview
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarMonitoringDialog : LeafPageDialogFragment() {

    /**
     * Koin scopes this view model to the fragment. The same instance is passed to the Compose
     * screen as its model and is used by the click handlers below, so state changed by one side is
     * seen by the other.
     */
    private val viewModel: CarMonitoringViewModel by viewModel()
    private val navigator: UiNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before onCreateView, means the view model already follows this
        // fragment's lifecycle when the data loads start.
        lifecycle.addObserver(viewModel)
        // Because the listener is set in onCreate, a result posted while this fragment is stopped
        // is delivered once it is started again.
        setResultListener()
    }

    private fun setResultListener() {
        // getBoolean returns false when the bundle lacks ARG_UPDATE_STATE, so a result without
        // that key clears the updated-image state.
        setFragmentResultListener(CAR_MONITORING_REQUEST_KEY) { _, bundle ->
            viewModel.updateImageResultToUi(isUpdated = bundle.getBoolean(ARG_UPDATE_STATE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, and everything visible is drawn by
        // Compose inside it.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // isVisible comes from dialogParams.isSubLeafPage, which newInstance sets from
                    // its argument. Closing runs the fragment's close animation, and every screen
                    // action is routed to handleLeafPageAction.
                    CarSnapshotsScreen(
                        isVisible = dialogParams.isSubLeafPage,
                        onPageClosed = {
                            this@CarMonitoringDialog.animateClose()
                        },
                        uiAction = { this@CarMonitoringDialog.handleLeafPageAction(it) },
                        model = viewModel
                    )
                }
            }
            // Both loads start on every onCreateView call, after the content is set, so they run
            // again whenever the view is recreated.
            viewModel.getUgssPublicKey()
            viewModel.loadDataFromAppStorage()
        }
    }

    private fun showImportantInfoDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_general_infopopup_legal_title))
            .withMessage(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_general_infopopup_legal_message))
            .withPositiveButton(getString(R.string.mystar_generic_close))
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-to-close needs the created root view, which is why it is set up here and not in
        // onCreateView.
        setSwipeToCloseView(view)
    }

    private fun handleLeafPageAction(action: UIAction) {
        when (action) {
            is UIAction.OnStatusIconClicked -> showStatusInfoToUser(action.action)
            is UIAction.OnImageCardClicked -> {
                // The flag is cleared before the selected details are stored and the gallery
                // opens, so a true left from an earlier result does not carry over. A later
                // fragment result can set it again.
                viewModel.updateImageResultToUi(false)
                viewModel.updateMonitoringImageDetails(action.imageDetails)
                navigateToGallery()
            }

            UIAction.OnImageDownloaded -> {
                showImageSavedSnackbar()
                // The flag is reset after the snackbar so the download confirmation is handled
                // only once.
                viewModel.updateImageResultToUi(false)
            }

            UIAction.OnInteriorSnapshotButtonClicked -> onInteriorSnapshotButtonClicked()
            UIAction.OnExteriorSnapshotButtonClicked -> onExteriorSnapshotButtonClicked()
            is UIAction.OnInactiveServiceInfoClicked -> showServiceActivationDialog(action.serviceId)
            UIAction.OnImportantNoteClicked -> showImportantInfoDialog()
        }
    }

    private fun navigateToGallery() {
        navigator.navigateTo(
            NavigationParams(
                destination = NavigationDestination.CAR_MONITORING_GALLERY.destinationString,
                arguments = Bundle().apply {
                    // The gallery opens with the sub-leaf-page flag false, whereas
                    // navigateToVehicleLock passes true.
                    putBoolean(ARG_SUB_LEAF_PAGE, false)
                }
            ),
            activity = requireActivity()
        )
    }

    private fun onInteriorSnapshotButtonClicked() {
        // The view model decides whether another interior picture may be requested. When it
        // refuses, only the limit popup appears and no command is sent.
        if (viewModel.isNextInteriorPictureRequestAllowed().not()) {
            showPictureTakingLimitReachedDialog()
        } else {
            viewModel.sendInteriorImageCommand()
        }
    }

    private fun onExteriorSnapshotButtonClicked() {
        // The click must be processed first, because exteriorButtonClick is read straight
        // afterwards and must reflect this click. Any other value needs no dialog from this
        // fragment.
        viewModel.exteriorSnapshotButtonClicked()
        when (viewModel.exteriorButtonClick.value) {
            ExteriorButtonClick.LimitReached -> showPictureTakingLimitReachedDialog()
            ExteriorButtonClick.UnfoldMirror -> showMirrorUnfoldConfirmation()
            else -> Unit
        }
    }

    /**
     * Show service activation dialog from inactive Interior or Exterior service info
     * both reference to interior service id if the interior space monitoring service is inactive, or the exterior service id if the exterior space monitoring service is inactive
     */
    private fun showServiceActivationDialog(serviceId: Int) {
        // 882 is the interior space monitoring service id
        val (title, message) = if (serviceId == 882) {
            // Any id other than 882 gets the exterior texts, so an unexpected id still shows the
            // exterior popup.
            getString(R.string.mystar_leafpage_urban_guard_car_monitoring_interior_service_activate_popup_title) to
                getString(R.string.mystar_leafpage_urban_guard_car_monitoring_interior_service_activate_popup_message)
        } else {
            getString(R.string.mystar_leafpage_urban_guard_car_monitoring_exterior_service_activate_popup_title) to
                getString(R.string.mystar_leafpage_urban_guard_car_monitoring_exterior_service_activate_popup_message)
        }
        // Buttons are stacked vertically. The positive button opens the service overview for the
        // same serviceId that chose the texts.
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(
                getString(R.string.mystar_leafpage_urban_guard_car_monitoring_service_activate_popup_button_title),
                onClick = {
                    openServiceActivationPage(serviceId = serviceId)
                }
            )
            .withNegativeButton(getString(R.string.mystar_activation_dialog_not_now))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    /**
     * Both the interior and exterior buttons use this popup when the view model reports that the
     * picture limit is reached.
     */
    private fun showPictureTakingLimitReachedDialog() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_generic_popup_info_title))
            .withMessage(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_taking_picture_limit_popup_title))
            .withPositiveButton(getString(R.string.mystar_generic_close))
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    private fun openServiceActivationPage(serviceId: Int) {
        // Running in lifecycleScope ties the work to this fragment's lifecycle, so it is cancelled
        // if the fragment is destroyed first.
        lifecycleScope.launch {
            openServiceOverview(requireContext(), serviceId)
        }
    }

    private fun showMirrorUnfoldConfirmation() {
        // Only Continue sends the exterior image command, and Cancel sends nothing. A ticked
        // checkbox is stored before the command is sent.
        MBCheckboxDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_title))
            .withMessage(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_message))
            .withCheckboxText(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_dont_show_again_text))
            .withNegativeButton(getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_cancel))
            .withPositiveButton(
                getString(R.string.mystar_leafpage_urban_guard_car_monitoring_mirror_unfold_consent_popup_continue),
                clickAction = { isDoNotAskAgainChecked ->
                    if (isDoNotAskAgainChecked) {
                        // This tells the view model not to show the mirror-unfold consent again,
                        // and it applies only when the user ticked the checkbox.
                        viewModel.setShowMirrorUnfoldPopup(showPopup = false)
                    }
                    viewModel.sendExteriorImageCommand()
                }
            ).build().show(childFragmentManager, "tag.dialog.generic")
    }

    private fun showImageSavedSnackbar() {
        // view is null once the fragment's view is destroyed, and then no snackbar is shown.
        view?.let { view ->
            MBSnackbar.make(
                view.rootView,
                getString(R.string.mystar_urban_guard_car_monitoring_image_saved_info_text)
            ).apply {
                // The snackbar is lifted by an extra 80 dp, converted to pixels for the current
                // screen density.
                setAdditionalBottomMargin(dpToPx(resources, 80))
            }.show()
        }
    }

    /**
     * Info actions open a popup and Next actions open vehicle lock. Any other action type is
     * ignored.
     */
    private fun showStatusInfoToUser(action: StatusLineConfig.Action) {
        if (action is StatusLineConfig.Action.Info) {
            showInfoPopup(action)
        } else if (action is StatusLineConfig.Action.Next) {
            navigateToVehicleLock()
        }
    }

    private fun showInfoPopup(info: StatusLineConfig.Action.Info) {
        val context = requireContext()

        MBDialogFragment.Builder()
            .withTitle(context.getTextOrResource(info.title))
            .withMessage(context.getTextOrResource(info.content))
            .withPositiveButton(
                info.button?.let { context.getTextOrResource(it) } ?: run {
                    getString(R.string.mystar_generic_close)
                }
            ).build().show(childFragmentManager, "tag.dialog.generic")
    }

    private fun navigateToVehicleLock() {
        navigator.navigateTo(
            NavigationParams(
                destination = NavigationDestination.VEHICLE_LOCK.destinationString,
                arguments = Bundle().apply {
                    putBoolean(ARG_SUB_LEAF_PAGE, true)
                }
            ),
            activity = requireActivity()
        )
    }

    companion object {

        /**
         * This is the argument key for the sub-leaf-page flag in the navigation bundles built by
         * navigateToGallery and navigateToVehicleLock.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"

        /**
         * These keys are public so that the page posting the result can use the same request and
         * argument names that setResultListener reads.
         */
        const val CAR_MONITORING_REQUEST_KEY = "carMonitoringRequestKey"
        const val ARG_UPDATE_STATE = "argUpdateState"

        fun newInstance(isSubLeafPage: Boolean): CarMonitoringDialog {
            return CarMonitoringDialog().apply {
                // The isSubLeafPage passed here is read back through dialogParams in onCreateView
                // to set the screen's visibility.
                arguments = DialogParams.create(isSubLeafPage, true)
            }
        }
    }
}
