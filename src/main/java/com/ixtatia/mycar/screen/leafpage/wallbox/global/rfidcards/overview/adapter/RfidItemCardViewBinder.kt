/*
 * Draws an RfidItemCard into its row view. It reuses the binding stored on the view or creates
 * one, then observes the card's view state for the given lifecycle owner. On each non-null state
 * it fills the reference, contract id and uid texts, swaps the delete button and progress
 * indicator, and wires both buttons to the card.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeRfidItemCardBinding
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

class RfidItemCardViewBinder : DynamicViewBinder<RfidItemCard>() {
    override fun bindView(view: View, item: RfidItemCard, owner: LifecycleOwner) {
        val binding: ItemHomeRfidItemCardBinding = view.getOrCreateViewBinding {
            ItemHomeRfidItemCardBinding.bind(view)
        }
        item.viewSate.observeFilterNotNull(owner) { state ->
            binding.tvRfidReferenceName.text = state.referenceName
            binding.tvRfidContractId.text = view.context.getString(
                R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_contractId,
                state.contractId
            )
            binding.tvRfidUid.text = view.context.getString(
                R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_rfid,
                state.uid
            )

            // The delete button and its progress indicator get opposite flags from isLoading, so
            // only one of them shows at a time.
            binding.btnDeleteRfidCard.setVisibleOrInvisible(!state.isLoading)
            binding.progressDeleteRfidCard.setVisibleOrInvisible(state.isLoading)

            // Listeners are set again on every state emission; each call replaces the previous
            // listener on that view.
            binding.btnDeleteRfidCard.setOnClickListener { item.onDeleteCardClicked() }
            binding.ivEditRfid.setOnClickListener { item.onEditCardClicked() }
        }
    }
}
