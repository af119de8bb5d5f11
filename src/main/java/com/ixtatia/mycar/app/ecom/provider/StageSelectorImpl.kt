package com.ixtatia.mycar.app.ecom.provider

import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The shop's stage as the app sets it: each stage the app emits (on a user update) reaches the shop.
 */
class StageSelectorImpl(stage: MutableStateFlow<ServiceLayerStage>) : StageSelector {
    override val stageFlow: StateFlow<ServiceLayerStage> = stage.asStateFlow()
}
