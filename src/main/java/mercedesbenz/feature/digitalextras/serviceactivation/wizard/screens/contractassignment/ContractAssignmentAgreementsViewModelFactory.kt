/*
 * Builds the agreements view model. It passes the screen arguments through and adds the vehicle
 * service interactor from MBCarKit and the wizard coordinator instance obtained for the context.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType

import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator

internal class ContractAssignmentAgreementsViewModelFactory(
    private val context: Context,
    private val contractType: MissingDataType,
    private val finOrVin: String,
    private val title: String,
    private val text: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, and a ContractAssignmentAgreementsViewModel is always built. The cast
     * to T holds only when that class is the one requested. The coordinator cast throws
     * ClassCastException if the instance does not implement ContractAssignmentCoordinator.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContractAssignmentAgreementsViewModel(
            contractType,
            finOrVin,
            title,
            text,
            MBCarKit.vehicleServiceInteractor(),
            ServiceActivationWizardCoordinatorImpl.getInstance(context) as ContractAssignmentCoordinator
        ) as T
}
