/*
 * Connects a ToggleItem to its switch view in both directions. The item's live data drives the
 * switch, and the switch's checked listener writes user changes back to the item and reports them.
 * Both observers and the listener are scoped to the given lifecycle owner.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.scheduledcharging.items.toggle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemWallboxScheduledChargingToggleBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnCheckedChangeListenerWithLifecycleOwner

class ToggleViewBinder : DynamicViewBinder<ToggleItem>() {

    override fun bindView(view: View, item: ToggleItem, owner: LifecycleOwner) {
        with(ItemWallboxScheduledChargingToggleBinding.bind(view)) {
            item.toggleText.observe(owner) { toggle.text = it }
            item.toggleState.observe(owner) {
                toggle.isChecked = it
                // If the item turned animation off, the switch jumps straight to its drawn state
                // instead of animating.
                if (!item.toggleStateAnimationEnabled.value) {
                    toggle.jumpDrawablesToCurrentState()
                }
            }
            toggle.setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
                if (isChecked != item.toggleState.value) {
                    item.toggleState.value = isChecked
                    item.onToggled(isChecked)
                }
            }
        }
    }
}
