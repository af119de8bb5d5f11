/*
 * Models the send-to-car capabilities JSON payload that Gson reads and writes. It holds two
 * nullable lists, and their elements are the nested enums, each matched through its
 * @SerializedName key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to null, so a caller can leave either out. A null list is distinct from an
 * empty one.
 */
data class ApiSendToCarCapabilities(

    @SerializedName("capabilities") val capabilities: kotlin.collections.List<Capabilities>? = null,

    @SerializedName("preconditions") val preconditions: kotlin.collections.List<Preconditions>? = null

) {

    /**
    * Values: SINGLE_POI_BLUETOOTH,SINGLE_POI_BACKEND,STATIC_ROUTE_BACKEND,DYNAMIC_ROUTE_BACKEND
    */
    enum class Capabilities(val value: kotlin.String) {

        @SerializedName("SINGLE_POI_BLUETOOTH")
        SINGLE_POI_BLUETOOTH("SINGLE_POI_BLUETOOTH"),

        @SerializedName("SINGLE_POI_BACKEND")
        SINGLE_POI_BACKEND("SINGLE_POI_BACKEND"),

        @SerializedName("STATIC_ROUTE_BACKEND")
        STATIC_ROUTE_BACKEND("STATIC_ROUTE_BACKEND"),

        @SerializedName("DYNAMIC_ROUTE_BACKEND")
        DYNAMIC_ROUTE_BACKEND("DYNAMIC_ROUTE_BACKEND");
    }

    /**
    * Values: MBAPPS_REGISTER_USER,MBAPPS_ENABLE_MBAPPS
    */
    enum class Preconditions(val value: kotlin.String) {

        /**
         * These constants map to JSON the same way, by their annotated strings.
         */
        @SerializedName("MBAPPS_REGISTER_USER")
        MBAPPS_REGISTER_USER("MBAPPS_REGISTER_USER"),

        @SerializedName("MBAPPS_ENABLE_MBAPPS")
        MBAPPS_ENABLE_MBAPPS("MBAPPS_ENABLE_MBAPPS");
    }

}
