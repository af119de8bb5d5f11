/*
 * Binds one departure profile entry to its row. Observers on the item's values rewrite the days
 * label, the time label and the switch, all for the owner's lifecycle. The edit icon and the
 * switch send user input back to the item. The days label reads the current minutes value when no
 * days are selected, so that value must be set before such an update arrives.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnCheckedChangeListenerWithLifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Locale

class ProfileEntryViewBinder : DynamicViewBinder<ProfileEntryItem>() {

    override fun bindView(view: View, item: ProfileEntryItem, owner: LifecycleOwner) {
        item.selectedDays.observe(owner) { days ->
            view.findViewById<TextView>(R.id.days).text =
                if (days.isEmpty()) {
                    val minutesFromMidnight = item.minutesFromMidnight.value!!
                    val context = view.context
                    TimeUtils.MinutesFromMidnight.getTodayOrTomorrow(minutesFromMidnight, context)
                } else {
                    val context = view.context
                    // Weekdays are joined with the default comma separator, and any day the
                    // formatter cannot name shows the placeholder string.
                    days.joinToString { weekDay ->
                        TimeUtils.WeekDay.format(context, weekDay, true)
                            ?: view.context.getString(R.string.placeholder_value)
                    }
                }
        }

        // Minutes since midnight are split into hours and minutes, formatted in 12 or 24 hour
        // style according to the unit setting, and then lowercased in the default locale.
        item.minutesFromMidnight.observe(owner) { minutesFromMidnight ->
            view.findViewById<TextView>(R.id.time).text =
                TimeUtils.MinutesFromMidnight.format(
                    view.context,
                    UnitProvider.is24HourFormat(),
                    TimeUtils.MinutesFromMidnight.getHours(minutesFromMidnight),
                    TimeUtils.MinutesFromMidnight.getMinutes(minutesFromMidnight),
                )!!.lowercase(Locale.getDefault())
        }

        item.isEnabled.observe(owner) { isEnabled ->
            view.findViewById<MBSwitch>(R.id.enabled).isChecked = isEnabled
        }

        // While blocking, the switch cannot be toggled and the days label fades to 0.6 alpha;
        // otherwise it is fully opaque.
        item.isBlocking.observe(owner) { isBlocking ->
            view.findViewById<MBSwitch>(R.id.enabled).isEnabled = !isBlocking
            view.findViewById<TextView>(R.id.days).alpha = if (isBlocking) ALPHA_DISABLED else ALPHA_ENABLED
        }

        view.findViewById<ImageView>(R.id.edit)
            .setOnClickListenerWithLifecycleOwner(owner) {
                // The blocking flag is checked again at click time, so no edit event is sent while
                // the entry is blocked.
                if (!item.isBlocking.value!!) {
                    item.onShowEditDialog.sendEvent(item.profileEntry)
                }
            }

        view.findViewById<MBSwitch>(R.id.enabled)
            .setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
                item.isEnabled.value = isChecked
                // The switch's new state is stored in isEnabled first and then reported through
                // notifyEnableStateChanged.
                item.notifyEnableStateChanged(isChecked)
            }
    }

    private fun getSingleDayName(minutesFromMidnight: Int, resources: Resources): String {
        return if (minutesFromMidnight > TimeUtils.Current.minutesFromMidnight) "Today" else "Tomorrow"
    }

    /**
     * Alpha levels for the days label, chosen by the isBlocking observer.
     */
    companion object {
        const val ALPHA_ENABLED = 1.0f
        const val ALPHA_DISABLED = 0.6f
    }
}
