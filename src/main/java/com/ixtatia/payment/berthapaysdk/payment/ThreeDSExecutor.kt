package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult

/**
 * Runs the 3-D Secure check of a payment on the host's screen (handed in with the actions that may need one).
 */
interface ThreeDSExecutor {
    /** The device's data the backend needs to start a 3-D Secure check, as text. */
    fun deviceInformation(): String

    /** Shows the check of the payment transaction [transactionId] (with the payment service's [initToken]); tells [completion] how it ended. */
    suspend fun execute(transactionId: String, initToken: String, completion: (ThreeDSResult) -> Unit)
}
