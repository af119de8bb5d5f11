/*
 * Shows the vehicle's service groups and turns view-model events into navigation. The fragment
 * builds its ServiceGroupsViewModel from navigation arguments, starts loading once the binding
 * exists, and refreshes the services on every resume. Selection, activate-all success,
 * prerequisite and error events each arrive through their own observer. The first three are
 * forwarded to the callback property, and nothing navigates while that callback is null.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.extensions.application
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceGroupsBinding
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationFragment
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCallback
import mercedesbenz.feature.digitalextras.serviceactivation.groups.tracking.ServiceGroupTrackingEvent

class ServiceGroupsFragment :
    BaseServiceActivationFragment<FragmentServiceGroupsBinding, ServiceGroupsViewModel>() {
    companion object {
        /**
         * Packs the arguments through ServiceGroupsFragmentArgs so createViewModel can read them
         * back via navArgs. showInFlow is not set here and keeps the args class's default.
         */
        fun newInstance(
            vehicle: VehicleInfo,
            startMode: AssignmentMode,
            readOnlyMode: Boolean,
            activateAllServices: Boolean = false,
        ) = ServiceGroupsFragment().apply {
            arguments = ServiceGroupsFragmentArgs(
                vehicle = vehicle,
                startMode = startMode,
                readOnlyMode = readOnlyMode,
                activateAllServices = activateAllServices,
            ).toBundle()
        }
    }

    override fun getLayoutRes() = R.layout.fragment_service_groups
    override fun getModelId() = BR.model

    override fun createViewModel(): ServiceGroupsViewModel {
        // navArgs reads the fragment's arguments bundle, so that bundle must already be set, as
        // newInstance or navigation does.
        val args: ServiceGroupsFragmentArgs by navArgs()
        // Scoped to this fragment, so the same ViewModel comes back across configuration changes
        // and the factory's arguments matter only on the first creation.
        return ViewModelProvider(
            this,
            ServiceGroupsViewModelFactory(
                application,
                args.vehicle,
                args.startMode,
                args.readOnlyMode,
                args.showInFlow,
                args.activateAllServices,
                this,
            ),
        ).get(ServiceGroupsViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentServiceGroupsBinding) {
        super.onBindingCreated(binding)

        viewModel.loadServiceGroups()

        // The observers use the fragment itself as lifecycle owner, so events are delivered only
        // while the fragment is at least started.
        viewModel.serviceGroupSelectedEvent.observe(this, onServiceGroupSelected())
        viewModel.activateAllServicesEvent.observe(this, showServiceActivationAllSuccessFragment())
        viewModel.errorEvent.observe(this, onErrorEvent())
        // Prerequisite requests open the prerequisites screen, while activateAllServicesEvent
        // above opens the success screen.
        viewModel.fulfillServicePrerequisites.observe(this, onActivateAllServicesEvent())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so service state changed on screens opened through the callback is
        // reloaded when the user comes back.
        viewModel.refreshServices()
    }

    private fun onServiceGroupSelected(): LiveEventObserver<ServiceGroupEvent> {
        return LiveEventObserver {
            // Tracking runs before the callback is checked, so a selection is tracked even when no
            // callback is set and no screen opens.
            MBTrackingService.trackEvent(
                ServiceGroupTrackingEvent.SelectOverview.getTrackingEvent(
                    it,
                ),
            )
            // The vehicle comes from the view model, while the group and read-only mode come from
            // the event.
            val callback: ServiceActivationCallback? = callback
            callback?.onShowOverview(
                viewModel.vehicle,
                it.group,
                it.readOnlyMode,
                true,
            )
        }
    }

    /**
     * No single service is involved, so an empty ServiceDetails is passed along with the vehicle
     * carried by the event.
     */
    private fun onActivateAllServicesEvent() = LiveEventObserver<VehicleInfo> { vehicle ->
        callback?.onShowPrerequisites(
            ServiceDetails(),
            vehicle,
            true,
            true,
        )
    }

    private fun showServiceActivationAllSuccessFragment(): LiveEventObserver<ServiceGroupsViewModel.ActivateAllSuccessEvent> {
        return LiveEventObserver {
            // Forwards the service details and vehicle carried by the success event unchanged.
            callback?.onAllServicesActivationSuccess(
                it.serviceDetails,
                it.vehicle,
            )
        }
    }

    /**
     * Error text display is delegated to the shared simpleTextObserver helper, bound to this
     * fragment.
     */
    private fun onErrorEvent() = simpleTextObserver(this)
}
