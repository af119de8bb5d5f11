/*
 * Builds GarageViewModel from MBCarKit interactors and from the layout direction of the
 * application's configuration at creation time. create returns a GarageViewModel cast to T for
 * whatever modelClass is requested.
 */
package mercedesbenz.feature.garage.presentation.ui

import android.app.Application
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.garage.interactor.FleetVehicleInteractorImpl
import mercedesbenz.feature.garage.interactor.VacCapabilityInteractorImpl

class GarageViewModelFactory(private val app: Application) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("Unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vehicleInfoInteractorImpl =
            MBCarKit.vehicleInfoInteractor()
        val vehicleSelectionInteractor =
            MBCarKit.vehicleSelectionInteractor()
        val vacCapabilityInteractorImpl =
            VacCapabilityInteractorImpl(
                MBCarKit.vehicleInfoInteractor()
            )
        val fleetVehicleInteractor =
            FleetVehicleInteractorImpl(
                MBCarKit.fleetRepository()
            )
        // Read once, when create runs, so the view model keeps this direction for its lifetime.
        // For example, an RTL configuration gives LayoutDirection.Rtl, and any other gives Ltr.
        val direction = if (app.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            LayoutDirection.Rtl
        else
            LayoutDirection.Ltr

        return (GarageViewModel(
            vehicleInfoInteractorImpl,
            vehicleSelectionInteractor,
            vacCapabilityInteractorImpl,
            fleetVehicleInteractor,
            direction
        ) as T)
    }
}
