/*
 * Exposes MBPinTextInput under the MBPinTextField name without adding any behavior.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet

class MBPinTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MBPinTextInput(context, attrs, defStyle)
