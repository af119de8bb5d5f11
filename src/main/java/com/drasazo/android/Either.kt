/*
 * Error holds the left failure and Value the right result, and either calls the function matching
 * the case.
 */
package com.drasazo.android

sealed class Either<out L, out R> {

    class Error<L>(val left: L) : Either<L, Nothing>()
    class Value<R>(val right: R) : Either<Nothing, R>()

    inline fun either(fnL: (L) -> Unit, fnR: (R) -> Unit) = when (this) {
        is Error<L> -> fnL(left)
        is Value<R> -> fnR(right)
    }
}
