/*
 * Supplies the wizard's communication-preferences ViewModel with its dependencies. It passes
 * through the constructor values and adds a string provider built for the user's locale. It also
 * adds the wizard coordinator singleton, seen through its communication-preference interface, and
 * the vehicle service interactor from MBCarKit.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption

import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.CommunicationPreferenceCoordinator

class CommunicationPreferencesViewModelFactory(
    private val context: Context,
    private val prerequisiteOptions: List<PrerequisiteOption>,
    private val finOrVin: String,
    private val user: User
) : ViewModelProvider.Factory {

    /**
     * modelClass is never inspected, so this factory always returns a
     * CommunicationPreferencesViewModel. The unchecked cast to T only holds when that is the
     * requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommunicationPreferencesViewModel(
            prerequisiteOptions = prerequisiteOptions,
            finOrVin = finOrVin,
            user = user,
            stringProvider = CpdStringProvider(context, user.userLocale()) as StringProvider,
            communicationPreferenceCoordinator = ServiceActivationWizardCoordinatorImpl.getInstance(
                context
            ) as CommunicationPreferenceCoordinator,
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor()
        ) as T
    }
}
