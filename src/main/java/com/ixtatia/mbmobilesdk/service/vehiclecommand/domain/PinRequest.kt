package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

/**
 * Asks the user for the PIN; the app answers with [confirmPin] or [cancel].
 */
interface PinRequest {
    /** What the PIN is asked for, shown to the user; null for none. */
    fun getPurpose(): String?

    /** The user did not give a PIN. */
    fun cancel(cause: PinRequestResult.Error)

    /** The user gave [pin]. */
    suspend fun confirmPin(pin: String)
}
