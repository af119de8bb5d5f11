/*
 * Turns each asset list action into a new AssetListViewState, built by copying the current state.
 * Fields that a branch does not name keep their previous values. Loading, refresh, context menu,
 * dialog and scroll flags change only through these actions.
 */
package com.drasazo.android.controllers.assetlist

import com.drasazo.android.utils.redux.Reducer

internal class AssetListReducer : Reducer<AssetListViewState, AssetListAction> {
    override fun reduce(
        currentState: AssetListViewState,
        action: AssetListAction,
    ): AssetListViewState {
        // when is used as an expression with no else branch, so any new action needs a branch here
        // before this compiles.
        return when (action) {
            is AssetListAction.FetchAssetsCompleted -> currentState.stateAfterFetchAssetsCompleted(action)
            is AssetListAction.FetchAssetsWithError -> currentState.startAfterFetchError(action)
            AssetListAction.FetchAssetsStarted -> currentState.stateAfterFetchAssetsStarted()
            // isContextMenuDismissed stays true until AssetsLoaded resets it to false.
            AssetListAction.ContextMenuDismissed -> currentState.copy(
                isContextMenuVisible = false,
                isContextMenuDismissed = true,
            )
            is AssetListAction.ShowContextMenu -> currentState.copy(
                isContextMenuVisible = true,
                contextMenuAsset = action.asset,
            )
            AssetListAction.AssetsLoaded -> currentState.copy(
                isLoading = true,
                isContextMenuDismissed = false,
            )
            // The context menu is hidden at the same time the error dialog is shown.
            AssetListAction.ShowDialogError -> currentState.copy(
                isContextMenuVisible = false,
                isDialogErrorVisible = true,
            )
            AssetListAction.DialogErrorShown -> currentState.copy(isDialogErrorVisible = false)
            // A refresh clears the assets and error and sets isRefreshing. FetchAssetsStarted
            // clears isRefreshing and isLoading again.
            AssetListAction.RefreshAssets -> currentState.copy(
                isRefreshing = true,
                isLoading = false,
                isEmpty = false,
                error = null,
                assets = null,
                isContextMenuVisible = false,
            )
            AssetListAction.ShowMissingPaymentDialog -> currentState.copy(isMissingPaymentDialogVisible = true)
            AssetListAction.DismissMissingPaymentDialog -> currentState.copy(isMissingPaymentDialogVisible = false)
            AssetListAction.DialogErrorShown -> currentState.copy(isDialogErrorVisible = false)
            AssetListAction.ShowDialogError -> currentState.copy(isDialogErrorVisible = true)
            is AssetListAction.SetScrollPositionToBeReapplied -> currentState.copy(scrollPositionToBeReapplied = action.position)
            AssetListAction.ClearScrollPositionToBeReapplied -> currentState.copy(scrollPositionToBeReapplied = null)
        }
    }

    /**
     * Only assets and error change here, so the loading and refreshing flags keep the values they
     * had.
     */
    private fun AssetListViewState.stateAfterFetchAssetsCompleted(action: AssetListAction.FetchAssetsCompleted) =
        this.copy(assets = action.assets, error = null)

    private fun AssetListViewState.stateAfterFetchAssetsStarted() =
        this.copy(isRefreshing = false, isLoading = false, error = null)

    /**
     * Only error is set, so any assets already in the state stay next to the error.
     */
    private fun AssetListViewState.startAfterFetchError(action: AssetListAction.FetchAssetsWithError) =
        this.copy(error = action.error)
}
