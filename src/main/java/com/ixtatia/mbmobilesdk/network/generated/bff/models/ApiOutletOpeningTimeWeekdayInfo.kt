/*
 * Describes one weekday's opening state as a Status of OPEN or CLOSED plus a list of from–until
 * periods, both nullable and defaulting to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiOutletOpeningTimeWeekdayInfo (

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("periods")
    val periods: List<ApiOutletOpeningTimePeriods>? = null
){

    /**
    * Values: OPEN,CLOSED
    */
    enum class Status(val value: kotlin.String){
        @SerializedName("OPEN") OPEN("OPEN"),
        @SerializedName("CLOSED") CLOSED("CLOSED"),
    }

}
