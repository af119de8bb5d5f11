package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * This class helps to align & notify the changes of [WeeklyTimePickerViewBinder] with the RecyclerView.
 */
class WeeklyTimePickerItem(private val onItemChanged: () -> Unit,
                                    private val onDelete:(WeeklyTimePickerItem)-> Unit,
                                    private val onCheckMaxProfileCount: ()-> Boolean,
                                    time:Int = 450,
                                    selectedDays: List<Day> = emptyList(),
                                    is24HourFormat: Boolean = false,
                                    isExpanded : Boolean = false): DynamicRecyclerItem(), ItemChangeListener {

    /**
     * This is a binding variable for the TimePicker which holds the current time
     */
    val currentTime = NonNullableLiveData<Int>(time)

    /**
     * This is a binding variable for the DaysSelected Recycler view
     */
    val selectedDays = MutableLiveArrayList<Day>(selectedDays)

    /**
     * This is a binding variable for the TimePicker which holds the 24 hour data
     */
    val is24HourFormat = NonNullableLiveData<Boolean>(is24HourFormat)
    /**
     * isExpanded is in neither getIdentifier nor innerStateHash, so expanding or collapsing
     * changes neither hash.
     */
    val isExpanded = NonNullableLiveData<Boolean>(isExpanded)
    /**
     * This method helps in updating the current time of the picker
     */
    fun update(time:Int?){
        // A null time leaves the current value as it is. A non-null time reaches the observers but
        // does not call notifyItemChange.
        time?.let { currentTime.value = it }
    }

    /**
     * Passes this instance, so the owner can tell which entry to delete.
     */
    fun deleteEvent(){onDelete(this)}
    /**
     * The result comes entirely from the owner's callback. This item keeps no count of its own.
     */
    fun checkMaxProfileCount():Boolean{ return onCheckMaxProfileCount()}

    override fun createViewBinder(): WeeklyTimePickerViewBinder = WeeklyTimePickerViewBinder()

    override fun getLayoutRes() = R.layout.item_depature_time_weekly_profile

    /**
     * The identifier is built from the time and the days, so editing either one gives a new
     * identifier. Two entries with the same time and days share one identifier.
     */
    override fun getIdentifier(): Int = initHash()
        .addHash(currentTime.value)
        .addHash(selectedDays.value.hashCode())

    override fun notifyItemChange() {
        onItemChanged()
    }

    /**
     * Unlike getIdentifier, this hash also covers is24HourFormat.
     */
    override fun innerStateHash(): Int = initHash()
            .addHash(is24HourFormat.value)
        .addHash(selectedDays.value)
        .addHash(currentTime.value)

}
