package com.branovex.mbuidesignkit.components.pickers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1

/**
 * Style for a vertical picker
 *
 * @param visibleItemsCount Count of visible items on the screen
 * @param pickerDividerColor Color of the picker divider
 * @param textModifier Modifier for items in the picker
 */
data class MBVerticalPickerStyle(
    val visibleItemsCount: Int = 3,
    val pickerDividerColor: Color,
    val textModifier: Modifier = Modifier.padding(MBUnit_x1),
)
