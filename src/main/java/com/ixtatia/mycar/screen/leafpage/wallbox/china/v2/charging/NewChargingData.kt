package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.charging

/**
 * A wallbox push: its kind and its content.
 */
data class NewChargingData<T>(
    val subType: String? = null,
    val content: T
)
