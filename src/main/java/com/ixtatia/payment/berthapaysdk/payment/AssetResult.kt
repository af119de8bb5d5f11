/*
 * Result of fetching payment assets: none, a list (empty by default), or the exception.
 */
package com.ixtatia.payment.berthapaysdk.payment

internal sealed class AssetResult {

	object Empty : AssetResult()

	data class Success(val assets: List<PaymentAsset> = listOf()) : AssetResult()

	data class Error(val exception: Exception) : AssetResult()
}
