package com.branovex.mbuidesignkit.utils

import androidx.compose.ui.Modifier

/**
 * Properties class for configuring a toggle switch component.
 *
 * This class encapsulates all the necessary properties to control the behavior and appearance
 * of a toggle switch, including its state, callback, styling, and enabling/disabling.
 *
 * @property isChecked Indicates whether the toggle is currently on (true) or off (false).
 * @property onCheckedChange A callback function invoked when the toggle changes state.
 * @property modifier Optional [Modifier] to apply custom layout modifications to the toggle.
 * @property enabled Flag indicating whether the toggle is interactive and can be toggled by the user.
 */

data class MBToggleProperties(
    val modifier: Modifier = Modifier,
    val isChecked: Boolean,
    val enabled: Boolean = true,
    val onCheckedChange: (Boolean) -> Unit
)
