package com.drasazo.android.data.model

/** A card being added: its asset id and the transaction that verifies it. */
data class AssetIntent(
    val assetId: String,
    val transactionId: String?,
)
