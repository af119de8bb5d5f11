/*
 * Adds a click handler without indication that calls onTripleClick after three clicks in a row,
 * each within 400 ms of the one before. The count and the last click time are remembered at the
 * call site. The handler updates them on every click and sets the count back to zero after firing.
 */
package mercedes.privacycenter.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun Modifier.handleTripleClick(onTripleClick: () -> Unit): Modifier {
    var lastClickTime by remember { mutableLongStateOf(0L) }
    var clickCount by remember { mutableIntStateOf(0) }

    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            val currentTime = System.currentTimeMillis()
            // The gap is measured between one click and the next, not from the first click. Clicks
            // at 0, 300 and 650 ms fire the callback. Clicks at 0, 300 and 750 ms start a new
            // count on the third click.
            if (currentTime - lastClickTime < DOUBLE_CLICK_TIMEOUT_MS) {
                clickCount++
                if (clickCount == 3) {
                    onTripleClick()
                    // After a reset, the next three quick clicks count from zero again, so six
                    // rapid clicks fire the callback twice.
                    clickCount = 0
                }
            } else {
                // A slow click, including the very first one after lastClickTime 0, starts a new
                // sequence and counts as click one.
                clickCount = 1
            }
            lastClickTime = currentTime
        }
    }
}

private const val DOUBLE_CLICK_TIMEOUT_MS = 400L
