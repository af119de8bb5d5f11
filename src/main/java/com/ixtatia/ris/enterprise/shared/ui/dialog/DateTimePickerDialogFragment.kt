package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * A dialog that picks a day and a time between an optional earliest and latest date and hands the
 * choice to its [DateTimePicker] (the one it was built for, else the fragment or activity that
 * shows it).
 */
class DateTimePickerDialogFragment : DialogFragment() {

    private var picker: DateTimePicker? = null

    private val dateTimePicker: DateTimePicker?
        get() = picker ?: parentFragment as? DateTimePicker ?: activity as? DateTimePicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val pickerId = args.getInt(ARG_PICKER_ID)
        val calendar = Calendar.getInstance().apply {
            if (args.containsKey(ARG_PRESELECTED_DATE)) timeInMillis = args.getLong(ARG_PRESELECTED_DATE)
        }
        val datePicker = DatePicker(requireContext()).apply {
            if (args.containsKey(ARG_MIN_DATE)) minDate = args.getLong(ARG_MIN_DATE)
            if (args.containsKey(ARG_MAX_DATE)) maxDate = args.getLong(ARG_MAX_DATE)
            updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        val timePicker = TimePicker(requireContext()).apply {
            setIs24HourView(DateFormat.is24HourFormat(requireContext()))
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(content)
            .setPositiveButton(args.getString(ARG_POSITIVE_TEXT)) { _, _ ->
                val selected = Calendar.getInstance().apply {
                    clear()
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute)
                }
                dateTimePicker?.onPickDateTime(selected.time.coerceIn(args), pickerId)
            }
            .setNegativeButton(args.getString(ARG_NEGATIVE_TEXT)) { _, _ ->
                dateTimePicker?.onCancelSelectDateDialog(pickerId)
            }
            .create()
    }

    /** The date picker bounds only the day; the time of the first and last day is bounded here. */
    private fun Date.coerceIn(args: Bundle): Date {
        val min = if (args.containsKey(ARG_MIN_DATE)) args.getLong(ARG_MIN_DATE) else Long.MIN_VALUE
        val max = if (args.containsKey(ARG_MAX_DATE)) args.getLong(ARG_MAX_DATE) else Long.MAX_VALUE
        return Date(time.coerceIn(min, max))
    }

    /** Builds the dialog for [picker]; a picker id tells several pickers of one screen apart. */
    class Builder(private val picker: DateTimePicker) {
        private val args = Bundle()

        fun withTitle(title: String) = apply { args.putString(ARG_TITLE, title) }

        fun setMinDate(minDate: Date?) = apply { minDate?.let { args.putLong(ARG_MIN_DATE, it.time) } }

        fun setMaxDate(maxDate: Date?) = apply { maxDate?.let { args.putLong(ARG_MAX_DATE, it.time) } }

        fun setPickerId(pickerId: Int) = apply { args.putInt(ARG_PICKER_ID, pickerId) }

        fun withPreselectedDate(date: Date) = apply { args.putLong(ARG_PRESELECTED_DATE, date.time) }

        fun withPositiveButton(text: String) = apply { args.putString(ARG_POSITIVE_TEXT, text) }

        fun withNegativeButton(text: String) = apply { args.putString(ARG_NEGATIVE_TEXT, text) }

        fun build(): DateTimePickerDialogFragment = DateTimePickerDialogFragment().also {
            it.arguments = args
            it.picker = picker
        }
    }

    private companion object {
        const val ARG_TITLE = "title"
        const val ARG_MIN_DATE = "minDate"
        const val ARG_MAX_DATE = "maxDate"
        const val ARG_PICKER_ID = "pickerId"
        const val ARG_PRESELECTED_DATE = "preselectedDate"
        const val ARG_POSITIVE_TEXT = "positiveText"
        const val ARG_NEGATIVE_TEXT = "negativeText"
    }
}
