package com.drasazo.android.controllers.shared.addstoredasset.router

import com.drasazo.android.data.model.Asset

/** The outcome of the add-payment-method screen: the asset added through the chosen type's flow, or a cancel. */
internal interface AddStoredAssetCallback {
    fun onCancelled()
    fun onStoredAssetTypeSelected(method: Asset.Stored)
}
