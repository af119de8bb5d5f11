package com.ixtatia.payment.berthapaysdk.di

import android.content.Intent
import com.ixtatia.payment.berthapaysdk.payment.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.CardCaptureResult
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager.ActivityResultHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Returns fixed success results with no network call; the access token is ignored.
 */
internal class MockPaymentMethodManager : PaymentMethodManager {

    /**
     * The flow emits a single Success and then completes.
     */
    override suspend fun addCard(accessToken: String): Flow<CardCaptureResult> =
        flowOf(
            CardCaptureResult.Success(
                paymentAsset = paymentAsset()
            )
        )

    override suspend fun getPaymentAsset(accessToken: String): AssetTokenResult =
        AssetTokenResult.Success(
            paymentAsset = paymentAsset()
        )

    // in mock we return always true
    override fun resultHandler() = object : ActivityResultHandler {
        override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = true
    }
}
