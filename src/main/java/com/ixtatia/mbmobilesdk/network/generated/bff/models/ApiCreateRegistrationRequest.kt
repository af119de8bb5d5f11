/*
 * Holds a device id, push token, alert flag and distribution profile as a Gson-mapped JSON body;
 * every field is required, with no defaults.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * ApiCreateRegistrationRequest
 */
data class ApiCreateRegistrationRequest (

    @SerializedName("distributionProfile")
    val distributionProfile: DistributionProfile,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("pushToken")
    val pushToken: String,

    @SerializedName("alertsAllowed")
    val alertsAllowed: Boolean

) {

    enum class DistributionProfile(val value: String) {
        @SerializedName("development") DEVELOPMENT("development"),
        @SerializedName("ad_hoc") AD_HOC("ad_hoc"),
        @SerializedName("store") STORE("store")
    }

}
