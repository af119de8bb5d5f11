package com.branovex.mbuidesignkit.components.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Display two-line cell with title and different variation of supporting and headline parameters
 *
 * @see [MBTwoLineCheckBoxCell] for leading CheckBox
 *
 * @param modifier Modifier to be applied to the TwoLineCell
 * @param title Headline Cell Text
 * @param titleStyle Headline Text Style
 * @param subtitle Subtitle Cell Text
 * @param subLabel Text added at the beginning of the subtitle
 * @param swapEmphasisColors Swaps the emphasis colors of the texts
 * @param infoText Text Text and MBIcon on the right
 * @param actionText Text Button on the right
 * @param leadingIcon Leading MBIcon
 * @param trailingIcon Trailing MBIcon
 * @param isWidget Displays the cell in its widget variant
 * @param onClick Lambda applied when card is clicked
 */
@Composable
public fun MBTwoLineCell(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    subLabel: String? = null,
    swapEmphasisColors: Boolean = false,
    infoText: InfoText? = null,
    actionText: ActionText? = null,
    leadingIcon: MBIcon? = null,
    trailingIcon: MBIcon? = null,
    isWidget: Boolean = false,
    onClick: (() -> Unit)? = null
) = MBBaseTwoLineCell(
    modifier = modifier,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    onClick = onClick
) {
    // Text is the only weighted child here, so it takes whatever space the icons and trailing
    // element leave, and those keep their own size. A long title or subtitle therefore cannot push
    // the trailing element out. Values are passed through unchanged, so a null titleStyle,
    // subtitle or subLabel is handled by DisplayTextInTwoLineCell.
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
    /** display text on the right */
    DisplayTrailingElement(actionText, infoText, isWidget)
}
