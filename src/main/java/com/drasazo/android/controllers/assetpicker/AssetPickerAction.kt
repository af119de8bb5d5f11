/*
 * Lists what can happen on the asset picker screen as actions sent into its store. Events with no
 * data are data objects. Those that carry data, such as a token, fetched assets, an error, a
 * selection, a context menu asset or a scroll position, are data classes.
 */
package com.drasazo.android.controllers.assetpicker

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.utils.redux.Action

/** What happens on the asset picker screen. */
sealed interface AssetPickerAction : Action {
    data object FetchAssetStarted : AssetPickerAction
    data class SetGppToken(val token: String) : AssetPickerAction
    data class FetchAssetsCompleted(val storedAssets: StoredAssets) : AssetPickerAction
    data class FetchAssetsWithError(val error: MpayError) : AssetPickerAction
    /**
     * The first set holds the stored asset types with their configuration parameters. The second
     * holds the local asset types, each with its enabled status.
     */
    data class SetSupportedAssetTypes(
        val supportedAssetTypesWithEnabledStatus:
            Pair<Set<StoredAssetTypeWithConfigurationParams>, Set<LocalAssetTypeWithEnabledStatus>>,
    ) : AssetPickerAction
    /**
     * The asset may be null. AssetPickerCallBack.onAssetSelected also accepts null.
     */
    data class AssetSelection(val asset: Asset?) : AssetPickerAction
    data object RefreshAssets : AssetPickerAction
    data object AssetsLoaded : AssetPickerAction
    data object FinishFlow : AssetPickerAction
    data object ShowDialogError : AssetPickerAction
    data object DialogErrorShown : AssetPickerAction
    data class ShowContextMenu(val asset: Asset.Stored) : AssetPickerAction
    data object ContextMenuDismissed : AssetPickerAction
    data class SetScrollPositionToBeReapplied(val position: Int) : AssetPickerAction
    data object ClearScrollPositionToBeReapplied : AssetPickerAction
}
