/*
 * Hosts the Compose circular progress in a View and adds an optional icon to the inherited
 * progress. The superclass init reads progress first, and then this init reads the icon resource.
 * Content rebuilds the icon from iconResId on each composition and passes it along with the
 * progress, status type, size and enabled state inherited from the base view.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.progressindicator

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.progressindicator.MBCircularProgress

/**
 * An interoperability view for [MBCircularProgress].
 *
 * @property iconResId The icon resource id as the progress indicator's content. Only icon's content
 *  description [contentDesc] can be set, as it cannot be resized when set.
 *
 *  @see MBAbstractProgressIndicator
 */
@Deprecated("This class will not be supported from version 2.3.0. Please use MBCircularProgress instead.", ReplaceWith("MBCircularProgress", "com.branovex.mbuidesignkit.interoperability.widgets.progressindicator"))
open class MBCircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBAbstractProgressIndicator(context, attrs, defStyle) {

    /**
     * This is a plain var, not Compose state, so assigning it alone does not trigger
     * recomposition; the new icon shows the next time Content runs.
     */
    @DrawableRes
    var iconResId: Int? = null

    init {
        context
            .theme
            .obtainStyledAttributes(
                attrs, R.styleable.MBBaseAbstractComposeView, 0, 0
            )
            .apply {
                try {
                    // getResourceId returns 0 when the attribute is absent, and takeIf turns that
                    // 0 into null, meaning no icon.
                    iconResId = getResourceId(R.styleable.MBBaseAbstractComposeView_icon, 0).takeIf { it != 0 }
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Recomputed on each read, pairing the resource with the current contentDesc.
     */
    private val icon: Drawable? get() = iconResId?.let { MBIconDefaults.iconResource(it, contentDesc) }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null icon passes the nullable cast as null, but a non-null value must be an MBIcon
            // at run time or the cast throws ClassCastException.
            MBCircularProgress(
                modifier = getLayoutParamModifier(Modifier),
                progress = progress,
                icon = icon as MBIcon?,
                type = statusType,
                size = displaySize,
                enabled = isEnabled
            )
        }
    }
}
