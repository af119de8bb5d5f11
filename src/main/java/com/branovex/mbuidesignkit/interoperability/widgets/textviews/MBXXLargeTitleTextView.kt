package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * [MBXXLargeTitleTextView] to bridge [MBXXLargeTitleTextView] Compose to XML.
 * @param context Context value .
 * @param attrs AttributeSet value.
 * @param defStyle Integer value
 */
class MBXXLargeTitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBTextView(context, attrs, defStyle) {
    /**
     * Only the style differs from the sibling text views. This view always draws its text as
     * XX_LARGE_TITLE.
     */
    @Composable
    override fun Content() {
        AddTextView(style = MBTextStyle.XX_LARGE_TITLE)
    }
}
