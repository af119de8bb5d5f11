package com.branovex.mbuidesignkit.interoperability.widgets.divider

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * Represents the presentation of [MBDivider].
 *
 * It can be used with a Component's own Composable function or standard [android.view] attributes
 *
 * ```
 * <com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider
 *          android:id="@+id/divider"
 *          ...
 *          android:background="@color/divider_background"
 * />
 * ```
 *
 * @property backgroundResId __background resource Id__ of the [MBDivider]
 */
class MBDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    private var backgroundResId: Int? = null

    init {
        val backgroundAttrs = intArrayOf(android.R.attr.background)
        // Reads android:background straight from the AttributeSet; getResourceId gives 0 when it
        // is absent or not a resource reference.
        val typedArray = attrs?.let { Resources.getSystem().obtainAttributes(it, backgroundAttrs) }
        typedArray?.apply {
            try {
                backgroundResId = getResourceId(0, 0)
            } finally {
                recycle()
            }
        }
    }

    /**
     * The color that the divider draws at runtime.
     */
    var background: Color? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // Runs on every composition: a valid id gives its color, otherwise null.
        // A 0 id is filtered out so colorResource never receives it.
        val resourceBackground = backgroundResId
            .takeIf { it != null && it != 0 }
            .run { if (this != null) colorResource(this) else null }
        MBUiDesignTheme {
            MBDivider(
                modifier = Modifier.getLayoutParamModifier(),
                color = background ?: resourceBackground ?: MBThemeProvider.colorScheme.dividerColor,
                orientation = orientation
            )
        }
    }
}
