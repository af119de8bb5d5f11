/*
 * Declares access to the shop's supported features: a StateFlow of their fetch state, a reload,
 * collectors that call back with each value, and one-shot reads that return an Either of the
 * result or an EcomClientFailure.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.config.CreditCardWebFeature
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * The features the shop backend enables for the user's market.
 */
interface FeatureProvider {
    val featureFlow: StateFlow<FetchState<SupportedFeatures>>

    suspend fun reloadFeaturesIfNecessary()

    suspend fun collectFeatures(callback: (FetchState<SupportedFeatures>) -> Unit)

    fun getCurrentFeatures(): Deferred<Either<SupportedFeatures, EcomClientFailure>>

    /**
     * The callback receives a nullable CreditCardWebFeature, so it must handle null.
     */
    suspend fun collectCreditCardWebViewEnabled(callback: (CreditCardWebFeature?) -> Unit)

    suspend fun getShowAsctLink(): Either<Boolean, EcomClientFailure>
}
