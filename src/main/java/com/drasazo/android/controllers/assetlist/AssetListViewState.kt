/*
 * Holds the asset list screen's state as one immutable value and writes it to a Parcel so the
 * screen can be restored, next to the actions the screen sends. The Parcel write and read must use
 * the same order: the stored assets, the error, the seven flags in one array, the context menu
 * asset, and then a marker that may be followed by the scroll position. The getters below the
 * fields add no state. They only expose existing fields under the names the screen reads.
 */
package com.drasazo.android.controllers.assetlist

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.utils.redux.State

/**
 * The asset list screen: the assets shown, the fetch and refresh, the context menu, the dialogs
 * and the scroll position to restore. Kept in the screen's parcel, written and read in one order.
 */
data class AssetListViewState(
    val assets: StoredAssets? = null,
    val error: MpayError? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isEmpty: Boolean = false,
    val isContextMenuVisible: Boolean = false,
    val isContextMenuDismissed: Boolean = false,
    val contextMenuAsset: Asset.Stored? = null,
    val isDialogErrorVisible: Boolean = false,
    val isMissingPaymentDialogVisible: Boolean = false,
    val scrollPositionToBeReapplied: Int? = null,
) : State, Parcelable {

    // The screen reads the state under these names.
    val assetsLoaded: Boolean get() = assets != null
    val refreshAssetsInitiated: Boolean get() = isRefreshing
    val shouldShowDialogError: Boolean get() = isDialogErrorVisible
    val shouldShowContextMenu: Boolean get() = isContextMenuVisible
    val assetSelectedForContextMenu: Asset.Stored? get() = contextMenuAsset
    val missingPaymentDialogVisible: Boolean get() = isMissingPaymentDialogVisible
    val shouldShowLoadingSpinner: Boolean get() = isLoading

    /** The list has no step that ends the flow by itself: it is closed through its toolbar or back. */
    val finishFlow: Boolean get() = false

    /**
     * Zero means no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(assets, flags)
        dest.writeParcelable(error, flags)
        // The seven flags go into a single array. Their order here is the index order that
        // createFromParcel uses: flags[0] is isLoading and flags[6] is
        // isMissingPaymentDialogVisible. A new flag must be added on both sides, and the reader's
        // array size of 7 must change with it.
        dest.writeBooleanArray(
            booleanArrayOf(isLoading, isRefreshing, isEmpty, isContextMenuVisible, isContextMenuDismissed,
                isDialogErrorVisible, isMissingPaymentDialogVisible),
        )
        dest.writeParcelable(contextMenuAsset, flags)
        // The nullable Int is written as a marker and then, if present, the value. A null position
        // writes only 0, while a position of 42 writes 1 and then 42.
        dest.writeInt(if (scrollPositionToBeReapplied == null) 0 else 1)
        scrollPositionToBeReapplied?.let(dest::writeInt)
    }

    companion object CREATOR : Parcelable.Creator<AssetListViewState> {
        override fun createFromParcel(parcel: Parcel): AssetListViewState {
            // This class's loader is passed so that the nested parcelables (StoredAssets,
            // MpayError, Asset.Stored) can be created when they are read.
            val loader = AssetListViewState::class.java.classLoader
            val assets = parcel.readParcelable<StoredAssets>(loader)
            val error = parcel.readParcelable<MpayError>(loader)
            // The size must equal the length of the written array. It is 7 because writeToParcel
            // writes seven flags.
            val flags = BooleanArray(7).also(parcel::readBooleanArray)
            // Named arguments are evaluated in the order they are written. As a result,
            // contextMenuAsset is read after the flags array and before the scroll marker, which
            // matches the write order.
            return AssetListViewState(
                assets = assets,
                error = error,
                isLoading = flags[0],
                isRefreshing = flags[1],
                isEmpty = flags[2],
                isContextMenuVisible = flags[3],
                isContextMenuDismissed = flags[4],
                contextMenuAsset = parcel.readParcelable(loader),
                isDialogErrorVisible = flags[5],
                isMissingPaymentDialogVisible = flags[6],
                scrollPositionToBeReapplied = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AssetListViewState?> = arrayOfNulls(size)
    }
}

/** What happens on the asset list screen. */
sealed interface AssetListAction : com.drasazo.android.utils.redux.Action {
    data object FetchAssetsStarted : AssetListAction
    data class FetchAssetsCompleted(val assets: StoredAssets) : AssetListAction
    data class FetchAssetsWithError(val error: MpayError) : AssetListAction
    data object AssetsLoaded : AssetListAction
    data object RefreshAssets : AssetListAction
    data class ShowContextMenu(val asset: Asset.Stored) : AssetListAction
    data object ContextMenuDismissed : AssetListAction
    data object ShowDialogError : AssetListAction
    data object DialogErrorShown : AssetListAction
    data object ShowMissingPaymentDialog : AssetListAction
    data object DismissMissingPaymentDialog : AssetListAction
    data class SetScrollPositionToBeReapplied(val position: Int) : AssetListAction
    data object ClearScrollPositionToBeReapplied : AssetListAction
}
