/*
 * Request body that sets the active flag of one category, keyed by the same categoryType string
 * that ApiNotificationCategory carries.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiNotificationCategoryRequest(
    @SerializedName("categoryType")
    val categoryType: String,
    @SerializedName("isActive")
    val isActive: Boolean
)
