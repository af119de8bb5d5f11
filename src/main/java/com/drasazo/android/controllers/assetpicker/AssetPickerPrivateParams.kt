/*
 * Holds the asset picker's internal settings as one Parcelable value, built from the public
 * AssetPickerParams by toAssetPickerPrivateParams, so it can be saved to a Parcel and restored
 * later.
 */
package com.drasazo.android.controllers.assetpicker

import android.os.Parcelable
import com.drasazo.android.controllers.shared.pinfetcher.PinFetcher
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.LocalAssetTypeWithEnabledStatus
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Parcelize writes every constructor property except pinFetcher. viewState is the only var, so it
 * can be replaced after construction, and whatever value it holds when the object is parcelled is
 * what gets restored. toAssetPickerPrivateParams never passes viewState, so each fresh conversion
 * starts from a default AssetPickerViewState().
 */
@Parcelize
internal data class AssetPickerPrivateParams(
    val token: String,
    val locale: Locale,
    val translations: String? = null,
    val i18nFileUrl: String?,
    val supportedStoredAssetsWithConfigurationParams: Set<StoredAssetTypeWithConfigurationParams> = emptySet(),
    val supportedLocalAssetsWithEnabledStatus: Set<LocalAssetTypeWithEnabledStatus> = emptySet(),
    val preselectedAsset: PreselectedAsset?,
    val verifiedAssetsOnly: Boolean,
    val baseUri: BaseUri,
    val ccPredefinedMode: NativePredefinedMode,
    // Not written to the parcel; restored as null
    @IgnoredOnParcel
    @Deprecated(message = "Ignored by SDK and will be removed in future releases")
    val pinFetcher: PinFetcher? = null,
    val serviceId: String?,
    val merchantId: String? = null,
    val isFullscreen: Boolean,
    var viewState: AssetPickerViewState = AssetPickerViewState()
) : Parcelable
