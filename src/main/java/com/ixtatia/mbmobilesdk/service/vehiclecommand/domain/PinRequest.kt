package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain

/**
 * A request for the user's PIN, handed to the app's [PinProvider]. The app answers with
 * [confirmPin] or [cancel].
 */
interface PinRequest {
    /** Text the PIN prompt may show to say what the PIN is for. */
    fun getPurpose(): String? = null

    /** The user dismissed the prompt. */
    fun cancel() {}

    /** The prompt ended without a PIN for [cause]; by default the same as [cancel]. */
    fun cancel(cause: PinRequestResult.Error) = cancel()

    suspend fun confirmPin(pin: String)
}
