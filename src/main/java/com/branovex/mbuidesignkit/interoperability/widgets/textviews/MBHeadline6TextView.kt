/*
 * Android view that shows its text in the kit's TITLE2 style, and is marked with
 * BreakingChangePlanned for a rename.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * This will be replaced by [MBTitle2TextView]
 **/
@BreakingChangePlanned(message = "This will be renamed to MBTitle2TextView in an upcoming 2.0 version.")
class MBHeadline6TextView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBTextView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        // The style is TITLE2 rather than a headline style, the same as the MBTitle2TextView named
        // in the KDoc.
        AddTextView(MBTextStyle.TITLE2)
    }
}
