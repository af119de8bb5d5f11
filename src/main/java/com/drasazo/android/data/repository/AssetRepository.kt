/*
 * Declares the suspend operations for listing, reading, deleting and marking as default a user's
 * stored assets. Each takes an AssetRequestHeader and returns either a payload or an MpayError
 * inside Response, and each carries a reportingHeader string that defaults to "integrator" when
 * the caller gives none.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PinChecker
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.StoredAssets

interface AssetRepository {

    /**
     * With the defaults, the request covers credit cards only and does not restrict the listing to
     * verified assets; passing a wider set of AssetType.Stored values widens it.
     */
    suspend fun getAssets(
        header: AssetRequestHeader,
        verifiedOnly: Boolean = false,
        assetTypes: Set<AssetType.Stored> = setOf(AssetType.CreditCard),
        reportingHeader: String = "integrator",
    ): Response<StoredAssets, MpayError>

    @Deprecated(message = "Not used by SDK, will be removed in future releases")
    suspend fun getAssetsWithPin(
        header: AssetRequestHeader,
        body: PinChecker,
        verifiedOnly: Boolean = false,
        assetTypes: Set<AssetType.Stored> = setOf(AssetType.CreditCard),
        reportingHeader: String = "integrator"
    ): Response<StoredAssets, MpayError>

    /**
     * Unlike deleteAsset, the caller names the asset type alongside the id.
     */
    suspend fun deleteAssetByType(
        header: AssetRequestHeader,
        assetId: String,
        assetType: AssetType.Stored,
        reportingHeader: String = "integrator"
    ): Response<Asset.Stored, MpayError>

    suspend fun deleteAsset(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String = "integrator"
    ): Response<Asset.Stored, MpayError>

    suspend fun getAsset(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String = "integrator"
    ): Response<Asset.Stored, MpayError>

    suspend fun setAsDefault(
        header: AssetRequestHeader,
        assetId: String,
        reportingHeader: String = "integrator"
    ): Response<Asset.Stored, MpayError>
}
