package com.ixtatia.mbuikit.components.recyclerview

import androidx.databinding.BaseObservable

/**
 * An item of the kit's recycler adapters: the adapters inflate [layoutRes] with data binding and
 * set the item as the variable [modelId]; the bindings observe it.
 */
abstract class MBBaseRecyclerItem : BaseObservable() {

    abstract val layoutRes: Int

    abstract val modelId: Int
}
