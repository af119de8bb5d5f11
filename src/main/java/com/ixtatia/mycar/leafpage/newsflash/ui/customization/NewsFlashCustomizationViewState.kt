/*
 * Immutable snapshot of the news flash customization screen: header style, loading status, items,
 * popup, selection, and whether editing is enabled or finished.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType

/**
 * Every property has a default, so a no-argument call gives a close-button header, hidden loading,
 * no items and selection NONE.
 */
data class NewsFlashCustomizationViewState(
    val leafPageHeaderType: LeafPageHeaderType = LeafPageHeaderType.CLOSE_BUTTON,
    val loadingState: NewsflashCustomizationLoadingState = NewsflashCustomizationLoadingState.Hidden,
    val items: List<NewsFlashCustomizationItem> = listOf(),
    val customizationFinished: Boolean = false,
    val popupState: NewsFlashCustomizationPopupState = NewsFlashCustomizationPopupState.NoPopup,
    val modificationsEnabled: Boolean = false,
    val selectionState: SelectionState = SelectionState.NONE
)
