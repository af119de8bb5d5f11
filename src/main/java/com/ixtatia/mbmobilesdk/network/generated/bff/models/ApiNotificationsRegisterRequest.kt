/*
 * Gson-mapped notification registration request; all three fields are non-null, and the
 * distribution profile is written as its lowercase @SerializedName string, such as "ad_hoc" for
 * AD_HOC.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationsRegisterRequest(
    @SerializedName("distributionProfile")
    val distributionProfile: DistributionProfile,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceToken")
    val deviceToken: String
) {
    enum class DistributionProfile(val value: String) {
        @SerializedName("development")
        DEVELOPMENT("development"),
        @SerializedName("ad_hoc")
        AD_HOC("ad_hoc"),
        @SerializedName("store")
        STORE("store")
    }
}
