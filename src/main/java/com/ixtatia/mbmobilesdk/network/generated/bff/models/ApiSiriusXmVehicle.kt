/*
 * Holds one vehicle's SiriusXM device state as Gson maps it from JSON, with every field null when
 * its key is absent. Only suspended is parsed into an enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class ApiSiriusXmVehicle (

    @SerializedName("deviceId")
    val deviceId: String? = null,

    @SerializedName("is360Ldevice")
    val is360Ldevice: String? = null,

    @SerializedName("notEquippedFlag")
    val notEquippedFlag: String? = null,

    @SerializedName("priorRelationshipFlag")
    val priorRelationshipFlag: String? = null,

    @SerializedName("audioDeactDate")
    val audioDeactDate: OffsetDateTime? = null,

    @SerializedName("audioDeactType")
    val audioDeactType: String? = null,

    @SerializedName("businessLine")
    val businessLine: String? = null,

    @SerializedName("suspended")
    val suspended: Suspended? = null

) {

    /**
     * Values: SUSPENDED,NOTSUSPENDED,UNKNOWN
     */
    
    enum class Suspended(val value: String){
        
        /**
         * Gson maps suspended to these constants by annotated name. A string outside these three
         * names gives null, not UNKNOWN.
         */
        @SerializedName("SUSPENDED") SUSPENDED("SUSPENDED"),
        
        @SerializedName("NOTSUSPENDED") NOTSUSPENDED("NOTSUSPENDED"),
        
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
