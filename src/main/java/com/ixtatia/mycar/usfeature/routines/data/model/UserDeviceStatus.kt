/*
 * Gson model for a device status reply: a list of requesting devices plus a status string.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

data class UserDeviceStatus(
    @SerializedName("requesting_devices")
    val requestingDevices: List<RequestingDevice>,
    @SerializedName("status")
    val status: String
)
