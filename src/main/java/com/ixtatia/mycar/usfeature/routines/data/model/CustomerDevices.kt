package com.ixtatia.mycar.usfeature.routines.data.model

import com.google.gson.annotations.SerializedName

/**
 * Data class holding the Customer Devices list
 * */
data class CustomerDevices(
    @SerializedName("devices")
    val devices: List<Device>
)
