package com.ixtatia.ris.enterprise.shared.ui.recyclerview

/**
 * RecyclerView item for custom layout.
 * Its content is created through [ComposableContentCreator] instead of a layout resource.
 */
abstract class ComposableRecyclerItem : MultipleRecyclerItem(), ComposableContentCreator {


    /**
     * No layout resource is inflated; NO_RESOURCE_ID marks that content comes from the content
     * creator instead.
     */
    @StableIgnored
    final override val layoutRes: Int
        get() = MultipleRecyclerItem.NO_RESOURCE_ID

    @StableIgnored
    final override val modelId: Int
        get() = 0
}
