/*
 * Builds a ServiceOverviewViewModel for one vehicle and service group, taking its collaborators
 * from the SDK kits and the feature singletons. The constructor holds the application, the hosting
 * activity, the vehicle, the read-only flag, the group and the start mode. Each call to create
 * builds new interactor, provider and manager instances. It also picks the overview coordinator
 * that matches the start mode and casts the finished view model to whatever type was requested.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.menu.interactor.provideBddVehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceOverviewFeatureInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractorImpl
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.purchasingprovider.interactor.PurchasingProviderInteractorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupImageUrlProviderImpl
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

/**
 * startMode defaults to DEFAULT, so callers that leave it out get the default coordinator.
 * readOnly is passed straight through as the view model's read-only mode.
 */
class ServiceOverviewViewModelFactory(
    private val app: Application,
    private val fragmentActivity: FragmentActivity,
    private val vehicle: VehicleInfo,
    private val readOnly: Boolean,
    private val group: ServiceGroup,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted. Every call builds a new ServiceOverviewViewModel, whatever
     * class the caller asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The layout direction is read once, from the application's resource configuration at the
        // moment of creation, and passed to the view model as a fixed constructor value.
        val directionLayout = app.resources.configuration.toLayoutDirection()
        // isRegistration is always false here, even when startMode is REGISTRATION. The
        // prerequisites interactor is tied to this vehicle through vehicle.finOrVin. Separate
        // CpdStringProvider instances go to the view model, the prerequisites interactor and the
        // item manager, and MBCarKit.vehicleServiceInteractor() is called three times.
        val vm = ServiceOverviewViewModel(
            vehicle = vehicle,
            isRegistration = false,
            readOnlyMode = readOnly,
            group = group,
            serviceActivationInteractor = ServiceActivationInteractorImpl(
                natconAcceptanceInteractor = NatconAcceptanceInteractorImpl(
                    natconAgreementsRepository = MBLegalKit.natconAgreementsRepository(),
                    localeProvider = MBFeatureCommon.userLocaleProvider
                ),
                serviceDesireInteractor = ServiceStatusDesireInteractorImpl(
                    vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor()
                )
            ),
            servicePreconditionInteractor = ServicePreconditionInteractorImpl(
                codoAcceptanceInteractor = CodoAcceptanceInteractor,
                userDataRepository = MBIngressKit.userDataRepository(),
                identityVerificationSettings = MBFeatureCommon.jumioSettings
            ),
            vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor(),
            vehicleImageInteractor = provideBddVehicleImageInteractor(app),
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
            servicePrerequisitesInteractor = ServicePrerequisitesInteractorImpl(
                currentFinOrVin = vehicle.finOrVin,
                vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
                cpdStringProvider = CpdStringProvider(app)
            ),
            cpdStringProvider = CpdStringProvider(app),
            errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources)),
            serviceOverviewFeatureInteractor = ServiceOverviewFeatureInteractorImpl(MBFeatureToggling.featureToggleService()),
            itemManager = ServiceOverviewItemManagerImpl(cpdStringProvider = CpdStringProvider(app)),
            serviceGroupImageUrlProvider = ServiceGroupImageUrlProviderImpl(),
            serviceOverviewCoordinator = when (startMode) {
                // This when is an expression over the enum, so it must cover every AssignmentMode
                // value to compile. Each mode maps to its own coordinator held by MBDigitalExtras;
                // for example, COMPLETION selects serviceOverviewCoordinatorCompletion.
                AssignmentMode.REGISTRATION -> MBDigitalExtras.serviceOverviewCoordinatorRegistration
                AssignmentMode.COMPLETION -> MBDigitalExtras.serviceOverviewCoordinatorCompletion
                AssignmentMode.DEFAULT -> MBDigitalExtras.serviceOverviewCoordinatorDefault
            },
            userDataInteractor = MBIngressKit.userDataInteractor(),
            purchasingProviderInteractor = PurchasingProviderInteractorImpl(fragmentActivity),
            layoutDirection = directionLayout,
        )
        // Type erasure means this cast is not checked at runtime here. A mismatch with modelClass
        // only fails later, where the caller uses the result as its expected type.
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
