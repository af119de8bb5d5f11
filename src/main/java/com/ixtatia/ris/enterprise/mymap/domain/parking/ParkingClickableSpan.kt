/*
 * Span that passes each click on its widget to the supplied lambda, and draws its text in the
 * paint's link color without an underline.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ParkingClickableSpan(private val click: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        click(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
