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

/** Runs [action] with the data when this is a success (Left); gives this result on. */
internal inline fun <L, R> Either<L, R>.doOnSuccess(action: (L) -> Unit): Either<L, R> =
    also { if (it is Either.Left) action(it.value) }

/** Runs [action] with the failure when this is one (Right); gives this result on. */
internal inline fun <L, R> Either<L, R>.doOnFailure(action: (R) -> Unit): Either<L, R> =
    also { if (it is Either.Right) action(it.value) }
