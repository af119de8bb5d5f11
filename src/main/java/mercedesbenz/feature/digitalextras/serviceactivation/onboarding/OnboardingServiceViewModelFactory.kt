/*
 * Builds the onboarding service-activation view model by wiring SDK kits and feature singletons
 * into a chain of interactors. Legal agreements and the user locale feed the natcon interactor,
 * which combines with the status-desire interactor to form the activation interactor. User data
 * and jumio settings feed the precondition interactor, and the vehicle's finOrVin scopes the
 * prerequisites interactor. The start mode decides both the registration flag and which of three
 * coordinators from MBDigitalExtras the view model receives.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.onboarding

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.provideBddVehicleImageInteractor
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractorImpl
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

/**
 * Defaults to AssignmentMode.DEFAULT, so a caller that omits startMode gets isRegistration false
 * and the default coordinator.
 */
class OnboardingServiceViewModelFactory(
    private val app: Application,
    private val vehicle: VehicleInfo,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Built before serviceActivationInteractor, which takes this and the status-desire
        // interactor as its two inputs.
        val natconAcceptanceInteractor: NatconAcceptanceInteractor = NatconAcceptanceInteractorImpl(
            MBLegalKit.natconAgreementsRepository(),
            MBFeatureCommon.userLocaleProvider
        )
        val serviceStatusDesireInteractor: ServiceStatusDesireInteractor =
            ServiceStatusDesireInteractorImpl(MBCarKit.vehicleServiceInteractor())
        val serviceActivationInteractor: ServiceActivationInteractor =
            ServiceActivationInteractorImpl(natconAcceptanceInteractor, serviceStatusDesireInteractor)
        // Unlike the prerequisites interactor, none of these inputs is tied to the vehicle passed
        // to the factory.
        val servicePreconditionInteractor: ServicePreconditionInteractor = ServicePreconditionInteractorImpl(
            CodoAcceptanceInteractor,
            MBIngressKit.userDataRepository(),
            MBFeatureCommon.jumioSettings
        )
        val vehicleInfoInteractor: VehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        val bddVehicleImageInteractor: VehicleImageInteractor = provideBddVehicleImageInteractor(app)
        val vehicleServiceInteractor: VehicleServiceInteractor = MBCarKit.vehicleServiceInteractor()
        val errorMessageProvider: ErrorMessageProvider =
            DefaultErrorMessageProvider(AndroidStringProvider(app.resources))
        val userDataInteractor: UserDataInteractor = MBIngressKit.userDataInteractor()
        // The only interactor bound to this vehicle: it receives finOrVin positionally and a
        // CpdStringProvider built from the application.
        val prerequisitesInteractor: ServicePrerequisitesInteractor = ServicePrerequisitesInteractorImpl(
            vehicle.finOrVin,
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
            cpdStringProvider = CpdStringProvider(app)
        )
        return OnboardingServiceActivationViewModel(
            vehicle = vehicle,
            isRegistration = startMode == AssignmentMode.REGISTRATION,
            serviceActivationInteractor = serviceActivationInteractor,
            servicePreconditionInteractor = servicePreconditionInteractor,
            vehicleInfoInteractor = vehicleInfoInteractor,
            vehicleImageInteractor = bddVehicleImageInteractor,
            vehicleServiceInteractor = vehicleServiceInteractor,
            servicePrerequisitesInteractor = prerequisitesInteractor,
            userDataInteractor = userDataInteractor,
            errorMessageProvider = errorMessageProvider,
            serviceActivationCoordinator = when (startMode) {
                AssignmentMode.REGISTRATION -> MBDigitalExtras.serviceActivationCoordinatorRegistration
                AssignmentMode.COMPLETION -> MBDigitalExtras.serviceActivationCoordinatorCompletion
                AssignmentMode.DEFAULT -> MBDigitalExtras.serviceActivationCoordinatorDefault
            },
            layoutDirection = app.resources.configuration.toLayoutDirection()
        ) as T
    }
}
