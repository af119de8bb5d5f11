/*
 * Outcome of capturing a card: the exception, the new payment asset, or cancellation.
 */
package com.ixtatia.payment.berthapaysdk.payment

internal sealed class CardCaptureResult {

	data class Error(val exception: Exception) : CardCaptureResult()

	data class Success(val paymentAsset: PaymentAsset) : CardCaptureResult()

	object Cancelled : CardCaptureResult()
}
