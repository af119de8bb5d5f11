/*
 * Holds one additional-information string, tied to its command by commandId.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

data class AdditionalInformation(val value: String) {
    var commandId: String = ""
}
