/*
 * Provides a text widget named Headline5 that composes AddTextView with MBTextStyle.TITLE1, the
 * style matching the MBTitle1TextView name its annotation announces.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(message = "This will be renamed to MBTitle1TextView in an upcoming 2.0 version.")
class MBHeadline5TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        // The plain and serif Headline5 views therefore draw with styles from different naming
        // schemes: TITLE1 here and HEADLINE5SERIF in the serif view.
        AddTextView(MBTextStyle.TITLE1)
    }
}
