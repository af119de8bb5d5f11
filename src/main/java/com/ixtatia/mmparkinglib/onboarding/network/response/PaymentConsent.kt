/*
 * Holds the payment-consent section as a list of providers parsed by Gson.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class PaymentConsent(
    @SerializedName("providers")
    val providers: List<Providers>
)
