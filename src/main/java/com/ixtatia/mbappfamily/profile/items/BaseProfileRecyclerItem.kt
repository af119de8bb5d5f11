package com.ixtatia.mbappfamily.profile.items

import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * A profile value shown as a list item: it takes a value in its text form, gives back what is
 * entered, and reports changes to [callback].
 */
abstract class BaseProfileRecyclerItem : MBBaseRecyclerItem() {

    var callback: ProfileValueCallback? = null

    abstract fun applyValue(value: String?)

    abstract fun currentValue(): String?
}
