package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * The user's bound wallboxes; bundleStatus 1 means at least one is bound.
 */
data class ChinaWallBoxBundleData(
    val ciamId: String? = null,
    val bundleStatus: Int? = null,
    val wallBoxList: List<ChinaWallBoxBundleItemData>? = null
)
