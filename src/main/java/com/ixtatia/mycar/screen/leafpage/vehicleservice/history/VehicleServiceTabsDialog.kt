/*
 * Shows a Compose-based vehicle service screen inside a leaf-page dialog, wrapped in a
 * ConstraintLayout that also holds a limited-connection overlay. While the view is at least
 * STARTED, it collects one-off UI events from an injected event service and turns them into
 * navigation, closing, a collision web page in a Custom Tab, error popups or a dealer bottom
 * sheet. Scheduling depends on two checks: whether a service dealer is found for the selected
 * vehicle, and whether the view model's current state marks that dealer as supported. If no dealer
 * is found, a popup offers to open the garage. A second collector shows a snackbar after the view
 * model reports a successful appointment cancellation.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice.history

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionBottomSheetDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import com.ixtatia.mycar.usfeature.GetServiceDealerForSelectedVehicleInteractor
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsEventService
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsUiEvent
import com.ixtatia.mycar.usfeature.history.VehicleServiceTabsViewModel
import com.ixtatia.mycar.usfeature.history.compose.VehicleServiceTabsDialogView
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbarLayoutType.SingleLine
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbarPosition.Bottom

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleServiceTabsDialog : LeafPageDialogFragment() {

    private val navigator by inject<UICommandNavigator>()
    private val limitedConnectionOverlayInflater by inject<LimitedConnectionOverlayInflater>()

    private val viewModel by viewModel<VehicleServiceTabsViewModel>()
    private val eventService by inject<VehicleServiceTabsEventService>()
    private val getServiceDealerForSelectedVehicleInteractor by inject<GetServiceDealerForSelectedVehicleInteractor>()

    /**
     * The popup is built lazily, once per fragment instance, so getString runs only on first use.
     * Reusing this one instance is what lets onScheduleServiceClick check isVisible before showing
     * it again.
     */
    private val noServiceDealerPopUp by lazy {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(getString(R.string.mystar_leafpage_service_no_dealership_popup_body))
            .withNegativeButton(getString(R.string.mystar_generic_cancel)) {
                viewModel.trackClickNoDealerCancel()
            }
            .withPositiveButton(getString(R.string.mystar_leafpage_service_no_dealership_popup_positive_button)) {
                viewModel.trackClickNoDealerAdd()
                // The view model records the click before navigating, so the tracking call fires
                // even if navigation goes nowhere.
                navigator.navigate(Command.Navigation.OpenGarage, this)
            }
            .build()
            .apply {
                // Because the popup is cancelable, dismissing it by cancelling, for example with
                // back, calls neither button callback, so neither tracking method runs.
                isCancelable = true
            }
    }

    companion object {
        const val PACKAGE = "com.ixtatia.mycar.screen.leafpage.vehicleservice.history"
        /**
         * Used as the fragment tag when the dealer bottom sheet is added to childFragmentManager.
         */
        const val TAG = "$PACKAGE.VehicleServiceTabsDialog"

        /**
         * asSubLeafPage defaults to false, so a plain newInstance() call opens the dialog as a
         * top-level leaf page.
         */
        fun newInstance(asSubLeafPage: Boolean = false) = VehicleServiceTabsDialog().apply {
            arguments = DialogParams.create(asSubLeafPage, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model observes the fragment's lifecycle, not the view's. It is registered once
        // per fragment creation, so it outlives view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    VehicleServiceTabsDialogView(
                        dialogParams.isSubLeafPage,
                        viewModel
                    )
                }
            }
        }

        // The overlay is inflated after the Compose view is added, so it is a later child and is
        // drawn over the Compose content.
        val rootContainer = wrapConstraintsLayout(composeView)
        limitedConnectionOverlayInflater.inflateInToConstraintLayout(requireContext(), rootContainer)
        setSwipeToCloseView(rootContainer)

        return rootContainer
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so recreating the view, for example on rotation, records
        // another view event.
        viewModel.trackView()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from a new
            // getEvents() call when it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventService.getEvents().collect { event ->
                    when (event) {
                        is VehicleServiceTabsUiEvent.ShowScheduledAppointment -> {
                            navigator.navigate(
                                Command.Navigation.LeafPage.ScheduledServiceAppointment(
                                    event.upcomingServiceAppointment
                                ),
                                this@VehicleServiceTabsDialog
                            )
                        }
                        VehicleServiceTabsUiEvent.Close -> {
                            animateClose()
                        }
                        VehicleServiceTabsUiEvent.Collision -> {
                            onCollisionClick()
                        }
                        VehicleServiceTabsUiEvent.ScheduleService -> {
                            onScheduleServiceClick()
                        }
                        VehicleServiceTabsUiEvent.NetworkConnectionError -> {
                            onError(R.string.mystar_leafpage_generic_no_internet_description)
                        }
                        VehicleServiceTabsUiEvent.GeneralError -> {
                            onError(R.string.mystar_generic_error_message)
                        }
                        is VehicleServiceTabsUiEvent.ShowProviderInfoModal -> {
                            // The merchant comes from the event and the vehicle from the
                            // interactor. If the interactor returns null, the event is dropped
                            // silently.
                            getServiceDealerForSelectedVehicleInteractor()?.let { (_, vehicle) ->
                                showScheduleServiceDialog(event.merchant, vehicle)
                            }
                        }
                    }
                }
            }
        }
        // Called after the first launch returns, which happens immediately, so both collectors run
        // side by side.
        setupCancellationSuccessEventHandler()
    }

    private fun setupCancellationSuccessEventHandler() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle here resolves to the fragment's own lifecycle, while the enclosing
            // coroutine is still cancelled when the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.serviceCancellationSuccessFlow.collect { success ->
                    if (success) {
                        // If the view is already gone, this emission is skipped. Using rootView
                        // attaches the snackbar to the window's root rather than to this dialog's
                        // container.
                        val rootView = view?.rootView ?: return@collect
                        MBSnackbar.make(rootView)
                            .setText(R.string.mystar_leafpage_vehicleservice_us_apt_cancel_success)
                            .setPosition(Bottom)
                            .setLayoutType(SingleLine)
                            .show()
                    }
                }
            }
        }
    }

    private fun onScheduleServiceClick() {
        // Returns a destructurable dealer and vehicle pair, or null when no service dealer exists
        // for the selected vehicle.
        val serviceDealer = getServiceDealerForSelectedVehicleInteractor()
        if (serviceDealer != null) {
            val (dealer, vehicle) = serviceDealer
            viewLifecycleOwner.lifecycleScope.launch {
                // Tracking runs before the branch, so it fires even when nothing is shown
                // afterwards.
                viewModel.trackClickStartBooking(vehicle)
                // This reads a snapshot of the state at click time. Only true opens the scheduler;
                // any other value falls back to the dealer's merchant sheet.
                when (viewModel.uiState.value.isDealerSupported) {
                    true -> navigator.navigate(
                        Command.Navigation.LeafPage.ServiceScheduler(),
                        this@VehicleServiceTabsDialog
                    )
                    else -> dealer.merchant?.let {
                        showScheduleServiceDialog(it, vehicle)
                    }
                }
            }
        } else {
            // Guards against showing the same fragment instance twice. isVisible is true only
            // while the popup is added and shown.
            if (!noServiceDealerPopUp.isVisible) {
                noServiceDealerPopUp.show(parentFragmentManager, null)
            }
        }
    }

    private fun onCollisionClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Called inside the view-lifecycle coroutine, so the URL lookup and browser launch are
            // tied to the view.
            val collisionUrl = viewModel.getCollisionUrl()
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(collisionUrl))
        }
    }

    private fun showScheduleServiceDialog(merchant: Merchant, vehicle: VehicleInfo) {
        // The merchant is mapped into the bottom sheet's own model. Each callback reports the same
        // merchant and vehicle to the view model.
        DealerActionBottomSheetDialogFragment.Builder(merchant.mapMerchant())
            .withFinOrVin(vehicle.finOrVin)
            .onCallClickCallback {
                viewModel.trackClickDealerCall(merchant, vehicle)
            }
            .onCancelClickCallback {
                viewModel.trackClickDealerCancel(merchant, vehicle)
            }
            .onNavigateClickCallback {
                viewModel.trackClickDealerNavigate(merchant, vehicle)
            }
            .build()
            .apply {
                // The style is set before show, so it is in place when the sheet creates its
                // dialog. The sheet lives in childFragmentManager and so belongs to this dialog,
                // unlike the popups shown on parentFragmentManager.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.LeafPageStyle)
                show(childFragmentManager, TAG)
            }
    }

    /**
     * Each error event builds and shows a new dialog, with no visibility check like the one used
     * for noServiceDealerPopUp.
     */
    private fun onError(@StringRes descriptionResId: Int) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_general_error_title))
            .withMessage(getString(descriptionResId))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .show(parentFragmentManager, null)
    }

    private fun wrapConstraintsLayout(child: ComposeView) = ConstraintLayout(requireContext()).apply {
        // MATCH_PARENT lets the Compose content and the overlay fill the whole dialog area.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(child)
    }
}
