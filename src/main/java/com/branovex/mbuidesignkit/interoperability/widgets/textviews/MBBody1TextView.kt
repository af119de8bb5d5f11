/*
 * An XML-usable text view that renders through MBTextView with the BODY style and adds no
 * attributes or state of its own.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(message = "This will be renamed to MBBodyTextView in an upcoming 2.0 version.")
class MBBody1TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // Passing BODY is the only way this class changes its parent's rendering.
        AddTextView(MBTextStyle.BODY)
    }
}
