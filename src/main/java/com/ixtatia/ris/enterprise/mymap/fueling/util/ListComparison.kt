package com.ixtatia.ris.enterprise.mymap.fueling.util

/**
 * Whether both lists hold the same items, in any order; a missing list equals only an empty one.
 */
fun <T> compare(first: List<T>?, second: List<T>?): Boolean =
    first.orEmpty().toSet() == second.orEmpty().toSet()
