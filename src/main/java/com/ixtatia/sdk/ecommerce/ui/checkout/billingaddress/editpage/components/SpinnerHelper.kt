/*
 * Holds stateless spinner helpers: a height estimate from item count and font scale, an
 * open/closed toggle on a shared MutableState, and per-row padding.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class SpinnerHelper {
    companion object {

        /**
         * Computes a fixed spinner height from the item count and the font scale.
         * For three or more items the height is capped at [maxHeight].
         */
        fun getHackySize(count: Int, fontScale: Float, maxHeight: Dp): Dp {
            if (count == 0) {
                return 0.dp
            }
            if (count == 1 || count == 2) {
                // E.g. count 2 at fontScale 1.0 gives (14 + 20) * 2 = 68dp, and at 1.3 gives (14 +
                // 26) * 2 = 80dp.
                return ((14 + (20 * fontScale).roundToInt()) * count).dp
            }
            // E.g. count 3 at fontScale 1.0 gives (16 + 20) * 3 - 4 = 104dp.
            val height = ((16 + (20 * fontScale).roundToInt()) * count - 4).dp

            if (height > maxHeight) {
                return maxHeight
            }

            return height
        }

        fun toggleSpinnerState(spinnerState: MutableState<SpinnerState>) {
            // Writes the copy returned by update with isOpen inverted, so any reader of
            // spinnerState recomposes.
            spinnerState.value = spinnerState.value.update(isOpen = !spinnerState.value.isOpen())
        }

        fun getItemTopPadding(index: Int): Dp {
            return if (index == 0) 6.dp else 8.dp
        }

        fun getItemBottomPadding(index: Int, size: Int): Dp {
            // size - 1 is the last index, so a one-item list gets 6dp on both sides.
            return if (index == size -1) 6.dp else 8.dp
        }
    }
}
