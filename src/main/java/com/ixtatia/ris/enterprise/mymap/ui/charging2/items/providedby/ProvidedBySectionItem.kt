/*
 * Wraps a provided-by view state as a recycler list item whose content is drawn by
 * ProvidedBySectionItemContent.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby

import androidx.compose.runtime.Composable

import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem

class ProvidedBySectionItem(private val viewState: ProvidedByViewState) : ComposableRecyclerItem() {

    @Composable
    override fun CreateContent() {
        ProvidedBySectionItemContent(viewState = viewState)
    }
}
