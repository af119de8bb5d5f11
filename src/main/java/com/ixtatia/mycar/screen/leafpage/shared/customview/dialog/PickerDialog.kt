package com.ixtatia.mycar.screen.leafpage.shared.customview.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.NumberPicker

/**
 * A popup that lets the user pick one of the values of a [PickerDialogConfig]; save hands the picked index to the
 * save listener.
 */
class PickerDialog(private val context: Context) {

    private var config: PickerDialogConfig? = null
    private var saveListener: ((Int) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun setup(config: PickerDialogConfig, saveListener: (Int) -> Unit, cancelListener: (() -> Unit)? = null) {
        this.config = config
        this.saveListener = saveListener
        this.cancelListener = cancelListener
    }

    /**
     * Shows the values with the one at [position] selected; without a setup nothing is shown.
     */
    fun showOnPosition(position: Int) {
        val config = config ?: return
        val picker = NumberPicker(context).apply {
            minValue = 0
            maxValue = (config.spinnerList.size - 1).coerceAtLeast(0)
            displayedValues = config.spinnerList.takeIf { it.isNotEmpty() }
            value = position.coerceIn(minValue, maxValue)
            wrapSelectorWheel = false
        }
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context)
            .setTitle(config.title)
            .apply { config.subtitle?.let(::setMessage) }
            .setView(picker)
            .setNegativeButton(config.cancelText) { _, _ -> cancelListener?.invoke() }
            .setPositiveButton(config.saveText) { _, _ -> saveListener?.invoke(picker.value) }
            .setOnCancelListener { cancelListener?.invoke() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
