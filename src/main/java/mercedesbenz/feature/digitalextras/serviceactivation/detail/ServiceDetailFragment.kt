/*
 * Shows the details of one service for one vehicle. The view model is built from the navigation
 * arguments. Once the binding exists, the fragment sends the title to a hosting TitleReceiver and
 * subscribes to the view model's events. Each event becomes a side effect here: opening an
 * external link, showing a snackbar or dialog, or handing navigation to the callback from the base
 * class. Resuming the fragment and receiving deep links both ask the view model to update what it
 * shows.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.detail

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceDetailBinding
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationFragment
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCallback

class ServiceDetailFragment : BaseServiceActivationFragment<FragmentServiceDetailBinding, ServiceDetailViewModel>(),
        ServiceDetailFragmentUriDeeplinkHandler {

    /**
     * This is set only while the fragment is attached, and only when the host context implements
     * TitleReceiver. Otherwise it stays null and title updates are skipped.
     */
    private var titleReceiver: TitleReceiver? = null

    /**
     * Reads serviceDetails and vehicle from the fragment arguments, which newInstance fills
     * through the generated args bundle.
     */
    private val safeArgs: ServiceDetailFragmentArgs by navArgs()

    override fun createViewModel(): ServiceDetailViewModel {
        // Because ViewModelProvider is scoped to this fragment, it returns the existing view model
        // after recreation instead of building a new one from the factory.
        return ViewModelProvider(this, ServiceDetailViewModelFactory(
                requireContext(),
                requireActivity(),
                safeArgs.serviceDetails,
                safeArgs.vehicle
        )
        )[ServiceDetailViewModel::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.fragment_service_detail

    override fun getModelId(): Int = BR.model

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the field null, rather than throwing, when the host is not a
        // TitleReceiver.
        titleReceiver = context as? TitleReceiver
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the fragment keeps no reference to a host it has left.
        titleReceiver = null
    }

    override fun onBindingCreated(dataBinding: FragmentServiceDetailBinding) {
        super.onBindingCreated(dataBinding)
        // The title is sent once each time a binding is created.
        titleReceiver?.updateTitle(viewModel.title)
        with(viewModel) {
            // Each observer uses the fragment as lifecycle owner, so events are delivered to it
            // only while it is at least started.
            browserContractEvent.observe(this@ServiceDetailFragment, openBrowser())
            chargingContractManagementEvent.observe(this@ServiceDetailFragment, openChargingContractManagement())
            accountLinkageEvent.observe(this@ServiceDetailFragment, openAccountLinkageScreen())
            serviceActivatedEvent.observe(this@ServiceDetailFragment, onServiceActivated())
            purchaseServiceDeeplinkEvent.observe(this@ServiceDetailFragment, onPurchaseServiceDeeplinkEvent())
            purchaseServiceLinkoutEvent.observe(this@ServiceDetailFragment, onPurchaseServiceLinkoutEvent())
            fulfillSingleServicePrerequisite.observe(this@ServiceDetailFragment, onFulfillPrerequisites())
        }
    }

    override fun onResume() {
        super.onResume()
        // This is called again on every resume, including after returning from an activity
        // launched by one of the events below.
        viewModel.showAdditionalInfoSection()
    }

    override fun handleUriDeepLink(uri: String) {
        MBLoggerKit.d("Received Deeplink as uri: $uri")
        // The URI is only logged. Any deep link simply triggers a refresh.
        viewModel.refreshData()
    }

    private fun openBrowser() = LiveEventObserver<String> { link ->
        Intent(Intent.ACTION_VIEW).apply {
            // The whole event string is used as the URI to view.
            data = Uri.parse(link)
        }.also { startActivity(it) }
    }

    private fun openChargingContractManagement() = LiveEventObserver<String> {
        // Forwards the event's string as the FIN or VIN. If no callback is set, nothing happens.
        callback?.onShowChargingContractManagement(it)
    }

    private fun openAccountLinkageScreen() = LiveEventObserver<ServiceDetailViewModel.AccountLinkageEvent> { event ->
        requireContext().startActivity(MBFeatureCommon.externalAccountLinkageNavigator.getShowForServiceIntent(requireContext(), event.finOrVin, event.serviceId))
    }

    private fun onServiceActivated() = LiveEventObserver<String> {
        // Bidi handling is applied to the localized template, and the event value then fills its
        // placeholder.
        MBSnackbar.make(binding.root, CpdStringProvider(requireContext()).getString(R.string.snack_bar_services_activation).withBidiCompatibility().format(it), 0).show()
    }

    /**
     * Displays a simple alert dialog showing the name of the store app.
     */
    private fun onPurchaseServiceDeeplinkEvent() = LiveEventObserver<Unit> {
        // The store-name string is inserted into the error template, and showOkayDialog shows the
        // result.
        val errorMessage = getString(R.string.app_family_open_app_store_error).format(getString(R.string.app_family_play_store))
        showOkayDialog(errorMessage)
    }

    private fun onPurchaseServiceLinkoutEvent() = LiveEventObserver<ServiceDetails> { details ->
        MBLoggerKit.d("Purchase service ${details.title} in external browser with url ${details.storeUrl}.")

        // Nothing opens when any of these is missing: a context, a store URL, or an app that can
        // resolve the view intent.
        context?.let { c ->
            details.storeUrl?.let { url ->
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).takeIf { it.isResolvable(c) }?.let {
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Here false means the request does not come from activate-all, and true asks for the screen
     * to be added to the back stack.
     */
    private fun onFulfillPrerequisites() = LiveEventObserver<BaseServiceActivationViewModel.ServicePrerequisiteFulfillmentEvent> { data ->
        callback?.onShowPrerequisites(data.serviceDetails, data.vehicleInfo, false, true)
    }

    companion object {
        /**
         * Builds the fragment outside the navigation graph. The args bundle set here is what
         * safeArgs reads back.
         */
        fun newInstance(serviceDetails: ServiceDetails, vehicle: VehicleInfo): ServiceDetailFragment = ServiceDetailFragment().apply {
            arguments = ServiceDetailFragmentArgs(serviceDetails, vehicle).toBundle()
        }
    }
}
