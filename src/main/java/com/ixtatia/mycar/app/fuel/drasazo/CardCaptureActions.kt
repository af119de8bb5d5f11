package com.ixtatia.mycar.app.fuel.drasazo

import com.ixtatia.mycar.app.fuel.drasazo.mapper.mapToException
import com.ixtatia.mycar.app.fuel.drasazo.mapper.toPaymentAsset
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands the outcome of adding a card to the flow of [RealAssetFetcher.addCard]: the added card becomes the stored
 * preferred asset, as a card chosen in the picker does ([AssetPickerCallback]).
 */
class CardCaptureActions(
    private val flowProducerScope: ProducerScope<PaymentMethodCaptureResult>
) : CardCaptureCallback {

    override fun onSuccess(creditCard: Asset.CreditCard) {
        val paymentAsset = creditCard.toPaymentAsset(true)
        SDKProvider.PaymentHelper.storePaymentAsset(paymentAsset = paymentAsset)
        flowProducerScope.trySend(PaymentMethodCaptureResult.Success(paymentAsset))
    }

    override fun onCancelled() {
        flowProducerScope.trySend(PaymentMethodCaptureResult.Cancelled)
    }

    override fun onError(error: MpayError) {
        flowProducerScope.trySend(PaymentMethodCaptureResult.Error(mapToException(error)))
    }
}
