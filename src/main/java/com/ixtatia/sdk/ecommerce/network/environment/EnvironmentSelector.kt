package com.ixtatia.sdk.ecommerce.network.environment

import kotlinx.coroutines.flow.StateFlow

/**
 * The backend environment the shop talks to, and its switch.
 */
interface EnvironmentSelector {
    val environmentFlow: StateFlow<Environment>

    fun select(environment: Environment)
}
