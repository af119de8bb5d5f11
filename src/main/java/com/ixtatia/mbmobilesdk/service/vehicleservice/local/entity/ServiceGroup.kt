/*
 * Stores a service group record whose linking ids are set after construction.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity

data class ServiceGroup(val group: String? = null) {
    var vehicleFinOrVin: String? = null

    var serviceGroupUniqueId: String = ""
}
