/*
 * View subclass fixed to SUB_HEADLINE_BOLD that forwards its constructor arguments to MBTextView.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

class MBSubHeadlineBoldTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        AddTextView(MBTextStyle.SUB_HEADLINE_BOLD)
    }
}
