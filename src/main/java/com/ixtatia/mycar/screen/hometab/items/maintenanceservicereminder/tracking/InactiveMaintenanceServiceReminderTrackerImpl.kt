/*
 * Each call builds a new click event and tracks it at once; this class keeps no state.
 */
package com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking

class InactiveMaintenanceServiceReminderTrackerImpl: InactiveMaintenanceServiceReminderTracker {

    override fun trackMaintenanceReminderClicked() {
        InactiveMaintenanceServiceReminderEvent.ServiceMaintenanceServiceReminderClicked().trackEvent()
    }
}
