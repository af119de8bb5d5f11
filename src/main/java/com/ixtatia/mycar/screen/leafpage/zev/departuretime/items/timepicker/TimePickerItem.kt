package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * This class helps to align & notify the changes of [TimePickerViewBinder] with the RecyclerView.
 */
internal class TimePickerItem(private val onItemChanged: () -> Unit) :
    DynamicRecyclerItem(),
    ItemChangeListener {

    /**
     * This is a binding variable for the TimePicker which holds the 24 hour data
     */
    val is24HourFormat = NonNullableLiveData<Boolean>(false)

    /**
     * This is a binding variable for the TimePicker which holds the current time
     */
    val currentTime = NonNullableLiveData<Int>(TIME_DEFAULT)

    /**
     * This method helps in updating the current time of the picker
     */
    fun update(time:Int?){
        // A null time leaves the current value as it is. A non-null time reaches the observers but
        // does not call notifyItemChange.
        time?.let { currentTime.value = it }
    }
    override fun createViewBinder(): TimePickerViewBinder = TimePickerViewBinder()

    override fun getLayoutRes() = R.layout.item_departure_time_time_picker

    override fun notifyItemChange() {
        onItemChanged()
    }

    /**
     * The hash covers both the format and the time, so a change to either one gives a different
     * state hash.
     */
    override fun innerStateHash(): Int = initHash()
        .addHash(is24HourFormat.value)
        .addHash(currentTime.value)

    companion object{
        // 7 * 60 + 30 = 450 minutes from midnight.
        private const val TIME_DEFAULT = 7*60+30    // 7:30 in minutes from midnight
    }

}
