/*
 * Shares one running async computation among concurrent callers. While it runs, every call returns
 * the same Deferred. Once it completes, fails or is cancelled, the next call starts a new one.
 */
package com.ixtatia.sdk.ecommerce.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class SynchronizedDeferred<T>(
    private val scope: CoroutineScope,
    private val action: suspend CoroutineScope.() -> T
) {
    private var runningDeferred: Deferred<T>? = null
    private val lock = Any()

    operator fun invoke(): Deferred<T> = synchronized(lock) {
        return runningDeferred ?: scope.async(block = action).also { deferred ->
            runningDeferred = deferred
            deferred.invokeOnCompletion {
                synchronized(lock) {
                    runningDeferred = null
                }
            }
        }
    }
}
