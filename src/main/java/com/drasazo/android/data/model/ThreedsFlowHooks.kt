package com.drasazo.android.data.model

/**
 * Lets an integrator run parts of the 3-D Secure flow itself: look up a transaction, send the
 * device fingerprint, or show the challenge (with the challenge token, or the 3-D Secure 1 URL).
 */
data class ThreedsFlowHooks(
    val transactionQuery: ((String) -> ThreeDSTransactionStatus?)?,
    val deviceInformationQuery: ((String) -> Unit)?,
    val challenge: ((String?, String?) -> Unit)?,
)
