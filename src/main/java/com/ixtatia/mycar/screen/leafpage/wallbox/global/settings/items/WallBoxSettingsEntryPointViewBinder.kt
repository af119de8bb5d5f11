/*
 * Binds a settings entry row by observing each holder of the item with the row's lifecycle owner.
 * The disabled state greys out the title, status, icon and chevron. The custom colour applies to
 * the status text only while the row is enabled, and the loading flag swaps the status text for a
 * loading view.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemWallboxSettingsEntryPointBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.ui.setColor

class WallBoxSettingsEntryPointViewBinder : DynamicViewBinder<WallBoxSettingsEntryPointItem>() {
    override fun bindView(
        view: View,
        item: WallBoxSettingsEntryPointItem,
        owner: LifecycleOwner
    ) {
        val binding = view.getOrCreateViewBinding {
            ItemWallboxSettingsEntryPointBinding.bind(it)
        }

        item.icon.observe(owner) { binding.icon.setImageResource(it) }
        item.title.observe(owner) { binding.title.text = it }
        item.status.observe(owner) { binding.status.text = it }
        // When the row is re-enabled, the status text takes the secondary text colour rather than
        // the item's colour, and keeps it until the colour holder emits again.
        item.disabled.observe(owner) {
            binding.title.setColor(if (it) R.color.ris_text_disabled else R.color.text_primary)
            binding.icon.setColorFilter(getDisabledIconColor(view, it))
            binding.chevron.setColorFilter(getDisabledIconColor(view, it))
            binding.status.setColor(if (it) R.color.ris_text_disabled else R.color.text_secondary)
        }
        item.color.observe(owner) {
            if (item.disabled.value == false) {
                binding.status.setColor(it)
            }
        }
        item.chevron.observe(owner) { binding.chevron.isVisible = it }
        // When true, the status text is hidden and the loading view is shown; when false, the
        // reverse.
        item.loading.observe(owner) {
            binding.status.isGone = it
            binding.loading.isGone = !it
        }

        binding.root.setOnClickListenerWithLifecycleOwner(owner, item.onClick)
    }

    /**
     * Returns a resolved colour int, not a resource id, because setColorFilter takes the colour
     * value itself.
     */
    private fun getDisabledIconColor(view: View, disabled: Boolean): Int {
        val colorRes = if (disabled) R.color.ris_text_disabled else R.color.contrast_color
        return ContextCompat.getColor(view.context, colorRes)
    }
}
