/*
 * Publishes the payment service's base URI as a StateFlow that follows the selected stage, mapping
 * each stage to a fixed URI unless an override is set. Collection starts eagerly in the injected
 * scope, so the flow holds its initial placeholder until the first stage arrives.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.payment

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.stage.EcomStage
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.drasazo.android.data.model.BaseUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class MPayUrlProviderImpl(
    stageSelector: StageSelector,
    ioScope: CoroutineScope
) : MPayUrlProvider, CoroutineScope by ioScope, IsolatedKoinComponent {

    override val baseUri: StateFlow<BaseUri> = stageSelector
        .stageFlow
        .map {
            // The override is read only when a stage is emitted, so changing it takes effect at
            // the next stage change.
            BaseUri(baseUriOverride ?: uriForStage(it.stage))
        }
        .stateIn(this, SharingStarted.Eagerly, BaseUri(""))

    companion object {
        /** A setting: the payment service's base URI for every stage (e.g. the local server), when set. */
        @Volatile
        var baseUriOverride: String? = null
    }

    private fun uriForStage(stage: EcomStage): String =
        when (stage) {
            EcomStage.PROD -> "https://afa.pay.example/"
            EcomStage.INT -> "https://afa.uat.pay.example/"
            EcomStage.NO_OP -> ""
        }
}
