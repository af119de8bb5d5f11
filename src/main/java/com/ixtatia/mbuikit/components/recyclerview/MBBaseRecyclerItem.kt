package com.ixtatia.mbuikit.components.recyclerview

/**
 * An item of the kit's recycler adapters: the adapters inflate [layoutRes] with data binding and
 * set the item as the variable [modelId].
 */
abstract class MBBaseRecyclerItem {

    abstract val layoutRes: Int

    abstract val modelId: Int
}
