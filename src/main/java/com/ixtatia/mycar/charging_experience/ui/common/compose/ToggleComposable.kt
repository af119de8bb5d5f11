package com.ixtatia.mycar.charging_experience.ui.common.compose

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An on/off switch that reports each change to [onCheckedChange]; the caller holds the state.
 */
@Composable
fun ToggleComposable(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
