/*
 * Renders a two-line cell led by a radio button, then the title block and an optional action or
 * info text. MBBaseTwoLineCell supplies the frame and click handling, and the radio button's state
 * comes from the caller's MBToggleProperties.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBToggleProperties
import com.branovex.mbuidesignkit.widgets.radiobutton.MBRadioButton

/**
 * Only title and radioButton have no defaults; nothing here links onClick to
 * radioButton.onCheckedChange, so the caller wires any row-tap selection.
 */
@Composable
fun MBTwoLineRadioButtonCell(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    subLabel: String? = null,
    swapEmphasisColors: Boolean = false,
    radioButton: MBToggleProperties,
    infoText: InfoText? = null,
    actionText: ActionText? = null,
    trailingIcon: MBIcon? = null,
    onClick: (() -> Unit)? = null
){
    // leadingIcon is fixed to null because the radio button fills the leading position.
    MBBaseTwoLineCell(
        modifier = modifier,
        leadingIcon = null,
        trailingIcon = trailingIcon,
        onClick = onClick
    ) {
        MBRadioButton(
            modifier = radioButton.modifier,
            enabled = radioButton.enabled,
            checked = radioButton.isChecked,
            onCheckedChange = radioButton.onCheckedChange
        )
        // weight(1f) gives the text whatever space its unweighted siblings leave.
        DisplayTextInTwoLineCell(
            modifier = Modifier.weight(1f),
            title = title,
            style = titleStyle,
            subtitle = subtitle,
            subLabel = subLabel,
            swapColors = swapEmphasisColors
        )
        DisplayTrailingElement(
            actionText = actionText,
            infoText = infoText,
            isSelectable = false
        )
    }
}
