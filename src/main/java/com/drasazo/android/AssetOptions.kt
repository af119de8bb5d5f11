package com.drasazo.android

/** Options of a card captured through the older entry API: whether the card is kept as an asset. */
data class AssetOptions(val storeAsset: Boolean = true)
