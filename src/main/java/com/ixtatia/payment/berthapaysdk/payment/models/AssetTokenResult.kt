package com.ixtatia.payment.berthapaysdk.payment.models

/** The user's payment assets as the payment method manager hands them out, or why there are none. */
sealed class AssetTokenResult {
    data object NoInternetConnection : AssetTokenResult()

    data object NoAssetsAvailable : AssetTokenResult()

    data object ErrorFetchingInitToken : AssetTokenResult()

    data class Error(val exception: Exception) : AssetTokenResult()

    data class Success(val paymentAssets: List<PaymentAsset>) : AssetTokenResult()
}
