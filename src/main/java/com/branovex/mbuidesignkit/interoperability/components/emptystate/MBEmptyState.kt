/*
 * Wraps the Compose empty-state component as a classic View so it can be placed in XML layouts.
 * The constructor reads the XML attributes once: the message from the MBEmptyState styleable and
 * the icon resource from the base view's styleable. The message and action properties are Compose
 * state, so setting them from code after inflation redraws the view. Content passes them, with the
 * inherited text and contentDesc, into the themed composable.
 */
package com.branovex.mbuidesignkit.interoperability.components.emptystate

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.emptystate.MBEmptyState
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults

class MBEmptyState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    /**
     * Backed by Compose state, so assigning it re-runs Content; it starts as the XML message value
     * or null.
     */
    var message: String? by mutableStateOf(null)

    var primaryAction: ActionText? by mutableStateOf(null)
    var secondaryAction: ActionText? by mutableStateOf(null)
    var imageResId: Int? = null

    init {
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MBEmptyState,
                0,
                0
            ).apply {
                try {
                    message = getString(R.styleable.MBEmptyState_message)
                } finally {
                    recycle()
                }
            }

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MBBaseAbstractComposeView,
                0,
                0
            ).apply {
                try {
                    // A missing attribute yields 0, which is stored as null.
                    imageResId = getResourceId(R.styleable.MBBaseAbstractComposeView_icon, 0).takeIf { it != 0 }
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Returns null when no icon attribute was set, so the composable gets no image.
     */
    private fun getIcon(): Drawable? = this.imageResId?.let { MBIconDefaults.iconResource(it, contentDesc) }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null inherited text is passed as an empty string.
            MBEmptyState(
                Modifier.getLayoutParamModifier(),
                text.orEmpty(),
                message,
                getIcon(),
                primaryAction,
                secondaryAction
            )
        }
    }
}
