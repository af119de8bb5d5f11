/*
 * Wraps the Compose page indicator in an Android View so that XML layouts can use it. The
 * constructor reads activeIndex and pageCount from the layout attributes once. After that, both
 * are Compose state, so setting either one from code recomposes Content, which passes them
 * unchanged to MBPageIndicator inside the library theme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.pageindicator

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.pageindicator.MBPageIndicator

/**
 * An interoperability view for [MBPageIndicator]
 */
@Deprecated("This class will not be supported from version 2.3.0. Please use MBPageControl instead.", ReplaceWith("MBPageControl", "com.branovex.mbuidesignkit.interoperability.widgets.pageindicator"))
open class MBPageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * The current page number that's active on the page control.
     */
    var activeIndex by mutableIntStateOf(0)

    /**
     * The number of the dots within the [MBPageIndicatorView]. This value is the expected number
     * of pages.
     */
    var pageCount by mutableIntStateOf(0)

    init {
        // Both default style arguments are 0, so the constructor's defStyle is not consulted here,
        // and a missing attribute falls back to 0.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBPageIndicatorView, 0, 0).apply {
            try {
                activeIndex = getInt(R.styleable.MBPageIndicatorView_activeIndex, 0)
                pageCount = getInt(R.styleable.MBPageIndicatorView_pageCount, 0)
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Neither value is checked against the other here, so an activeIndex of 5 with a
            // pageCount of 3 reaches MBPageIndicator as is.
            MBPageIndicator(
                modifier = getLayoutParamModifier(Modifier),
                currentPage = activeIndex,
                pageCount = pageCount
            )
        }
    }
}
