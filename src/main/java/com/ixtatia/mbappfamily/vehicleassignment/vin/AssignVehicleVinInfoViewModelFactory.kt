/*
 * Builds the VIN info view model from the ingress kit's user data interactor and user config
 * repository, plus the coordinator for the start mode, which defaults to AssignmentMode.DEFAULT.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * View model factory for [AssignVehicleVinInfoViewModel]
 */
class AssignVehicleVinInfoViewModelFactory(
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast to T assumes modelClass is AssignVehicleVinInfoViewModel, and
     * getCoordinator(startMode) must return an AssignVehicleVinInfoCoordinator or the cast throws
     * ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AssignVehicleVinInfoViewModel(
            MBIngressKit.userDataInteractor(),
            MBIngressKit.userConfigRepository(),
            AssignVehicleCoordinatorFactory().getCoordinator(startMode) as AssignVehicleVinInfoCoordinator
        ) as T
}
