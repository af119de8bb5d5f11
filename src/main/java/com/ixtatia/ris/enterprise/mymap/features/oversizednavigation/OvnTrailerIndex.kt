package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation

/**
 * The active trailer's index as a list index: -1 (no trailer active) becomes the first trailer.
 */
fun ovnSafeIndex(index: Int): Int = index.coerceAtLeast(0)
