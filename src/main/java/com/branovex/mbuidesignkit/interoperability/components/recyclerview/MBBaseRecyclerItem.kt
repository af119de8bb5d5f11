package com.branovex.mbuidesignkit.interoperability.components.recyclerview

import androidx.annotation.LayoutRes

/**
 * An item of the kit's recycler adapters: the adapters inflate [getLayoutRes] with data binding,
 * set the item as the variable [getModelId] and then call [onBind].
 */
abstract class MBBaseRecyclerItem {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun getModelId(): Int

    open fun onBind() {
    }
}
