package com.ixtatia.mbmobilesdk.utils.extensions

/**
 * Returns a list of all repeated items (every occurrence after the first) by comparing their selected values
 */
public fun <T, K> Iterable<T>.duplicates(selector: (T) -> K): List<T> {
    val set = hashSetOf<K>()
    // add() returns false for a key already seen, so only later occurrences are kept, in original
    // order.
    return filterTo(ArrayList()) { set.add(selector(it)).not() }
}

/**
 * Returns a list of all repeated items (every occurrence after the first)
 */
public fun <T> Iterable<T>.duplicates(): List<T> = duplicates { it }

/**
 * Copies the receiver first so it stays unchanged; the ArrayList overload is then chosen.
 */
public fun <T> List<T>.takeFrom(from: Collection<T>): List<T> = ArrayList(this).takeFrom(from)

/**
 * Appends to this same list and returns it.
 */
public fun <T> ArrayList<T>.takeFrom(from: Collection<T>): List<T> = this.apply {
    addAll(from)
}

public fun <T> MutableList<T>.replaceAt(index: Int, newItem: T): Boolean {
    if (index in 0 until this.size) {
        this.removeAt(index)
        this.add(index, newItem)
        return true
    }
    return false
}

/**
 * Only the first equal element is replaced; indexOf gives -1 when absent, so false.
 */
public fun <T> MutableList<T>.replace(element: T, newElement: T): Boolean =
    replaceAtChecked(indexOf(element), newElement)


public fun <T> MutableList<T>.replace(newElement: T, selector: (T) -> Boolean): Boolean {
    val index = indexOfFirst(selector)
    return replaceAtChecked(index, newElement)
}

private fun <T> MutableList<T>.replaceAtChecked(index: Int, newElement: T): Boolean {
    if (index in 0..this.size) {
        replaceAt(index, newElement)
        return true
    }
    return false
}
