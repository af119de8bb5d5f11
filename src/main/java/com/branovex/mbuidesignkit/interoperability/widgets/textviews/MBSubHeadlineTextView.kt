/*
 * Supplies MBTextView's Compose content by calling AddTextView with the sub-headline style, and
 * passes every constructor argument unchanged to the parent.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class MBSubHeadlineTextView
/**
 * Default arguments yield the one-, two- and three-argument constructors that XML inflation and
 * Java callers need.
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
        this@MBSubHeadlineTextView.AddTextView(
            style = MBTextStyle.SUB_HEADLINE
        )
    }
}
