/*
 * Gson request body for an asset intent; cseToken is written under the JSON name approvalToken,
 * and every other field keeps its own name.
 */
package com.drasazo.android.model

import com.google.gson.annotations.SerializedName

internal data class AssetIntentRequest(
    @SerializedName("approvalToken")
    val cseToken: String,
    @SerializedName("initToken")
    val initToken: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("consentGiven")
    val consentGiven: Boolean,
    @SerializedName("captureOnlyDebit")
    val captureOnlyDebit: Boolean,
    @SerializedName("deviceInformation")
    val deviceInformation: String
)
