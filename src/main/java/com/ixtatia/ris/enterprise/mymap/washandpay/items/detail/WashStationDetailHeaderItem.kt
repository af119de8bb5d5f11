/*
 * Shows the wash station detail header as a Compose-backed recycler item driven by a shared
 * StateFlow of detail state. Each emitted value recomposes the content, and a null value draws
 * nothing.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.items.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashStationDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationDetailContent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem

import kotlinx.coroutines.flow.StateFlow

class WashStationDetailHeaderItem(
    private val viewState: StateFlow<WashStationDetailViewState?>
) : ComposableRecyclerItem() {

    @Composable
    override fun CreateContent() {
        // collectAsState keeps this composable subscribed, so later emissions replace the value
        // read here.
        val washStationDetailViewState = viewState.collectAsState().value
        washStationDetailViewState?.let {
            WashStationDetailContent(
                viewState = it
            )
        }
    }
}
