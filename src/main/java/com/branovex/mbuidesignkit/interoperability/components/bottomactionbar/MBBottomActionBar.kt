/*
 * A non-deprecated name that inherits all behaviour from MBBottomActionBarBuilder.
 */
package com.branovex.mbuidesignkit.interoperability.components.bottomactionbar

import android.content.Context
import android.util.AttributeSet

class MBBottomActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBottomActionBarBuilder(context, attrs, defStyle)
