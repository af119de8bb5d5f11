/*
 * Holds a command's stored fields, with uniqueId and finOrVin kept outside the constructor.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

data class Command(var name: String? = null,
                   var available: Boolean? = null,
                   var unavailabilityReasonDetails: String? = null) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     */
    var uniqueId: String = ""

    var finOrVin: String? = null

}
