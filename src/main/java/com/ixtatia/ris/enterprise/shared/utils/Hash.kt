package com.ixtatia.ris.enterprise.shared.utils

const val MULTIPLIER = 31

fun initHash() = 0

/**
 * Each step multiplies the running hash by 31 and adds the value's hash, wrapping on Int overflow.
 * Example: initHash().addHash(1).addHash(2) = 31 * 1 + 2 = 33.
 */
fun Int.addHash(value: Int) = MULTIPLIER * this + value.hashCode()
/**
 * A null value adds 0, the same as a value whose hash is 0.
 */
fun Int.addHash(value: Int?) = MULTIPLIER * this + value.hashCode()

fun Int.addHash(value: Float) = MULTIPLIER * this + value.hashCode()
fun Int.addHash0(value: Float?) = MULTIPLIER * this + value.hashCode()

fun Int.addHash(value: Double) = MULTIPLIER * this + value.hashCode()
fun Int.addHash0(value: Double?) = MULTIPLIER * this + value.hashCode()

/**
 * The raw byte value is added, which equals its hashCode().
 */
fun Int.addHash(value: Byte) = MULTIPLIER * this + value
fun Int.addHash(value: Byte?) = MULTIPLIER * this + value.hashCode()

fun Int.addHash(value: Long) = MULTIPLIER * this + value.hashCode()
fun Int.addHash0(value: Long?) = MULTIPLIER * this + value.hashCode()

fun Int.addHash(value: Short) = MULTIPLIER * this + value
fun Int.addHash(value: Short?) = MULTIPLIER * this + value.hashCode()

infix fun Int.addHash(value: Any) = MULTIPLIER * this + value.hashCode()
infix fun Int.addHash0(value: Any?) = MULTIPLIER * this + value.hashCode()

/**
 * [hash] with [value] added, for callers that keep the running hash in a variable.
 */
fun addHash(hash: Int, value: Any?) = hash.addHash0(value)

/**
 * Arrays hash by content, so equal elements give equal hashes; a null array adds 0.
 */
fun Int.addHash(value: ByteArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: ByteArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: ShortArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: ShortArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: IntArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: IntArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: LongArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: LongArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: FloatArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: FloatArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: DoubleArray) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: DoubleArray?) = MULTIPLIER * this + value.contentHashCode()

fun Int.addHash(value: Array<Any?>) = MULTIPLIER * this + value.contentHashCode()
fun Int.addHash0(value: Array<Any?>?) = MULTIPLIER * this + value.contentHashCode()

/** [addHash] and [addHash0] with the running hash as their first argument, as the items' hashCode calls them. */
@JvmName("addHashOf")
fun addHash(hash: Int, value: Any?) = MULTIPLIER * hash + value.hashCode()

@JvmName("addHash0Of")
fun addHash0(hash: Int, value: Any?) = MULTIPLIER * hash + value.hashCode()
