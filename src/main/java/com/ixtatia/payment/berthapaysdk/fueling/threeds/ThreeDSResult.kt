package com.ixtatia.payment.berthapaysdk.fueling.threeds

/**
 * Outcome of a 3-D Secure challenge, handed to [ThreeDSExecutor.execute]'s completion.
 */
sealed class ThreeDSResult {
	object Success : ThreeDSResult()
	object Failure : ThreeDSResult()
}
