/*
 * Describes a tell-us-more entry with opcode, formatted price and category; its free text maps to
 * the key "tellusMoreInformation", and all values are nullable.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class TellUsMore(
    val serviceName: String?,
    val opcode: String?,
    val priceFormatted: String?,
    val comment: Int?,
    val serviceCategoryId: String?,
    val serviceCategoryName: String?,
    @SerializedName("tellusMoreInformation")
    val tellUsMoreInformation: String?
)
