package com.ixtatia.payment.berthapaysdk.payment.models

/** The payment assets the payment service keeps for the user: some, none, or the error that kept them from coming. */
sealed class AssetResult {
    data object Empty : AssetResult()

    data class Success(val paymentAssets: List<PaymentAsset>) : AssetResult()

    data class Error(val exception: Exception) : AssetResult()
}
