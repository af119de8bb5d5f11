/*
 * Shows the success screen after a service is activated. newInstance packs a finOrVin string and a
 * service id into the fragment arguments. createViewModel reads them back through navArgs and
 * passes them, with the context, to ServiceActivationSuccessViewModelFactory.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.success

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentServiceActivationSuccessBinding

class ServiceActivationSuccessFragment :
    MBBaseViewModelFragment<FragmentServiceActivationSuccessBinding, ServiceActivationSuccessViewModel>() {

    companion object {
        /**
         * serviceId falls back to NO_SERVICE_ID (0) because the args type holds a non-null Int, so
         * "no service" is sent as 0 rather than null.
         */
        fun newInstance(finOrVin: String, serviceId: Int = NO_SERVICE_ID) =
            ServiceActivationSuccessFragment().apply {
                arguments = ServiceActivationSuccessFragmentArgs(finOrVin, serviceId).toBundle()
            }

        private const val NO_SERVICE_ID = 0
    }

    override fun getLayoutRes() = R.layout.fragment_service_activation_success

    override fun getModelId() = BR.model

    override fun createViewModel(): ServiceActivationSuccessViewModel {
        // The arguments are parsed lazily, on the first access below. A missing finOrVin or
        // serviceId makes that access throw IllegalArgumentException.
        val args by navArgs<ServiceActivationSuccessFragmentArgs>()
        // ViewModelProvider keeps the view model scoped to this fragment, so the factory only
        // builds one when none is stored yet.
        return ViewModelProvider(
            this,
            ServiceActivationSuccessViewModelFactory(
                requireContext(),
                args.finOrVin,
                args.serviceId
            )
        ).get(ServiceActivationSuccessViewModel::class.java)
    }
}
