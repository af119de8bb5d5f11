/*
 * Gson maps assetIntentId to and from the JSON key intentId.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class ConfirmAssetRequest(
    @SerializedName(value = "intentId")
    val assetIntentId: String,
)
