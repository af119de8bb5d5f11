package com.ixtatia.mbappfamily.profile.items

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * A profile value shown as a list item: it takes a value in its text form, gives back what is
 * entered, and reports changes to [callback].
 */
abstract class BaseProfileRecyclerItem : MBBaseRecyclerItem() {

    var callback: ProfileValueCallback? = null

    /** Whether the row takes input; a row waiting for the value it depends on is off. */
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    abstract fun applyValue(value: String?)

    abstract fun currentValue(): String?
}
