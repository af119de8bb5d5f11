package com.ixtatia.payment.berthapaysdk.payment

import android.app.Activity
import com.ixtatia.payment.berthapaysdk.di.Environment
import kotlinx.coroutines.CoroutineDispatcher
import java.lang.ref.WeakReference

internal interface AssetFetcher {

	suspend fun fetch(initToken: String): AssetResult

	fun addCard(initToken: String)

	fun markAssetAsDefault(assetId: String)

	companion object {

		// Takes the Activity as a WeakReference and returns the concrete RealAssetFetcher type.
		fun create(
			coroutineDispatcher: CoroutineDispatcher,
			activityRef: WeakReference<Activity>,
			environment: Environment
		) = RealAssetFetcher(coroutineDispatcher, activityRef, environment)
	}
}
