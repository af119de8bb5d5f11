/*
 * Top-level body of the onboarding reply, made of three optional sections that Gson leaves null
 * when their keys are missing.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class OnboardingResponse(
    @SerializedName("accesspay")
    val accesspay: Accesspay?,
    @SerializedName("parkingvignette")
    val parkingvignette: Parkingvignette?,
    @SerializedName("paymentinfo")
    val paymentinfo: Paymentinfo?
)
