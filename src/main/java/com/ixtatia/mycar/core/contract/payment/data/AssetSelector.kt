package com.ixtatia.mycar.core.contract.payment.data

/**
 * How picking a payment asset ended: a card chosen, none chosen, an error, the picker cancelled, or
 * loading the default asset finished.
 */
sealed class AssetSelector {
    data class Selected(val paymentCard: MyStarPaymentCard) : AssetSelector()
    data object NoSelected : AssetSelector()
    data class Error(val throwable: Throwable) : AssetSelector()
    data object Canceled : AssetSelector()
    data object LoadingFinished : AssetSelector()
}
