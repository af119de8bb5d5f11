/*
 * Bridges the secondary floating action button composable into view-based layouts: Content takes
 * the enabled state, icon, size, shape flag and click listener held on the MBButton base and
 * passes them to the composable inside MBUiDesignTheme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBFloatingActionSecondaryButton

/**
 * Secondary floating action button for interoperability purpose
 *
 * Refer to [MBFloatingActionSecondaryButton] for Composable
 */
class MBFloatingActionSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The click lambda reads clickListener only when tapped, so a listener set after
            // composition still fires, and a null listener makes the tap do nothing.
            MBFloatingActionSecondaryButton(
                modifier = getLayoutParamModifier(Modifier),
                enabled = isEnabled,
                icon = fabIcon,
                size = displaySize,
                squared = isSquared,
                onClick = { clickListener?.invoke() }
            )
        }
    }
}
