/*
 * Gson request body that registers a device's push-to-start token under a distribution profile.
 * All three fields are non-null and have no defaults, so callers must supply each one.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiRegisterDeviceForPushToStartNotificationRequestBody(
    @SerializedName("distributionProfile")
    val distributionProfile: DistributionProfile,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("pushToStartToken")
    val pushToStartToken: String,
    ) {

        /**
         * Gson reads and writes the SerializedName text, not the value property, so keep both
         * equal when changing a constant.
         */
        enum class DistributionProfile(val value: String) {
            @SerializedName(value = "DEVELOPMENT") DEVELOPMENT("DEVELOPMENT"), @SerializedName(
                value = "AD_HOC"
            ) AD_HOC("AD_HOC"), @SerializedName(value = "STORE") STORE("STORE");
        }
    }
