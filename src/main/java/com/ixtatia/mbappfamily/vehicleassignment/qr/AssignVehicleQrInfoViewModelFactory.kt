/*
 * Builds the QR info view model by combining the coordinator for the chosen start mode with the
 * app config's flag for disabling main-user pairing. If no mode is given, DEFAULT is used.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Factory for creating ViewModel [AssignVehicleQrInfoViewModel]
 */
@Suppress("UNCHECKED_CAST")
class AssignVehicleQrInfoViewModelFactory(private val startMode: AssignmentMode = AssignmentMode.DEFAULT) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored. The coordinator returned for startMode must be an
     * AssignVehicleQrInfoCoordinator, or the cast throws ClassCastException. The cast to T holds
     * only when callers ask for this view model class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AssignVehicleQrInfoViewModel(AssignVehicleCoordinatorFactory().getCoordinator(startMode) as AssignVehicleQrInfoCoordinator,
                MBAppFamily.customAppConfigProvider().disablePairingVehicleForMainUser()) as T
    }
}
