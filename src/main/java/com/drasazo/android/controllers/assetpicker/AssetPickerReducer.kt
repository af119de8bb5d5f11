/*
 * Implements a pure reducer for the asset picker screen: each AssetPickerAction maps the current
 * AssetPickerViewState to a new one via data-class copy, changing only the fields that action
 * concerns. Loading is split across several actions: FetchAssetStarted clears the loaded flag,
 * FetchAssetsCompleted or FetchAssetsWithError stores the outcome, and a separate AssetsLoaded
 * sets the flag back. One-shot flags such as dialog, context-menu and scroll reapply are set by
 * one action and cleared by a matching one.
 */
package com.drasazo.android.controllers.assetpicker

import com.drasazo.android.utils.redux.Reducer

class AssetPickerReducer : Reducer<AssetPickerViewState, AssetPickerAction> {
    override fun reduce(
        currentState: AssetPickerViewState,
        action: AssetPickerAction
    ): AssetPickerViewState =
        when (action) {
            // Starting a fetch also consumes the refreshAssetsInitiated marker set by
            // RefreshAssets, so the refresh is signalled only until the next fetch begins.
            AssetPickerAction.FetchAssetStarted -> {
                currentState.stateAfterFetchStarted()
            }

            is AssetPickerAction.SetGppToken -> {
                currentState.copy(
                    gppToken = action.token
                )
            }

            is AssetPickerAction.FetchAssetsCompleted -> {
                currentState.stateAfterFetchAssetsCompleted(action)
            }

            is AssetPickerAction.FetchAssetsWithError -> {
                currentState.stateAfterFetchError(action)
            }

            is AssetPickerAction.SetSupportedAssetTypes -> {
                currentState.stateAfterSupportedAssetTypesAreSet(action)
            }

            is AssetPickerAction.AssetSelection -> {
                currentState.stateAfterAssetSelection(action)
            }

            // Unlike a plain fetch start, a refresh drops storedAssets, so the old list is not
            // shown, and closes any open context menu.
            AssetPickerAction.RefreshAssets -> {
                currentState.copy(
                    assetsLoaded = false,
                    storedAssets = null,
                    error = null,
                    finishFlow = false,
                    refreshAssetsInitiated = true,
                    shouldShowContextMenu = false
                )
            }

            AssetPickerAction.AssetsLoaded -> {
                currentState.copy(
                    assetsLoaded = true,
                )
            }

            AssetPickerAction.FinishFlow -> {
                currentState.copy(
                    error = null,
                    finishFlow = true
                )
            }

            // Opening the error dialog closes the context menu, so the two are not shown together.
            AssetPickerAction.ShowDialogError -> {
                currentState.copy(
                    shouldShowDialogError = true,
                    shouldShowContextMenu = false
                )
            }

            AssetPickerAction.DialogErrorShown -> {
                currentState.copy(
                    shouldShowDialogError = false,
                )
            }

            is AssetPickerAction.ShowContextMenu -> {
                currentState.copy(
                    shouldShowContextMenu = true,
                    assetSelectedForContextMenu = action.asset,
                )
            }

            // Only the flag is reset; assetSelectedForContextMenu keeps its asset until the next
            // ShowContextMenu replaces it.
            AssetPickerAction.ContextMenuDismissed -> {
                currentState.copy(
                    shouldShowContextMenu = false,
                )
            }

            is AssetPickerAction.SetScrollPositionToBeReapplied -> {
                // The position is held until ClearScrollPositionToBeReapplied sets it back to
                // null.
                currentState.copy(scrollPositionToBeReapplied = action.position)
            }

            AssetPickerAction.ClearScrollPositionToBeReapplied -> {
                currentState.copy(scrollPositionToBeReapplied = null)
            }
        }

    private fun AssetPickerViewState.stateAfterAssetSelection(
        action: AssetPickerAction.AssetSelection
    ) = copy(
        selectedAsset = action.asset,
        error = null
    )

    /**
     * The pair's first item holds stored asset types with their configuration params; the second
     * holds local asset types with their enabled status.
     */
    private fun AssetPickerViewState.stateAfterSupportedAssetTypesAreSet(
        action: AssetPickerAction.SetSupportedAssetTypes
    ) = copy(
        supportedStoredAssetsWithConfigurationParams = action.supportedAssetTypesWithEnabledStatus.first,
        supportedLocalAssetsWithEnabledStatus = action.supportedAssetTypesWithEnabledStatus.second
    )

    /**
     * storedAssets is left untouched, so an error keeps whatever list was already shown.
     */
    private fun AssetPickerViewState.stateAfterFetchError(
        action: AssetPickerAction.FetchAssetsWithError
    ) = copy(error = action.error)

    /**
     * This does not set assetsLoaded; that needs a separate AssetsLoaded action.
     */
    private fun AssetPickerViewState.stateAfterFetchAssetsCompleted(
        action: AssetPickerAction.FetchAssetsCompleted
    ) = copy(storedAssets = action.storedAssets, error = null)

    // The current asset list stays visible while the new fetch runs
    private fun AssetPickerViewState.stateAfterFetchStarted() =
        copy(assetsLoaded = false, error = null, refreshAssetsInitiated = false)
}
