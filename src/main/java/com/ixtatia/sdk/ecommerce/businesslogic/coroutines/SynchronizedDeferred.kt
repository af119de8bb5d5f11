/*
 * Binds one scope and action to a private cache and lock, so each invoke() either joins the
 * running deferred or starts a new one through synchronizedAsync.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.reflect.jvm.isAccessible

class SynchronizedDeferred<T> internal constructor(
    private val coroutineScope: CoroutineScope,
    private val action: suspend CoroutineScope.() -> T
) {
    private var deferredCache: Deferred<T>? = null
    private val lock: Any = Any()

    operator fun invoke(): Deferred<T> {
        return coroutineScope.synchronizedAsync(lock, this::deferredCache.apply { isAccessible = true }, action)
    }
}
