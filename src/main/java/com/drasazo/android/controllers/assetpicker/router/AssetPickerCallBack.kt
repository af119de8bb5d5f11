package com.drasazo.android.controllers.assetpicker.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The outcome of the asset picker: the asset chosen, a deleted asset, a cancel or an error. */
interface AssetPickerCallBack {
    fun onAssetSelected(assetReturn: Asset?)
    fun onAssetDeleted(deletedAsset: Asset.Stored) {}
    fun onCancelled()
    fun onError(error: MpayError)
}
