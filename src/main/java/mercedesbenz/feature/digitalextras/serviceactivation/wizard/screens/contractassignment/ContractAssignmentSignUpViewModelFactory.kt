/*
 * Builds ContractAssignmentSignUpViewModel from the contract type and link given to the factory.
 * It takes the vehicle service interactor from MBCarKit, the wizard coordinator from
 * ServiceActivationWizardCoordinatorImpl.getInstance(context), and a CpdStringProvider over the
 * same context.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit

import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

class ContractAssignmentSignUpViewModelFactory(
    private val context: Context,
    private val contractType: ContractAssignmentType,
    private val linkoutUrl: String
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns this view model cast to T, so callers must
     * request ContractAssignmentSignUpViewModel.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The coordinator instance must implement ContractAssignmentCoordinator, or this cast
        // throws when the view model is created.
        return ContractAssignmentSignUpViewModel(
            contractType,
            linkoutUrl,
            MBCarKit.vehicleServiceInteractor(),
            ServiceActivationWizardCoordinatorImpl.getInstance(context) as ContractAssignmentCoordinator,
            CpdStringProvider(context)
        ) as T
    }
}
