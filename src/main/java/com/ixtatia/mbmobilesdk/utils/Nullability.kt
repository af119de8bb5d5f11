@file:JvmName("NullabilityUtils")

package com.ixtatia.mbmobilesdk.utils

/**
 * Calls [block] with both values when neither is null; null otherwise.
 */
inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

/**
 * The receiver form of [ifNotNull]: calls [block] with this value and [b] when neither is null; null otherwise.
 */
@JvmName("ifNotNullWith")
inline fun <A : Any, B : Any, R> A?.ifNotNull(b: B?, block: (A, B) -> R): R? = ifNotNull(this, b, block)

/**
 * Calls [block] with the three values when none is null; null otherwise.
 */
inline fun <A : Any, B : Any, C : Any, R> ifNotNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null

/**
 * Calls [block] with the four values when none is null; null otherwise.
 */
inline fun <A : Any, B : Any, C : Any, D : Any, R> ifNotNull(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
    if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null

/**
 * Calls [block] with both values when at least one is not null; null otherwise.
 */
inline fun <A, B, R> ifOneOfNotNull(a: A?, b: B?, block: (A?, B?) -> R): R? =
    if (a != null || b != null) block(a, b) else null
