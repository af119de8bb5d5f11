/*
 * Public entry point that builds the start intent for the vehicle assignment activity, translating
 * its own StartMode enum into the activity's enum by constant name and forwarding every other
 * argument unchanged.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.content.Context
import android.content.Intent
import com.ixtatia.mbloggerkit.MBLoggerKit
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

object MBAssignVehicleActivity {

    enum class StartMode {
        QR, QR_INFO, VIN, VIN_INFO, VAC, MERCHANT, EXTERNAL_URL;
    }

    fun getStartIntent(
        context: Context,
        assignmentMode: AssignmentMode = AssignmentMode.DEFAULT,
        stageConfig: StageConfig? = null,
        startMode: StartMode? = null,
        countryCode: String? = null,
        finOrVin: String? = null,
        externalUrl: String? = null
    ): Intent {
        // Maps the public start mode to the activity's own enum by name, logging when no match exists
        val assignStartMode = startMode?.name?.let { name ->
            try {
                // valueOf throws when no constant has exactly this name, so the two enums must
                // keep matching constant names.
                AssignVehicleActivity.StartMode.valueOf(name)
            } catch (e: Exception) {
                MBLoggerKit.e(
                    "Safe enum value didn't find value with " + name + " for " +
                        AssignVehicleActivity.StartMode::class.java.simpleName
                )
                // A failed lookup yields null, which the activity receives just as if no start
                // mode had been given.
                null
            }
        }
        return AssignVehicleActivity.getStartIntent(
            context,
            assignmentMode,
            stageConfig,
            assignStartMode,
            countryCode,
            finOrVin,
            externalUrl
        )
    }
}
