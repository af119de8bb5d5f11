/*
 * Serves as the base for the progress views. It reads a float progress from the XML attributes
 * once at construction and keeps it as Compose state that subclasses read in their Content, so
 * later assignments recompose them.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.progressindicator

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView

/**
 * An abstract class that holds a custom [View] named [MBAbstractProgressIndicator] in which
 * [Composable] can be encapsulated in.
 *
 * @see MBBaseAbstractComposeView
 */
abstract class MBAbstractProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    /**
     * No range is enforced here, and any float assigned is handed to subclasses as set.
     */
    var progress by mutableFloatStateOf(0f)

    init {
        context
            .obtainStyledAttributes(
                attrs, R.styleable.MBAbstractProgressIndicator
            )
            .apply {
                try {
                    progress = getFloat(R.styleable.MBAbstractProgressIndicator_progress, 0f)
                } finally {
                    // The TypedArray is recycled in finally so that it is released even when
                    // getFloat throws.
                    recycle()
                }
            }
    }
}
