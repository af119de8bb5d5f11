/*
 * Groups the payment part of the onboarding response: consent status, data-sharing and payment
 * consents, payment method and tariff, each optional and null when absent.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class Paymentinfo(
    @SerializedName("consentStatus")
    val consentStatus: List<ConsentStatus>?,
    @SerializedName("dataSharingConsent")
    val dataSharingConsent: DataSharingConsent?,
    @SerializedName("paymentConsent")
    val paymentConsent: PaymentConsent?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod?,
    @SerializedName("tariffinfo")
    val tariffinfo: Tariffinfo?
)
