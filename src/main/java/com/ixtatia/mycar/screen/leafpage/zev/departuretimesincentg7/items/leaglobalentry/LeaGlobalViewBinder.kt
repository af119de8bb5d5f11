/*
 * Fills the global-entry row from a LeaGlobalEntryItem: a weekday list or a today/tomorrow text,
 * the formatted time, a fixed label, and info and delete buttons. All of this is bound only when
 * the item has an entry. Delete is wired to the item's callback with that entry. The delete
 * button's state follows the item's isBlocking live data, which is observed with the given owner,
 * so blocking changes show without a rebind.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeLeaGlobalBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import com.ixtatia.ris.enterprise.shared.utils.SeparatorUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.WeekDay
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Locale

class LeaGlobalViewBinder : DynamicViewBinder<LeaGlobalEntryItem>() {

    override fun bindView(view: View, item: LeaGlobalEntryItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding(view) { ItemDepartureTimeLeaGlobalBinding.bind(it) }

        item.profileEntry?.let { p ->
            val days = p.days
            val minutesFromMidnight = item.profileEntry?.minutesFromMidnight ?: 0
            with(binding) {

                // With no weekdays set, the row names today or tomorrow from the entry's time.
                // Otherwise the weekdays are joined with the locale's comma-and-space separator.
                slots.text = if (days.isEmpty()) {
                    MinutesFromMidnight.getTodayOrTomorrow(p.minutesFromMidnight, view.context)
                } else {
                    days.joinToString(separator = SeparatorUtils().getLocalizedCommaWithSpaceSeparator(view.context)) {
                        // A day that WeekDay.format cannot name shows the placeholder string
                        // instead of being dropped, so every day in the list yields one item.
                        WeekDay.format(view.context, it, true)
                            ?: view.context.getString(R.string.placeholder_value)
                    }
                }

                // Hours and minutes are split out of the minutes-from-midnight value and formatted
                // in 12- or 24-hour style as UnitProvider reports. The result is then lowercased
                // with the default locale.
                learnedTime.text = MinutesFromMidnight.format(
                    view.context,
                    UnitProvider.is24HourFormat(),
                    MinutesFromMidnightUtils().getHours(minutesFromMidnight),
                    MinutesFromMidnightUtils().getMinutes(minutesFromMidnight)
                ).lowercase(Locale.getDefault())
                learnedTimeLabel.text =
                    view.context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_lea_global_entry_label)
                infoLea.setOnClickListener {
                    item.onInfoLea()
                }

                // The lambda captures p, so the callback gets the entry that was shown when the
                // row was bound.
                deleteLea.setOnClickListener { item.onDeleteGlobalLea(p) }

                // Only delete follows the blocking state, and info stays clickable. While
                // blocking, delete is disabled and gets the disabled accent tint. Otherwise it is
                // enabled again with the primary accent.
                item.isBlocking.observe(owner) { isBlocking ->
                    deleteLea.isEnabled = !isBlocking
                    deleteLea.setTintColor(if (isBlocking) R.color.ris_accent_primary_disabled else R.color.accent_primary)
                }
            }
        }
    }
}
