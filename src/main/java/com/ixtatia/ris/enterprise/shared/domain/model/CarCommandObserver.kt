package com.ixtatia.ris.enterprise.shared.domain.model

/**
 * Told about the vehicle commands: when one is sent and each event of its progress.
 */
interface CarCommandObserver {
    fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests)

    fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests)
}
