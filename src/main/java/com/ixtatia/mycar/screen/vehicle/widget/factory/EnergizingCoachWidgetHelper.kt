/*
 * Supplies the energizing coach widget's title, description and warning flag from string resources
 * and the per-item health-data permission states.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper

class EnergizingCoachWidgetHelper(
    private val context: Context,
    private val healthDataPermissionHelper: HealthDataPermissionHelper
) {

    fun getWidgetTitleText() = context.getString(R.string.mystar_home_widget_energizing_coach_title)


    fun getDescriptionText(): String {

        // Each call queries the permission helper again. Full access needs every entry to be true,
        // and partial access needs at least one. With no entries, all returns true, so the
        // full-access text is chosen while isWarning reports a warning.
        val fullAccessPermission = healthDataPermissionHelper.getPermissionStateOfEach()
            .all { it.value }

        val partialAccessPermission = healthDataPermissionHelper.getPermissionStateOfEach()
            .any { it.value }

        return when {
            fullAccessPermission -> getWidgetFullAccessText()
            partialAccessPermission -> getWidgetPartialAccessText()
            else -> getSetupAccessText()
        }
    }

    /**
     * Warns only when no entry is true. A single granted permission out of several is enough to
     * clear the warning.
     */
    fun isWarning(): Boolean =
        !healthDataPermissionHelper.getPermissionStateOfEach()
            .any { it.value }

    private fun getSetupAccessText() = context.getString(
        R.string.mystar_home_widget_energizing_coach_setup_access
    )

    private fun getWidgetFullAccessText() = context.getString(
        R.string.mystar_home_widget_energizing_coach_full_access
    )

    private fun getWidgetPartialAccessText() = context.getString(
        R.string.mystar_home_widget_energizing_coach_partial_access
    )

}
