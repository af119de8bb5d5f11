package com.drasazo.android.model.output

import java.io.Serializable

/** An asset as the SDK's screens hand it back in their result. */
data class AssetModel(
    val id: String?,
    val createdAt: String?,
    val type: String?,
    val recurring: Boolean?,
    val consentGiven: Boolean?,
    val invalid: Boolean?,
    val data: CreditCardDataModel?,
) : Serializable
