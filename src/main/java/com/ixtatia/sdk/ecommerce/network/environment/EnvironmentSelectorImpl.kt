package com.ixtatia.sdk.ecommerce.network.environment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class EnvironmentSelectorImpl : EnvironmentSelector {
    /**
     * PREPROD is used until select() is first called.
     */
    override val environmentFlow: MutableStateFlow<Environment> =
        MutableStateFlow(Environment.PREPROD)

    override fun select(environment: Environment) {
        // The emit runs asynchronously, so right after select() returns, environmentFlow.value may
        // still hold the previous environment.
        CoroutineScope(Dispatchers.IO).launch { environmentFlow.emit(environment) }
    }
}
