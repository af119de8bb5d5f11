package com.ixtatia.mbuikit.widgets.loadingindicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The kit's indeterminate loading spinner.
 */
class MBLoadingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
