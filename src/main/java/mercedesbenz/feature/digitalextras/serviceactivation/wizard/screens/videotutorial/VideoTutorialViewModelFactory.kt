/*
 * Builds VideoTutorialViewModel for one prerequisite and vehicle identifier. It supplies a string
 * provider for the user's locale, the wizard coordinator from getInstance and the SDK's vehicle
 * service interactor.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl

class VideoTutorialViewModelFactory(
    private val context: Context,
    private val prerequisite: Prerequisite,
    private val finOrVin: String,
    private val user: User,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: every call builds a new VideoTutorialViewModel, and the
     * unchecked cast returns it as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VideoTutorialViewModel(
            prerequisite = prerequisite,
            finOrVin = finOrVin,
            stringProvider = CpdStringProvider(context, user.userLocale()),
            videoTutorialCoordinator = ServiceActivationWizardCoordinatorImpl.getInstance(context),
            vehicleServiceInteractor = MBCarKit.vehicleServiceInteractor(),
        ) as T
}
