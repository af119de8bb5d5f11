package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker

import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemDepartureTimeTimePickerBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Responsible of updating the view based on changes to [TimePickerItem].
 */
internal class TimePickerViewBinder : DynamicViewBinder<TimePickerItem>() {

    override fun bindView(
        view: View,
        item: TimePickerItem,
        owner: LifecycleOwner
    ) {
        val binding = getOrCreateViewBinding(view) { ItemDepartureTimeTimePickerBinding.bind(it) }

        // The observers are tied to owner, so LiveData drops them once owner is destroyed.
        item.is24HourFormat.observe(owner) {
            binding.timePicker.setIs24HourView(it)
        }
        item.currentTime.observe(owner) {
            setTimeToTimePickerView(binding.timePicker,it)
        }

        // TimePicker also fires this listener for changes set in code. The tag check lets only
        // user changes reach the item, so a set value does not echo back.
        binding.timePicker.setOnTimeChangedListenerWithLifecycleOwner(owner) { timePicker, hour, minute ->
            // check if the view is deliberately updated and not to cause a loop
            if (timePicker.tag != BLOCK_NOTIFICATION) {
                // Turns hour and minute back into minutes from midnight, the same unit that
                // setTimeToTimePickerView reads.
                item.currentTime.value = TimeUtils.MinutesFromMidnight.from(hour,minute)
                item.notifyItemChange()
            }
        }
    }

    /**
     * This method helps to set the current time to the TimePickerView
     * Expects the time in minutes from midnight
     */
    private fun setTimeToTimePickerView(timePicker: TimePicker, time:Int){
        /*
            Temporarily Add a tag to the Time Picker to check if the update change is made on the
            TimePicker. This will help to limit the notification from the OnTimeChangedListener
            to only the scrolling change made by the User
         */
        timePicker.tag = BLOCK_NOTIFICATION
        // Setting the hour and then the minute can fire the listener once for each. The tag set
        // above stays in place until both are done.
        timePicker.hour = TimeUtils.MinutesFromMidnight.getHours(time)
        timePicker.minute = TimeUtils.MinutesFromMidnight.getMinutes(time)
        /*
            After the time is updated, remove the tag and allow the Scrolling changes to update
            notify the TimePickerItem View Holder and then the notify is delivered to the ViewModel
         */
        timePicker.tag = null
    }

    companion object{
        /**
         * if this is used as a tag while setting the time in the TimePicker View it helps
         * in blocking any notification that are received by TimePicker.OnTimeChangedListener
         */
        const val BLOCK_NOTIFICATION = true

        /**
         * The callback holds the item. Clearing the listener when owner is destroyed releases that
         * reference from the view.
         */
        fun TimePicker.setOnTimeChangedListenerWithLifecycleOwner(
            owner: LifecycleOwner, callback: (timePicker: TimePicker, hourOfDay: Int, minute: Int) -> Unit
        ) {
            val timePicker = this
            setOnTimeChangedListener { view, hour, minute -> callback(view, hour, minute) }

            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    timePicker.setOnTimeChangedListener(null)
                    // Once the listener is cleared, the observer has nothing left to do, so it
                    // removes itself.
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }
}
