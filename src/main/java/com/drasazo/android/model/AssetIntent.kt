/*
 * Gson shape of an asset intent, reading JSON id into assetId.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class AssetIntent(
    @SerializedName("id")
    val assetId: String,
    @SerializedName("transactionId")
    val transactionId: String
)
