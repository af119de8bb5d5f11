/*
 * A deprecated view with fluent setters that stores up to two buttons, two info captions and an
 * orientation, then renders them through MBBaseBottomActionBar. Each setter returns the view, so
 * calls can be chained. Calling a setter again replaces its earlier value. Content drops unset
 * buttons, so the bar receives zero, one or two buttons, in first-then-second order.
 */
package com.branovex.mbuidesignkit.interoperability.components.bottomactionbar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBaseBottomActionBar
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties

@Deprecated(
    message = "This class will not be supported from version 2.3.0. Please use MBBottomActionBar instead.",
    replaceWith = ReplaceWith("MBBottomActionBar", "com.branovex.mbuidesignkit.interoperability.components.bottomactionbar"),
)
open class MBBottomActionBarBuilder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Each button pairs its category tag with its properties; null means the button was never set.
     */
    private var firstButton: Pair<ButtonCategory, MBButtonProperties>? by mutableStateOf(null)

    private var secondButton: Pair<ButtonCategory, MBButtonProperties>? by mutableStateOf(null)

    private var topInfoCaption: MBButtonProperties? by mutableStateOf(null)

    private var bottomInfoCaption: MBButtonProperties? by mutableStateOf(null)

    fun setFirstButton(
        tag: ButtonCategory,
        buttonProperties: MBButtonProperties,
    ) = apply { firstButton = tag to buttonProperties }

    fun setSecondButton(
        tag: ButtonCategory,
        buttonProperties: MBButtonProperties,
    ) = apply { secondButton = tag to buttonProperties }

    /**
     * Only text and onClick are given, so the caption's other MBButtonProperties fields keep their
     * constructor defaults.
     */
    fun addTopInfoCaption(
        text: String,
        onClick: () -> Unit,
    ) = apply { topInfoCaption = MBButtonProperties(text = text, onClick = onClick) }

    fun addBottomInfoCaption(
        text: String,
        onClick: () -> Unit,
    ) = apply { bottomInfoCaption = MBButtonProperties(text = text, onClick = onClick) }

    /**
     * Writes the orientation inherited from the base view, which Content passes on to the bar.
     */
    fun setButtonOrientation(orientation: Orientation) = apply { this.orientation = orientation }

    /**
     * The setters store Compose state, so changes recompose the bar; build() calls invalidate() to ask
     * for a redraw after configuring.
     */
    fun build() = apply { invalidate() }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Example: if only setSecondButton was called, listOfNotNull yields a one-element list
            // holding that button.
            MBBaseBottomActionBar(
                listOfNotNull(
                    firstButton,
                    secondButton,
                ),
                topInfoCaption = topInfoCaption,
                bottomInfoCaption = bottomInfoCaption,
                orientation = orientation,
            )
        }
    }
}
