package com.ixtatia.mycar.aftersales.data.domain.utils.services

import android.content.Context
import com.ixtatia.ris.enterprise.shared.features.ServiceIDs

/**
 * The service ids whose activation the maintenance pages depend on.
 */
internal val maintenanceServiceIds = listOf(
    ServiceIDs.SERVICE_ID_MAINTENANCE_SERVICE_1,
    ServiceIDs.SERVICE_ID_MAINTENANCE_SERVICE_2,
    ServiceIDs.SERVICE_ID_MAINTENANCE_SERVICE_3,
    ServiceIDs.SERVICE_ID_MAINTENANCE_SERVICE_4
)

/**
 * Whether the maintenance services of the selected vehicle are active or could be activated, and
 * the page that activates them.
 */
interface AftersalesServiceIds {
    fun isAnyMaintenanceServiceActivated(): Boolean
    fun isAnyMaintenanceServicePossibleToActivate(): Boolean
    suspend fun openMaintenanceServiceScreen(context: Context)
}
