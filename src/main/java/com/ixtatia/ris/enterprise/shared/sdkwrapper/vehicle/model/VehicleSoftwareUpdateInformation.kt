/*
 * Holds a vehicle's software update summary: the total and available counts, an optional last sync
 * time, and the individual update items.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import java.util.Date

data class VehicleSoftwareUpdateInformation(val totalUpdates: Int,
                                            val availableUpdates: Int,
                                            val lastSynchronization: Date?,
                                            val updates: List<VehicleSoftwareUpdateItem>)
