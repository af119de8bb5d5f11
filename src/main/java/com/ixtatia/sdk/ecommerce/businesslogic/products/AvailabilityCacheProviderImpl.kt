package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.services.product.CpasProductConnectService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps a validity flag for the availability cache, activates the cache through the service when
 * needed, then runs the caller's work.
 */
internal class AvailabilityCacheProviderImpl(
    private val cpasProductConnectService: CpasProductConnectService,
    ioScope: CoroutineScope,
) : AvailabilityCacheProvider, CoroutineScope by ioScope, IsolatedKoinComponent {

    private var isValid = false
    private val mutex = Mutex()

    init {
        invalidate()
    }

    private suspend fun activateCache() {
        // The flag becomes true only when the service returns Either.Left; any other result leaves
        // it false, so the next call tries again.
        isValid = cpasProductConnectService.activateAvailabilityCache() is Either.Left
    }

    override suspend fun doWithValidCache(callback: suspend () -> Unit) {
        // The lock stops concurrent callers from all activating at once; later waiters find the
        // flag already set.
        mutex.withLock {
            if (!isValid) {
                activateCache()
            }
        }
        // Runs outside the lock, and runs even when activation did not succeed.
        callback()
    }

    override fun invalidate() {
        // The next doWithValidCache call will activate the cache again.
        isValid = false
    }
}
