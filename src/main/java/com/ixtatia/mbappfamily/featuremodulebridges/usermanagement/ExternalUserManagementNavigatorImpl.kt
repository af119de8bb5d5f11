package com.ixtatia.mbappfamily.featuremodulebridges.usermanagement

import android.content.Context
import android.content.Intent

import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementActivity

import mercedesbenz.feature.common.bridge.usermanagement.ExternalUserManagementNavigator

/**
 * This object defines how to navigate to the user management. The implementation creates an android intent
 * for the VehicleUserManagementActivity.
 */
internal object ExternalUserManagementNavigatorImpl : ExternalUserManagementNavigator {

    /**
     * All three arguments are passed unchanged to VehicleUserManagementActivity.getStartIntent;
     * this navigator adds no behavior of its own.
     */
    override fun getVehicleUserManagementActivityIntent(context: Context, finOrVin: String, closeable: Boolean): Intent {
        return VehicleUserManagementActivity.getStartIntent(context, finOrVin, closeable)
    }
}
