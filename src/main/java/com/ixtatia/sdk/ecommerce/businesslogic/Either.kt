package com.ixtatia.sdk.ecommerce.businesslogic

sealed class Either<out L, out R> {
    class Left<out L>(val value: L) : Either<L, Nothing>()
    class Right<out R>(val value: R) : Either<Nothing, R>()
}

/**
 * Left carries the data here, and every Right yields null.
 */
internal fun <S, E> Either<S, E>.dataOrNull() = when (this) {
    is Either.Left<S> -> value
    is Either.Right<E> -> null
}
