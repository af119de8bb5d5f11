/*
 * Rounds a float to a set number of decimal places by scaling with a power of ten.
 */
package mercedesbenz.feature.common.utils.extensions

import kotlin.math.round

fun Float.round(decimals: Int): Float {
    var multiplier = 1f
    // Zero or negative decimals leave the multiplier at 1, so the value rounds to a whole number;
    // for example, 2 gives 100 and 3.14159 becomes 3.14.
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
