/*
 * Loads the teaser and the campaign teaser from the configuration service and publishes each as a
 * fetch state in its own state flow. Both flows start at null and are set back to null whenever
 * the API flow or the user data emits, so the next fetchAllTeasers call fetches again. Work runs
 * in the injected IO scope, and each fetch emits Loading first and then the converted service
 * result.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.teaser

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.network.services.configuration.CpasConfigurationService
import com.ixtatia.sdk.ecommerce.network.toFetchState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.component.get

internal class TeaserProviderImpl(
    private val cpasConfigurationService: CpasConfigurationService,
    private val iOScope: CoroutineScope,
    userDataProvider: UserDataProvider,
) : TeaserProvider, CoroutineScope, IsolatedKoinComponent {
    /**
     * Null means not fetched since creation or since the last reset; only this class writes to the
     * mutable flow, and readers get the read-only view.
     */
    private val _teaserFlow = MutableStateFlow<FetchState<Teaser>?>(null)
    override val teaserFlow: StateFlow<FetchState<Teaser>?> = _teaserFlow.asStateFlow()

    private val _campaignTeaserFlow = MutableStateFlow<FetchState<CampaignTeaser>?>(null)
    override val campaignTeaserFlow: StateFlow<FetchState<CampaignTeaser>?> =
        _campaignTeaserFlow.asStateFlow()

    /**
     * Coroutines launched by this class share the IO scope's context, so they run on its
     * dispatcher and are cancelled along with it.
     */
    override val coroutineContext: CoroutineContext
        get() = iOScope.coroutineContext

    init {
        // Reset both teasers whenever the API or the user data changes.
        merge(
            get<ServiceLayerProvider>().apiFlow,
            userDataProvider.userData
        ).onEach {
            // Replacing an earlier Success with null makes the next fetchAllTeasers call fetch
            // again for the new API or user data.
            _teaserFlow.emit(null)
            _campaignTeaserFlow.emit(null)
        }.launchIn(this)
    }

    override fun fetchAllTeasers(reload: Boolean) {
        // A Success value is kept unless reload is set; null, Loading or any other non-Success
        // state starts a new fetch.
        if (reload || teaserFlow.value !is FetchState.Success) {
            fetchTeaser()
        }
        if (reload || campaignTeaserFlow.value !is FetchState.Success) {
            // Each fetch runs in its own coroutine, so the two requests proceed concurrently and
            // may finish in either order.
            launch {
                _campaignTeaserFlow.emit(FetchState.Loading)
                _campaignTeaserFlow.emit(cpasConfigurationService.getCampaignTeaser().toFetchState())
            }
        }
    }

    private fun fetchTeaser() {
        launch {
            _teaserFlow.emit(FetchState.Loading)
            _teaserFlow.emit(cpasConfigurationService.getTeaser().toFetchState())
        }
    }
}
