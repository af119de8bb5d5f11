package com.ixtatia.mbappfamily.pin

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

/**
 * Lets a screen ask for the user's PIN in its own activity (MBAppFamily.userPinRequestProvider) and
 * report how the backend judged it.
 */
interface UserPinRequestProvider {

    /** Asks for the PIN of [pinRequest]; true when a PIN request was already running. */
    fun showPinRequestDialog(context: Context, pinRequest: PinRequest): Boolean

    /** Tells the user the outcome [pinResult]; true when a PIN request was running. */
    fun handlePinResult(
        context: Context,
        retryPinRequest: PinRequest,
        pinResult: PinRequestResult,
        attempts: Int,
        blockedTimeInSeconds: Long
    ): Boolean
}
