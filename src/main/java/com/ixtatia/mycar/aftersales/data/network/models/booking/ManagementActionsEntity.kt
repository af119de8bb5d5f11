package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ManagementActionsEntity(
    @SerializedName("reschedule") val reschedule: ManagementActionEntity?,
    @SerializedName("cancel") val cancel: ManagementActionEntity?
)
