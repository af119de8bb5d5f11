package com.ixtatia.mbuikit.widgets.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * A text view in one of the kit's text appearances, which each subclass names.
 */
abstract class MBBaseTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    textAppearance: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, textAppearance)
    }
}
