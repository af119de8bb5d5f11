package com.ixtatia.ris.enterprise.mymap.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The star rating view under the name the review and feedback bindings give it; the view itself is the shared one.
 */
class StarRatingView : com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
