/*
 * Gson model of one service a dealer offers: product group and activity are required, while
 * contact details and weekly opening hours are nullable and default to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerOfferedService (

    @SerializedName("productGroup")
    val productGroup: ProductGroup,

    @SerializedName("activity")
    val activity: ApiActivity,

    @SerializedName("contact")
    val contact: ApiOfferedServiceContact? = null,

    @SerializedName("openingHours")
    val openingHours: ApiDealerOpeningTimeWeekdays? = null

) {

    /**
     * Values: PASSENGER_MINUS_CAR,VAN,UNKNOWN
     */
    enum class ProductGroup(val value: kotlin.String) {

        @SerializedName("PASSENGER-CAR")
        PASSENGER_MINUS_CAR("PASSENGER-CAR"),

        @SerializedName("VAN")
        VAN("VAN"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

    }
}
