/*
 * Sets the shared EcomLogger's provider when constructed, keeps mutable rate-limit redirect state,
 * and looks up the service-layer provider from Koin on every read.
 */
package com.ixtatia.sdk.ecommerce.network.services

import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import org.koin.core.component.KoinScopeComponent
import java.time.LocalDateTime

internal open class EcomBaseService(loggingProvider: LoggingProvider) :
    BaseService {

    init {
        EcomLogger.setProvider(loggingProvider)
    }

    override var rateLimitRedirectUrl: String? = null
    override var rateLimitTimeout: LocalDateTime? = null

    override val serviceLayerProvider: ServiceLayerProvider
        get() {
            // Subclasses that are Koin scope components resolve from their own scope; all others
            // use the root scope.
            return if (this is KoinScopeComponent) {
                scope.get()
            } else {
                getKoin().scopeRegistry.rootScope.get()
            }
        }
}
