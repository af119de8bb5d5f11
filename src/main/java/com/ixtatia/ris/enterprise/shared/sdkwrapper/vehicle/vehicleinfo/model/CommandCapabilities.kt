/*
 * Wraps the list of mapped commands that a vehicle supports.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

data class CommandCapabilities(val commands: List<Command>)
