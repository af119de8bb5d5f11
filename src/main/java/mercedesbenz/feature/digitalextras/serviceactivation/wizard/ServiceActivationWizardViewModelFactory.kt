/*
 * Builds the service activation wizard view model for the Android ViewModelProvider, passing it
 * the vehicle, user and prerequisite list this factory was constructed with. Each create call also
 * puts together the view model's collaborators: a string provider and a deep-link parsing
 * interactor made from two redirect parsers, all built from the application. The coordinator comes
 * from ServiceActivationWizardCoordinatorImpl.getInstance.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink.DeepLinkParsingInteractorImpl

class ServiceActivationWizardViewModelFactory(
        private val app: Application,
        private val vehicle: VehicleInfo,
        private val user: User,
        private val prerequisites: List<Prerequisite>
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the cast of the concrete view model to the caller's type T;
     * modelClass is never read, so every request yields a ServiceActivationWizardViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isRegistration is fixed to false, so every wizard built through this factory runs in
        // non-registration mode.
        return ServiceActivationWizardViewModel(
                totalPrerequisites = prerequisites,
                vehicle = vehicle,
                isRegistration = false,
                user = user,
                cpdStringProvider = CpdStringProvider(app),
            deepLinkParsingInteractor = DeepLinkParsingInteractorImpl(
                ChargingContractRedirectUriParser(app, "/wizard/charging-contract"),
                VodafoneContractRedirectUriParser(app, "/wizard/vodafone")
            ),
            coordinator = ServiceActivationWizardCoordinatorImpl.getInstance(app)
        ) as T
    }
}
