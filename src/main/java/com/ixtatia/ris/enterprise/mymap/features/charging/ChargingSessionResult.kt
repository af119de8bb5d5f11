/*
 * Sealed base so a caller gets either a session or an error.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

sealed class ChargingSessionResult {
    fun toChargingSessionOrNull(): ChargingSession? {
        // The safe cast yields null for ChargingSessionError instead of throwing.
        return (this as? ChargingSession)
    }

}
