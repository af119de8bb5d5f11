/*
 * Shows a dialog where the user picks a start and an end time, then returns both times with an id
 * to callbacks from a config. setup must run once before showWithDuration: it stores the config,
 * sets the labels, wires the buttons and sets up both TimePickers with a custom minute step.
 * showWithDuration loads a Duration into the pickers and shows the dialog. The minute spinners
 * hold step indices, not minutes: they are read back as index times step, and loaded as minute
 * divided by step. A listener on each picker keeps the end time from matching the start time.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.ixtatia.mycar.databinding.LayoutDurationDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.Duration
import com.ixtatia.ris.enterprise.shared.ui.dialog.DurationPickerConfig
import java.text.DecimalFormat

class DurationPickerDialog(context: Context) {

    /**
     * Defaults for the minute spinner: minutes 0 to 59 in steps of 1, which keeps one label per
     * minute.
     */
    companion object {
        const val MINUTE_PICKER_MIN = 0
        const val MINUTE_PICKER_MAX = 59
        const val MINUTE_PICKER_STEP = 1
        const val ID_NOT_SET = -1L
        const val DIALOG_MARGINS = 16
    }

    private lateinit var config: DurationPickerConfig
    private var initialized = false
    private val minuteFormatter = DecimalFormat("00")
    /**
     * Remains ID_NOT_SET until showWithDuration copies the Duration's id; every button callback
     * receives it.
     */
    private var id = ID_NOT_SET
    private val binding: LayoutDurationDialogBinding
    private val dialog: AlertDialog

    init {
        binding = LayoutDurationDialogBinding.inflate(LayoutInflater.from(context))
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create().also {
                // Converts the dp margin to pixels, so at density 2.0 the window gets a 32 px
                // transparent inset on each side.
                val margins = DIALOG_MARGINS * context.resources.displayMetrics.density
                it.window?.run {
                    // Remove default margins
                    setBackgroundDrawable(
                        InsetDrawable(
                            ColorDrawable(Color.TRANSPARENT),
                            margins.toInt()
                        )
                    )
                }
            }
    }

    /**
     * Must be called before showWithDuration, which throws otherwise; it may be called again to
     * replace the config and listeners.
     */
    fun setup(config: DurationPickerConfig) {
        this.config = config

        binding.txtTitle.text = config.title
        binding.txtStartTime.text = config.startTimeLabel
        binding.txtEndTime.text = config.endTimeLabel
        binding.btnNegative.text = config.buttonNegativeLabel
        binding.btnPositive.text = config.buttonPositiveLabel

        binding.btnNegative.setOnClickListener {
            config.onNegativeDismiss?.invoke(id)
            dialog.dismiss()
        }

        // Minutes are read through the step-aware helper, so with step 15 a spinner index of 2 is
        // reported as 30.
        binding.btnPositive.setOnClickListener {
            with(binding) {
                config.onPositiveDismiss?.invoke(
                    this@DurationPickerDialog.id,
                    startTimePicker.hour,
                    startTimePicker.getMinuteWithCustomStepSize(config.minuteStep),
                    endTimePicker.hour,
                    endTimePicker.getMinuteWithCustomStepSize(config.minuteStep)
                )
                dialog.dismiss()
            }
        }

        binding.btnDelete.setOnClickListener {
            config.onDeleteDismiss?.invoke(id)
            dialog.dismiss()
        }

        // In 12-hour mode the two pickers are stacked vertically; in 24-hour mode they sit side by
        // side, and only the matching divider is shown.
        binding.layoutStartEndPicker.orientation = if (!config.is24HourFormat) {
            LinearLayout.VERTICAL
        } else {
            LinearLayout.HORIZONTAL
        }

        binding.dividerMiddleVertical.visibility = if (config.is24HourFormat) View.VISIBLE else View.GONE
        binding.dividerMiddleHorizontal.visibility = if (config.is24HourFormat) View.GONE else View.VISIBLE

        binding.startTimePicker.setIs24HourView(config.is24HourFormat)
        binding.endTimePicker.setIs24HourView(config.is24HourFormat)

        binding.startTimePicker.setCustomMinuteStepSize(interval = config.minuteStep)
        binding.endTimePicker.setCustomMinuteStepSize(interval = config.minuteStep)

        with(binding) {
            startTimePicker.setOnTimeChangedListener { _, startHour, startMinute ->
                updateEndTimeIfNeeded(startHour, startMinute, endTimePicker.hour, endTimePicker.minute)
            }
            endTimePicker.setOnTimeChangedListener { _, endHour, endMinute ->
                updateEndTimeIfNeeded(startTimePicker.hour, startTimePicker.minute, endHour, endMinute)
            }
        }

        initialized = true
    }

    /**
     * Delete mode also switches the title to the edit title. Minutes are stored as step indices,
     * so with step 15 a start minute of 30 becomes index 2. A minute that is not a multiple of the
     * step is rounded down, for example 40 becomes index 2, shown as 30.
     */
    fun showWithDuration(duration: Duration, showDeleteButton: Boolean = false) {
        if (!initialized) {
            throw RuntimeException("Dear dev, please call setup() before show()")
        }

        with(binding) {
            txtTitle.text = if (showDeleteButton) config.editTitle else config.title
            btnDelete.visibility = if (showDeleteButton) View.VISIBLE else View.GONE

            this@DurationPickerDialog.id = duration.id

            startTimePicker.hour = duration.startHour
            startTimePicker.minute = duration.startMinute / config.minuteStep

            endTimePicker.hour = duration.endHour
            endTimePicker.minute = duration.endMinute / config.minuteStep

            dialog.show()
        }
    }

    /**
     * Turns the minute spinner into step indices 0..max/interval, labelled with zero-padded
     * minutes. With interval 15 the indices are 0..3 and the labels are 00, 15, 30, 45. If the
     * spinner can't be found, nothing changes.
     */
    private fun TimePicker.setCustomMinuteStepSize(
        minValue: Int = MINUTE_PICKER_MIN,
        maxValue: Int = MINUTE_PICKER_MAX,
        interval: Int = MINUTE_PICKER_STEP
    ) {
        getMinutePicker()?.let { minutePicker ->
            minutePicker.displayedValues = null
            minutePicker.minValue = minValue / interval
            minutePicker.maxValue = maxValue / interval
            minutePicker.displayedValues = (minValue..maxValue step interval).map { value ->
                minuteFormatter.format(value)
            }.toTypedArray()
        }
    }

    /**
     * Converts the spinner index back to minutes; if there is no spinner, it falls back to the
     * TimePicker's own minute value.
     */
    private fun TimePicker.getMinuteWithCustomStepSize(interval: Int = MINUTE_PICKER_STEP): Int {
        return getMinutePicker()?.let { minutePicker ->
            minutePicker.value * interval
        } ?: minute
    }

    /**
     * Looks up the platform's internal "minute" view id and returns null when this TimePicker has
     * no such view.
     */
    private fun View.getMinutePicker(): NumberPicker? {
        return findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"))
    }

    /**
     * Both minute arguments are step indices. When start and end are equal, the end moves forward
     * one step and wraps around the label count. With step 15, a start and end of 10:45 (index 3)
     * become an end of 11:00. Changing the end picker fires its listener again, but the times no
     * longer match, so that call stops there.
     */
    private fun updateEndTimeIfNeeded(
        startHour: Int,
        startMinuteShifted: Int,
        endHour: Int,
        endMinuteShifted: Int
    ) {
        if (startHour == endHour && startMinuteShifted == endMinuteShifted) {
            if (binding.endTimePicker.getMinutePicker() != null) {
                val minuteIndex =
                    (startMinuteShifted + MINUTE_PICKER_STEP) % binding.endTimePicker.getMinutePicker()!!.displayedValues!!.size

                binding.endTimePicker.minute = minuteIndex
                if (minuteIndex == 0) {
                    // The index wrapped to 0, so the hour moves forward too; 23 wraps to 0.
                    binding.endTimePicker.hour = (endHour + 1) % 24
                }
            }
        }
    }
}
