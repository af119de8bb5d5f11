package com.ixtatia.ris.enterprise.shared.ui.dialog

import java.util.Date

/**
 * Gets the answers of a [DateTimePickerDialogFragment]; [dialogId] is the picker id the dialog was
 * built with.
 */
interface DateTimePicker {

    fun onPickDateTime(selectedDate: Date, dialogId: Int)

    fun onCancelSelectDateDialog(dialogId: Int)

    fun onNeutralSelectDateDialog(dialogId: Int)
}
