/*
 * Builds a single-flight wrapper over async, so that while a started deferred is still running,
 * callers holding the same lock and cache receive that same deferred instead of launching another.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.reflect.KMutableProperty

fun <T> CoroutineScope.synchronizedDeferred(
    action: suspend CoroutineScope.() -> T
) = SynchronizedDeferred(this, action)

/**
 * Returns the deferred held in [deferredCache] or starts [action] and caches it until it completes.
 */
fun <T> CoroutineScope.synchronizedAsync(
    lock: Any,
    deferredCache: KMutableProperty<Deferred<T>?>,
    action: suspend CoroutineScope.() -> T
): Deferred<T> {
    return synchronized(lock) {
        val cachedDeferred: Deferred<T>? = deferredCache.getter.call()
        cachedDeferred ?: async(block = action).also { deferred ->
            deferredCache.setter.call(deferred)
            // Clearing the cache on any completion, including failure or cancellation, lets the
            // next call start a fresh run.
            deferred.invokeOnCompletion {
                deferredCache.setter.call(null)
            }
        }
    }
}
