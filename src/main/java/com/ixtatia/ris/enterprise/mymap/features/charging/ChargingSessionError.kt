/*
 * Wraps a ChargingSessionThrowable as the failure case of ChargingSessionResult.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

data class ChargingSessionError(
    val throwable: ChargingSessionThrowable
) : ChargingSessionResult()
