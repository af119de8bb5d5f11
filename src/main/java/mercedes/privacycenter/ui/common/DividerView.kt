/*
 * Wraps MBDivider in two composables that fix its orientation to horizontal or vertical and pass
 * the caller's modifier through unchanged.
 */
package mercedes.privacycenter.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

@Composable
public fun MBHorizontalDivider(modifier: Modifier = Modifier): Unit =
    MBDivider(
        modifier = modifier,
        orientation = Orientation.HORIZONTAL
    )

@Composable
public fun MBVerticalDivider(modifier: Modifier = Modifier): Unit =
    MBDivider(
        modifier = modifier,
        orientation = Orientation.VERTICAL
    )
