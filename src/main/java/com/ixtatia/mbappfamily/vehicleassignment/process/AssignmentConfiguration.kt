package com.ixtatia.mbappfamily.vehicleassignment.process

import mercedesbenz.feature.common.vehicleassignment.process.VehicleAssignmentOption
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * How a vehicle assignment starts: the chosen option (null shows the choice of options), the
 * registration stage and the user's country.
 */
data class AssignmentConfiguration(
    val option: VehicleAssignmentOption?,
    val stageConfig: StageConfig?,
    val countryCode: String?
)
