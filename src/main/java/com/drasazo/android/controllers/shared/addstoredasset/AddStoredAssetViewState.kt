package com.drasazo.android.controllers.shared.addstoredasset

import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams

/**
 * The add-payment-method screen as its router and the screen share it: the type the user chose
 * (whose add flow the router starts) and whether the error dialog is to be shown.
 */
internal data class AddStoredAssetViewState(
    val selectedType: StoredAssetTypeWithConfigurationParams? = null,
    val shouldShowDialogError: Boolean = false,
)
