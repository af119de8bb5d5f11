package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBToggleProperties
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox

/**
 * Display leading checkbox, two-line text (title and either subtitle or subLabel+subtitle) and trailing parameters
 *
 * @see [MBTwoLineCell] for no leading element
 *
 * @param modifier Modifier to be applied to the TwoLineCell
 * @param title Headline Cell Text
 * @param titleStyle Headline Text Style
 * @param subtitle Subtitle Cell Text
 * @param subLabel Text added at the beginning of the subtitle
 * @param swapEmphasisColors Swaps the emphasis colors of the texts
 * @param checkbox MBToggleProperties: isChecked/enabled, onCheckedChange, modifier
 * @param infoText Text Text and MBIcon on the right
 * @param actionText Text Button on the right
 * @param trailingIcon Trailing MBIcon
 * @param isWidget Displays the cell in its widget variant
 * @param onClick Lambda applied when card is clicked
 */
@Composable
public fun MBTwoLineCheckBoxCell(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    subLabel: String? = null,
    swapEmphasisColors: Boolean = false,
    checkbox: MBToggleProperties,
    infoText: InfoText? = null,
    actionText: ActionText? = null,
    trailingIcon: MBIcon? = null,
    isWidget: Boolean = false,
    onClick: (() -> Unit)? = null
) = MBBaseTwoLineCell(
    modifier = modifier,
    leadingIcon = null,
    trailingIcon = trailingIcon,
    onClick = onClick
) {
    // The checkbox takes the leading slot, which is why leadingIcon is passed as null to
    // MBBaseTwoLineCell. It gets checkbox.modifier, not the cell modifier, and is emphasized only
    // in the widget variant.
    MBCheckBox(
        modifier = checkbox.modifier,
        checked = checkbox.isChecked,
        enabled = checkbox.enabled,
        onCheckedChange = checkbox.onCheckedChange,
        widgetStyle = isWidget
    )

    // Emitted after the checkbox so the text follows it. Weight 1f lets it fill the space left by
    // the checkbox and trailing parts.
    DisplayTextInTwoLineCell(
        modifier = Modifier
            .weight(1f),
        title = title,
        style = titleStyle,
        subtitle = subtitle,
        subLabel = subLabel,
        swapColors = swapEmphasisColors,
        isWidget = isWidget
    )
    // Emitted last so it comes after the weighted text.
    DisplayTrailingElement(actionText, infoText, isWidget)
}
