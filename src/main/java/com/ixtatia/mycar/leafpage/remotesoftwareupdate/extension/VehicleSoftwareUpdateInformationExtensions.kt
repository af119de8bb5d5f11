package com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension

import com.ixtatia.ris.enterprise.shared.extension.minusDays
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.ValidityTime
import java.util.Date

/**
 * Filters the updates by the given validity time and sorts them, newest first.
 *
 * @receiver [VehicleSoftwareUpdateInformation] fetched information.
 * @return list of [VehicleSoftwareUpdateItem] dated within the validity time, newest first.
 */
fun VehicleSoftwareUpdateInformation?.getFilteredUpdateList(
    validityTime: ValidityTime = ValidityTime.NONE
): List<VehicleSoftwareUpdateItem> = this?.updates
    ?.filter {
        // Items without an updateDate are dropped. The cutoff is recomputed from the current time
        // for each item, and after() is strict, so a date exactly at the cutoff is excluded. A
        // null receiver or null update list yields an empty list.
        it.updateDate?.let { releaseDate ->
            releaseDate.after(Date().minusDays(validityTime.daysToShow))
        } ?: false
    }
    ?.sortedByDescending { it.updateDate }
    ?: emptyList()

/**
 * Checks whether the newest update information is still pending.
 *
 * @receiver [VehicleSoftwareUpdateInformation] fetched information.
 * @return [Boolean] true if software update information has updates.
 */
fun VehicleSoftwareUpdateInformation?.hasUpdates(): Boolean
    = VehicleSoftwareUpdateStatus.PENDING == getFilteredUpdateList().firstOrNull()?.status
