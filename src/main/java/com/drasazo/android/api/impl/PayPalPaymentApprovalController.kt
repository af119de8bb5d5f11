/*
 * Starts the PayPal payment approval activity and maps its result to a handler callback.
 * approvePayment passes the payment id, base URI string and request code to
 * PayPalPaymentApprovalActivity. resultHandler returns a PayPalApprovePaymentResultHandlerSupport
 * for the same request code, and its handleActivityResult turns success into a deferred onSuccess
 * call.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.BaseUri
import com.drasazo.android.handler.PayPalApprovePaymentHandler
import com.drasazo.android.model.PayPalApprovePaymentParams
import com.drasazo.android.view.PayPalPaymentApprovalActivity

class PayPalPaymentApprovalController(val baseUri: BaseUri) {
    fun approvePayment(
        activity: Activity,
        params: PayPalApprovePaymentParams
    ) {
        PayPalPaymentApprovalActivity.startForResult(
            activity = activity,
            paymentId = params.paymentId,
            baseUri = baseUri.uri,
            requestCode = params.requestCode
        )
    }

    class PayPalApprovePaymentResultHandlerSupport(
        requestCode: Int,
        override val handler: PayPalApprovePaymentHandler
    ) : ActivityResultHandlerSupport(
        requestCode = requestCode,
        handler = handler
    ) {
        /**
         * Only RESULT_OK yields an action, and data is never read. Every other code, cancellation
         * included, throws UnsupportedOperationException.
         */
        override fun handleActivityResult(resultCode: Int, data: Intent): () -> Unit {
            return when (resultCode) {
                RESULT_OK -> {
                    { handler.onSuccess() }
                }

                else -> throw UnsupportedOperationException(
                    "Unexpected result code: $resultCode"
                )
            }
        }
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            handler: PayPalApprovePaymentHandler
        ): ActivityResultHandler {
            return PayPalApprovePaymentResultHandlerSupport(
                requestCode = requestCode,
                handler = handler
            )
        }
    }
}
