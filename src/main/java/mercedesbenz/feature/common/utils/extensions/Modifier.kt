/*
 * Reports changes in whether a composable's window bounds overlap its parent's, and exposes the
 * last reported value as semantics; the positioning callback writes two remembered states that the
 * semantics block reads.
 */
package mercedesbenz.feature.common.utils.extensions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

val IsVisibleKey = SemanticsPropertyKey<Boolean>("IsVisible")

fun Modifier.isElementVisible(
    onVisibilityChanged: (Boolean) -> Unit
): Modifier = composed {
    // The first positioning pass only sets this flag, so the initial layout never triggers a
    // report.
    var alreadyInitialised by remember { mutableStateOf(false) }

    // Null before any report, so the second pass always calls back, whether the result is true or
    // false.
    var parentIsNowVisible by remember { mutableStateOf<Boolean?>(null) }
    // A child without parent coordinates counts as not visible.
    onGloballyPositioned { childLayoutCoordinates ->
        // Find the bounds of the parent in the Window's coordinates
        val parentBounds =
            childLayoutCoordinates.parentLayoutCoordinates?.boundsInWindow()

        // See whether the bounds of the parent overlap the bounds of the child (in the Window's coordinates)
        val isNowVisible = parentBounds?.overlaps(childLayoutCoordinates.boundsInWindow()) ?: false

        if (!alreadyInitialised) {
            alreadyInitialised = true
        } else if (parentIsNowVisible != isNowVisible) {
            parentIsNowVisible = isNowVisible
            onVisibilityChanged(isNowVisible)
        }
    }.semantics {
        set(IsVisibleKey, parentIsNowVisible ?: false)
    }
}
