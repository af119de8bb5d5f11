/*
 * Guard helpers that run a block only when a value has the requested runtime type or when every
 * argument is non-null, and return null otherwise. A six-flow combine overload unpacks the
 * array-based kotlinx combine into typed arguments.
 */
package com.ixtatia.ris.enterprise.shared.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The reified type check gives the block the receiver already cast to R; a null receiver or any
 * other type skips the block silently.
 */
inline fun <reified R> Any?.safeCastTo(block: R.() -> Unit) {
    if (this is R) block(this)
}

/**
 * A null result means either the receiver was null or it was not an R.
 */
inline fun <reified R> Any?.safeCastTo(): R? {
    return if (this is R) this else null
}

/**
 * A null result means either a null argument or a null from action, and callers cannot tell which;
 * action runs only when both are non-null.
 */
suspend fun <A : Any, B : Any, R> coIfNotNull(a: A?, b: B?, action: suspend (A, B) -> R?): R? {
    return if ((a == null) || (b == null)) null else action(a, b)
}

suspend fun <A : Any, B : Any, C : Any, R> coIfNotNull(a: A?, b: B?, c: C?, action: suspend (A, B, C) -> R?): R? {
    return if ((a == null) || (b == null) || (c == null)) null else action(a, b, c)
}

suspend fun <A : Any, B : Any, C : Any, D : Any, R> coIfNotNull(a: A?, b: B?, c: C?, d: D?, action: suspend (A, B, C, D) -> R?): R? {
    return if ((a == null) || (b == null) || (c == null) || (d == null)) null else action(a, b, c, d)
}

/**
 * Inline, so block may return from the enclosing function; it runs only when every parameter is
 * non-null.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)-> R?): R? {
    return if (p1 == null || p2 == null) null else block(p1, p2)
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3)-> R?): R? {
    return if (p1 == null || p2 == null || p3 == null) null else block(p1, p2, p3)
}

/**
 * Delegates to the vararg combine, which first emits once each of the six flows has emitted; the
 * unchecked casts rely on args keeping the same order as the flow parameters.
 */
inline fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = combine(flow, flow2, flow3, flow4, flow5, flow6) { args: Array<*> ->
    @Suppress("UNCHECKED_CAST")
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6
    )
}
