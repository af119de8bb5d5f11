package com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem

/**
 * data class [SoftwareUpdateItem] represents a item in SoftwareUpdate list.
 * Each item in SoftwareUpdate RecyclerView will have instance of this class.
 *
 * @param vehicleSoftwareUpdateItem single [VehicleSoftwareUpdateItem] entry that holds the detailed
 * information related to SoftwareUpdate e.g SoftwareUpdate status, description etc
 *
 */
data class SoftwareUpdateItem(
        val vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem
)
