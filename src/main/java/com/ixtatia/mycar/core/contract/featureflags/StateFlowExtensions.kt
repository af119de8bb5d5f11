package com.ixtatia.mycar.core.contract.featureflags

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

/**
 * Keeps only those active feature flags that are contained in [flags].
 */
suspend fun StateFlow<Set<String>>.filterBy(
        flags: List<String>,
        scope: CoroutineScope
): StateFlow<Set<String>> {
    // stateIn waits for the first value and drops repeated equal sets, so collectors see only
    // changes among the requested flags.
    return map { activeFeatureFlags ->
        activeFeatureFlags.filter { it in flags }.toSet()
    }.stateIn(scope)
}

/**
 * Runs [action] for every non-null value and passes every value on.
 */
fun <T : Any> Flow<T?>.onEachNotNull(action: suspend (T) -> Unit): Flow<T?> = transform { value ->
    if (value != null) action(value)
    // Null values skip action but are still emitted.
    return@transform emit(value)
}
