package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list

import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter.WallboxSharedUserItem

/**
 * What the shared users page shows: the users, whether the empty state shows, whether adding is
 * off, the loading indicator and the popup. The page reads the first three under the names below
 * the constructor.
 */
data class WallboxUserManagementViewState(
    val sharedUserItems: List<WallboxSharedUserItem>,
    val showEmptyState: Boolean,
    val disableAddButton: Boolean,
    val loadingState: WallboxUserManagementLoadingState = WallboxUserManagementLoadingState.Hidden,
    val popupState: WallboxUserManagementPopupState = WallboxUserManagementPopupState.NoPopup,
) {
    val sharedUsers: List<WallboxSharedUserItem> get() = sharedUserItems
    val shouldShowEmptyState: Boolean get() = showEmptyState
    val shouldDisableAddButton: Boolean get() = disableAddButton
}

/**
 * Whether the shared users page's loading indicator shows.
 */
enum class WallboxUserManagementLoadingState {
    Visible,
    Hidden,
}
