/*
 * Gson-mapped response whose deviceId is nullable and defaults to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationRegistrationResponse(
    @SerializedName("deviceId")
    val deviceId: String? = null
)
