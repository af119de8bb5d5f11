/*
 * Provides a text widget that, despite its Headline4 name, composes AddTextView with
 * MBTextStyle.LARGE_TITLE, the style matching the MBLargeTitleView rename its annotation
 * announces.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(message = "This will be renamed to MBLargeTitleView in an upcoming 2.0 version.")
class MBHeadline4TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        // The serif Headline4 view uses HEADLINE4SERIF, but this plain one already renders with
        // LARGE_TITLE rather than a HEADLINE4 constant.
        AddTextView(MBTextStyle.LARGE_TITLE)
    }
}
