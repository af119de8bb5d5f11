package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItem
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.extension.minusDays
import java.util.Date

/**
 * Only pending items inside the 14-day leaf page window count; a null receiver gives false.
 */
fun VehicleSoftwareUpdateInformation?.hasUpdates(): Boolean =
    getFilteredUpdateList().any { it.status == VehicleSoftwareUpdateStatus.PENDING }

// Keeps only updates newer than the validity window, newest first.
fun VehicleSoftwareUpdateInformation?.getFilteredUpdateList(validityTime: ValidityTime = ValidityTime.LEAF_PAGE): List<VehicleSoftwareUpdateItem> =
    this?.updates?.filter {
        // Items without an update date are dropped; with LEAF_PAGE, an item 15 days old falls outside
        // the cutoff.
        it.updateDate?.after(Date().minusDays(validityTime.daysToShow)) ?: false
    }.orEmpty().sortedByDescending {
        it.updateDate
    }
