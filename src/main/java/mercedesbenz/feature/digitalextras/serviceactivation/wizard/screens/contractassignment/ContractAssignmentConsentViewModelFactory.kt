/*
 * Builds ContractAssignmentConsentViewModel for ViewModelProvider. It passes through the vehicle
 * identifier and prerequisite it was given, and adds the SDK's vehicle service interactor, the
 * wizard coordinator instance for the context, and a string provider backed by the context. create
 * ignores modelClass and casts the result unchecked, so it is meant only for requests for this
 * view model type.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl

internal class ContractAssignmentConsentViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val prerequisite: Prerequisite
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return ContractAssignmentConsentViewModel(
            finOrVin = finOrVin,
            prerequisite = prerequisite,
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
            contractAssignmentCoordinator = ServiceActivationWizardCoordinatorImpl.getInstance(context),
            cpdStringProvider = CpdStringProvider(context)
        ) as T
    }
}
