package com.ixtatia.ris.enterprise.shared.extension

/**
 * A null on either side makes both comparisons false, so isLessThan is not the negation of
 * isGreaterThan.
 */
infix fun Int?.isGreaterThan(other: Int?) = this != null && other != null && this > other

infix fun Int?.isLessThan(other: Int?) = this != null && other != null && this < other

val Int.isNegative: Boolean get() = this < 0

val Int.isPositive: Boolean get() = this > 0

/** Appends a line break and returns this builder. */
fun StringBuilder.newLine(): StringBuilder = append('\n')
