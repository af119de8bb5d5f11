package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Gson fills this without running the constructor, so a missing key or an unrecognised role string
 * leaves a non-null property null.
 */
data class ApiDealerItem(
    /** ID string for the dealer */
    @SerializedName("dealerId")
    val dealerId: String,
    /** Dealer role. */
    @SerializedName("role")
    val role: Role,
    /** Date of the last update. */
    @SerializedName("updatedAt")
    val updatedAt: OffsetDateTime? = null,
    /** Object containing more information about the dealer. */
    @SerializedName("dealerData")
    val dealerData: ApiOutlet? = null
) {
    /**
     * Dealer role.
     *
     * Values: SALES,SERVICE
     */
    enum class Role(val value: String) {
        @SerializedName("SALES") SALES("SALES"),
        @SerializedName("SERVICE") SERVICE("SERVICE")
    }
}
