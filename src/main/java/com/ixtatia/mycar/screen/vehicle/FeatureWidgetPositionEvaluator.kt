/*
 * Decides whether an item at a given position counts as left, using parity from the nearest
 * earlier header, and flips that answer in right-to-left locales.
 */
package com.ixtatia.mycar.screen.vehicle

import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import kotlin.math.abs

class FeatureWidgetPositionEvaluator(
    private val localeHelper: LocaleHelper
) {

    fun isLeftItem(
        position: Int,
        headerIndexes: List<Int>,
    ): Boolean {
        val isEven = if (headerIndexes.isEmpty()) {
            position % 2 == 0
        } else {
            val closestPreviousHeader = headerIndexes.findLast { it < position }
            // Example: with a header at 3, position 4 gives distance 1, which is odd, so the item
            // is left.
            abs((closestPreviousHeader ?: 0) - position) % 2 != 0
        }
        return if (localeHelper.isRtl()) {
            !isEven
        } else {
            isEven
        }
    }
}
