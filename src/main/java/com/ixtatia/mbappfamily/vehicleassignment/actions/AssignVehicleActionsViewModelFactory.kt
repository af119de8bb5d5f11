/*
 * Creates AssignVehicleActionsViewModel from the start mode, stage config and country code, adding
 * the feature toggle service and a coordinator looked up for the start mode.
 */
package com.ixtatia.mbappfamily.vehicleassignment.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

internal class AssignVehicleActionsViewModelFactory(
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT,
    private val stageConfig: StageConfig?,
    private val countryCode: String?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only AssignmentMode.REGISTRATION yields true for the first argument; a null stageConfig
        // becomes StageConfig.EMPTY, and the coordinator cast fails with ClassCastException if the
        // lookup returns another type.
        return AssignVehicleActionsViewModel(
                startMode == AssignmentMode.REGISTRATION,
                stageConfig ?: StageConfig.EMPTY,
                MBFeatureToggling.featureToggleService(),
                countryCode,
            AssignVehicleCoordinatorFactory().getCoordinator(startMode) as AssignVehicleActionsCoordinator
        ) as T
    }
}
