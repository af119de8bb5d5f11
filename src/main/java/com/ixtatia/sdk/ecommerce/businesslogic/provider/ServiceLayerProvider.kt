/*
 * Publishes the service layer API client as a StateFlow so collectors receive each replacement
 * client.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.services.ModularServiceLayerApi
import kotlinx.coroutines.flow.StateFlow

internal interface ServiceLayerProvider : IsolatedKoinComponent {
    val apiFlow: StateFlow<ModularServiceLayerApi>
}
