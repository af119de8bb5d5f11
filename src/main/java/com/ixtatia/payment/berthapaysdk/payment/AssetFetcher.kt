package com.ixtatia.payment.berthapaysdk.payment

import android.app.Activity
import android.content.Context
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.models.AssetResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetType
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import kotlinx.coroutines.flow.Flow
import com.ixtatia.payment.berthapaysdk.di.Environment
import kotlinx.coroutines.CoroutineDispatcher
import java.lang.ref.WeakReference

/**
 * The host's access to the payment service (handed in through `SDKProvider.provideAssetFetcher`): the user's
 * assets, adding a card, changing the payment method; the preferred asset is the one the SDK stores.
 */
interface AssetFetcher {

	suspend fun fetchAssets(context: Context, initToken: String, isSepaAllowed: Boolean): AssetResult

	fun addCard(context: Context, initToken: String): Flow<PaymentMethodCaptureResult>

	fun changePaymentMethod(
		context: Context,
		initToken: String,
		isSepaAllowed: Boolean,
		sepaAdditionalTextRes: Int
	): Flow<PaymentMethodCaptureResult>

	val preferredPaymentAssetId: String?
		get() = SDKProvider.PaymentHelper.preferredPaymentAssetId

	fun getPreferredPaymentAssetType(): PaymentAssetType? = SDKProvider.PaymentHelper.preferredPaymentAssetType

	companion object {

		// Takes the Activity as a WeakReference and returns the concrete RealAssetFetcher type.
		internal fun create(
			coroutineDispatcher: CoroutineDispatcher,
			activityRef: WeakReference<Activity>,
			environment: Environment
		) = RealAssetFetcher(coroutineDispatcher, activityRef, environment)
	}
}
