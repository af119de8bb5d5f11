package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the text below the top drawable and positions it horizontally
 * using the bias derived from the view's text alignment.
 */
private class TextBelowDrawableConstraint(
    private val topDrawable: ConstrainedLayoutReference,
    private val textView: MBTextView,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(topDrawable.bottom)
            // Linking to both parent edges lets the bias place the text: 0 hugs the start, 1 the
            // end, and 0.5 centres it.
            linkTo(
                start = parent.start,
                end = parent.end,
                bias = textView.toBias(textView.textAlignment)
            )
        }
    }
}
