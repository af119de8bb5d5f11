/*
 * Renders text in the decorative style through the inherited AddTextView helper.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class MBDecorativeTextView
/**
 * Constructors for one, two or three arguments are generated, and a missing attrs or defStyle
 * becomes null or 0.
 */
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        AddTextView(MBTextStyle.DECORATIVE)
    }
}
