/*
 * Gson-mapped body holding one non-null alertsAllowed flag.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationRegistration(
    @SerializedName("alertsAllowed")
    val alertsAllowed: Boolean
)
