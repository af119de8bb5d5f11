/*
 * Builds the success screen's view model for one vehicle and service, creating a new string
 * provider and prerequisites interactor on every create call. A service id of zero means "activate
 * all". That flag picks the summary texts in the view model, and the same id is also handed to the
 * interactor.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.success

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl

class ServiceActivationSuccessViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val serviceId: Int
) : ViewModelProvider.Factory {

    private companion object {
        const val NO_SERVICE_ID = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = CpdStringProvider(context)
        // For example, a serviceId of 0 gives isFromActivateAll = true, and any other value,
        // including negative ones, gives false.
        val isFromActivateAll = serviceId == NO_SERVICE_ID
        val servicePrerequisitesInteractor: ServicePrerequisitesInteractor =
            ServicePrerequisitesInteractorImpl(
                finOrVin,
                serviceId,
                MBCarKit.vehicleServiceInteractor(),
                stringProvider
            )
        // The requested modelClass is not checked, so the result is always this view model type,
        // cast to T.
        return ServiceActivationSuccessViewModel(
            stringProvider,
            isFromActivateAll,
            servicePrerequisitesInteractor
        ) as T
    }
}
