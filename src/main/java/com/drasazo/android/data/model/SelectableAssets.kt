package com.drasazo.android.data.model

/** A stored asset as a list row: whether it is the chosen one and whether it is the last row. */
data class SelectableStoredAsset(
    val storedAsset: Asset.Stored,
    val isSelected: Boolean,
    val isLast: Boolean,
)

/** A local asset as a picker row: whether it is chosen and whether it can be chosen. */
data class SelectableLocalAsset(
    val localAsset: Asset.Local,
    val isSelected: Boolean,
    val isAvailable: Boolean,
)
