/*
 * Describes one notification category: its type key, display name, info text, whether it is active
 * and whether it is toggleable. Every field is non-null in Kotlin.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationCategory(
    @SerializedName("categoryType")
    val categoryType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("infoText")
    val infoText: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isToggleable")
    val isToggleable: Boolean
)
