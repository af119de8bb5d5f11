/*
 * Embeds a classic Android CheckBox as a 30dp day-of-week toggle inside Compose. Each click asks
 * the caller whether the new state is allowed, and undoes the toggle if the caller refuses.
 */
package com.ixtatia.mycar.screen.mystarview

import android.widget.CheckBox
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mycar.core.ui.contract.R

@Composable
fun MyStarDayCheckBox(
    name: String,
    checked: Boolean,
    onClickAndAllow: (checked: Boolean) -> Boolean,
    modifier: Modifier = Modifier,
) {
    // The fixed 30dp size is chained after the caller's modifier.
    val finalModifier = Modifier.then(modifier)
        .width(30.dp)
        .height(30.dp)
    AndroidView(
        factory = { context ->
            CheckBox(context, null, R.style.DayOfWeekCheckBox, R.style.DayOfWeekCheckBox).also {
                it.text = name
                // Set only inside factory with no update block, so later changes to checked do not
                // reach the existing view.
                it.isChecked = checked
                it.setOnClickListener { _ ->
                    val isAllow = onClickAndAllow(it.isChecked)
                    if (isAllow.not()) {
                        // Flipping back restores the state from before the click when the caller
                        // returns false.
                        it.isChecked = !it.isChecked
                    }
                }
            }
        },
        modifier = finalModifier
    )
}
