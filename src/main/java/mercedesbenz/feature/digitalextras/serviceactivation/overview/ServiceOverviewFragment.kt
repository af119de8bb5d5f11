/*
 * Shows the services of one service group for a vehicle and turns the view model's one-shot events
 * into tracking, dialogs, toasts, navigation to details and browser linkouts. Navigation arguments
 * build the view model through a factory, and onBindingCreated subscribes to every event stream.
 * onResume asks the view model to reload the services each time the screen returns to the
 * foreground.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.application
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.utils.extensions.simpleToastObserver
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceOverviewBinding
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationFragment
import mercedesbenz.feature.digitalextras.serviceactivation.overview.tracking.ServiceOverviewTrackingEvent

class ServiceOverviewFragment : BaseServiceActivationFragment<FragmentServiceOverviewBinding, ServiceOverviewViewModel>() {
    override fun createViewModel(): ServiceOverviewViewModel {
        // navArgs reads the fragment's arguments bundle, so the fragment must be started from the
        // navigation graph or through newInstance; with no arguments the delegate throws.
        val args by navArgs<ServiceOverviewFragmentArgs>()
        // Scoped to this fragment: the factory runs only when no view model is cached, so after a
        // configuration change the existing instance and its original arguments are reused.
        return ViewModelProvider(
            this,
            ServiceOverviewViewModelFactory(
                application,
                requireActivity(),
                args.vehicle,
                args.readOnlyMode,
                args.serviceGroup,
                args.startMode
            )
        ).get(ServiceOverviewViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentServiceOverviewBinding) {
        super.onBindingCreated(binding)
        notifySetServicesTitle(viewModel.groupName)
        viewModel.serviceToggledEvent.observe(this, onServiceToggled())
        viewModel.serviceSelectedEvent.observe(this, onServiceSelected())
        viewModel.serviceNotChangeableEvent.observe(this, onServiceNotChangeable())
        viewModel.serviceDesireError.observe(this, onServiceDesireError())
        viewModel.purchaseServiceDeeplinkEvent.observe(this, onPurchaseServiceDeeplinkEvent())
        viewModel.purchaseServiceLinkoutEvent.observe(this, onPurchaseServiceLinkoutEvent())
        viewModel.servicesNotAvailableError.observe(this, onServicesNotAvailableError())
        viewModel.errorEvent.observe(this, onErrorEvent())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the store page opened by the linkout
        // handler, so the list is reloaded after the user comes back.
        viewModel.refreshServices()
    }

    private fun onServiceToggled() = LiveEventObserver<ServiceOverviewEvent.ServiceToggled> { serviceStatus ->
        MBTrackingService.trackEvent(ServiceOverviewTrackingEvent.ToggleService.getTrackingEvent(serviceStatus))
    }

    /**
     * Tracking fires before navigation; if no callback is attached, the safe call skips opening
     * details but the event is still tracked.
     */
    private fun onServiceSelected() = LiveEventObserver<ServiceOverviewEvent.ServiceInfo> { serviceInfo ->
        MBTrackingService.trackEvent(ServiceOverviewTrackingEvent.ServiceInfo.getTrackingEvent(serviceInfo))
        callback?.onShowDetails(
            vehicleInfo = viewModel.vehicle,
            details = serviceInfo.serviceDetails
        )
    }

    private fun onServiceNotChangeable() = simpleTextObserver()

    private fun onServiceDesireError() = simpleTextObserver()

    private fun onServicesNotAvailableError() = simpleTextObserver()

    /**
     * The payload is Unit, so the dialog text is fixed: the app_family_play_store string is
     * inserted into the app_family_open_app_store_error format.
     */
    private fun onPurchaseServiceDeeplinkEvent() = LiveEventObserver<Unit> {
        showOkayDialog(
            String.format(
                getString(R.string.app_family_open_app_store_error),
                getString(R.string.app_family_play_store)
            )
        )
    }

    private fun onPurchaseServiceLinkoutEvent() = LiveEventObserver<Service> { service ->
        MBLoggerKit.d("Purchase service ${service.name} in external browser with url ${service.licenseInformation?.storeUrl}.")
        // Does nothing when the fragment has no context, the service has no licenseInformation or
        // storeUrl, or isResolvable rejects the intent. startActivity is only reached for an
        // intent that passed isResolvable.
        context?.let { context ->
            service.licenseInformation?.storeUrl?.let { url ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .takeIf { it.isResolvable(context) }
                    ?.let { intent ->
                        startActivity(intent)
                    }
            }
        }
    }

    private fun onErrorEvent() = simpleToastObserver()

    override fun getLayoutRes() = R.layout.fragment_service_overview

    override fun getModelId() = BR.model

    companion object {
        fun newInstance(vehicle: VehicleInfo, group: ServiceGroup, readOnly: Boolean): ServiceOverviewFragment {
            return ServiceOverviewFragment().apply {
                // Always uses AssignmentMode.DEFAULT. The positional order must match
                // ServiceOverviewFragmentArgs, which createViewModel reads back as vehicle,
                // serviceGroup, readOnlyMode and startMode.
                arguments = ServiceOverviewFragmentArgs(vehicle, group, readOnly, AssignmentMode.DEFAULT).toBundle()
            }
        }
    }
}
