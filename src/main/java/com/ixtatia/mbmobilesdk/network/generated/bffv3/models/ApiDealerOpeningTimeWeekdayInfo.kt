/*
 * Opening state for one weekday: a required OPEN or CLOSED status, plus an optional list of
 * opening periods that may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerOpeningTimeWeekdayInfo (

    @SerializedName("status")
    val status: Status,

    @SerializedName("periods")
    val periods: List<ApiDealerOpeningTimePeriods>? = null

) {

    /**
     * Values: OPEN,CLOSED
     */
    enum class Status(val value: kotlin.String) {

        @SerializedName("OPEN")
        OPEN("OPEN"),

        @SerializedName("CLOSED")
        CLOSED("CLOSED")

    }
}
