/*
 * Outcome of getting a payment asset: three fixed failure cases, a caught exception, or the asset
 * on success.
 */
package com.ixtatia.payment.berthapaysdk.payment

internal sealed class AssetTokenResult {

	object NoInternetConnection : AssetTokenResult()

	object NoAssetsAvailable : AssetTokenResult()

	object ErrorFetchingInitToken : AssetTokenResult()

	data class Error(val exception: Exception) : AssetTokenResult()

	data class Success(val paymentAsset: PaymentAsset) : AssetTokenResult()
}
