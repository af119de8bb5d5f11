/*
 * Renders text in the sub-headline style by passing MBTextStyle.SUB_HEADLINE to the inherited
 * AddTextView helper, and takes everything else from MBTextView.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(
    message = "This will be renamed to MBSubHeadlineTextView in an upcoming 2.0 version."
)
class MBBody2TextView
/**
 * Generates Java constructors that take one, two or three arguments, defaulting attrs to null and
 * defStyle to 0.
 */
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        AddTextView(MBTextStyle.SUB_HEADLINE)
    }
}
