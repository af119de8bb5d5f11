/*
 * Gson request body for registering a device for notifications; all three fields are non-nullable,
 * and the distribution profile is a nested enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeprecatedNotificationsRegisterRequest(
    @SerializedName("distributionProfile")
    val distributionProfile: DistributionProfile,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceToken")
    val deviceToken: String
) {
    @Suppress("EnumEntryName")
    enum class DistributionProfile(val value: String) {
        @SerializedName("development")
        DEVELOPMENT("development"),
        @SerializedName("ad_hoc")
        AD_HOC("ad_hoc"),
        @SerializedName("store")
        STORE("store");
    }
}
