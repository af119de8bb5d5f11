/*
 * Shows the vehicle service leaf page as a dialog fragment whose Compose content is driven by
 * VehicleServiceScreenViewModel. onCreate registers the view model as a lifecycle observer.
 * onCreateView builds the Compose tree and wraps it in the limited-connection overlay, and
 * onViewCreated subscribes to the view model's navigation and HV battery popup events. User
 * actions from the content come back through the fragment's handler methods, which either call the
 * view model or open dialogs in the child fragment manager. The companion object creates instances
 * and writes or reads the sub-leaf-page flag in navigation bundles.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components.VehicleServiceContent
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthProperty
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.NextServiceFallbackDialog
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.popup.HvBatteryHealthPopupDialog
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleServiceScreen : LeafPageDialogFragment() {
    private val viewModel: VehicleServiceScreenViewModel by viewModel()
    private val navigator: UiNavigator by inject()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before any view exists, gives the view model lifecycle callbacks for
        // the whole fragment lifetime, not only the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    VehicleScreenComposeContent()
                }
            }
        }

        // The overlay wrapper that is returned, not the bare ComposeView, becomes the fragment's
        // root and the view used for swipe-to-close.
        return limitedConnectionOverlayInflater.inflateInToCompose(requireContext(), composeView).apply {
            setSwipeToCloseView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // not duplicated when the view is recreated.
        viewModel.navigation.observe(viewLifecycleOwner) {
            navigator.navigateTo(it, requireActivity())
        }
        viewModel.hvBatteryHealthPopupEvent.observe(viewLifecycleOwner) {
            // Only a non-null result from getContentIfNotHandled opens the popup; a null result
            // shows nothing.
            it.getContentIfNotHandled()?.let { batteryHealth ->
                showCustomHvBatteryHealthPopup(batteryHealth)
            }
        }
    }

    @Composable
    @Suppress("kotlin:S3776")
    internal fun VehicleScreenComposeContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LeafPageHeader(
                title = stringResource(R.string.mystar_leafpage_aftersales_legal_vehicle_services_header_title),
                showCloseButton = dialogParams.isSubLeafPage,
                onCloseClick = { animateClose() },
            )
            VehicleServiceContent(
                isLoading = viewModel.state.isLoading,
                isMaintenanceServiceReminderActive = viewModel.state.isMaintenanceServiceReminderActive,
                bookedAppointmentViewState = viewModel.state.bookedAppointmentViewState,
                serviceStatusItems = viewModel.state.vehicleStatusItems,
                additionalControlConfigs = viewModel.state.additionalControlConfigs,
                bookAppointmentType = viewModel.state.bookAppointmentType,
                mobiloInfoNote = viewModel.state.mobiloInfoNote,
                onServiceStatusClick = this@VehicleServiceScreen::onServiceStatusClick,
                onMaintenanceActivateService = this@VehicleServiceScreen::onMaintenanceActivateService,
                onBookAnAppointment = this@VehicleServiceScreen::onBookAnAppointment,
            )
        }
    }

    internal fun onServiceStatusClick(item: ServiceStatusItem) {
        // NEXT_SERVICE_FALLBACK is handled here in the fragment; every other status type goes to
        // viewModel.onServiceStatus.
        when (item.type) {
            ServiceStatusType.NEXT_SERVICE_FALLBACK -> {
                // The fallback dialog data is fetched in a coroutine on the view's lifecycle
                // scope, so the work is cancelled if the view is destroyed before the dialog is
                // shown.
                viewLifecycleOwner.lifecycleScope.launch {
                    val nextServiceFallbackDialog = viewModel.getNextServiceFallbackDialog(requireContext())
                    showNextServiceFallbackDialog(nextServiceFallbackDialog)
                }
            }

            else -> viewModel.onServiceStatus(item)
        }
    }

    internal fun onBookAnAppointment(buttonActionType: CtaContactSupport) {
        // The context is passed so the view model can act on the chosen contact option.
        viewModel.onBookAppointmentType(requireContext(), buttonActionType)
    }

    internal fun onMaintenanceActivateService() {
        viewModel.onMaintenanceActivateService(requireContext())
    }

    /**
     * The positive button runs the action carried in the dialog data, and the negative button only
     * closes the dialog. The tag names the dialog in the child fragment manager.
     */
    private fun showNextServiceFallbackDialog(nextServiceFallbackDialog: NextServiceFallbackDialog) {
        MBDialogFragment.Builder()
            .withTitle(nextServiceFallbackDialog.title)
            .withMessage(nextServiceFallbackDialog.message)
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withPositiveButton(nextServiceFallbackDialog.contactButtonText) {
                nextServiceFallbackDialog.contactButtonAction.invoke()
            }
            .withNegativeButton(getString(R.string.mystar_popup_legal_info_close_button))
            .build()
            .show(childFragmentManager, TAG_DIALOG_NEXT_SERVICE_CONTACTS)
    }

    private fun showCustomHvBatteryHealthPopup(batteryHealth: CarHealthProperty.Valid.HvBattery) {
        // Only the hvBatteryHealth part of the reading is handed to the popup.
        val dialog = HvBatteryHealthPopupDialog.newInstance(batteryHealth.hvBatteryHealth)
        dialog.show(childFragmentManager, TAG_DIALOG_BATTERY_HEALTH)
    }

    companion object {
        /**
         * This key is shared by createNavigationBundle and createCommandNavigationParam.
         * newInstance passes the flag through DialogParams instead.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"
        private const val TAG_DIALOG_NEXT_SERVICE_CONTACTS = "dialogNextServiceContacts"
        private const val TAG_DIALOG_BATTERY_HEALTH = "dialogBatteryHealth"

        fun newInstance(asSubLeafPage: Boolean = false) =
            VehicleServiceScreen().apply {
                // Stores the sub-leaf flag in the dialog parameters that the header later reads
                // through dialogParams.isSubLeafPage.
                arguments = DialogParams.create(asSubLeafPage, true)
            }

        fun createNavigationBundle(asSubLeafPage: Boolean): Bundle =
            Bundle().apply {
                putBoolean(ARG_SUB_LEAF_PAGE, asSubLeafPage)
            }

        fun createCommandNavigationParam(bundle: Bundle?): Boolean {
            // Falls back to false both when the bundle is null and when the key is missing.
            return bundle?.getBoolean(ARG_SUB_LEAF_PAGE, false) ?: false
        }
    }
}
