/*
 * Turns transaction callbacks into one boolean close callback: true on success, false on any error
 * or cancel. Errors are logged with a label taken from the payment asset selection.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionCallback
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

internal open class MPayCallbackHandler(
    assetSelection: PaymentAssetSelection,
    private val onCloseVerification: (Boolean) -> Unit
) : UnifiedTransactionCallback {

    /**
     * Worked out once at construction: the asset's brand for local or stored selections, and a
     * fixed string for Mock or None. It is used only in log messages.
     */
    private val verificationType = when (assetSelection) {
        is PaymentAssetSelection.LocalAsset -> Asset.getBrand(assetSelection.asset)
        is PaymentAssetSelection.StoredAsset -> Asset.getBrand(assetSelection.asset)
        is PaymentAssetSelection.Mock -> "Mock"
        is PaymentAssetSelection.None -> "None"
    }

    override fun onError(error: MpayError) {
        // Each error kind logs its own detail (message, payload or nothing), but all of them
        // report false, so the consumer cannot tell an error from a cancel.
        when (error) {
            is MpayError.Generic -> {
                EcomLogger.e("$verificationType Flow Generic error: ${error.message}")
                onCloseVerification.invoke(false)
            }
            is MpayError.Remote -> {
                EcomLogger.e("$verificationType Flow Backend Error: ${error.payload}")
                onCloseVerification.invoke(false)
            }
            is MpayError.Timeout -> {
                EcomLogger.e("$verificationType Flow Timeout Error")
                onCloseVerification.invoke(false)
            }
        }
    }

    override fun onSuccess() {
        onCloseVerification.invoke(true)
    }

    override fun onCancel() {
        onCloseVerification.invoke(false)
    }
}
