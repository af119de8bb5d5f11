package com.ixtatia.mmparkinglib.shared.network.response

import com.google.gson.annotations.SerializedName

/** The providers through which a parking spot can be paid in the app. */
data class ParkingPaymentApi(
    @SerializedName("providers") val providers: List<ParkingPaymentProvider>?
)

data class ParkingPaymentProvider(
    @SerializedName("name") val name: String?,
    @SerializedName("merchantTocLink") val merchantTocLink: String?
)

/** Who delivers a spot's data. */
data class ParkingProviderData(
    @SerializedName("provider") val provider: String?
)
