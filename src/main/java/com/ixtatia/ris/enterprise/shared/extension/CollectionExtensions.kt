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

/** A copy with each element equal to [old] replaced by [new]. */
fun <T> List<T>.replace(old: T, new: T): List<T> = map { if (it == old) new else it }

/** A copy without the first element equal to [element]. */
fun <T> List<T>.remove(element: T): List<T> = toMutableList().apply { remove(element) }

/** A copy with [element] added at the end. */
fun <T> List<T>.add(element: T): List<T> = this + element

/** Sets [element] at [index] and returns this list. */
fun <T> MutableList<T>.replaceAt(index: Int, element: T): MutableList<T> = apply { set(index, element) }

/** The elements one a line. */
fun Iterable<String>.joinToStringWithLine(): String = joinToString("\n")

/** The elements separated by single spaces. */
fun Iterable<String>.joinToStringWithSpace(): String = joinToString(" ")
