/*
 * Holds one SiriusXM subscription as Gson reads it from JSON. Each field is matched by its
 * @SerializedName key and stays null when that key is missing.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class ApiSiriusXmSubscription (

    @SerializedName("subscriptionName")
    val subscriptionName: String? = null,

    @SerializedName("packageId")
    val packageId: String? = null,

    @SerializedName("marketType")
    val marketType: MarketType? = null,

    @SerializedName("startDate")
    val startDate: OffsetDateTime? = null,

    @SerializedName("endDate")
    val endDate: OffsetDateTime? = null,

    @SerializedName("services")
    val services: List<String>? = null

) {

    /**
     * Values: TRIALER,SUBSCRIBER,UNKNOWN
     */
    
    enum class MarketType(val value: String){
        
        /**
         * Gson matches the JSON string to these annotations. A string outside these three names
         * gives a null marketType, not UNKNOWN.
         */
        @SerializedName("TRIALER") TRIALER("TRIALER"),
        
        @SerializedName("SUBSCRIBER") SUBSCRIBER("SUBSCRIBER"),
        
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
