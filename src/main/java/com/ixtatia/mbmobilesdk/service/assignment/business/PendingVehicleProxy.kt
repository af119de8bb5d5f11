/*
 * Creates or updates assigning or unassigning vehicle entries by FIN or VIN; each call returns a
 * Boolean.
 */
package com.ixtatia.mbmobilesdk.service.assignment.business

interface PendingVehicleProxy {
    suspend fun createOrUpdateAssigningVehicle(finOrVin: String): Boolean
    suspend fun createOrUpdateUnassigningVehicle(finOrVin: String): Boolean
}
