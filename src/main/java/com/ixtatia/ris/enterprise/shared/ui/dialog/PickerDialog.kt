/*
 * Extends InfoDialog with a scrolling number picker whose rows show the config's displayedValues.
 * setup applies the base config, shows or hides the title icon, resets the picker's range and
 * labels, and installs the button and dismiss listeners. showOnPosition then selects a row and
 * shows the dialog. The positive callback receives the picker's index, not its label.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.shawnlin.numberpicker.NumberPicker

class PickerDialog @JvmOverloads constructor(context: Context) :
    InfoDialog(context) {

    private val imgTitleIcon: ImageView = layout.findViewById(R.id.icon_title)
    private val imgTitleIconMirrorPlaceholder: View = layout.findViewById(R.id.icon_title_mirror_placeholder)
    private val numberPicker: NumberPicker = layout.findViewById(R.id.number_picker)

    init {
        numberPicker.value = -1
    }

    /**
     * @param config description of the dialog
     * @param onPositiveClickListener callback to positive button click
     * @param onDismissListener callback to dialog dismiss
     * @param onNegativeClickListener callback to negative button click
     */
    fun setup(
        config: PickerDialogConfig,
        onPositiveClickListener:((position:Int)->Unit)? = null,
        onDismissListener:(()->Unit)? = null,
        onNegativeClickListener:(()->Unit)? = null
    ) {
        super.setup(config)

        // The mirror placeholder's visibility always follows the title icon's.
        if (config.titleIcon != null) {
            imgTitleIcon.setImageResource(config.titleIcon)
            imgTitleIcon.visibility = View.VISIBLE
            imgTitleIconMirrorPlaceholder.visibility = View.VISIBLE
        } else {
            imgTitleIcon.visibility = View.GONE
            imgTitleIconMirrorPlaceholder.visibility = View.GONE
        }

        // The current selection is read before the reset and set back last, so calling setup again
        // restores the previously chosen index.
        val oldIndex = numberPicker.value
        try {
            // Labels are cleared before the range changes and set again once maxValue matches the
            // new array, so the old labels never have to fit the new bounds.
            numberPicker.displayedValues = null
            numberPicker.minValue = 0
            numberPicker.maxValue = config.displayedValues.size - 1
            numberPicker.displayedValues = config.displayedValues
            numberPicker.wrapSelectorWheel = false
            numberPicker.value = -1
            numberPicker.typeface = ResourcesCompat.getFont(numberPicker.context, R.font.mb_font_sans)
            numberPicker.visibility = View.VISIBLE
            numberPicker.value = oldIndex
        } catch (e: Exception) {
            MyStarLogger.e("Error setting up number picker. Config: $config", TAG, e)
        }

        dialog.setOnDismissListener {
            onDismissListener?.invoke()
        }
        // The positive button dismisses first and then reports numberPicker.value. The negative
        // button runs its callback before cancelling.
        btnPositive.setOnClickListener {
            dialog.dismiss()
            onPositiveClickListener?.invoke(numberPicker.value)
        }
        btnNegative.setOnClickListener {
            onNegativeClickListener?.invoke()
            dialog.cancel()
        }
    }

    /**
     * Displays the dialog on the selected position.
     */
    fun showOnPosition(position: Int) {
        // The selection is set before show, so the dialog opens on that row.
        numberPicker.value = position
        super.show()
    }

    companion object {
        private const val TAG = "PickerDialog"
    }
}
