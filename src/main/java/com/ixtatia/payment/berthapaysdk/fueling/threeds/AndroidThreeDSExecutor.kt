/*
 * Runs the 3-D Secure flow for a transaction on Android. It pairs the transaction id with device
 * information read from the activity and builds a flow against a base URI, which comes from the
 * override or else from the environment. The outcome is reported through the completion callback.
 */
package com.ixtatia.payment.berthapaysdk.fueling.threeds

import android.app.Activity
import com.ixtatia.payment.berthapaysdk.di.Environment
import com.ixtatia.payment.berthapaysdk.di.PumpnGoDataProvider
import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.TransactionQueryParam

open class AndroidThreeDSExecutor(private val activity: Activity) : ThreeDSExecutor {

	override fun deviceInformation(): String {
		return ThreedsFlow.getDeviceInformation(activity)
	}

	private fun url(): String {
		// The override takes precedence over the environment, and the Mock environment yields an
		// empty URI.
		return baseUriOverride ?: when (PumpnGoDataProvider.getEnvironment()) {
			Environment.Mock -> ""
			Environment.QA -> ThreeDSExecutor.QA_URL
			Environment.Prod -> ThreeDSExecutor.PROD_URL
		}
	}

	override suspend fun execute(transactionId: String, completion: (ThreeDSResult) -> Unit) {
		val flowParams = ThreedsFlow.ThreedsFlowParams(
			TransactionQueryParam(transactionId),
			ThreedsFlow.getDeviceInformation(activity)
		)
		val transactionFlow = ThreedsFlow.Builder(BaseUri(url()), activity, flowParams).apply {
			// The flow's failure and success details are dropped, so the caller only sees Failure
			// or Success.
			onFailure { _, _, _ -> completion(ThreeDSResult.Failure) }
			onTransactionSuccess { _, _ -> completion(ThreeDSResult.Success) }
		}.build()

		transactionFlow.execute()
	}

	companion object {
		/** A setting for runs and tests: the 3-D Secure service's base URI on this machine, used in place of the environment's. */
		var baseUriOverride: String? = null
	}
}
