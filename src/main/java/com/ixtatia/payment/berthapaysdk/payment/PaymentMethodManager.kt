package com.ixtatia.payment.berthapaysdk.payment

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * Entry point to manage anything related to the user's payment method
 *
 */
interface PaymentMethodManager {

    /**
     * Call this method to retrieve the user's payment asset.
     *
     * @param accessToken A valid access token
     *
     * @return The asset token result
     */
    suspend fun getPaymentAsset(accessToken: String): AssetTokenResult

    /**
     * Might trigger adding a new payment card.
     *
     * @param accessToken A valid access token
     * @return A flow of card capture results
     */
    suspend fun addCard(accessToken: String): Flow<CardCaptureResult>

    /**
     * Activity results must be handed over by calling [ActivityResultHandler.handleActivityResult]
     * of the provided [ActivityResultHandler], which tells whether the result was handled.
     *
     * @return result handler to hand the results over
     */
    fun resultHandler(): ActivityResultHandler

    interface ActivityResultHandler {
        /**
         * Returns true only when this handler consumed the given activity result.
         */
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }
}
