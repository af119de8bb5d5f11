package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * [MBTitle2BoldTextView] to bridge [MBTitle2BoldTextView] Compose to XML.
 * @param context Context value .
 * @param attrs AttributeSet value.
 * @param defStyle Integer value
 */
class MBTitle2BoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBTextView(context, attrs, defStyle) {
    /**
     * Only the style differs from the sibling text views. This view always draws its text as
     * TITLE2_BOLD.
     */
    @Composable
    override fun Content() {
        AddTextView(style = MBTextStyle.TITLE2_BOLD)
    }
}
