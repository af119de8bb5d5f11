/*
 * Holds the supported-features configuration in one state flow, fetched from the configuration
 * service, and serves it as a stream, a deferred result or single values. Public methods first
 * call reloadFeaturesIfNecessary, then read or collect the flow. Each fetch publishes Loading,
 * then the result. Either carries the data on the left and the failure on the right.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.config.CreditCardWebFeature
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull

internal class FeatureProviderImpl(
    serviceLayerProvider: ServiceLayerProvider,
    userDataProvider: UserDataProvider,
    private val cpasConfigurationService: CpasConfigurationService
) : FeatureProvider {

    /**
     * Starting in Error rather than Loading makes the first reload check fetch the features.
     */
    private val _featureFlow = MutableStateFlow<FetchState<SupportedFeatures>>(
        FetchState.Error(
            "Features not Initialised"
        )
    )
    override val featureFlow = _featureFlow.asStateFlow()

    init {
        // Refetches when the API flow or non-null user data emits, but only while the current
        // state is Success; in any other state the emission is ignored.
        combine(
            serviceLayerProvider.apiFlow,
            userDataProvider.userData.filterNotNull()
        ) { _, _ ->
            if (_featureFlow.value !is FetchState.Success) {
                return@combine
            } else {
                _featureFlow.emit(FetchState.Loading)
                val featuresResult =
                    cpasConfigurationService.getFeatures()
                        .toFetchState()

                _featureFlow.emit(featuresResult)
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    override suspend fun reloadFeaturesIfNecessary() {
        EcomLogger.d("Checking Features ${featureFlow.value}")
        // Only an Error state triggers a fetch; Loading and Success return at once, so the second
        // log line appears only after a load.
        when (featureFlow.value) {
            is FetchState.Error -> {
                loadFeatures()
            }
            else -> return
        }
        EcomLogger.d("Reloaded Features ${featureFlow.value}")
    }

    override suspend fun collectFeatures(callback: (FetchState<SupportedFeatures>) -> Unit) {
        reloadFeaturesIfNecessary()
        // A StateFlow never completes, so this suspends and calls back with every state until the
        // calling coroutine is cancelled.
        featureFlow.collect {
            callback(it)
        }
    }

    private suspend fun collectNonLegalFeature(callback: (SupportedFeatures?) -> Unit) {
        reloadFeaturesIfNecessary()
        // Loading states are dropped, so the callback gets the data on success and null on error,
        // until cancelled.
        featureFlow.filter { it !is FetchState.Loading }.collect {
            when (it) {
                is FetchState.Error -> callback(null)
                is FetchState.Success -> callback(it.data)
                is FetchState.Loading -> callback(null)
            }
        }
    }

    override fun getCurrentFeatures(): Deferred<Either<SupportedFeatures, EcomClientFailure>> {
        // Runs in a new IO-dispatched scope, so the caller gets a Deferred to await instead of
        // suspending here.
        return CoroutineScope(Dispatchers.IO).async {
            reloadFeaturesIfNecessary()
            // Reads the state once without waiting, so a fetch still in progress yields a
            // failure, EcomClientFailure.Other("Loading").
            return@async when (val state = featureFlow.value) {
                is FetchState.Loading -> Either.Right(
                    EcomClientFailure.Other("Loading")
                )

                is FetchState.Error -> Either.Right(state.failure)
                is FetchState.Success -> Either.Left(state.data)
            }
        }
    }

    override suspend fun collectCreditCardWebViewEnabled(callback: (CreditCardWebFeature?) -> Unit) {
        collectNonLegalFeature { callback(it?.creditCardWebView) }
    }

    private suspend fun loadFeatures() {
        // Publishing Loading before the request makes a concurrent reloadFeaturesIfNecessary that
        // reads the state meanwhile return instead of fetching again.
        _featureFlow.emit(FetchState.Loading)
        val state = cpasConfigurationService.getFeatures().toFetchState()
        _featureFlow.emit(state)
    }

    override suspend fun getShowAsctLink(): Either<Boolean, EcomClientFailure> {
        reloadFeaturesIfNecessary()
        // Suspends until the first non-Loading state, then returns the flag on success or the
        // failure on error.
        return featureFlow.mapNotNull {
            when (it) {
                is FetchState.Success -> Either.Left(it.data.showAsctLink)
                is FetchState.Error -> Either.Right(it.failure)
                is FetchState.Loading -> null
            }
        }.first()
    }
}
