package com.ixtatia.payment.berthapaysdk.payment

import android.content.Context
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import kotlinx.coroutines.flow.Flow


/**
 * Entry point to manage anything related to the user's payment method
 *
 */
interface PaymentMethodManager {

    /**
     * Call this method to retrieve the user's payment assets, the preferred one marked.
     *
     * @param context The context the payment SDK works in
     *
     * @return The asset token result
     */
    suspend fun getPaymentAsset(context: Context): AssetTokenResult

    /**
     * Retrieves the business fleet card the backend keeps for the vehicle.
     */
    suspend fun getShellPaymentAsset(): AssetTokenResult

    /**
     * Adds a payment method: a card, or where SEPA is allowed the choice of the payment methods (with
     * [sepaAdditionalTextRes] shown for SEPA).
     *
     * @return A flow of capture results
     */
    fun addPaymentMethod(context: Context, sepaAdditionalTextRes: Int): Flow<PaymentMethodCaptureResult>

    /**
     * Might trigger adding a new payment card.
     *
     * @return A flow of capture results
     */
    fun addCard(context: Context): Flow<PaymentMethodCaptureResult>

    /**
     * Lets the user pick another of the payment methods, or add one.
     *
     * @return A flow of capture results
     */
    fun changePaymentMethod(context: Context, sepaAdditionalTextRes: Int): Flow<PaymentMethodCaptureResult>
}
