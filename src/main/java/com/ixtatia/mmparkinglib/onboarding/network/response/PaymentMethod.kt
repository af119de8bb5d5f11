/*
 * Says whether card payment is available and lists the stored cards, and that list may be null.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("creditCardAvailable")
    val creditCardAvailable: Boolean,
    @SerializedName("creditcards")
    val creditcards: List<Creditcards>?
)
