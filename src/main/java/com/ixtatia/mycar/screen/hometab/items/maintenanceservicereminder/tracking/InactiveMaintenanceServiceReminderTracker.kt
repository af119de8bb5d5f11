/*
 * Lets callers record a reminder click without building the event themselves.
 */
package com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking

interface InactiveMaintenanceServiceReminderTracker {

    fun trackMaintenanceReminderClicked()
}
