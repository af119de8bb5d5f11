/*
 * Settings list row: a mutable type, plus an optional message and wall box item, both null by
 * default.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

data class ChinaWallBoxSettingsListItem(var type: ChinaWallBoxSettingsListItemType,
                                        val msg: String? = null,
                                        val wallBoxItem: ChinaWallBoxBundleItemData? = null)
