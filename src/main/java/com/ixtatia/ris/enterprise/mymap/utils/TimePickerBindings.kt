/*
 * Two-way binding between a TimePicker and one int handled by TimeUtils.MinutesFromMidnight, plus
 * a one-way binding that checks a day checkbox.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.widget.CheckBox
import android.widget.TimePicker
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

object TimePickerBindings {

    @InverseBindingAdapter(attribute = "bindTime", event = "bindTimeAttrChanged")
    @JvmStatic
    fun TimePicker.bindTimePickerInverseBindingAdapter(): Int {
        return TimeUtils.MinutesFromMidnight.from(this.hour, this.minute)
    }

    /**
     * Every hour or minute change fires onChange, and data binding then reads the value back
     * through the inverse adapter above.
     */
    @BindingAdapter("bindTimeAttrChanged", requireAll = false)
    @JvmStatic
    fun TimePicker.bindRatingChanged(changed: InverseBindingListener) {
        this.setOnTimeChangedListener { _, _, _ ->
            changed.onChange()
        }
    }

    @BindingAdapter("bindTime")
    @JvmStatic
    fun TimePicker.setTimeToTimePickerView(time: Int) {
        this.hour = TimeUtils.MinutesFromMidnight.getHours(time)
        this.minute = TimeUtils.MinutesFromMidnight.getMinutes(time)
    }

    @BindingAdapter("bindDay", "dayTag")
    @JvmStatic
    fun CheckBox.setDaySelectedByTag(days: List<Day>, tag: Day) {
        // The box is checked exactly when the list contains tag, so an empty list unchecks it.
        isChecked = days.any { it == tag }
    }
}
