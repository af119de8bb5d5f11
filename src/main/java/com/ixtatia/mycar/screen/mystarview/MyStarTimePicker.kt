package com.ixtatia.mycar.screen.mystarview

import android.content.Context
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mycar.core.ui.contract.R

/**
 * Custom composable wrapper for [TimePicker]. Composable is used to setup proper theme and to
 * block focus of the picker's descendants.
 *
 * If any of [hour] or [minute] will be `null`, then time picker will not set it, so it shows the
 * current time's value. Any argument change builds a new picker.
 *
 * If [hourOffset] will be provided, then it will be added to the picker's hour with `wrap`
 * overflow strategy so that `23 + 2 == 1` and `0 - 1 = 23`.
 */
@Composable
fun MyStarTimePicker(
    is24HourView: Boolean,
    hour: Int?,
    minute: Int?,
    hourOffset: Int? = null,
    modifier: Modifier = Modifier,
    created: (TimePicker) -> Unit,
) {
    // Keys cover every value the factory reads, so a changed input yields a new factory lambda.
    val factory = remember(is24HourView, hour, minute, hourOffset, created) {
        { context: Context ->
            TimePicker(
                context,
                null,
                R.style.SpinnerTimePicker,
                R.style.SpinnerTimePicker,
            ).apply {
                setIs24HourView(is24HourView)
                hour?.let(::setHour)
                minute?.let(::setMinute)
                // Change hour based on provided offset.
                hourOffset?.let {
                    // It will update hour with proper wrapping (23 + 2 == 1, 0 - 1 = 23).
                    val correctHour = 24
                    // mod keeps negative sums in 0..23, where % would not: 0 - 25 gives 23. The
                    // offset is added after setHour, so it shifts the passed hour, or the current
                    // hour when hour is null.
                    val hour = (this.hour + it).mod(correctHour)
                    setHour(hour)
                }
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // Called last, so the callback sees the final hour, minute and focus settings.
                created(this)
            }
        }
    }
    // A new factory recreates the picker, since AndroidView runs its factory only once.
    key(factory) {
        AndroidView(modifier = modifier, factory = factory)
    }
}
