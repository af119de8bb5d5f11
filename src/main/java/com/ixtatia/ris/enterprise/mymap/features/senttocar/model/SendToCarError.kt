package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

/**
 * Error codes for the send to car operations
 */
enum class SendToCarError {
    /**
     * Carried in SendToCarException.error so callers can tell the cause of a failure.
     */
    NETWORK,
    NO_INTERNET,
    SESSION,
    LOCATION,
    NO_VEHICLES
}
