/*
 * Holds a badge count and a show flag as Compose state, so a subclass's composed badge recomposes
 * when view code changes either.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class MBAbstractBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    /**
     * Starts at -1 rather than zero; this class gives negative counts no meaning of its own.
     */
    var badgeCount by mutableIntStateOf(-1)
    var showBadge by mutableStateOf(false)
}
