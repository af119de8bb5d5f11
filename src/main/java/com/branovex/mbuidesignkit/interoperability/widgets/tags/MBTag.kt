/*
 * Wraps the Compose tag widget in an Android View so it can be declared in XML layouts. The init
 * block reads two attributes: the icon from the shared MBBaseAbstractComposeView styleable and the
 * size from the MBTag styleable. Each TypedArray is recycled in a finally block. Content then
 * passes these, together with text, statusType, tone, contentDesc and isWidget from the base
 * class, into the themed Compose widget.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.tags

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.tags.MBTag as MBTagWidget
import com.branovex.mbuidesignkit.widgets.tags.TagSize

class MBTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Held in Compose state, so assigning a new size after inflation recomposes Content.
     */
    var tagSize by mutableStateOf(TagSize.DEFAULT)
    var imageResId: Int? = null

    init {
        var tt = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView,
            0,
            0
        )
        try {
            // A resource id of 0 means the attribute was not set, so it becomes null and Content
            // passes no icon.
            imageResId =
                tt.getResourceId(R.styleable.MBBaseAbstractComposeView_icon, 0).takeIf { it != 0 }
        } finally {
            tt.recycle()
        }
        tt = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBTag,
            0,
            0
        )
        try {
            // The XML integer is used as an index into TagSize.entries, so an unset attribute
            // gives 0, the first entry; a value outside the entries range throws
            // IndexOutOfBoundsException.
            this.tagSize = TagSize.entries[tt.getInteger(R.styleable.MBTag_tagSize, 0)]
        } finally {
            tt.recycle()
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Null text is shown as an empty string, and the icon is built from contentDesc only
            // when imageResId is set.
            MBTagWidget(
                getLayoutParamModifier(Modifier),
                text ?: "",
                statusType,
                tagSize,
                tone,
                imageResId?.let { MBIconDefaults.iconResource(it, contentDesc) },
                isWidget,
            )
        }
    }
}
