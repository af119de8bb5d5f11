/*
 * Provides a text widget whose Content composes one AddTextView call with
 * MBTextStyle.HEADLINE6SERIF, with constructor arguments passed straight to MBTextView.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(message = "This will be phased out in an upcoming 2.0 version.")
class MBHeadline6SerifTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0)
    : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        AddTextView(MBTextStyle.HEADLINE6SERIF)
    }
}
