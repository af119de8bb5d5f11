package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * What may still be done with a booking. Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ManagementEntity(
    @SerializedName("actions") val actions: ManagementActionsEntity?
)
