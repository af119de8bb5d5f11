package com.drasazo.android.model

/** A PayPal payment to approve and the request code its result comes back with. */
data class PayPalApprovePaymentParams(val paymentId: String, val requestCode: Int)
