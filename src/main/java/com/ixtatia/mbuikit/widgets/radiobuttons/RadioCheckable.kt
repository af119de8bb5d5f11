package com.ixtatia.mbuikit.widgets.radiobuttons

import android.view.View
import android.widget.Checkable

/**
 * A checkable element of a radio group, which tells its listeners when its checked state is set.
 */
interface RadioCheckable : Checkable {

    fun addOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener)

    fun removeOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener)
}

interface OnCheckedChangeListener {
    fun onCheckedChanged(radioGroup: View, isChecked: Boolean)
}
