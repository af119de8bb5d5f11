/*
 * Builds the view model for one service's detail screen. Each create call assembles a fresh set of
 * interactors, parsers and string providers from the SDK kits, the feature-common singletons and
 * the constructor arguments, then passes them positionally to ServiceDetailViewModel. The
 * constructor's details and vehicle feed both the view model and the prerequisites interactor,
 * which is keyed by the vehicle's finOrVin and the service id. Android's ViewModelProvider calls
 * create only when it has no view model stored for the key yet, so this wiring normally runs once
 * per owner scope.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.detail

import android.content.Context
import androidx.fragment.app.FragmentActivity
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
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.menu.interactor.provideBddVehicleImageInteractor
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.serviceactivation.NatconAcceptanceInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractorImpl
import mercedesbenz.feature.common.serviceactivation.ServiceStatusDesireInteractorImpl
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.serviceactivation.precondition.CodoAcceptanceInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractorImpl
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection
import mercedesbenz.feature.digitalextras.purchasingprovider.interactor.PurchasingProviderInteractorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.detail.interactor.ServiceActionTypeInteractorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

class ServiceDetailViewModelFactory(
    private val context: Context,
    private val fragmentActivity: FragmentActivity,
    private val details: ServiceDetails,
    private val vehicle: VehicleInfo
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored and a ServiceDetailViewModel is always returned. The
     * cast to T is unchecked and erased, so asking this factory for another class fails with
     * ClassCastException only where the caller uses the result, not inside create.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Built on context.applicationContext, whereas the prerequisites interactor below gets a
        // CpdStringProvider built on context itself.
        val stringProvider = CpdStringProvider(context.applicationContext)

        // The two parsers differ only in their class and in the companion redirect path each one
        // receives.
        val chargingContractParser = ChargingContractRedirectUriParser(
            context,
            REDIRECT_URI_CHARGING
        )

        val vodafoneContractParser = VodafoneContractRedirectUriParser(
            context,
            REDIRECT_URI_VODAFONE
        )

        val vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor()
        val serviceActionTypeInteractor = ServiceActionTypeInteractorImpl(
            MBIngressKit.userDataRepository(),
            MBFeatureToggling.featureToggleService()
        )
        // Takes the FragmentActivity rather than a plain Context, unlike the other dependencies
        // built here.
        val purchasingProviderInteractor = PurchasingProviderInteractorImpl(
            fragmentActivity
        )
        // Activation combines the natcon agreement check, which uses the user locale provider,
        // with a status-desire interactor on a vehicle-service interactor obtained from MBCarKit
        // in a separate call.
        val serviceActivationInteractor = ServiceActivationInteractorImpl(
            NatconAcceptanceInteractorImpl(
                MBLegalKit.natconAgreementsRepository(),
                MBFeatureCommon.userLocaleProvider
            ),
            ServiceStatusDesireInteractorImpl(
                MBCarKit.vehicleServiceInteractor()
            )
        )
        val servicePreconditionInteractor = ServicePreconditionInteractorImpl(
            CodoAcceptanceInteractor,
            MBIngressKit.userDataRepository(),
            MBFeatureCommon.jumioSettings
        )
        val vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        val vehicleImageInteractor = provideBddVehicleImageInteractor(context)
        val userDataInteractor = MBIngressKit.userDataInteractor()
        // The vehicle and details are captured when the factory is constructed, so prerequisites
        // for a different vehicle or service need a new factory.
        val finOrVin = vehicle.finOrVin
        val prerequisitesInteractor = ServicePrerequisitesInteractorImpl(
            finOrVin,
            details.serviceId,
            MBCarKit.vehicleServiceInteractor(),
            CpdStringProvider(context)
        )
        val errorMessageProvider = DefaultErrorMessageProvider(
            AndroidStringProvider(context.resources)
        )
        // Read from the configuration at the moment create runs. Because the view model outlives
        // configuration changes, it keeps this first value.
        val direction = context.resources.configuration.toLayoutDirection()

        // The arguments are positional, so their order must match the ServiceDetailViewModel
        // constructor exactly; the literal false sits in the eighth position, right after vehicle.
        return ServiceDetailViewModel(
            details,
            chargingContractParser,
            vodafoneContractParser,
            vehicleServiceInteractor,
            serviceActionTypeInteractor,
            purchasingProviderInteractor,
            vehicle,
            false,
            serviceActivationInteractor,
            servicePreconditionInteractor,
            vehicleInfoInteractor,
            vehicleImageInteractor,
            prerequisitesInteractor,
            userDataInteractor,
            stringProvider,
            errorMessageProvider,
            direction
        ) as T
    }

    /**
     * Relative redirect paths, one for each of the two contract parsers created in create.
     */
    companion object {
        private const val REDIRECT_URI_CHARGING = "/service-details-v3/charging-contract"
        private const val REDIRECT_URI_VODAFONE = "/service-details-v3/vodafone"
    }
}
