/*
 * Gson shape of an asset list: optional defaultAsset, assets read from data.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class AssetsList(
    @SerializedName("defaultAsset")
    val defaultAsset: Asset?,
    @SerializedName("data")
    val assets: List<Asset>
)
