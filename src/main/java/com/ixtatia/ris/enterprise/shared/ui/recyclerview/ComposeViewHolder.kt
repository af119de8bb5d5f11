/*
 * Each bind replaces the ComposeView's content with the item's composable.
 */
package com.ixtatia.ris.enterprise.shared.ui.recyclerview

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Holder of a [ComposableRecyclerItem]: shows the item's content in its ComposeView.
 */
class ComposeViewHolder(private val composeView: ComposeView) : MultipleRecyclerViewHolder(composeView) {

    init {
        // Disposes the composition when the view leaves the window or its holder is dropped from
        // the recycled pool.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    fun bind(item: ComposableRecyclerItem) {
        composeView.setContent { item.CreateContent() }
    }

    override fun markDestroyed() {
        composeView.disposeComposition()
    }
}
