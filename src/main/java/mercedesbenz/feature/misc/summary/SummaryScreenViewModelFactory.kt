/*
 * Builds the summary screen's view model for a ViewModelProvider, wiring every dependency from
 * shared SDK and feature singletons and fresh interactor instances. The start mode drives three
 * choices: only REGISTRATION gets a stage config and sets isRegistration, and only COMPLETION
 * selects the completion coordinator. The same finOrVin goes both to the view model and to the
 * service activation interactor, so both always refer to the same vehicle. Each create call builds
 * new interactor implementations, while OneDocInteractor is obtained through getInstance.
 */
package mercedesbenz.feature.misc.summary

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.RegistrationStage
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.onedoc.interatcor.OneDocInteractor
import mercedesbenz.feature.misc.summary.interactor.AccountLinkageItemStateInteractorImpl
import mercedesbenz.feature.misc.summary.interactor.AgreementsItemStateInteractorImpl
import mercedesbenz.feature.misc.summary.interactor.ServiceActivationItemStateInteractorImpl
import mercedesbenz.feature.misc.summary.interactor.SummaryAvailabilityInteractorImpl
import mercedesbenz.feature.misc.summary.interactor.UserItemStateInteractorImpl

/**
 * The suppression covers the unchecked cast to T in create, which holds only when the requested
 * class is SummaryScreenViewModel or one of its supertypes.
 */
@Suppress("UNCHECKED_CAST")
internal class SummaryScreenViewModelFactory(
    private val app: Application,
    private val finOrVin: String?,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    /**
     * modelClass is never inspected, so every call returns a newly built SummaryScreenViewModel
     * whatever class is asked for.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // Arguments are named, so their order here does not have to match the constructor's
        // parameter order.
        return SummaryScreenViewModel(
            vin = finOrVin,
            stageConfig = if (startMode == AssignmentMode.REGISTRATION) {
                // Only REGISTRATION produces a stage config. DEFAULT and COMPLETION pass null, so
                // for COMPLETION the result is stageConfig null, isRegistration false and the
                // completion coordinator.
                RegistrationStage.Summary().toStageConfig()
            } else null,
            isRegistration = startMode == AssignmentMode.REGISTRATION,
            stringProvider = AndroidStringProvider(app.resources),
            userLocaleProvider = MBFeatureCommon.userLocaleProvider,
            userStateInteractor = UserItemStateInteractorImpl(
                identitySettings = MBFeatureCommon.jumioSettings,
                userProvider = MBFeatureCommon.userProvider
            ),
            agreementsStateInteractor = AgreementsItemStateInteractorImpl(
                check = CodoAcceptanceInteractor,
                userLocaleProvider = MBFeatureCommon.userLocaleProvider
            ),
            accountLinkageStateInteractor = AccountLinkageItemStateInteractorImpl(
                accountLinkageRepository = MBCarKit.accountLinkageRepository()
            ),
            serviceActivationStateInteractor = ServiceActivationItemStateInteractorImpl(
                finOrVin = finOrVin,
                carKit = MBCarKit
            ),
            availabilityInteractor = SummaryAvailabilityInteractorImpl(
                featureService = MBFeatureToggling.featureToggleService()
            ),
            oneDocInteractor = OneDocInteractor.getInstance(
                oneDoCAgreementsRepository = MBLegalKit.oneDoCAgreementsRepository()
            ),
            summaryScreenCoordinator = when (startMode) {
                // Only COMPLETION picks the completion coordinator. REGISTRATION and DEFAULT both
                // fall to the default one, so registration is told apart only by stageConfig and
                // isRegistration.
                AssignmentMode.COMPLETION -> MBFeatureMisc.summaryScreenCoordinatorCompletion
                else -> MBFeatureMisc.summaryScreenCoordinatorDefault
            },
            userDataInteractor = MBIngressKit.userDataInteractor(),
            vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        ) as T
    }
}
