package com.ixtatia.companion.api.ignition

/**
 * Told the car's ignition state (the library's `VEHICLE_IGN_*` values) each time the head unit reports it.
 */
fun interface IgnitionListener {
    fun onIgnitionStateChanged(ignitionState: String)
}
