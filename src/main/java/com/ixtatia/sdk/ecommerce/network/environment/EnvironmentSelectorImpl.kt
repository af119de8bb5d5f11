package com.ixtatia.sdk.ecommerce.network.environment

import kotlinx.coroutines.flow.MutableStateFlow

internal class EnvironmentSelectorImpl : EnvironmentSelector {
    /**
     * PREPROD is used until select() is first called.
     */
    override val environmentFlow: MutableStateFlow<Environment> =
        MutableStateFlow(Environment.PREPROD)

    override fun select(environment: Environment) {
        // The value is set synchronously, so right after select() returns, environmentFlow.value
        // holds the selected environment.
        environmentFlow.value = environment
    }
}
