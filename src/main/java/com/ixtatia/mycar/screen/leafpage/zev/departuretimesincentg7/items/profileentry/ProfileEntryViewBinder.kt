/*
 * Binds a ProfileEntryItem to its row by observing the item's live data: the days text, the
 * formatted time, the switch state and the blocking look, each redrawn when its value changes.
 * User input flows back the other way. The switch writes the item's isEnabled and calls
 * notifyEnableStateChanged. The edit button sends the current entry through onShowEditDialog
 * unless the row is blocking. Both listeners are attached with the owner passed to bindView.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.profileentry

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeSinceNtg7ProfileEntryBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnCheckedChangeListenerWithLifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.WeekDay
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Locale

class ProfileEntryViewBinder : DynamicViewBinder<ProfileEntryItem>() {

    override fun bindView(view: View, item: ProfileEntryItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding(view) { ItemDepartureTimeSinceNtg7ProfileEntryBinding.bind(it) }

        item.selectedDays.observe(owner) { days ->
            binding.days.text = if (days.isEmpty()) {
                MinutesFromMidnight.getTodayOrTomorrow(item.minutesFromMidnight.value, view.context)
            } else {
                days.joinToString(separator = TimeUtils.getLocalizedCommaWithSpaceSeparator(view.context)) {
                    WeekDay.format(view.context, it, true)
                        ?: view.context.getString(R.string.placeholder_value)
                }
            }
        }

        // The value is split into hours and minutes, formatted 12- or 24-hour as UnitProvider
        // reports, and lowercased with the default locale.
        item.minutesFromMidnight.observe(owner) { minutesFromMidnight ->
            binding.time.text = MinutesFromMidnight.format(
                view.context,
                UnitProvider.is24HourFormat(),
                MinutesFromMidnight.getHours(minutesFromMidnight),
                MinutesFromMidnight.getMinutes(minutesFromMidnight)
            ).lowercase(Locale.getDefault())
        }

        item.isEnabled.observe(owner) { isEnabled ->
            binding.enabled.isChecked = isEnabled
        }

        // Blocking disables only the switch. The days text fades to ALPHA_DISABLED and the edit
        // icon gets the disabled tint, but edit stays clickable.
        item.isBlocking.observe(owner) { isBlocking ->
            binding.enabled.isEnabled = !isBlocking
            binding.days.alpha = if (isBlocking) ALPHA_DISABLED else ALPHA_ENABLED
            binding.edit.setTintColor(if (isBlocking) R.color.ris_accent_primary_disabled else R.color.accent_primary)
        }

        binding.edit.setOnClickListenerWithLifecycleOwner(owner) {
            // Edit is only tinted, never disabled, so this check is what stops the dialog event
            // while the row is blocking.
            if (!item.isBlocking.value) {
                // Sends the item's profileEntry as it is at click time, not as it was at bind
                // time.
                item.onShowEditDialog.sendEvent(item.profileEntry)
            }
        }

        binding.enabled.setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
            item.isEnabled.value = isChecked
            item.notifyEnableStateChanged(isChecked)
        }
    }

    companion object {
        /**
         * Alpha for the days text: 0.6 while blocking, 1 (fully opaque) otherwise.
         */
        const val ALPHA_DISABLED = 0.6f
        const val ALPHA_ENABLED = 1f
    }
}
