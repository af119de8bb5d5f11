package com.ixtatia.ris.enterprise.shared.extension

/** Whether this holds at least one of [elements]. */
fun <T> Iterable<T>.containsAnyOf(vararg elements: T): Boolean = elements.any { it in this }

@JvmName("containsAnyOfArray")
fun <T> Iterable<T>.containsAnyOf(elements: Array<T>): Boolean = elements.any { it in this }

fun Iterable<Int>.containsAnyOf(vararg elements: Int): Boolean = elements.any { it in this }

@JvmName("containsAnyOfIntArray")
fun Iterable<Int>.containsAnyOf(elements: IntArray): Boolean = elements.any { it in this }

/** Whether this holds at least one of [elements]; false for null. */
fun <T> Iterable<T>?.containsAnyOfOrFalse(vararg elements: T): Boolean = this?.let { list -> elements.any { it in list } } ?: false

@JvmName("containsAnyOfOrFalseInt")
fun Iterable<Int>?.containsAnyOfOrFalse(vararg elements: Int): Boolean = this?.let { list -> elements.any { it in list } } ?: false
