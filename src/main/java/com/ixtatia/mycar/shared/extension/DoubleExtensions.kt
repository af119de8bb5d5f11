/*
 * Lazily yields doubles from start upward by a fixed positive step and stops before a value would
 * pass endInclusive.
 */
package com.ixtatia.mycar.shared.extension

import kotlin.math.abs
import kotlin.ranges.ClosedRange

// Double Progression step extension function
fun ClosedRange<Double>.step(step: Double): Iterable<Double> {
    // Rejects infinite or NaN bounds, because abs of either is not <= MAX_VALUE.
    require((abs(start) <= Double.MAX_VALUE) && abs(endInclusive) <= Double.MAX_VALUE)
    require(step > 0) { "Step must be positive, was: $step." }
    return generateSequence(start) { previous ->
        if (previous == Double.POSITIVE_INFINITY) return@generateSequence null
        // For example, 0.0..1.0 with step 0.4 yields 0.0, 0.4 and 0.8. start is always yielded,
        // even when it exceeds the end.
        val next = previous + step
        if (next > endInclusive) null else next
    }.asIterable()
}
