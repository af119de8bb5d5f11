/*
 * Bridges the primary floating action button composable into view-based layouts: Content takes the
 * enabled state, icon, size, shape flag and click listener held on the MBButton base and passes
 * them to the composable, wrapped in MBUiDesignTheme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBFloatingActionPrimaryButton

/**
 * Primary floating action button for interoperability purpose
 *
 * Refer to [MBFloatingActionPrimaryButton] for Composable
 */
class MBFloatingActionPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The explicit import takes priority over this same-named class, so this call builds
            // the composable and not another view.
            MBFloatingActionPrimaryButton(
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
