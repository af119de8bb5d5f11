/*
 * A vertical row that pairs a radio button with a time picker and a formatted time label, all
 * driven by a Config passed to setup. setup caches the config, applies the checked state and
 * starting time without notifying the listener, and attaches a time-change listener only when the
 * config says a picker is available. Checking the radio button shows the picker and reports the
 * picker id; later time edits from the widget refresh the label and report a change. isChanged
 * compares the live radio and picker values with the cached config, so it gives only false until
 * setup has run.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TimePicker
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewHourAndMinutePickerBinding
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class HourAndMinutePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The checked callback reports which picker the user selected. The changed callback fires only
     * for time edits made in the widget, not for the initial values applied in setup.
     */
    interface DepartureTimePickerListener {
        fun onDepartureTimePickerChecked(pickerId: Int)
        fun onDepartureTimePickerChanged()
    }

    private val viewBinding: ViewHourAndMinutePickerBinding = ViewHourAndMinutePickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the starting values from the last setup call. While it is null, setChecked always
     * hides the picker and isChanged returns false.
     */
    private var cachedConfig: Config? = null
    private var listener: DepartureTimePickerListener? = null
    private var pickerId: Int = 0
    private var is24HourFormat: Boolean = true

    init {
        orientation = VERTICAL
    }

    fun setup(
        pickerId: Int,
        config: Config,
        is24HourFormat: Boolean,
        buttonTitle: String,
        showDividerAbove: Boolean = false,
        isValueTextBlueIfChecked: Boolean = false,
        listener: DepartureTimePickerListener,
        displayPreviewAtRight: Boolean = true
    ) {
        this.pickerId = pickerId
        cachedConfig = config
        this.is24HourFormat = is24HourFormat
        this.listener = listener
        viewBinding.radioButton.text = buttonTitle
        setChecked(config.checked)
        // The old time listener is removed before the initial time is written, so applying
        // config.hour and config.minute here never notifies the listener.
        viewBinding.timePicker.setOnTimeChangedListener(null)
        setHoursMinutes(config.hour, config.minute, false)
        viewBinding.divider.visibility = if (showDividerAbove) View.VISIBLE else View.GONE
        viewBinding.radioButton.isEnabled = true
        viewBinding.radioButton.setTextColor(resources.getColor(R.color.text_primary, null))
        viewBinding.departureTimeValue.setTextColor(resources.getColor(R.color.text_secondary, null))

        // When no picker is available, the time listener stays null and the label is blanked,
        // which overwrites the text setHoursMinutes just wrote.
        if (cachedConfig?.timePickerAvailable == true) {
            viewBinding.timePicker.setIs24HourView(is24HourFormat)
            viewBinding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
                setHoursMinutes(hourOfDay, minute, true)
            }
        } else {
            viewBinding.departureTimeValue.text = context.getString(R.string.empty_string)
        }
        if (isValueTextBlueIfChecked)
            setValueTextBlueIfChecked(config.checked)
        if (config.isDisabled)
            disablePicker()

        viewBinding.departureTimeValue.visibility = if (displayPreviewAtRight) View.VISIBLE else View.GONE
    }

    fun setChecked(checked: Boolean) {
        // The listener is detached while isChecked is set from code, so programmatic changes never
        // reach onCheckedChangeListener or the outer listener. It is reattached at the end.
        viewBinding.radioButton.setOnCheckedChangeListener(null)
        if (checked != viewBinding.radioButton.isChecked)
            viewBinding.radioButton.isChecked = checked
        if (checked && cachedConfig?.timePickerAvailable == true) {
            showTimePicker()
        } else {
            hideTimePicker()
        }
        viewBinding.radioButton.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun isChecked(): Boolean {
        return viewBinding.radioButton.isChecked
    }

    fun isChanged(): Boolean {
        return if (cachedConfig != null) {
            // && binds tighter than ||, so a changed checked state counts on its own, while hour
            // or minute differences count only when the picker is available. Example: config 8:30
            // unchecked, widget now 9:30 checked gives true through the first clause.
            cachedConfig?.checked != viewBinding.radioButton.isChecked || cachedConfig?.timePickerAvailable == true
                    && (cachedConfig?.hour != getHour() || cachedConfig?.minute != getMinute())
        } else false
    }

    fun getHour(): Int {
        return viewBinding.timePicker.hour
    }

    fun getMinute(): Int {
        return viewBinding.timePicker.minute
    }

    fun getPickerId(): Int {
        return pickerId
    }

    fun setValueTextBlueIfChecked(isChecked: Boolean) {
        viewBinding.departureTimeValue.setTextColor(resources.getColor(if (isChecked) R.color.accent_primary else R.color.text_secondary, null))
    }

    // The radio button cannot be unchecked by the user; it only ever becomes checked.
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        if (checked) {
            // setChecked shows the picker and reattaches this listener before the outer listener
            // hears about the selection.
            setChecked(true)
            listener?.onDepartureTimePickerChecked(pickerId)
        } else {
            // Setting the button back to checked fires this same listener again with checked true,
            // so the selection branch above also runs.
            button.isChecked = true
        }
    }


    /**
     * Runs after setChecked and the colour setup, so it hides a picker that setChecked may have
     * shown and replaces both earlier text colours with the disabled one.
     */
    private fun disablePicker() {
        viewBinding.radioButton.isEnabled = false
        hideTimePicker()
        viewBinding.radioButton.setTextColor(resources.getColor(R.color.ris_text_disabled, null))
        viewBinding.departureTimeValue.setTextColor(resources.getColor(R.color.ris_text_disabled, null))
    }

    private fun setHoursMinutes(hour: Int, minute: Int, shouldUpdateDepartures: Boolean) {
        viewBinding.timePicker.hour = hour
        viewBinding.timePicker.minute = minute
        updateLabel(hour, minute)
        if (shouldUpdateDepartures) {
            listener?.onDepartureTimePickerChanged()
        }
    }

    private fun updateLabel(hour: Int, minute: Int) {
        // Formatting reads the is24HourFormat field, so setup must assign that field before it
        // calls setHoursMinutes.
        viewBinding.departureTimeValue.text = TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, hour, minute)
    }

    private fun showTimePicker(): TimePicker {
        viewBinding.timePicker.visibility = View.VISIBLE
        return viewBinding.timePicker
    }

    private fun hideTimePicker(): TimePicker {
        viewBinding.timePicker.visibility = View.GONE
        return viewBinding.timePicker
    }

    /**
     * The defaults describe an unchecked, enabled entry at 0:00 with a picker available.
     */
    data class Config(
        val checked: Boolean = false,
        val hour: Int = 0,
        val minute: Int = 0,
        val timePickerAvailable: Boolean = true,
        val isDisabled: Boolean = false,
        val showPreview: Boolean = true,
    )
}
