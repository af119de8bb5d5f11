/*
 * Hosts the Compose loading spinner inside a classic Android View, reading its tint, size and tone
 * from XML attributes at construction. The init block parses two attribute sets into fields, and
 * Content later combines those fields with the theme to draw the spinner. The class is open so
 * MBSpinner can keep the same parsing and swap only the composable.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinnerSize
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone

@Deprecated(
    message = "This class will not be supported from version 2.3.0. Please use MBSpinner instead.",
    replaceWith = ReplaceWith("MBSpinner", "com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators")
)

/**
 * MBLoadingSpinner.
 *
 * MBLoadingSpinner is a spinner which provides visual feedback to the user to indicate that some data
 * is loading.
 *
 * indeterminateTint can be used to alter the color of this spinner.
 *
 */
open class MBLoadingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Int.MIN_VALUE means no tint was set, so the theme's accent color is used.
     */
    var indeterminateTint: Int = -1

    /**
     * Backed by Compose state, so assigning any of these three after composition redraws the
     * spinner; spinnerSizeV2 is read only by the MBSpinner subclass.
     */
    var spinnerSize: MBLoadingSpinnerSize by mutableStateOf(MBLoadingSpinnerSize.Default)
    var spinnerSizeV2: MBSpinnerSize by mutableStateOf(MBSpinnerSize.Default)
    var spinnerTone: SpinnerTone by mutableStateOf(SpinnerTone.DEFAULT)

    init {
        // Index 0 of this one-entry array is indeterminateTint; when the attribute is missing,
        // getColor yields Int.MIN_VALUE, which replaces the initial -1.
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.indeterminateTint)
        ).let { ta ->
            try {
                indeterminateTint =
                    ta.getColor(0, Int.MIN_VALUE)
            } finally {
                // Recycling in finally returns the TypedArray even when reading the color throws.
                ta.recycle()
            }
        }

        context.obtainStyledAttributes(attrs, R.styleable.MBSpinner).let { ta ->
            try {
                // The attribute integer is used as an enum ordinal, so 0 selects the first entry
                // and a value past the last entry throws IndexOutOfBoundsException.
                spinnerSize =
                    MBLoadingSpinnerSize.entries[ta.getInteger(
                        R.styleable.MBSpinner_spinnerSize,
                        0
                    )]
                // Reads the same spinnerSize attribute and maps it onto the newer size enum by
                // ordinal.
                spinnerSizeV2 =
                    MBSpinnerSize.entries[ta.getInteger(
                        R.styleable.MBSpinner_spinnerSize,
                        0
                    )]
                spinnerTone =
                    SpinnerTone.entries[ta.getInteger(
                        R.styleable.MBSpinner_spinnerTone,
                        0
                    )]
            } finally {
                ta.recycle()
            }
        }
    }


    @Composable
    override fun Content() {
    MBUiDesignTheme {
            // A tint of 0xFFFF0000 becomes opaque red through Color(Int); the Int.MIN_VALUE
            // sentinel falls back to the theme's accentPrimary.
            MBLoadingSpinner(
                getLayoutParamModifier(Modifier),
                spinnerSize,
                if (indeterminateTint != Int.MIN_VALUE) Color(indeterminateTint) else MBThemeProvider.colorScheme.accentPrimary,
                spinnerTone
            )
        }
    }
}
