/*
 * Holds the asset picker screen's state as a data class that serves both as a redux State and as
 * an Android Parcelable. writeToParcel emits the fields in a fixed sequence, and the CREATOR
 * companion reads them back in exactly that sequence, so any field added, removed or reordered on
 * one side must be mirrored on the other or every later read lands on the wrong bytes. Nullable
 * values are written either behind a 0/1 presence int or through writeParcelable's own null
 * marker, and each set is preceded by its size.
 */
package com.drasazo.android.controllers.assetpicker

import android.os.Parcel
import android.os.Parcelable
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.StoredAssets
import com.drasazo.android.utils.redux.State

/**
 * With no arguments this gives an empty token, no loaded or selected assets, empty supported sets
 * and every flag false except shouldUsePreselectedAsset, which starts true.
 */
data class AssetPickerViewState(
    val gppToken: String = "",
    val assetsLoaded: Boolean = false,
    val storedAssets: StoredAssets? = null,
    val supportedStoredAssetsWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams> = setOf(),
    val supportedLocalAssetsWithEnabledStatus: Set<LocalAssetTypeWithEnabledStatus> = setOf(),
    val selectedAsset: Asset? = null,
    val shouldUsePreselectedAsset: Boolean = true,
    val error: MpayError? = null,
    val finishFlow: Boolean = false,
    val refreshAssetsInitiated: Boolean = false,
    var shouldShowDialogError: Boolean = false,
    val shouldShowContextMenu: Boolean = false,
    val shouldShowLoadingSpinner: Boolean = false,
    val assetSelectedForContextMenu: Asset.Stored? = null,
    val scrollPositionToBeReapplied: Int? = null
) : State, Parcelable {
    /**
     * Returns 0, meaning no special objects such as file descriptors are described.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(gppToken)
            writeInt(if (assetsLoaded) 1 else 0)
            // A presence int comes first because StoredAssets writes itself directly, with no null
            // marker; the reader checks this int before calling StoredAssets.CREATOR.
            if (storedAssets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                storedAssets.writeToParcel(dest, flags)
            }
            // The count is written ahead of the elements so the reader knows how many to consume.
            writeInt(supportedStoredAssetsWithConfigurationParams.size)
            supportedStoredAssetsWithConfigurationParams.onEach { assetType -> writeParcelable(assetType, flags) }
            writeInt(supportedLocalAssetsWithEnabledStatus.size)
            // Unlike the set above, these elements are written without class information, so the
            // reader must rebuild them with LocalAssetTypeWithEnabledStatus.CREATOR, not
            // readParcelable.
            supportedLocalAssetsWithEnabledStatus.onEach { assetType -> assetType.writeToParcel(dest, flags) }
            // A null asset is written as writeParcelable's null marker and read back as null.
            writeParcelable(selectedAsset, flags)
            writeInt(if (shouldUsePreselectedAsset) 1 else 0)
            writeParcelable(error, flags)
            writeInt(if (finishFlow) 1 else 0)
            writeInt(if (refreshAssetsInitiated) 1 else 0)
            writeInt(if (shouldShowDialogError) 1 else 0)
            writeInt(if (shouldShowContextMenu) 1 else 0)
            writeInt(if (shouldShowLoadingSpinner) 1 else 0)
            writeParcelable(assetSelectedForContextMenu, flags)
            // A position of 12 is written as 1 then 12, while null is written as a single 0.
            scrollPositionToBeReapplied?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssetPickerViewState> {
        override fun createFromParcel(parcel: Parcel): AssetPickerViewState {
            return with(parcel) {
                // Fails if the token was written as null, although the property itself is
                // non-null.
                val gppToken = parcel.readString()!!
                val assetsLoaded = parcel.readInt() != 0
                val storedAssets = if (parcel.readInt() == 0) null else StoredAssets.CREATOR.createFromParcel(parcel)
                val wantedSupportedAssetsNumber = parcel.readInt()
                val supportedStoredAssetsWithConfigurationParams = mutableSetOf<StoredAssetTypeWithConfigurationParams>()
                // Each element is read with this class's class loader, and a null element throws.
                // Because the elements came from a set, none are duplicates, and insertion order
                // is kept.
                repeat(wantedSupportedAssetsNumber) {
                    supportedStoredAssetsWithConfigurationParams.add(
                        readParcelable(
                            AssetPickerViewState::class.java.classLoader
                        )!!
                    )
                }
                val actualSupportedAssetsNumber = parcel.readInt()
                val supportedLocalAssetsWithEnabledStatus = mutableSetOf<LocalAssetTypeWithEnabledStatus>()
                repeat(actualSupportedAssetsNumber) {
                    supportedLocalAssetsWithEnabledStatus.add(LocalAssetTypeWithEnabledStatus.CREATOR.createFromParcel(parcel))
                }
                // The class loader lets readParcelable find the concrete Asset subtype named in
                // the parcel.
                val selectedAsset = readParcelable<Asset>(AssetPickerViewState::class.java.classLoader)
                val shouldUsePreselectedAsset = parcel.readInt() != 0
                val error = readParcelable<MpayError>(AssetPickerViewState::class.java.classLoader)
                val finishFlow = parcel.readInt() != 0
                val refreshAssetsInitiated = parcel.readInt() != 0
                val shouldShowDialogError = parcel.readInt() != 0
                val shouldShowContextMenu = parcel.readInt() != 0
                val shouldShowLoadingSpinner = parcel.readInt() != 0
                val assetSelectedForContextMenu = readParcelable<Asset.Stored>(AssetPickerViewState::class.java.classLoader)
                // Reads the second int only when the presence flag is non-zero, which mirrors how
                // the value was written.
                val scrollPositionToBeReapplied = if (parcel.readInt() == 0) null else parcel.readInt()
                // The arguments are passed by position in declaration order, so they must stay
                // aligned with the constructor parameters.
                AssetPickerViewState(
                    gppToken, assetsLoaded, storedAssets,
                    supportedStoredAssetsWithConfigurationParams, supportedLocalAssetsWithEnabledStatus, selectedAsset,
                    shouldUsePreselectedAsset, error, finishFlow, refreshAssetsInitiated, shouldShowDialogError,
                    shouldShowContextMenu, shouldShowLoadingSpinner, assetSelectedForContextMenu,
                    scrollPositionToBeReapplied
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<AssetPickerViewState?> {
            return arrayOfNulls(size)
        }
    }
}
