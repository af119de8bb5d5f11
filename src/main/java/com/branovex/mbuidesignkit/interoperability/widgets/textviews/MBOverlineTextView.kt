/*
 * Text view locked to the OVERLINE style and marked by BreakingChangePlanned for phase-out.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@BreakingChangePlanned(message = "This will be phased out in an upcoming 2.0 version.")
class MBOverlineTextView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        // The style is fixed here, and the constructor arguments go to MBTextView unchanged.
        AddTextView(MBTextStyle.OVERLINE)
    }
}
