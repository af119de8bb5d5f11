package com.drasazo.android.controllers.shared.contextmenu

import android.content.Context
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.utils.text.CCStringProvider

/**
 * What [AssetContextMenu] is shown for: the asset and the header its changes are sent with, the
 * view model that sends them, its texts, and what its host does when it is closed (with or without
 * a change to the assets) or when the SEPA mandate's details are asked for.
 */
internal class AssetContextMenuParams(
    val viewModel: AssetContextMenuViewModel,
    val context: Context,
    val baseUri: String,
    val assetRequestHeader: AssetRequestHeader,
    selectedAsset: Asset.Stored,
    val stringProvider: CCStringProvider?,
    onContextMenuDismiss: () -> Unit,
    val onContextMenuDismissWithAssetChanges: () -> Unit = {},
    showSepaDetails: () -> Unit = {},
) {
    val asset: Asset.Stored = selectedAsset
    val dismissCallback: () -> Unit = onContextMenuDismiss
    val showSepaDetails: () -> Unit = showSepaDetails
}
