/*
 * Builds VehicleDetailScreenViewModel from the navigation args given at construction. Its other
 * dependencies are interactors taken from MBCarKit and the feature-toggle service.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.garage.interactor.LicensePlateInteractorImpl
import mercedesbenz.feature.garage.interactor.VehicleUnAssignmentInteractorImpl
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs

class VehicleDetailScreenViewModelFactory(private val args: VehicleDetailNavArgs) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored. The unchecked cast always returns this view model, so asking for
     * another class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The same instance goes into the license plate interactor and straight into the view
        // model.
        val vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        val licensePlateInteractor = LicensePlateInteractorImpl(vehicleInfoInteractor)
        val vehicleUnAssignmentInteractor = VehicleUnAssignmentInteractorImpl(MBCarKit.assignmentRepository())
        val featureToggleService = MBFeatureToggling.featureToggleService()

        return VehicleDetailScreenViewModel(
            args, licensePlateInteractor, vehicleInfoInteractor, vehicleUnAssignmentInteractor,
            featureToggleService
        ) as T
    }
}
