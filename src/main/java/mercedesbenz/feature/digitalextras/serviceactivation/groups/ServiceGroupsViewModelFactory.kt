/*
 * Builds the view model for the service groups screen, wiring in interactors from the car, ingress
 * and legal kits plus string, error and image providers. The vehicle and constructor flags are
 * captured once and passed through on each create call. The assignment mode sets the justAssigned
 * flag and picks which coordinator from MBDigitalExtras the view model uses.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.provideBddVehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractorImpl
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

/**
 * Passing null default arguments to the base factory means the SavedStateHandle given to create
 * holds only what the registry owner restored, with no seeded values.
 */
class ServiceGroupsViewModelFactory(
    private val app: Application,
    @Suppress("MemberVisibilityCanBePrivate")
    private val vehicle: VehicleInfo,
    @Suppress("MemberVisibilityCanBePrivate")
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT,
    private val readOnlyMode: Boolean,
    private val showInFlow: Boolean,
    private val activateAllServices: Boolean = false,
    savedStateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {

    /**
     * The key and modelClass are not consulted: every call builds a new ServiceGroupsViewModel and
     * casts it to T, so this factory must only be asked for that class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The application context feeds the prerequisites string provider, which ties it to the
        // application's lifetime rather than to a single screen.
        val context = app.applicationContext
        // T is erased at runtime, so this cast is not checked here; a type mismatch would surface
        // only where the caller uses the returned model.
        @Suppress("UNCHECKED_CAST")
        return ServiceGroupsViewModel(
            vehicle = vehicle,
            justAssigned = startMode == AssignmentMode.REGISTRATION,
            showInFlow = showInFlow,
            readOnlyMode = readOnlyMode,
            activateAllServices = activateAllServices,
            serviceActivationInteractor = ServiceActivationInteractorImpl(
                NatconAcceptanceInteractorImpl(
                    natconAgreementsRepository = MBLegalKit.natconAgreementsRepository(),
                    localeProvider = MBFeatureCommon.userLocaleProvider
                ),
                ServiceStatusDesireInteractorImpl(MBCarKit.vehicleServiceInteractor())
            ),
            servicePreconditionInteractor = ServicePreconditionInteractorImpl(
                CodoAcceptanceInteractor,
                MBIngressKit.userDataRepository(),
                MBFeatureCommon.jumioSettings
            ),
            servicePrerequisitesInteractor = ServicePrerequisitesInteractorImpl(
                currentFinOrVin = vehicle.finOrVin,
                vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
                cpdStringProvider = CpdStringProvider(context)
            ),
            vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor(),
            vehicleImageInteractor = provideBddVehicleImageInteractor(app),
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
            userDataInteractor = MBIngressKit.userDataInteractor(),
            cpdStringProvider = CpdStringProvider(app),
            errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources)),
            serviceGroupImageUrlProvider = ServiceGroupImageUrlProviderImpl(),
            serviceGroupsCoordinator = when (startMode) {
                // REGISTRATION is also the only mode that sets justAssigned to true above;
                // COMPLETION and DEFAULT both pass false and differ only in the coordinator chosen
                // here.
                AssignmentMode.REGISTRATION -> MBDigitalExtras.serviceGroupsCoordinatorRegistration
                AssignmentMode.COMPLETION -> MBDigitalExtras.serviceGroupsCoordinatorCompletion
                AssignmentMode.DEFAULT -> MBDigitalExtras.serviceGroupsCoordinatorDefault
            },
            savedState = handle,
            layoutDirection = app.resources.configuration.toLayoutDirection()
        ) as T
    }
}
