/*
 * Bridges the tertiary floating action button composable into view-based layouts: Content takes
 * the enabled state, icon, size, shape flag and click listener held on the MBButton base and
 * passes them to the composable inside MBUiDesignTheme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBFloatingActionTertiaryButton

/**
 * Tertiary floating action button for interoperability purpose
 *
 * Refer to [MBFloatingActionTertiaryButton] for Composable
 */
class MBFloatingActionTertiaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Because of the explicit import, this name resolves to the composable rather than to
            // this view class, and taps are forwarded to clickListener only if it is non-null.
            MBFloatingActionTertiaryButton(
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
