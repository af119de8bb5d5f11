/*
 * A distance given as a nullable millimeter value plus a nullable unit.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

interface MaintenanceDistance {
    val millimeter: Int?
    val unit: MaintenanceDistanceUnit?
}
