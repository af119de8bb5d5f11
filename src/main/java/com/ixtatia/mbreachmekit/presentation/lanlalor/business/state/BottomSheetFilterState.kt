/*
 * Holds the two on/off filter choices of the bottom sheet, both off by default.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.state

data class BottomSheetFilterState(
    val isFilterAttachmentSelected : Boolean = false,
    val isFilterFavoriteSelected : Boolean = false,
)
