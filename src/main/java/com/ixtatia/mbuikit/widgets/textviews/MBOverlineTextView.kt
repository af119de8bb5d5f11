/*
 * A text view that hands its constructor arguments to MBBaseTextView along with the Overline text
 * appearance style.
 */
package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import com.ixtatia.mbuikit.R

class MBOverlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MBBaseTextView(context, attrs, defStyleAttr, R.style.MBTextAppearance_Overline)
