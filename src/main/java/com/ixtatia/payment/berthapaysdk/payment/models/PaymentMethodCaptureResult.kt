/*
 * Models the four outcomes of capturing a payment method. Only Success carries a PaymentAsset, and
 * Error wraps the thrown exception.
 */
package com.ixtatia.payment.berthapaysdk.payment.models

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

public sealed class PaymentMethodCaptureResult {
  public data object Cancelled : PaymentMethodCaptureResult()
  public data object Reload : PaymentMethodCaptureResult()
  public data class Error(public val exception: Exception) : PaymentMethodCaptureResult()
  public data class Success(public val paymentAsset: PaymentAsset) : PaymentMethodCaptureResult()
}
