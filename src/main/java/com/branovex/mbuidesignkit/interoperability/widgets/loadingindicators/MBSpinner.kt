/*
 * Non-deprecated spinner view that inherits all attribute parsing and state from MBLoadingSpinner
 * and changes only what it composes.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner

class MBSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBLoadingSpinner(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Passes spinnerSizeV2 rather than spinnerSize; both come from the same XML attribute,
            // and tint uses the same Int.MIN_VALUE fallback to accentPrimary.
            MBSpinner(
                getLayoutParamModifier(Modifier),
                spinnerSizeV2,
                if (indeterminateTint != Int.MIN_VALUE) Color(indeterminateTint) else MBThemeProvider.colorScheme.accentPrimary,
                spinnerTone
            )
        }
    }
}
