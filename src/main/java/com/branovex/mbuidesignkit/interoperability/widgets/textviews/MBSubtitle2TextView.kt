/*
 * Supplies MBTextView's Compose content by calling AddTextView with the SUBTITLE2 style, and is
 * annotated as planned for a breaking change that phases it out.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned("This will be phased out in an upcoming 2.0 version.")
class MBSubtitle2TextView
/**
 * Default arguments yield the constructor overloads that are needed when the view is inflated from
 * XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBTextView(
    context = context,
    attrs = attrs,
    defStyle = defStyle
) {

    @Composable
    override fun Content() {
        this@MBSubtitle2TextView.AddTextView(
            style = MBTextStyle.SUBTITLE2
        )
    }
}
