/*
 * Serves legal content from two network services: HTML templates are fetched on demand as Deferred
 * values, and the asct link is published through a state flow that starts at Loading and returns
 * to it on each load. Loading first asks the feature provider whether the link should be shown.
 * Only when it should is the asset service called; otherwise the flow settles on Success with
 * null. All coroutines run in the injected scope, which the class delegates to.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.legal

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType
import com.ixtatia.sdk.ecommerce.network.services.asset.CpasAssetService
import com.ixtatia.sdk.ecommerce.network.services.content.CpasContentService
import com.ixtatia.sdk.ecommerce.network.toFetchState
import com.ixtatia.sdk.ecommerce.network.toLegalContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LegalContentProviderImpl(
    private val cpasContentService: CpasContentService,
    private val cpasAssetService: CpasAssetService,
    private val featureProvider: FeatureProvider,
    iOScope: CoroutineScope
) : LegalContentProvider, CoroutineScope by iOScope, IsolatedKoinComponent {

    /**
     * Starts at Loading, so collectors see Loading until loadAsctLinkIfRequired has been called
     * and its result published.
     */
    private val _asctLinkFlow = MutableStateFlow<FetchState<String?>>(FetchState.Loading)
    override val asctLinkFlow = _asctLinkFlow.asStateFlow()

    override fun getLegalHtmlContentAsync(legalDocumentType: LegalDocumentType) =
        async { cpasContentService.getLegalTemplate(legalDocumentType).toLegalContent() }

    override fun loadAsctLinkIfRequired() {
        // Reset synchronously before launching, so collectors see Loading again from the moment a
        // reload is requested.
        _asctLinkFlow.update { FetchState.Loading }
        launch {
            // Left holds the feature flag; Right is converted by toFetchState and published as is,
            // so no link request is made.
            when(val eitherShowAsctLink = featureProvider.getShowAsctLink()) {
                is Either.Left -> {
                    if(eitherShowAsctLink.value) {
                        loadAsctLink()
                    } else {
                        _asctLinkFlow.emit(FetchState.Success(null))
                    }
                }
                is Either.Right -> {
                    _asctLinkFlow.emit(eitherShowAsctLink.toFetchState())
                }
            }
        }
    }

    /**
     * Starts a separate coroutine in the injected scope, not a child of the caller's coroutine;
     * whatever fetch state the service result maps to replaces Loading.
     */
    private fun loadAsctLink() = launch {
        _asctLinkFlow.emit(cpasAssetService.getAsctLink().toFetchState())
    }
}
