/*
 * Renders a two-line cell with an optional leading icon, the title block and a trailing switch,
 * built on MBBaseTwoLineCell. The switch reads its checked state, enabled flag and change callback
 * from the caller's MBToggleProperties, so the toggle state is held by the caller.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBToggleProperties
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch

@Composable
fun MBTwoLineSwitchCell(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    subLabel: String? = null,
    swapEmphasisColors: Boolean = false,
    switch: MBToggleProperties,
    icon: MBIcon? = null,
    trailingIcon: MBIcon? = null,
    onClick: (() -> Unit)? = null
){
    MBBaseTwoLineCell(
        modifier = modifier,
        leadingIcon = icon,
        trailingIcon = trailingIcon,
        onClick = onClick
    ){
        // The weighted text is composed before the switch, so the control comes last here, unlike
        // the radio cell where it leads.
        DisplayTextInTwoLineCell(
            modifier = Modifier.weight(1f),
            title = title,
            style = titleStyle,
            subtitle = subtitle,
            subLabel = subLabel,
            swapColors = swapEmphasisColors
        )
        MBSwitch(
            modifier = switch.modifier,
            checked = switch.isChecked,
            enabled = switch.enabled,
            onCheckedChange = switch.onCheckedChange
        )
    }
}
