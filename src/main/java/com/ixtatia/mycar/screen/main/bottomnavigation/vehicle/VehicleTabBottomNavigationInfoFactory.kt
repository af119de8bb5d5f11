/*
 * Builds the vehicle tab entry for bottom navigation. It shows the dot only when the evaluator
 * reports a notification and the new-vehicle-tab feature is visible. Otherwise it falls back to
 * the shared default with the dot hidden.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfo
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfoFactory
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationNotificationEvaluator
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class VehicleTabBottomNavigationInfoFactory internal constructor(private val notificationChecker: BottomNavigationNotificationEvaluator,
                           private val featureVisibilityChecker: FeatureVisibilityChecker) : BottomNavigationInfoFactory {

    override suspend fun create(): BottomNavigationInfo {
        // Evaluated before the feature check, so the repositories' processing and stamping run
        // even when the flag is off.
        val hasNotifications = notificationChecker.hasNotification()
        return if(hasNotifications && isNewVehicleTabActive()) BottomNavigationInfo(
            menuId = R.id.id_vehicle_services_tab,
            dotIndicatorVisible = true
        )
        else defaultVehicleTabBottomNavigationInfo
    }

    private fun isNewVehicleTabActive() : Boolean {
        // If this returns false, create always returns the default entry, whatever the
        // notification state.
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-new-vehicle-tab")
    }
}
