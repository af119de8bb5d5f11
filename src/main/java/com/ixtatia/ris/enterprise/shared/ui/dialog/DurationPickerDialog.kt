/*
 * Shows an AlertDialog with two 24-hour TimePickers for a start and an end time, whose minute
 * spinners step by a configurable interval. Callers must call setup once with a config, which
 * fills the labels and wires the button and time-change listeners. After that, showWithDuration
 * loads a duration's id and times before each display; calling it before setup throws. The minute
 * spinners hold step indexes rather than minutes, so minutes are divided by the step when loaded
 * and multiplied by it when reported. A change listener stops the end time from equaling the start
 * by moving the end one step later.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.ris.enterprise.shared.R
import java.text.DecimalFormat

class DurationPickerDialog(context: Context) {

    companion object {
        const val ID_NOT_SET = -1L
        const val MINUTE_PICKER_MIN = 0
        const val MINUTE_PICKER_MAX = 59
        const val MINUTE_PICKER_STEP = 1
        /**
         * This is in dp and is multiplied by display density in init, e.g. 16 dp at density 2.0
         * gives a 32 px inset.
         */
        const val DIALOG_MARGINS = 16
    }

    /**
     * Inflated once with no parent and reused for every show, so picker state carries over between
     * shows until showWithDuration overwrites it.
     */
    private val layout = LayoutInflater.from(context).inflate(R.layout.layout_duration_dialog, null)
    /**
     * Pads minute labels to two digits, e.g. 5 becomes 05.
     */
    private val minuteFormatter = DecimalFormat("00")
    private lateinit var config: DurationPickerConfig

    /**
     * Set by each showWithDuration and read by the button listeners at click time, so callbacks
     * get the id of the duration shown last.
     */
    private var durationId: Long = ID_NOT_SET
    private var dialog: AlertDialog
    /**
     * Guards the lateinit config; showWithDuration refuses to run until setup has set it.
     */
    private var initialized = false

    init {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
            this.setView(layout)
        }
        // transparent window background inset by the dialog margins
        dialog = builder.create().also {
            with(context.resources) {
                val margin = (DIALOG_MARGINS * displayMetrics.density)
                it.window?.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        margin.toInt()
                    )
                )
            }
        }
    }

    /**
     * A second call replaces the config and reassigns every listener; the title set here is later
     * replaced by showWithDuration.
     */
    fun setup(config: DurationPickerConfig) {
        this.config = config

        layout.findViewById<TextView>(R.id.txt_title).text = config.title
        layout.findViewById<TextView>(R.id.txt_start_time).text = config.startTimeLabel
        layout.findViewById<TextView>(R.id.txt_end_time).text = config.endTimeLabel
        layout.findViewById<MBSecondaryTextButton>(R.id.btn_negative).text = config.buttonNegativeLabel
        layout.findViewById<MBPrimaryTextButton>(R.id.btn_positive).text = config.buttonPositiveLabel

        // Each button calls its optional callback before dismissing; a null callback only
        // dismisses.
        layout.findViewById<MBSecondaryTextButton>(R.id.btn_negative).setOnClickListener {
            config.onNegativeDismiss?.invoke(durationId)
            dialog.dismiss()
        }
        layout.findViewById<MBPrimaryTextButton>(R.id.btn_positive).setOnClickListener {
            // Hours come straight from the pickers, but minutes are rebuilt from the step index,
            // e.g. index 3 with a 15-minute step gives 45.
            config.onPositiveDismiss?.invoke(
                durationId,
                layout.findViewById<TimePicker>(R.id.start_time_picker).hour,
                getMinuteWithCustomStepSize(layout.findViewById(R.id.start_time_picker), config.minuteStep),
                layout.findViewById<TimePicker>(R.id.end_time_picker).hour,
                getMinuteWithCustomStepSize(layout.findViewById(R.id.end_time_picker), config.minuteStep),
            )
            dialog.dismiss()
        }
        layout.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            config.onDeleteDismiss?.invoke(durationId)
            dialog.dismiss()
        }

        // set time picker to 24h format
        layout.findViewById<TimePicker>(R.id.start_time_picker).setIs24HourView(true)
        layout.findViewById<TimePicker>(R.id.end_time_picker).setIs24HourView(true)

        // minute picker setup for custom step
        setCustomMinuteStepSize(layout.findViewById(R.id.start_time_picker), interval = config.minuteStep)
        setCustomMinuteStepSize(layout.findViewById(R.id.end_time_picker), interval = config.minuteStep)

        // Both listeners compare the values as the pickers report them, which match the
        // index-based parameters of updateEndTimeIfNeeded.
        layout.findViewById<TimePicker>(R.id.start_time_picker).let { startPicker ->
            startPicker.setOnTimeChangedListener { _, hour, minute ->
                val endPicker = layout.findViewById<TimePicker>(R.id.end_time_picker)
                updateEndTimeIfNeeded(hour, minute, endPicker.hour, endPicker.minute)
            }
        }
        layout.findViewById<TimePicker>(R.id.end_time_picker).let { endPicker ->
            endPicker.setOnTimeChangedListener { _, hour, minute ->
                val startPicker = layout.findViewById<TimePicker>(R.id.start_time_picker)
                updateEndTimeIfNeeded(startPicker.hour, startPicker.minute, hour, minute)
            }
        }

        initialized = true
    }

    fun showWithDuration(duration: Duration, showDeleteButton: Boolean = false) {
        // Without this check, reading the lateinit config below would fail with a less clear
        // error.
        if (!initialized) throw RuntimeException("Dear dev, please call setup() before show()")

        // set dialog title depending on mode (create new or edit duration)
        layout.findViewById<TextView>(R.id.txt_title).text = if (showDeleteButton) config.editTitle else config.title

        // show or hide delete button
        layout.findViewById<ImageView>(R.id.btn_delete).visibility = if (showDeleteButton) View.VISIBLE else View.GONE

        // This id is passed to whichever button callback fires next.
        durationId = duration.id
        layout.findViewById<TimePicker>(R.id.start_time_picker).let { startTimePicker ->
            startTimePicker.hour = duration.startHour
            // Integer division rounds unaligned minutes down, e.g. 50 with a 15-minute step gives
            // index 3, shown as 45.
            startTimePicker.minute = duration.startMinute.div(config.minuteStep)
        }
        // The end is set after the start, so any end shift caused by the start change is replaced
        // by the duration's own end values.
        layout.findViewById<TimePicker>(R.id.end_time_picker).let { endTimePicker ->
            endTimePicker.hour = duration.endHour
            endTimePicker.minute = duration.endMinute.div(config.minuteStep)
        }
        dialog.show()
    }

    /**
     * If the minute spinner cannot be found, the picker keeps its normal 0 to 59 minutes.
     */
    private fun setCustomMinuteStepSize(
        picker: TimePicker,
        min: Int = MINUTE_PICKER_MIN,
        max: Int = MINUTE_PICKER_MAX,
        interval: Int = MINUTE_PICKER_STEP
    ) {
        val minutePicker = getMinutePicker(picker)
        minutePicker?.apply {
            // remove original numbers
            displayedValues = null
            // The range becomes step indexes: with a 15-minute step, 0/15 is 0 and 59/15 is 3,
            // giving four positions.
            minValue = min.div(interval)
            maxValue = max.div(interval)
            // Generate a new array of values with the specified interval
            displayedValues = (min..max step interval).map { minuteFormatter.format(it) }.toTypedArray()
        }
    }

    private fun getMinuteWithCustomStepSize(picker: TimePicker, interval: Int = 1): Int {
        val minutePicker = getMinutePicker(picker)
        return minutePicker.let {
            when (it) {
                // Without the spinner, the picker's own minute is already a real minute, so the
                // step is not applied.
                null -> picker.minute
                else -> (it.value * interval)
            }
        }
    }

    /**
     * Looks up the platform's minute NumberPicker by its framework id name; it returns null when
     * the picker has no such child, and every caller handles that.
     */
    private fun getMinutePicker(view: View) =
        view.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))

    /**
     * Acts only when the end equals the start, pushing the end one step later.
     */
    private fun updateEndTimeIfNeeded(startHour: Int, startMinuteShifted: Int, endHour: Int, endMinuteShifted: Int) {
        if (startHour == endHour && startMinuteShifted == endMinuteShifted) {
            val endPicker = layout.findViewById<TimePicker>(R.id.end_time_picker)

            // increase minute by defined minute step size
            getMinutePicker(endPicker)?.apply {
                // Wraps at the last step, e.g. with four steps index 3 becomes (3+1)%4 = 0, so 45
                // moves to 00.
                val newMinuteValue = (startMinuteShifted + 1) % displayedValues.size
                endPicker.minute = newMinuteValue

                // increase hour by 1 if minute value has used next step by increment from above
                if (newMinuteValue == 0) {
                    // The hour wraps past midnight, so equal times of 23:45 move the end to 00:00.
                    endPicker.hour = (endHour + 1) % 24
                }
            }
        }
    }
}
