/*
 * Builds the view model for the screen shown before a service is activated, for one vehicle, stage
 * config and start mode. Each create call builds a new PreServiceActivationViewModel whatever
 * class is asked for, with new interactor objects for license plate, activation, preconditions and
 * prerequisites, plus interactors taken from the MBCarKit, MBIngressKit and MBLegalKit singletons.
 * The start mode sets two of its arguments: a flag that is true only for REGISTRATION, and which
 * MBDigitalExtras coordinator the view model receives.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.preservice

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import mercedesbenz.feature.common.vehicleselection.detail.interactor.LicensePlateInteractorImpl
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

/**
 * startMode defaults to DEFAULT, so callers that leave it out get a registration flag of false and
 * the default coordinator.
 */
class PreServiceViewModelFactory(
    private val app: Application,
    private val vehicle: VehicleInfo,
    private val stageConfig: StageConfig,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the cast to T, which the compiler cannot check because T is erased
     * and the built type is fixed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional, so their order must match the PreServiceActivationViewModel
        // constructor. For example, COMPLETION gives false as the second argument and the
        // completion coordinator further down.
        return PreServiceActivationViewModel(
            vehicle,
            startMode == AssignmentMode.REGISTRATION,
            stageConfig,
            LicensePlateInteractorImpl(MBCarKit.vehicleInfoInteractor(), vehicle, MBFeatureCommon.userLocaleProvider),
            ServiceActivationInteractorImpl(
                NatconAcceptanceInteractorImpl(MBLegalKit.natconAgreementsRepository(), MBFeatureCommon.userLocaleProvider),
                ServiceStatusDesireInteractorImpl(MBCarKit.vehicleServiceInteractor())
            ),
            ServicePreconditionInteractorImpl(CodoAcceptanceInteractor, MBIngressKit.userDataRepository(), MBFeatureCommon.jumioSettings),
            MBCarKit.vehicleInfoInteractor(),
            provideBddVehicleImageInteractor(app),
            MBCarKit.vehicleServiceInteractor(),
            ServicePrerequisitesInteractorImpl(
                vehicle.finOrVin,
                vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
                cpdStringProvider = CpdStringProvider(app)
            ),
            MBIngressKit.userDataInteractor(),
            DefaultErrorMessageProvider(
                AndroidStringProvider(app.resources)
            ),
            when (startMode) {
                // This when is used as a value and has no else branch, so these branches must
                // cover every AssignmentMode. Adding a mode means adding a branch here, or the
                // code will not compile.
                AssignmentMode.REGISTRATION -> MBDigitalExtras.serviceActivationCoordinatorRegistration
                AssignmentMode.COMPLETION -> MBDigitalExtras.serviceActivationCoordinatorCompletion
                AssignmentMode.DEFAULT -> MBDigitalExtras.serviceActivationCoordinatorDefault
            },
            app.resources.configuration.toLayoutDirection()
        ) as T
    }
}
