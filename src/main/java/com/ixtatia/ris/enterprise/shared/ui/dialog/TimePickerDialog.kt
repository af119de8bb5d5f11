/*
 * Extends InfoDialog with a time picker. setup shows the picker and sets 24-hour mode from the
 * config. showWithHourAndMinute presets the time and title, then shows the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TimePicker

import com.ixtatia.mycar.core.ui.contract.R

class TimePickerDialog @JvmOverloads constructor(context: Context) : InfoDialog(context) {

    private val timePicker: TimePicker = layout.findViewById(R.id.time_picker)

    /**
     * @param config description of the dialog
     */
    fun setup(config: TimePickerDialogConfig) {
        super.setup(config)
        timePicker.visibility = View.VISIBLE
        timePicker.setIs24HourView(config.is24HourFormat())
    }

    fun showWithHourAndMinute(hour:Int, minute:Int, onSaveClickListener:(hour:Int, minute:Int)->Unit, title:String){
        timePicker.hour = hour
        timePicker.minute = minute
        txtTitle.text = title
        // Each call replaces the positive listener, which reports the picker's current hour and
        // minute before dismissing.
        btnPositive.setOnClickListener {
            onSaveClickListener(timePicker.hour, timePicker.minute)
            dialog.dismiss()
        }
        super.show()
    }
}
