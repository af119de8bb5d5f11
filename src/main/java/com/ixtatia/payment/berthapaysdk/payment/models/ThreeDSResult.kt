package com.ixtatia.payment.berthapaysdk.payment.models

/** How the 3-D Secure check of a payment ended on the user's side. */
sealed class ThreeDSResult {
    data object Success : ThreeDSResult()
    data object Failure : ThreeDSResult()
    data object Canceled : ThreeDSResult()
}
