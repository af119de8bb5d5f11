/*
 * Bridges the vehicle assignment navigator interface to AssignVehicleActivity. It turns a request
 * for an external-URL assignment into that activity's start intent.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.vehicleassignment

import android.content.Context
import android.content.Intent

import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity

import mercedesbenz.feature.common.bridge.vehicleassignment.ExternalAssignVehicleNavigator
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.RegistrationStage

/**
 * This object defines how to navigate to the AssignVehicleActivity. The implementation creates an android intent
 * that starts the activity with an external url.
 */
internal object ExternalAssignVehicleNavigatorImpl : ExternalAssignVehicleNavigator {

    /**
     * isInitialAssignment selects both the mode and the stage config. True gives REGISTRATION with
     * a VehicleAssignment stage config built from the context's resources. False gives DEFAULT
     * with a null stage config.
     */
    override fun getAssignVehicleActivityIntent(context: Context, finOrVin: String, url: String,
                                                isInitialAssignment: Boolean, countryCode: String): Intent {
        // Arguments are passed by position, so their order must match getStartIntent's parameters.
        // The start mode is always EXTERNAL_URL.
        return AssignVehicleActivity.getStartIntent(
            context,
            if (isInitialAssignment) AssignmentMode.REGISTRATION else AssignmentMode.DEFAULT,
            if (isInitialAssignment) RegistrationStage.VehicleAssignment(AndroidStringProvider(context.resources)).toStageConfig() else null,
            AssignVehicleActivity.StartMode.EXTERNAL_URL,
            countryCode,
            finOrVin,
            url
        )
    }
}
