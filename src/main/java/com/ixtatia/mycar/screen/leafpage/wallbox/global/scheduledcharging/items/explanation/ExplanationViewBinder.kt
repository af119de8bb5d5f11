/*
 * Binds the explanation layout to an ExplanationItem, keeping the info text in sync with the
 * item's LiveData while the owner is active.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.explanation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemWallboxScheduledChargingExplanationBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class ExplanationViewBinder : DynamicViewBinder<ExplanationItem>() {
    override fun bindView(view: View, item: ExplanationItem, owner: LifecycleOwner) {
        val binding = ItemWallboxScheduledChargingExplanationBinding.bind(view)

        // The observer is tied to the owner's lifecycle. LiveData delivers the current value once
        // the owner becomes active, so the first text appears without a separate set call.
        item.explanationText.observe(owner) { explanationText ->
            binding.actionInfoText.setText(explanationText)
        }
    }
}
