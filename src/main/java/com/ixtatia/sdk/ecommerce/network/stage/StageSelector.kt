package com.ixtatia.sdk.ecommerce.network.stage

import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import kotlinx.coroutines.flow.StateFlow

/**
 * Handed in by the app: the service layer stage the shop talks to; each change rebuilds its APIs.
 */
interface StageSelector {
    val stageFlow: StateFlow<ServiceLayerStage>
}
