/*
 * Builds the in-app charging user-data view model from a prerequisite and a context. It wires the
 * view model to Glide, to configuration held in MBDigitalExtras, to the ingress kit repositories
 * and to the wizard coordinator singleton. Each create call constructs a new view model whatever
 * class is requested.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite

import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.digitalextras.MBDigitalExtras
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.InAppChargingCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.collector.ProfileItemValueCollectorImpl

class InAppChargingUserDataViewModelFactory(
    private val prerequisite: Prerequisite,
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime, so a request for any other ViewModel class fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One string provider instance is shared by the view model and its error message provider.
        val stringProvider = CpdStringProvider(context)
        // Creation throws if MBDigitalExtras has no profile item configuration creator or
        // validator, or if the coordinator singleton is not an InAppChargingCoordinator. The
        // payment provider may be null and is passed through as is.
        return InAppChargingUserDataViewModel(
            prerequisite = prerequisite,
            requestManager = Glide.with(context),
            profileItemConfigurationCreator = requireNotNull(MBDigitalExtras.profileItemConfigurationCreator),
            profileItemInputValidatorImpl = requireNotNull(MBDigitalExtras.profileItemInputValidator),
            profileItemValueCollector = ProfileItemValueCollectorImpl(MBIngressKit.userDataRepository()),
            cpdStringProvider = stringProvider,
            inAppChargingCoordinator = ServiceActivationWizardCoordinatorImpl.getInstance(context) as InAppChargingCoordinator,
            userDataRepository = MBIngressKit.userDataRepository(),
            userIdVerificationRepository = MBIngressKit.userIdVerificationRepository(),
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            mbPaymentProvider = MBDigitalExtras.mbPaymentProvider
        ) as T
    }
}
