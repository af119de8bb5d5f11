/*
 * Turns drasazo asset picker callbacks into results on a coroutine channel, sending one
 * PaymentMethodCaptureResult to the given ProducerScope for each picker event that produces a
 * result. A selected credit card or SEPA mandate is converted to a PaymentAsset, stored through
 * SDKProvider.PaymentHelper and sent as Success, while other outcomes send Cancelled, Reload or
 * Error. Deleting the preferred stored asset also clears it in PaymentHelper, but deletion sends
 * nothing. Every send uses trySend, so a send that fails, for example on a closed channel, is
 * dropped without throwing.
 */
package com.ixtatia.mycar.app.fuel.drasazo

import com.ixtatia.mycar.app.fuel.drasazo.mapper.mapToException
import com.ixtatia.mycar.app.fuel.drasazo.mapper.toPaymentAsset
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.channels.ProducerScope

/**
 * This callback class handles payment asset pick flow. It is an extension of SDK's AssetPickerCallBack functionality.
 * @property preferredPaymentAssetId nullable payment asset id. If it is specified, cancelling the
 * picker emits [PaymentMethodCaptureResult.Cancelled], otherwise [PaymentMethodCaptureResult.Reload].
 */
class AssetPickerCallback(
    private val preferredPaymentAssetId: String?,
    private val flowProducerScope: ProducerScope<PaymentMethodCaptureResult>
) :
    AssetPickerCallBack {

    override fun onCancelled() {
        // The early return ensures a cancel sends exactly one result, either Cancelled or Reload,
        // never both.
        if (preferredPaymentAssetId != null) {
            flowProducerScope.trySend(PaymentMethodCaptureResult.Cancelled)
            return
        }
        flowProducerScope.trySend(PaymentMethodCaptureResult.Reload)
    }

    override fun onError(error: MpayError) {
        // The SDK error is converted with mapToException and wrapped in Error; this method does
        // not close the channel.
        flowProducerScope.trySend(PaymentMethodCaptureResult.Error(mapToException(error)))
    }

    override fun onAssetSelected(asset: Asset?) {
        // The asset may be null. A null asset, or any asset type other than CreditCard or
        // SepaMandate, falls to the else branch and becomes null.
        val sdkAsset: PaymentAsset? = when (asset) {
            is Asset.CreditCard -> asset.toPaymentAsset(true)
            is Asset.SepaMandate -> asset.toPaymentAsset(true)
            else -> null
        }

        if (sdkAsset != null) {
            // The asset is stored before Success is sent, so storing always happens ahead of the
            // result reaching the channel.
            SDKProvider.PaymentHelper.storePaymentAsset(paymentAsset = sdkAsset)
            flowProducerScope.trySend(PaymentMethodCaptureResult.Success(sdkAsset))
        } else {
            // A null or unsupported asset sends Error with a bare IllegalStateException that
            // carries no message.
            flowProducerScope.trySend(PaymentMethodCaptureResult.Error(IllegalStateException()))
        }
    }

    override fun onAssetDeleted(deletedAsset: Asset.Stored) {
        // The stored asset is cleared only when the deleted id equals PaymentHelper's preferred
        // id; deleting any other asset changes nothing here.
        if (deletedAsset.id == SDKProvider.PaymentHelper.preferredPaymentAssetId) {
            SDKProvider.PaymentHelper.deleteStoredPaymentAsset()
        }
    }
}
