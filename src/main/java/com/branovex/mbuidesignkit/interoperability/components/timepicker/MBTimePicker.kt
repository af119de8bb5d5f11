/*
 * Lets view-based layouts show the Compose time picker, which is kept in Compose state and
 * composed only while visible. show() makes it visible. Confirm or dismiss runs the callbacks and
 * then hides it again. Because hiding removes the picker state from composition, each show()
 * starts from the current initial hour and minute.
 */
package com.branovex.mbuidesignkit.interoperability.components.timepicker

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.timepicker.MBTimePicker
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractDismissibleView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import java.util.Calendar

class MBTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MBAbstractDismissibleView(context, attrs, defStyle) {

    companion object {
        /**
         * Created once and shared by all instances, so the default time is the time when this
         * class was first initialized.
         */
        private val calendar = Calendar.getInstance()
    }

    interface OnTimeConfirmedListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    private var onTimeConfirmedListener: OnTimeConfirmedListener? = null

    private var onTimeConfirmed: (hour: Int, minute: Int) -> Unit = { _, _ -> }

    private var showTimePicker by mutableStateOf(false)
    /**
     * HOUR_OF_DAY is on a 24-hour clock, 0 to 23.
     */
    private var initialHour by mutableIntStateOf(calendar.get(Calendar.HOUR_OF_DAY))
    private var initialMinute by mutableIntStateOf(calendar.get(Calendar.MINUTE))

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            if (showTimePicker) {
                val modifier = getLayoutParamModifier(Modifier)
                // Created only while visible, so a later show() reads initialHour and
                // initialMinute again.
                val state = rememberTimePickerState(
                    initialHour = initialHour,
                    initialMinute = initialMinute
                )
                // The lambda runs first, then the interface listener, and then the picker is
                // hidden.
                val onConfirm: (Int, Int) -> Unit = { hour, minute ->
                    onTimeConfirmed(hour, minute)
                    onTimeConfirmedListener?.onTimeSelected(hour, minute)
                    dismiss()
                }
                val onDismiss: () -> Unit = {
                    onDismissAction()
                    dismissActionListener?.onDismissClicked()
                    dismiss()
                }
                MBTimePicker(
                    modifier = modifier,
                    state = state,
                    onTimeConfirmed = onConfirm,
                    onDismissAction = onDismiss
                )
            }
        }
    }

    fun setOnTimeConfirmedListener(listener: OnTimeConfirmedListener) {
        onTimeConfirmedListener = listener
    }

    /**
     * Stored separately from the interface listener, so setting one keeps the other and both fire
     * on confirm.
     */
    fun setOnTimeConfirmedListener(listener: (hour: Int, minute: Int) -> Unit) {
        onTimeConfirmed = listener
    }

    /**
     * Values are not range-checked here and are passed as they are to the picker state.
     */
    fun setInitialTime(hour: Int, minute: Int) {
        initialHour = hour
        initialMinute = minute
    }

    fun show() {
        showTimePicker = true
    }

    private fun dismiss() {
        showTimePicker = false
    }
}
