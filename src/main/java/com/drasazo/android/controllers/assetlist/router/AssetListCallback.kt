package com.drasazo.android.controllers.assetlist.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The outcome of the asset list: an asset deleted from it, a cancel or an error. */
interface AssetListCallback {
    fun onAssetDeleted(deletedAsset: Asset.Stored)
    fun onCancelled()
    fun onError(error: MpayError)
}
