/*
 * Holds the news flash screen's state as one immutable value; as a data class, updates are copies
 * with changed fields.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType

/**
 * Defaults give the starting state: data not loaded, no items, no popup.
 */
data class NewsFlashViewState(
    val leafPageHeaderType: LeafPageHeaderType = LeafPageHeaderType.CLOSE_BUTTON,
    val loadingState: NewsFlashLoadingState = NewsFlashLoadingState.Hidden,
    val actionsEnabled: Boolean = true,
    val userPermittedDataUsage: Boolean = false,
    val items: List<NewsFlashItem> = emptyList(),
    val showActivatedChannels: Boolean = true,
    val voiceCommandExamplesAvailable: Boolean = false,
    val popupState: NewsFlashPopupState = NewsFlashPopupState.NoPopup,
    val isDataLoaded: Boolean = false,
)
