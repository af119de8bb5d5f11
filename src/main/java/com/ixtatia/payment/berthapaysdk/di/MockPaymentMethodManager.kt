/*
 * Stands in for the payment method manager by returning canned results, with no UI or network
 * work. Each card-adding call emits a single success that carries the fixed asset from
 * paymentAsset(), and the asset lookup returns that asset in a one-item list. Only the fleet asset
 * depends on state: it reads the user type held in the debug settings each time it is called, so
 * switching that setting changes the next result.
 */
package com.ixtatia.payment.berthapaysdk.di

import android.content.Context
import com.ixtatia.payment.berthapaysdk.config.model.FuelUserType
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class MockPaymentMethodManager(private val fuelDebugSettings: FuelDebugSettings) : PaymentMethodManager {

    override fun addCard(context: Context): Flow<PaymentMethodCaptureResult> =
        flowOf(
            PaymentMethodCaptureResult.Success(
                paymentAsset = paymentAsset()
            )
        )

    /**
     * Both methods ignore the extra text resource and reuse addCard, so they emit the same single
     * success.
     */
    override fun addPaymentMethod(context: Context, sepaAdditionalTextRes: Int) = addCard(context)

    override fun changePaymentMethod(context: Context, sepaAdditionalTextRes: Int) = addCard(context)

    override suspend fun getPaymentAsset(context: Context): AssetTokenResult =
        AssetTokenResult.Success(
            paymentAssets = listOf(paymentAsset())
        )

    // A fleet card only for the user type the debug settings choose.
    override suspend fun getShellPaymentAsset(): AssetTokenResult =
        when (val userType = fuelDebugSettings.fuelUserType.value) {
            is FuelUserType.B2B -> AssetTokenResult.Success(listOf(userType.paymentAsset))
            // B2C users get NoAssetsAvailable rather than a success with an empty list.
            FuelUserType.B2C -> AssetTokenResult.NoAssetsAvailable
        }
}
