/*
 * Fragment for the onboarding service activation screen. newInstance packs the vehicle and
 * AssignmentMode.DEFAULT into navigation arguments. createViewModel reads them back through
 * navArgs and builds the view model with a factory scoped to this fragment. Once the binding
 * exists, error messages from the view model are shown as toasts, tied to the view lifecycle.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.onboarding

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.simpleToastObserver
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentOnboardingServiceActivationBinding
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationFragment

class OnboardingServiceActivationFragment : BaseServiceActivationFragment
<FragmentOnboardingServiceActivationBinding, OnboardingServiceActivationViewModel>() {

    companion object {
        fun newInstance(vehicle: VehicleInfo): OnboardingServiceActivationFragment {
            return OnboardingServiceActivationFragment().apply {
                // Builds the same bundle the generated args class parses, so navArgs in
                // createViewModel finds vehicle and startMode even when the fragment is created
                // here instead of by navigation.
                arguments = OnboardingServiceActivationFragmentArgs(vehicle, AssignmentMode.DEFAULT).toBundle()
            }
        }
    }

    override fun createViewModel(): OnboardingServiceActivationViewModel {
        // navArgs is lazy and reads arguments on first access. It throws if arguments were never
        // set, so a bundle must be present before createViewModel runs.
        val args by navArgs<OnboardingServiceActivationFragmentArgs>()
        val factory = OnboardingServiceViewModelFactory(getApplication(), args.vehicle, args.startMode)
        // ViewModelProvider keeps the view model in this fragment's store, so after a
        // configuration change the existing instance is returned and the factory is not used
        // again.
        return ViewModelProvider(this, factory).get(OnboardingServiceActivationViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_onboarding_service_activation

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentOnboardingServiceActivationBinding) {
        super.onBindingCreated(binding)
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
        // recreated view does not gain a second toast observer.
        viewModel.errorEvent.observe(viewLifecycleOwner, onErrorEvent())
    }

    private fun onErrorEvent(): LiveEventObserver<String> = simpleToastObserver()
}
