/*
 * Turns the drasazo 3DS router callbacks into one ThreeDSResult passed to the completion lambda. A
 * cancel gives Canceled, a failure gives Failure after its kind is logged, and a success gives
 * Success. The transaction query parameter is never passed on.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.drasazo

import com.ixtatia.payment.berthapaysdk.logger.Logger
import com.ixtatia.payment.berthapaysdk.payment.models.ThreeDSResult
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.asThrowable
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam

internal class ThreeDSExecutorCallback(private val completion: (ThreeDSResult) -> Unit) :
        ThreedsCallback {

    override fun onCancel() {
        Logger.e("Canceled", "ThreeDSExecutorDialog")
        completion(ThreeDSResult.Canceled)
    }

    override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) {
        // This when only logs. Generic and Remote are matched by type and Timeout as an object,
        // and every branch ends in the same Failure result.
        when (error) {
            is MpayError.Generic -> Logger.e("Generic Error: ${error.asThrowable.message}")
            is MpayError.Remote -> Logger.e("Remote Error: ${error.asThrowable.message}")
            MpayError.Timeout -> Logger.e("Timeout Error: ${error.asThrowable.message}")
        }
        completion(ThreeDSResult.Failure)
    }

    override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
        completion(ThreeDSResult.Success)
    }
}
